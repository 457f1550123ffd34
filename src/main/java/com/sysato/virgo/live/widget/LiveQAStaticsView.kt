/*
 * Shows live-quiz answer statistics as a list with one row per option. Each row has the option
 * text, its vote count, a tag on the option the user chose, and a Lottie progress bar animated to
 * that option's share of totalUsers. addToParent attaches the view and resets the cached data and
 * the adapter. updateData then checks a new snapshot against the question, rejects stale snapshots
 * within the same interaction, rebuilds staticsInfos and refreshes the adapter, which reads
 * staticsInfos, totalUsers and userAnswer from the enclosing view. Until addToParent has given the
 * view a parent, updateData does nothing.
 */
package com.sysato.virgo.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.live.entity.LiveQADetail
import com.sysato.virgo.live.entity.LiveQAStatics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.io.Serializable
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog
import unnamed.DrawableUtils
import unnamed.LogUtil

class LiveQAStaticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The last accepted snapshot, compared with the next one for the same interactId to detect
     * stale data.
     */
    private var statics: LiveQAStatics? = null
    private var totalUsers: Int = 0
    private val staticsInfos = arrayListOf<StaticsInfo>()
    /**
     * Letter of the user's own answer, mapped to a row index in onBindViewHolder.
     */
    private var userAnswer: String = ""
    private var adapter = StaticsAdapter()

    init {
        inflate(context, R.layout.view_live_qa_statics, this)
        findViewById<RecyclerView>(R.id.rv_statics).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LiveQAStaticsView.adapter
        }
    }

    fun addToParent(flContainer: FrameLayout, optionCount: Int?) {
        // Height follows the option count: 3 or 4 options give 250dp, 1 or 2 give 170dp, and a
        // null count fills the container's height.
        val height = optionCount?.let {
            if (it > 2) AutoSizeUtils.dp2px(context, 250F) else AutoSizeUtils.dp2px(context, 170F)
        } ?: ViewGroup.LayoutParams.MATCH_PARENT
        flContainer.addView(
            this,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        )
        statics = null
        staticsInfos.clear()
        // A new adapter is installed each time the view is shown, so rows are bound through fresh
        // holders instead of ones left from a previous show.
        adapter = StaticsAdapter()
        findViewById<RecyclerView>(R.id.rv_statics).run {
            adapter = this@LiveQAStaticsView.adapter
        }
    }

    fun updateData(liveStatics: LiveQAStatics, liveDetail: LiveQADetail) {
        AppLog.i(TAG, "updateData")
        if (parent == null) {
            LogUtil.e(TAG, "view parent is null")
            return
        }
        // Counts must line up one-to-one with the answers, because each row pairs answer[i] with
        // statisticOptions[i].
        if (liveStatics.statisticOptions?.size != liveDetail.data.answer?.size) {
            LogUtil.e(TAG, "liveStatics has different size with liveDetail")
            return
        }
        // A new interaction, or no cached snapshot, is accepted as-is; only snapshots within the
        // same interaction are checked for staleness.
        if (statics == null || statics!!.interactId != liveStatics.interactId) {
            statics = liveStatics
        } else {
            // 同一互动中，缓存的任一选项数值大于新数值时，说明SEI数据未更新，沿用缓存
            liveStatics.statisticOptions?.let {
                it.forEachIndexed { index, s ->
                    if ((statics?.statisticOptions?.get(index) ?: 0) > s) {
                        AppLog.i(TAG, "sei statics is not unpdate, use cache data")
                        // forEachIndexed is inline, so this return leaves updateData itself,
                        // keeping the current rows and skipping the refresh. For example, cached
                        // [5, 3] against new [6, 2] is rejected because 3 > 2.
                        return
                    }
                }
            }
        }

        statics = liveStatics
        totalUsers = liveStatics.totalUsers
        staticsInfos.clear()
        userAnswer = liveDetail.data.userAnswer
        liveDetail.data.answer.forEachIndexed { index, s ->
            staticsInfos.add(StaticsInfo().apply {
                optionSummary = s
                optionCount = liveStatics.statisticOptions?.get(index) ?: 0
            })
        }
        // Full refresh; each bind moves its bar on from the frame it already shows.
        adapter.notifyDataSetChanged()
    }

    private inner class StaticsAdapter : RecyclerView.Adapter<StaticsAdapter.StaticsViewHolder>() {

        override fun getItemCount(): Int {
            return staticsInfos.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaticsViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_statics_info, parent, false)
            val vh = StaticsViewHolder(view)
            DrawableUtils.setRoundDrawable(
                vh.tvTag, ContextCompat.getColor(parent.context, R.color.color_4052c6),
                AutoSizeUtils.dp2px(parent.context, 26F)
            )
            return vh
        }

        override fun onBindViewHolder(holder: StaticsViewHolder, position: Int) {
            // Only letters A to D map to rows, so "C" tags the third row; any other value tags no
            // row.
            val index = when(userAnswer) {
                "A" -> 0
                "B" -> 1
                "C" -> 2
                "D" -> 3
                else -> -1
            }
            holder.tvTag.isVisible = position == index
            holder.tvOption.text = staticsInfos[position].optionSummary
            holder.tvOptionCount.text = "${staticsInfos[position].optionCount}"
            // With zero users there is no share to compute, so counts are shown but the bar keeps
            // whatever frame it already has.
            if (totalUsers == 0) {
                return
            }
            // The Lottie frame number is used directly as the integer percentage: 30 of 120 users
            // gives 30*100/120 = 25, capped at 100.
            val finalFrame = (staticsInfos[position].optionCount * 100 / totalUsers).coerceAtMost(100)
            val currentFrame = holder.lottieProgress.frame
            // A growing value plays from the current frame to the target, for example 10 to 25,
            // and the end listener pins the frame at 25.
            if (finalFrame > currentFrame) {
                holder.lottieProgress.removeAllAnimatorListeners()
                holder.lottieProgress.cancelAnimation()
                holder.lottieProgress.setMinAndMaxFrame(currentFrame, finalFrame)
                holder.lottieProgress.playAnimation()
                // Earlier listeners on a reused holder are removed first, so only this bind's
                // listener fires with its finalFrame.
                holder.lottieProgress.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        holder.lottieProgress.setFrame(finalFrame)
                    }
                })
            } else if (finalFrame < holder.lottieProgress.frame) {
                // A lower value jumps straight to its frame with no animation; an equal value
                // leaves the bar untouched.
                holder.lottieProgress.cancelAnimation()
                holder.lottieProgress.setMinAndMaxFrame(0, finalFrame)
                holder.lottieProgress.setFrame(finalFrame)
            }
        }


        inner class StaticsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvOption: TextView
            val tvTag: TextView
            val tvOptionCount: TextView
            val lottieProgress: FontDelegateLottieAnimationView

            init {
                tvOption = itemView.findViewById(R.id.tv_option_summary)
                tvTag = itemView.findViewById(R.id.tv_tag)
                tvOptionCount = itemView.findViewById(R.id.tv_option_count)
                lottieProgress = itemView.findViewById(R.id.lottie_progress)
            }
        }
    }

    /**
     * One row: the answer text and its vote count from the snapshot.
     */
    inner class StaticsInfo: Serializable {
        var optionSummary: String = ""
        var optionCount: Int = 0
    }

    companion object {
        private const val TAG = "LiveQAStaticsView"
    }

}
