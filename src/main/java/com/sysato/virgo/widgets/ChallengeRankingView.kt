/*
 * Fills a challenge leaderboard card from a ChallengeViewModel. The user's own stats and the
 * weekly world segment's top list are both mapped through createRanking into
 * CourseRankingView.Ranking entries and handed to RankingSummaryView3. The position that summary
 * view then reports drives the rank label, the plus marker and the "/count" label. The layout is
 * inflated in the constructor, and show relies on it because every label is looked up by id.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.challenge.model.ChallengeRanking
import com.sysato.virgo.training2.ChallengeViewModel
import com.sysato.virgo.training2.CourseRankingView
import java.io.File

class ChallengeRankingView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_challenge_ranking, this)
    }

    /**
     * Both userId and name take the username, and rankingName is the position as text, so position
     * 7 gives "7".
     */
    private fun createRanking(us: ChallengeRanking.UserScore): CourseRankingView.Ranking {
        return CourseRankingView.Ranking().apply {
            this.userId = us.username
            this.name = us.username
            this.position = (us.position)
            this.rankingName = us.position.toString()
            this.score = us.score.toFloat()
            this.avatarUrl = us.avatar
        }
    }

    fun show(viewModel: ChallengeViewModel) {
        val u = viewModel.challengeStats

        // The user's own stats are copied into a UserScore so that they go through the same
        // mapping as the top-list entries.
        val us = ChallengeRanking.UserScore()
        us.username = u.username
        us.position = u.position.get()
        us.score = u.score2
        us.avatar = u.avatar

        val you = createRanking(us)
        val list = ArrayList<CourseRankingView.Ranking>()
        // A null thisWeekWorldSegment or top list, like an empty top list, yields an
        // empty ranking with only "you".
        viewModel.challengeRanking.thisWeekWorldSegment?.top?.forEach { data ->
            list.add(createRanking(data))
        }

        // The format renders the float score with no decimals plus a suffix, so a score of 12
        // shows as "12次".
        findViewById<RankingSummaryView3>(R.id.rank_summary_View).setData(list, you, "%.0f次")
        // The rank is read back from the summary view after setData rather than from the view
        // model, so the labels follow the position that view reports.
        val rank = findViewById<RankingSummaryView3>(R.id.rank_summary_View).getPosition()
        if (rank > 100) {
            findViewById<TextView>(R.id.tv_rank_score).text = context.getString(R.string.hundred)
            findViewById<TextView>(R.id.tv_plus).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rank_user_count).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_rank_user_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_plus).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rank_score).text = rank.toString()
            // The count is the top list plus the user: 99 entries give "/100", and 100 entries
            // give 101, which shows the hundred_plus string instead.
            val size = list.size + 1
            val content = StringBuilder(File.separator).append(
                if (size > 100)
                    context.getString(R.string.hundred_plus)
                else
                    size.toString()
            )
            findViewById<TextView>(R.id.tv_rank_user_count).text = content
        }
    }

}
