// Stand-in for Umeng Share's SHARE_MEDIA (not served by a registry): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
