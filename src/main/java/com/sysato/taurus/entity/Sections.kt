/*
 * Mutable, serializable training stage with start, duration and intensity, owning a list of
 * sub-stages that carry their own timing.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Sections(
    var id: Long = 0,// '阶段id'
    var name: String = "",// '阶段名称'
    var start: Long = 0,// '开始时间'
    var duration: Long = 0,// '持续时间'
    var intensity: Int = 0,// '强度'
    var subSections: MutableList<SubSectionsBean> = ArrayList()// '子阶段'
) : Serializable {
    /**
     * Sub-stage whose id may be null and whose display flags default to false.
     */
    data class SubSectionsBean(
        var id: String? = null,// '子阶段Id'
        var name: String = "",// '子阶段名称'
        var start: Long = 0,// '开始时间'
        var duration: Long = 0,// '持续时间'
        var display: Boolean = false,// '是否需要显示动作名称和动作讲解'
        var displayName: String = "",// '不是动作的情况下，ui显示的名字'
        var hasExplainVideo: Boolean = false,// '是否有动作讲解'
    ) : Serializable
}
