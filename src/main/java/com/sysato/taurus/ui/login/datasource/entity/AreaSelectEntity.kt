package com.sysato.taurus.ui.login.datasource.entity

import java.io.Serializable

/**
 * One calling code in the area list: key is the region's name, value its code (e.g. "+86").
 */
class AreaSelectEntity : Serializable {
    var key: String? = null
    var value: String? = null
    var isSelected: Boolean = false
}
