/** Stand-in for the UMeng SDK (com.umeng, not served on Maven Central): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
