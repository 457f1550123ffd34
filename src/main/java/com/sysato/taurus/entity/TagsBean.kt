/*
 * Serializable tag made of a code and a display name, both defaulting to empty.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class TagsBean(
    val tagCode:String = "",
    val tagName:String = ""
):Serializable {


}
