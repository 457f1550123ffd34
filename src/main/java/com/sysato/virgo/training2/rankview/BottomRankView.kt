/*
 * Shows a bottom ranking strip: a center panel with the player's own score, rank, avatar and star,
 * and a path of ranking items, each handled by a RankBubbleController. initRank resets state,
 * stores the list reversed, sets the own score and builds one controller per item. updateRank
 * refreshes the center panel, refills an observable queue with the items enclosing the new score
 * and publishes that score 200 ms later. Controllers read the data, queue, center value and shared
 * RankProperties through the RankingTrack methods, and register callbacks on the queue and center
 * value.
 */
package com.sysato.virgo.training2.rankview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableFloat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.training2.CourseRankingView.Ranking
import com.sysato.virgo.utils.Formatter

import java.text.DecimalFormat
import java.text.FieldPosition

import kotlinx.android.synthetic.main.view_bottom_rank.view.*

import unnamed.AppLog
import unnamed.FontLoader
import unnamed.ObservableQueue
import unnamed.RankBubbleController
import unnamed.RankProperties
import unnamed.RankingItem
import unnamed.RankingTrack

private val formatter = object : DecimalFormat() {
    override fun format(number: Double, result: StringBuffer?, fieldPosition: FieldPosition?): StringBuffer {
        return StringBuffer(Formatter.formatScore(number.toFloat()))
    }
}

open class BottomRankView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    RankingTrack<RankingItem> {
    constructor(context: Context) : this(context, null)

    override fun getParentView(): ViewGroup {
        return pathView
    }

    private val itemViews = mutableListOf<RankBubbleController>()
    private val dataList = mutableListOf<RankingItem>()
    /**
     * Refilled by each updateRank with the item below the new score at the front and/or the one at
     * or above it at the back; showMe reads it.
     */
    private val queue = ObservableQueue<RankingItem>(2)
    /**
     * Last published own score; updateRank only fills the queue for scores above it, and its
     * callbacks fire when it changes.
     */
    private val centerValue = ObservableFloat(0f)


    private var viewProperties: RankProperties =
        RankProperties(formatter, R.string.cent,
            FontLoader.getFont(context, "gotham_medium")!!,
            FontLoader.getFont(context, "sourcehansanscn_medium")!!,
            FontLoader.getFont(context, "gotham_medium")!!)

    /**
     * Replaces the formatter inside viewProperties; initMeData formats the own score with it too.
     */
    fun setFormatPattern(pattern: String, @StringRes unit: Int) {
        viewProperties.formatter = DecimalFormat(pattern)
        viewProperties.unit = unit
    }

    /**
     * Replacing the properties object restyles the center panel only at the next initMeData call,
     * which comes from initRank or updateRank.
     */
    var mRankViewProperties: RankProperties
        get() = viewProperties
        set(props) {
            viewProperties = props
        }

    /**
     * Set from animation start to end; stepOver calls are ignored meanwhile.
     */
    private var mIsAnimating: Boolean = false

