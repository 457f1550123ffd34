package com.tencent.ai.tvs.env;

/**
 * 登录平台
 */
public enum ELoginPlatform {

    //微信
    @Deprecated
    WX,

    //QQ开放平台
    @Deprecated
    QQOpen,

    //第三方
    @Deprecated
    ThirdParty,

    //未知
    Unknown,

    //生态合作伙伴
    Vendor
}
