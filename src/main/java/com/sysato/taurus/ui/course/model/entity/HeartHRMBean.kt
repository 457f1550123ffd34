/*
 * Holds a flag and an optional reset callback for a heart-rate panel. It builds two tip texts by
 * reading string resources through a global context and parsing them as legacy HTML on every read.
 */
package com.sysato.taurus.ui.course.model.entity

import android.text.Html
import android.text.Spanned

import com.sysato.taurus.R

import unnamed.AppContext

import java.io.Serializable

class HeartHRMBean(
    val isHrSupportFsf: Boolean,
    private var resetBlock: (() -> Unit)? = null
) : Serializable {

    /**
     * Does nothing if no callback was passed to the constructor.
     */
    fun resetClick() {
        resetBlock?.invoke()
    }

    val heartRateTip2: Spanned
        get() {
            val text =
                AppContext.context.getString(R.string.course_bottom_heart_hrm_tip_2)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip3: Spanned
        get() {
            val text =
                AppContext.context.getString(R.string.course_bottom_heart_hrm_tip_3)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
}
