// Stand-in for JShare's Wechat platform (cn.jiguang.share.wechat): its name, to share through.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
