/*
 * Serializable record of a provider name, resolution name and mutable checked flag.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class ProviderEntity(var providerName: String, var resolutionName: String, var isChecked: Boolean) :
    Serializable {
}
