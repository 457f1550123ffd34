/*
 * Supplies six heart-rate tip texts as styled text. No state is kept: each getter reads its string
 * resource through a global context and parses it as legacy HTML on every access. Callers must not
 * expect a cached result.
 */
package com.sysato.taurus.ui.course.model.entity

import android.text.Html
import android.text.Spanned

import com.sysato.taurus.R

import unnamed.AppContext

import java.io.Serializable

class HeartHRMHandBean : Serializable {

    /**
     * Legacy HTML mode keeps paragraph and line break tags from the resource string as spans and
     * newlines in the returned text.
     */
    val heartRateTip1: Spanned
        get() {
            // The result follows the current locale of the global context each time this getter is
            // read.
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_1)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip2: Spanned
        get() {
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_2)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip3: Spanned
        get() {
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_3)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip4: Spanned
        get() {
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_4)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip5: Spanned
        get() {
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_5)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

    val heartRateTip6: Spanned
        get() {
            val text = AppContext.context.getString(R.string.course_bottom_heart_hand_tip_6)
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }
}