    init {
        View.inflate(context, R.layout.view_bottom_rank, this)
        // Children added to or removed from pathView fade in or out over 1500 ms.
        pathView.layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, addAnimation(pathView))
            setAnimator(LayoutTransition.DISAPPEARING, removeAnimation(pathView))
            enableTransitionType(LayoutTransition.APPEARING)
            enableTransitionType(LayoutTransition.DISAPPEARING)
        }
    }

    private fun addAnimation(v: View): Animator {
        return ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).apply {
            duration = 1500
        }
    }

    private fun removeAnimation(v: View): Animator {
        return ObjectAnimator.ofFloat(v, "alpha", 1f, 0f).apply {
            duration = 1500
        }
    }

    private fun initMeData(ranking: Ranking) {
        tvValueUnit.typeface = viewProperties.unitTypeface
        tvRankUnit.typeface = viewProperties.unitTypeface
        tvScore.typeface = viewProperties.centerValueTypeface
        tvRank.typeface = viewProperties.centerValueTypeface


        // Uses viewProperties.formatter, so setFormatPattern also changes this text.
        tvScore.text = viewProperties.formatter.format(ranking.score)
        Glide.with(ivAvatar).load(ranking.avatarUrl).apply(RequestOptions.circleCropTransform()).into(ivAvatar)
        tvRank.text = ranking.rankingName
        tvValueUnit.setText(viewProperties.unit)
        // A value of zero or less hides the star view; a positive value is passed on, e.g. 3 shows
        // the view and calls setStar(3).
        if (ranking.previousPosition <= 0) {
            simpleStarView.visibility = View.GONE
        } else {
            simpleStarView.visibility = View.VISIBLE
            simpleStarView.setStar(ranking.previousPosition)
        }
    }

    // 初始化排行数据
    fun initRank(list: List<Ranking>, me: Ranking) {
        // 清除之前的玩家
        reset()

        // Indexes follow the input order before reversing, so A, B, C is stored as C(2), B(1),
        // A(0).
        list.forEachIndexed { index, ranking ->
            dataList.add(RankingItem(index, ranking))
        }
        dataList.reverse()

        centerValue.set(me.score)

        for (item in dataList) {
            itemViews.add(RankBubbleController(this, item))
        }

        initMeData(me)
    }

    // 排行更新
    fun updateRank(ranking: Ranking) {
        // The queue is emptied on every update, so a score that is zero or not above the current
        // value leaves it empty, yet listeners are still notified.
        initMeData(ranking)
        // 清除排队
        queue.clear()

        val value = ranking.score

        // 没有被超越，或者刚开始都不处理.
        if (value != 0f && value > centerValue.get()) {
            // A single item is queued alone, whatever its value.
            if (dataList.size == 1) {
                queue.offerFirst(dataList[0])
            } else {
                val lastIndex = dataList.size - 1
                // Queue the neighbours whose values enclose the new score
                for (i in 0 until dataList.size) {
                    if (i == 0) {
                        if (dataList[i].value() >= value) {
                            queue.offerFirst(dataList[i])
                            break
                        }
                        if (dataList[i].value() < value && dataList[i + 1].value() >= value) {
                            queue.offerFirst(dataList[i])
                            queue.offerLast(dataList[i + 1])
                            break
                        }
                    } else if (i == lastIndex) {
                        if (dataList[i].value() < value) {
                            queue.offerLast(dataList[i])
                            break
                        }
                    } else if (dataList[i].value() < value && dataList[i + 1].value() >= value) {
                        queue.offerFirst(dataList[i])
                        queue.offerLast(dataList[i + 1])
                        break
                    }
                }
            }
        }

        AppLog.v("V-Rank me $value > $queue")

        // Queue listeners are notified now and centerValue changes 200 ms later, so they see the
        // new queue before the new score.
        queue.notifyChange() // 排队完成后启动

        postDelayed({
            centerValue.set(value)
        }, 200)
    }

    override fun getData(): List<RankingItem> {
        return dataList
    }

    /**
     * 判断是否壳显示在队列中
     */
    override fun showMe(item: RankingItem): Boolean {
        return queue.contains(item)
    }

    override fun addMeChangeCallback(callback: Observable.OnPropertyChangedCallback) {
        centerValue.addOnPropertyChangedCallback(callback)
    }

    override fun addQueueChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        queue.addOnPropertyChangedCallback(callback)
    }

    override fun removeMeChangeCallback(callback: Observable.OnPropertyChangedCallback) {
        centerValue.removeOnPropertyChangedCallback(callback)
    }

    override fun removeQueueChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        queue.removeOnPropertyChangedCallback(callback)
    }

    override fun getViewProperties(): RankProperties = viewProperties

    override fun getCenterValue(): Float = centerValue.get()

    /**
     * Removes pathView's views, clears every controller and empties all lists; initRank calls it
     * first so nothing from an earlier ranking remains.
     */
    fun reset() {
        dataList.clear()
        queue.clear()
        pathView.removeAllViews()
        itemViews.forEach { it.clear() }
        itemViews.clear()
    }

    override fun stepOver(from: String) {
        if (mIsAnimating) {
            return
        }
        // A 900 ms bump: for 300 ms the center view moves 150 px right while alpha dips from 1 to
        // 0.3 and back, then for 600 ms it moves back.
        val set = AnimatorSet()
        val builder = ObjectAnimator.ofFloat(centerView, "translationX", 0f, 150f).apply {
            duration = 300
            AccelerateDecelerateInterpolator()
        }.let {
            set.play(it)
        }
        val withBuilder = ObjectAnimator.ofFloat(centerView, "alpha", 1f, 0.3f, 1f).apply {
            duration = 300
        }.let {
            builder.with(it)
        }
        ObjectAnimator.ofFloat(centerView, "translationX", 150f, 0f).apply {
            duration = 600
            AccelerateDecelerateInterpolator()
        }.also {
            withBuilder.before(it)
        }
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                mIsAnimating = false
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
                mIsAnimating = true
            }
        })
        set.start()
    }

    override fun getCenterView(): ConstraintLayout = this.centerView
}
