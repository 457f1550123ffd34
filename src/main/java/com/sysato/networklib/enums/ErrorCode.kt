/*
 * Maps internal error cases to a code string and a user-facing message. INVALID_NETWORK uses code
 * 1 and the rest use SSO_ codes. Each constant's constructor arguments are copied into the mutable
 * code and msg properties in init.
 */
package com.sysato.networklib.enums

/**
 * 内部抽象错误
 */
internal enum class ErrorCode(errCode:String,errMsg:String){

    INVALID_NETWORK("1","网络连接异常，请检测网络设置！"), //网络异常

    EXPIRED_SESSION("SSO_100001","当前账号登录过期，请重新登录"), //账号过期ERROR

    INVALID_SESSION("SSO_100002","会话无效，请重新登录"),

    KICKED_OUT_SESSION("SSO_100003","账号已在其他设备登录，请重新登录"),

    INVALID_AUTHORIZED_TOKEN("SSO_100004","授权token无效，请重新登录"),

    INVALID_AUTHORIZED_ACCOUNT("SSO_100005","账号无效，请重新登录"),

    INVALID_AUTHORIZED_SESSION("SSO_100006","授权无效，请重新登录"),

    TERMINATED_SESSION("SSO_100007","系统异常，请重新登录 (07)"),

    USER_ACCOUNT_NOT_FOUND("SSO_100008","请先注册 ACME 账号"),


    LOGOUT_SESSION("SSO_100012","账号已下线，请重新登录"),



    ;

    /**
     * Because code and msg are var, a change made by any caller in the module is seen everywhere,
     * since each enum constant is a single shared instance.
     */
    var code:String=""

    var msg:String=""

    init {
        code = errCode
        msg = errMsg
    }
}
