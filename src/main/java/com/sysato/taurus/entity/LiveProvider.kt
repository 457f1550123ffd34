/*
 * Serializable, nullable list of providers, each naming a resolution and carrying a checked flag.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class LiveProvider(val providers: List<Provider>? = null) : Serializable {

    data class Provider(val providerName: String? = null, val resolutionName: String? = null, val isChecked: Boolean = false) : Serializable
}
