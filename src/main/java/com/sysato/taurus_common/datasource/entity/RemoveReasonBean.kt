/*
 * A selectable reason with a description and type, giving CommonBottomItem desc as its item name
 * and selected as its state.
 */
package com.sysato.taurus_common.datasource.entity

import unnamed.CommonBottomItem
import java.io.Serializable

class RemoveReasonBean(var desc: String = "", var type: String = "", var selected: Boolean = false) : CommonBottomItem, Serializable {
    override val itemName: String
        get() = this.desc

    override val isSelected: Boolean
        get() = selected
}
