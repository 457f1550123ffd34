/*
 * Stores the clicked entity's id as a string under seriesId in the Bundle given at construction,
 * overwriting an earlier entry.
 */
package com.sysato.taurus.ui.main.dynamic

import android.os.Bundle
import com.sysato.taurus_common.datasource.entity.DynamicInfo

/** 课程系列标签点击: 向 Bundle 写入 `seriesId`. */
internal class CourseSeriesIdWriter(
    private val bundle: Bundle,
) : (DynamicInfo.EntityInfo) -> Unit {

    override fun invoke(entityInfo: DynamicInfo.EntityInfo) {
        bundle.putString("seriesId", entityInfo.entityId.toString())
    }
}
