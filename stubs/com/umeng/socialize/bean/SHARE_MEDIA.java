// Stand-in for the UMeng share SDK's platform list (share / sign-in service, not served): the
// platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
