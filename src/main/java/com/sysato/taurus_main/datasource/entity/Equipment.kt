/*
 * Plain serializable pair of an equipment name and URL.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class Equipment(val name: String? = null, val url: String? = null): Serializable {

}
