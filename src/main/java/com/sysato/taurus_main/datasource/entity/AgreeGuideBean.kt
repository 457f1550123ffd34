/*
 * Holds the agreement guide page address and the service protocols to agree to. Each protocol has
 * a display name, address, version and scene, and all fields default to null.
 */
package com.sysato.taurus_main.datasource.entity

data class AgreeGuideBean(
    /**
     * 点击协议跳转的协议页
     */
    var agreeGuideUrl: String? = null,

    /**
     * 需要同意的协议列表
     */
    var needAgreeServiceProtocols: MutableList<NeedAgreeServiceProtocols>? = null,
) {
    data class NeedAgreeServiceProtocols(
        /**
         * 协议展示名称
         */
        var name: String? = null,

        /**
         * 协议地址
         */
        var protocol: String? = null,

        /**
         * 版本号
         */
        var version: String? = null,

        var scene: String? = null,
    )
}
