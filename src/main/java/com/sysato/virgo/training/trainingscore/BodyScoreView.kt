/*
 * Draws the body-pose figure, two animations beneath it and a score-gain animation, and switches
 * the animations' frame ranges as scores and combo counts arrive. onScoreChanged keeps the last
 * integer score and a count of consecutive scores of 15 or more. When that count reaches 2, or the
 * combo first reaches 2, it plays a lead-in range on both bottom views and attaches update
 * listeners. Past a set fraction of the lead-in, those listeners detach themselves and start an
 * endlessly repeating range if the count or the stored combo still qualifies. onBodyPoseChanged
 * forwards pose data to the body view on its own path.
 */
package com.sysato.virgo.training.trainingscore

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import kotlinx.android.synthetic.main.view_body_score.view.*
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.dp2px

class BodyScoreView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs)
{
    companion object {

    }

    /**
     * Combo count stored by the previous onScoreChanged call; the update listeners read it, and
     * the next call compares against it to see the combo reach 2 or drop to 0.
     */
    var latestComboCount = 0

    private var lastScore = 0
    private var scoreStreak = 0   // 连续达到 15 分的次数

    /**
     * Runs on every frame of the line view; all listeners are removed before restarting, so the
     * switch fires once and does not re-trigger on the looping range.
     */
    val lvBottomLineUpdateListener = ValueAnimator.AnimatorUpdateListener {
        if (it.animatedFraction >= 0.7258064516129032) {
            // 连续两次达到 15 分或连击数达到 2 时，切到循环播放的帧段
            if (scoreStreak == 2 || latestComboCount >= 2) {
                lvBottomLine.removeAllUpdateListeners()
                showBottomLineFrame(135, 175, -1)
            }
        }
    }
    /**
     * Same pattern as the line listener, with its own threshold fraction; the repeat count of -1
     * means the range repeats indefinitely.
     */
    val lvBottomPartUpdateListener = ValueAnimator.AnimatorUpdateListener {
        if (it.animatedFraction >= 0.496) {
            // 连续两次达到 15 分或连击数达到 2 时，切到循环播放的帧段
            if (scoreStreak == 2 || latestComboCount >= 2) {
                lvBottomPart.removeAllUpdateListeners()
                showBottomPartFrame(62, 124, -1)
            }

        }
    }

    init {
        // Inflating must come first, because the synthetic view references below resolve to
        // children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_body_score, this)

        bodyView.setArea(79.dp2px(), 79.dp2px())
        bodyView.layoutCenter()

        lvBottomLine.setAnimation(R.raw.lottie_key_frame_line_continuous)
        lvBottomPart.setAnimation(R.raw.lottie_key_frame_continuous_part)
        // Minimum and maximum frame are both 1 with no repeats, so the line starts on a single
        // still frame.
        showBottomLineFrame(1, 1, 0)
    }

    private fun showBottomLineFrame(minFrame: Int, maxFrame: Int, repeatCount: Int) {
        lvBottomLine.repeatCount = repeatCount
        lvBottomLine.setMinAndMaxFrame(minFrame, maxFrame)
        lvBottomLine.playAnimation()
    }
    private fun showBottomPartFrame(minFrame: Int, maxFrame: Int, repeatCount: Int) {
        // Made visible here because the reset paths hide this view with GONE.
        lvBottomPart.visibility = View.VISIBLE
        lvBottomPart.repeatCount = repeatCount
        lvBottomPart.setMinAndMaxFrame(minFrame, maxFrame)
        lvBottomPart.playAnimation()
    }

    fun onBodyPoseChanged(pose: Int, aiResult: AlgorithmState) {
        // 设备异常
        if (DeviceStatus.errorCode != 0) {
            bodyView.setEnvironment(false)
            bodyView.postInvalidate()
        } else {
            bodyView.setEnvironment(true)
            bodyView.startDraw(pose, aiResult)
        }
    }

    fun onComboChanged(newComboCount: Int) {
        AppLog.debug3("BodyScoreView",
            "onComboChanged=$newComboCount")

        // A combo reset returns the line to its still frame and hides the part view; nonzero
        // combos are handled only in onScoreChanged.
        if (newComboCount == 0) {
            showBottomLineFrame(1, 1, 0)
            if (lvBottomPart.visibility == View.VISIBLE) {
                lvBottomPart.cancelAnimation()
                lvBottomPart.visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun onScoreChanged(newTotalScore: Float, comboCount: Int) {

        AppLog.debug3("BodyScoreView",
            "newTotalScore=$newTotalScore, comboCount=$comboCount")

        // Truncation means 14.9 counts as 14 and does not reach the 15 threshold.
        val score = newTotalScore.toInt()

        val oldStreak = scoreStreak

        // Example: integer scores 16 then 20 give a count of 1 then 2, and a following 9 resets it
        // to 0. The count keeps growing past 2, so the lead-in below fires only on the exact
        // second consecutive hit.
        if (lastScore >= 15 && score >= 15) {
            scoreStreak++
        } else if (score >= 15) {
            scoreStreak = 1
        } else {
            scoreStreak = 0
        }

        // The combo test needs comboCount to be 2 while the stored combo is not 2, so it fires
        // once when the combo reaches 2 rather than on every call at 2.
        if (scoreStreak == 2 || (comboCount == 2 && latestComboCount != 2)) {
            lvBottomLine.addAnimatorUpdateListener(lvBottomLineUpdateListener)
            lvBottomPart.addAnimatorUpdateListener(lvBottomPartUpdateListener)
            showBottomLineFrame(90, 135, 0)
            showBottomPartFrame(0, 62, 0)
        } else {
            // The first match wins. The first three branches play the same short range and hide
            // the part view, covering a streak ending, a combo of 2 or more dropping to 0, and the
            // first points after a zero score.
            if (oldStreak >= 2 && score < 15 && score > 0) {
                showBottomLineFrame(30, 44, 0)
                lvBottomPart.cancelAnimation()
                lvBottomPart.visibility = View.GONE
            } else if (latestComboCount >= 2 && comboCount == 0 && score > 0) {
                showBottomLineFrame(30, 44, 0)
                lvBottomPart.cancelAnimation()
                lvBottomPart.visibility = View.GONE
            } else if (lastScore == 0 && score > 0) {
                showBottomLineFrame(30, 44, 0)
                lvBottomPart.cancelAnimation()
                lvBottomPart.visibility = View.GONE
            } else if (scoreStreak < 2 && score > 0 && comboCount < 2) {
                // Ordinary scoring holds the line on one frame.
                showBottomLineFrame(50, 50, 0)
            } else if (score == 0) {
                showBottomLineFrame(1, 1, 0)
                if (lvBottomPart.visibility == View.VISIBLE) {
                    lvBottomPart.cancelAnimation()
                    lvBottomPart.visibility = View.GONE
                }
            }
        }

        // Example: a score of 7 gives the label "+7"; a zero score plays no gain animation.
        if (score > 0) {
            val plusN = "+$score"
            lvScoreIncreased.setText("+15", plusN)
            lvScoreIncreased.playAnimation()
        }

        // Stored only after the branches above, which compare against the previous call's values.
        lastScore = score
        this.latestComboCount = comboCount
    }
}
