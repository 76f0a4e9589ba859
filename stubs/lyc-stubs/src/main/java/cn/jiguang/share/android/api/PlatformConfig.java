// Stand-in for JShare's PlatformConfig (cn.jiguang.share.android.api): the app keys of the share
// platforms.
package cn.jiguang.share.android.api;

public class PlatformConfig {
    private String wechatAppId;
    private String wechatAppSecret;
    private String qqAppId;
    private String qqAppKey;

    public PlatformConfig setWechat(String appId, String appSecret) {
        wechatAppId = appId;
        wechatAppSecret = appSecret;
        return this;
    }

    public PlatformConfig setQQ(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
        return this;
    }
}
