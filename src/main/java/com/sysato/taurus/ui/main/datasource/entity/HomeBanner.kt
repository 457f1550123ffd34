package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * @Description : 首页banner
 */
data class HomeBanner(
    val id: Int = 0,
    val code: String? = null,
    val name: String? = null,
    val status: String? = null,
    val bundles: List<Bundle>? = null
) : Serializable {
    /**
     * Bundle is Serializable, so a HomeBanner with non-null bundles can be Java-serialized
     * along with them.
     */
    data class Bundle(
        val id: Int = 0,
        val code: String? = null,
        val name: String? = null,
        val cards: List<HomeCard>? = null
    ) : Serializable
}
