/*
 * Carries a guide URL and a nullable list of protocol entries to accept; every field is mutable
 * and defaults to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

data class AgreeGuideBean(
    var agreeGuideUrl:String? = null,
    var needAgreeServiceProtocols: List<NeedAgreeServiceProtocols>? = null,
){
    data class NeedAgreeServiceProtocols
    (
        var name: String? = null,
        var protocol: String? = null,
        var version: String? = null,
        var scene: String? = null
    )
}
