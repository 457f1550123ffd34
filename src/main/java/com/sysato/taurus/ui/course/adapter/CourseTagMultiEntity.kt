/*
 * Wraps a tag with the item type that the tag adapter uses to pick its layout, colors and click
 * behavior.
 */
package com.sysato.taurus.ui.course.adapter

import com.sysato.taurus.entity.TagsBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class CourseTagMultiEntity constructor(
    override val itemType: Int,
    val data: TagsBean,
    var tagColor: Int? = null
) : MultiItemEntity, Serializable {
    /**
     * These values are passed to addItemType, so each one must stay distinct.
     */
    companion object {
        const val TYPE_IMPORT = 1    //重点标签
        const val TYPE_NORMAL = 2    //普通标签
        const val TYPE_SPECIAL = 3   //特殊标签
    }
}
