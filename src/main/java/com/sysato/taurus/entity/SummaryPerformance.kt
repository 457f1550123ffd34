/*
 * Wraps a CourseSummary and derives display values from it: an AI-dance check, whether to show
 * ranking, a styled stadium sentence, the score and a best-ranking tip. stadiumDesc and rankingTip
 * read strings, colors and fonts through global resource helpers. rankingTip also sets the
 * observable rankFiled, so views bound to it update when a tip exists.
 */
package com.sysato.taurus.entity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel
import com.sysato.taurus_common.widget.CustomTypefaceSpan
import java.io.Serializable
import unnamed.getColor
import unnamed.getContext
import unnamed.getDp
import unnamed.getString

data class SummaryPerformance(
        val courseSummary: CourseSummary? = null
) : Serializable {

    /**
     * Built once at construction: it receives null when the training has a team, otherwise the
     * whole summary.
     */
    val verseItemModel = VerseInfoItemModel(if (courseSummary?.trainingTeam != null) null else courseSummary)

    /**
     * True only for content type COURSE with secondary type KEYFRAME. A null anywhere along the
     * chain gives false.
     */
    fun isAIDance(): Boolean {
        return "COURSE" == courseSummary?.trainingContent?.contentType
                && "KEYFRAME" == courseSummary
                ?.trainingContent
                ?.secondaryType
    }

    /**
     * Starts false, and only rankingTip sets it. It is never reset here.
     */
    val rankFiled: ObservableField<Boolean> = ObservableField(false)

    fun showRanking(): Boolean {
        return courseSummary?.trainingContent?.isDisplayRank == true
    }

    fun stadiumDesc(): SpannableStringBuilder? {
        // isStadium must be true, which also lets the later lines use courseSummary without null
        // checks.
        if (courseSummary?.isStadium() != true) return null
        var count = 0
        val textId: Int
        if (courseSummary.trainingTeam != null) {
            textId = R.string.congratulation_beat_numbers
            // Team case counts the other participants: a total of 5 gives 4, and a missing total
            // gives 0.
            count = courseSummary.trainingTeam?.participantTotal?.toInt()?.minus(1) ?: 0
        } else {
            textId = R.string.day_streak_members_beat_data
            count = courseSummary.stadiumModule?.totalCount ?: 0
        }
        val desc = getString(textId, count)

        // The styling covers the text from the first space up to the last space. For "beat 12
        // people" that is 4 to 7, covering " 12".
        val start: Int = desc.indexOf(" ")
        val end: Int = desc.lastIndexOf(" ")
        val span = SpannableStringBuilder(desc)
        // 加红
        val colorSpan = ForegroundColorSpan(getColor(R.color.red))
        span.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置大小
        val sizeSpan = AbsoluteSizeSpan(getDp(14))
        span.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val typeface = ResourcesCompat.getFont(getContext(), R.font.mplus_rounded1c_bold)
        val typefaceSpan: CustomTypefaceSpan? = if (typeface != null) {
            CustomTypefaceSpan(typeface)
        } else {
            null
        }
        span.setSpan(
                typefaceSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }


    /**
     * Falls back to 0 when the summary, record or result is null.
     */
    fun score() = courseSummary?.trainingRecord?.result ?: 0

    fun rankingTip(): String? {
        courseSummary?.trainingGrade?.allTimePersonalBest?.let {
            if (TextUtils.isEmpty(it.position)) return null
            rankFiled.set(true)
            // ObservableField.set does not notify when the value is unchanged, so notifyChange
            // makes observers refresh even when the field was already true.
            rankFiled.notifyChange()
            return String.format(getContext().getString(R.string.summary_best_ranking), it.position, it.score)
        }
        return null
    }
}
