/*
 * Writes the clicked entity's id, as a string, into the shared Bundle under contentId, replacing
 * any value already there.
 */
package com.sysato.taurus.ui.main.dynamic

import android.os.Bundle
import com.sysato.taurus_common.datasource.entity.DynamicInfo

/** 课程标签点击: 向 Bundle 写入 `contentId`. */
internal class CourseContentIdWriter(
    private val bundle: Bundle,
) : (DynamicInfo.EntityInfo) -> Unit {

    override fun invoke(entityInfo: DynamicInfo.EntityInfo) {
        bundle.putSerializable("contentId", entityInfo.entityId.toString())
    }
}
