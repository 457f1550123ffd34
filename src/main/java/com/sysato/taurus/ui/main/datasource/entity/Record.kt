/*
 * Serializable record with display helpers that build its category text and cover thumbnail URL.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.text.TextUtils
import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable

data class Record(
    val id: Int = 0,
    val categories: List<String>?,
    val coverImage: String? = null,
    val name: String? = null,
    val quantity: Int = 0,
    val subscribeDetail: SubscribeDetail?,
    val updateStatus: String?,
    val updatePeriod: String?,
    val lastUpdateCourseTime: Long,
    val newCourse: Boolean
) : Serializable {

    fun categoryStr(): String? {
        return categories?.let {
            // Caps the text at three categories: for A, B, C, D it yields "A·B·C..."; null
            // categories give null.
            if (it.size > 3) TextUtils.join("·", it.subList(0, 3)) + "..."
            else TextUtils.join("·", it)
        }
    }

    /**
     * Passes coverImage, which may be null, to the shared thumbnail URL helper.
     */
    fun coverImageThumbUrl() = NetImageUrlUtil.getThreeQuartersScreenWidthThumbUrl(coverImage)

}
