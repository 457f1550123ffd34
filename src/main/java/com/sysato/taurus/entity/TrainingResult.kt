/*
 * Holds the training summary returned for a finished session, together with the nested rank,
 * personal best, per-dimension results and styled text items, all Serializable so the whole object
 * graph can be passed as one value. convertTranscendental joins the text items into one styled
 * string, colours the highlighted parts and reports a display event each time it runs.
 * handleRareAchievement turns the achievement text into a single line.
 */
package com.sysato.taurus.entity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.sysato.taurus.R
import java.io.Serializable
import unnamed.BuriedPointTracker
import unnamed.ResourceHelper

data class TrainingResult(
    val allTimePersonalBest: AllTimePersonalBest? = null,
    val encouragingWords: String? = null,
    val measureResults: MutableList<MeasureResults>? = null,
    val newRecord: Boolean = false,
    val rareAchievement: String? = null,
    val transcendental: String? = null,
    val transcendentalHighLight: String? = null,
    val userCurrentRank: UserCurrentRank? = null,
    val userGrade: String? = null,
    val achievementBackground: String? = null,
    val achievementLottie: String? = null,
    val achievementAnimation: String? = null,
    val transcendentalTextItems: MutableList<TextItem>? = null,
) : Serializable {

    /**
     * Both flags are declared in the body, so the generated equals, hashCode, copy and toString
     * ignore them, and a copy starts with both false.
     */
    var isShowUserCurrentRank = false
    var isChallenge = false

    data class UserCurrentRank(
        val position: String? = null,// 用户的排名
        val score: Number = 0 // 用户此次成绩
    ) : Serializable

    data class AllTimePersonalBest(
        val position: String? = null,
        val score: Number = 0
    ) : Serializable

    data class MeasureResults(
        val dimension: String? = null,// 维度名称
        val result: String? = null, // 维度等级
        val resultTag: String? = null,
        val resultContent: String? = null,
        val resultValue: Int? = 1,
        val resultDescriptions: MutableList<String?>? = null
    ) : Serializable

    /**
     * 获取全维度横评文案，并上报展示埋点
     */
    fun convertTranscendental(): SpannableStringBuilder? {
        // A null list gives null, but an empty list gives an empty builder and still sends the
        // display event.
        if (transcendentalTextItems == null) {
            return null
        }
        val result = SpannableStringBuilder()
        transcendentalTextItems.forEach {
            // The start is read before appending, so the span covers only this item. For example,
            // with "ab" already present, a highlighted "cd" gets the span from 2 to 4.
            val start = result.length
            // An item with a null text is skipped, so it adds no characters and no span.
            result.append(it.text ?: return@forEach)
            if (it.isHighLight) {
                val end = result.length
                // With exclusive bounds, text later inserted at either edge of this item is not
                // coloured.
                result.setSpan(
                    ForegroundColorSpan(ResourceHelper.getColor(R.color.color_27D3A2)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The event fires on every call, so rendering twice reports twice; capability_improve
        // carries the joined plain text without colour.
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "display") {
            it["element_name"] = "general_performance"
            it["new_record"] = if (newRecord) "1" else "0"
            it["capability_improve"] = result.toString()
        }
        return result
    }

    /**
     * 将稀有成就中的换行替换为全角逗号
     */
    fun handleRareAchievement(): String? = rareAchievement?.replace("\n", "，")

    data class TextItem(
        val text: String? = null,
        val type: String? = null // enum：TEXT/HIGH_LIGHT
    ) : Serializable {

        companion object {
            const val TEXT = "TEXT"
            const val HIGH_LIGHT = "HIGH_LIGHT"
        }

        // Only an exact HIGH_LIGHT match counts, so TEXT, null or any other type is appended
        // uncoloured.
        val isHighLight: Boolean
            get() = HIGH_LIGHT == type

    }

}
