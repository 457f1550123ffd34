/*
 * Displays a challenge summary: setCourseInfo hands the course info to the top header view and the
 * challenge to the user list view, then initBottomInfo fills in rank, score and attempt count. A
 * player with no attempts sees a never-tried message instead of the rank and score blocks.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.challenge.model.Challenge
import com.sysato.virgo.entity.CourseInfo
import kotlinx.android.synthetic.main.view_challenge_preview.view.*

class ChallengePreview(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    // Allows creating the view in code without XML attributes.
    constructor(context: Context) : this(context, null)

    init {
        FrameLayout.inflate(context, R.layout.view_challenge_preview, this)
    }

    fun setCourseInfo(courseInfo: CourseInfo) {
        v_course_top.setCourseInfo(courseInfo)
        v_users.update(courseInfo.challenge)
        initBottomInfo(courseInfo.challenge)
    }

    /**
     * Shows the best rank, best score and number of attempts, capped at 999.
     */
    private fun initBottomInfo(challenge: Challenge) {
        with(challenge) {
            // Rank and score appear only after at least one attempt; with zero or negative
            // attempts both blocks are hidden.
            if (trainingTimes > 0) {
                if (bestPosition > 999) {
                    // Values above 999 display as 999 followed by the plus sign string, so a rank
                    // of 1500 shows as 999 with that sign.
                    tv_rank_value.text = 999.toString() + resources.getString(R.string.sign_plus_big)
                } else {
                    tv_rank_value.text = bestPosition.toString()
                }
                if (bestResult > 999) {
                    tv_score_value.text = 999.toString() + resources.getString(R.string.sign_plus_big)
                } else {
                    tv_score_value.text = bestResult.toString() + ""
                }
                if (trainingTimes > 999) {
                    // The count is formatted into the total-attempts string before the plus sign
                    // is appended, so 1200 attempts show the string formatted with 999, then the
                    // sign.
                    tv_total_challenge.text = String.format(context.resources.getString(R.string.challenge_preview_total), 999) + resources.getString(R.string.sign_plus_big)
                } else {
                    tv_total_challenge.text = String.format(context.resources.getString(R.string.challenge_preview_total), trainingTimes)
                }
                tv_empty_rank_score.visibility = View.GONE
                cl_rank_layout.visibility = View.VISIBLE
                cl_score_layout.visibility = View.VISIBLE
            } else {
                tv_total_challenge.text = context.resources.getString(R.string.challenge_preview_never_try)
                tv_empty_rank_score.visibility = View.VISIBLE
                cl_rank_layout.visibility = View.GONE
                cl_score_layout.visibility = View.GONE
            }
        }
    }
}
