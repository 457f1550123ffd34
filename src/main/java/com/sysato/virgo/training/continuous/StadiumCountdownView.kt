/*
 * Shows a full-screen arena countdown overlay. show attaches the view to a parent and fills in the
 * music and participant info. It then runs a coroutine on a MainScope that plays the countdown
 * sound at a lowered volume, plays the Lottie animations, fades out and removes the view. The
 * player volume from before show is kept in lastVolume. Both hide and onDetachedFromWindow put
 * that volume back and cancel the scope. When the countdown ends on its own it calls hide(false),
 * so onHidden runs only when a caller hides the view with the default argument.
 */
package com.sysato.virgo.training.continuous

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.extension.startAndAwaitCompleted
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.widgets.CustomFontTextView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.AppLog
import unnamed.FontLoader
import unnamed.ImageViewLoader
import unnamed.LottieUtils
import unnamed.SpanUtils
import unnamed.SystemPropertyUtils

private const val TAG = "ContinuousTraining_StadiumCountdownView"

// 竞技场开始倒计时
open class StadiumCountdownView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_continuous_countdown, this)
    }

    /**
     * Player volume saved by show before the sound is lowered; it is written back on hide and on
     * detach so the lowered level does not stay after the overlay is gone.
     */
    private var lastVolume = 1.0f
    private var viewModel: ContinuousTrainingViewModel? = null

    private fun showMusicInfo(
        courseInfo: CourseInfo,
        currentCourseRound: CourseRound?,
        viewModel: ContinuousTrainingViewModel,
    ) {

        // Info is hidden only on the first entry when the current time node is not one of these
        // three types. A null anywhere in the chain gives a null type, which is not in the list,
        // so the info is hidden in that case too.
        val isShow =
            !viewModel.isFirstEntering || (courseInfo.reportStartEntity.timingLineDetail?.currentTimeScale?.timeNode?.type in listOf(
                TimeNodeType.START_COUNTDOWN,
                TimeNodeType.VERSE_PLAYING,
                TimeNodeType.VOTE_RESULT_RECEIPT
            ))
        if (isShow) {
            findViewById<LinearLayout>(R.id.ll_music_info).isVisible = true
            findViewById<CustomFontTextView>(R.id.tv_music_name).text =
                currentCourseRound?.music?.name
            findViewById<CustomFontTextView>(R.id.tv_music_name).setTextMarquee(
                findViewById<CustomFontTextView>(
                    R.id.tv_music_name
                )
            )
        } else {
            findViewById<LinearLayout>(R.id.ll_music_info).isGone = true

        }
    }

    @SuppressLint("CheckResult")
    private fun updateAvatar(countdownDuration: Long) {
        // Takes the list the room cache returns for the wave's avatar capacity and drops null
        // entries before display.
        findViewById<AvatarWaveView>(R.id.xxx_view).let { wave ->
            val avatars = RoomUsersCache.switchUsersWithMe(wave.getMaxAvatarCountForShow())
            wave.show(avatars.filterNotNull())
        }
    }

    /**
     * @param animated 为 true 时移除后回调 [onHidden]
     */
    fun hide(animated: Boolean = true) {
        AppLog.debug3(TAG, "hide")
        try {
            // Returns early when the view is not attached, so a second hide does nothing and
            // onHidden is not called twice.
            val parent = parent ?: return
            viewModel?.audioPlayer?.volume = lastVolume
            // When hide(false) comes from the countdown coroutine itself, cancel only marks that
            // coroutine cancelled; the lines below still run because there is no suspension point
            // before them.
            scope?.cancel()
            (parent as ViewGroup).removeView(this)
            if (animated) {
                onHidden()
            }
        } catch (e: Exception) {
            AppLog.error("StadiumCountdownView erorr ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.debug3("StadiumCountdownView", "onDetachedFromWindow")
        // Repeats the cleanup done in hide, so removal by any other path also stops the coroutine
        // and restores the volume. It then frees the banner image and both Lottie views.
        scope?.cancel()
        viewModel?.audioPlayer?.volume = lastVolume
        ImageViewLoader.release(findViewById<ImageView>(R.id.lv_banner))
        LottieUtils.release(findViewById<FontDelegateLottieAnimationView>(R.id.lv_countdown))
        LottieUtils.release(findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user))
    }

    /**
     * Hook for subclasses, reached only through hide(true).
     */
    open fun onHidden() {
    }


    private var scope: CoroutineScope? = null

    fun show(
        parent: ViewGroup,
        courseInfo: CourseInfo,
        currentCourseRound: CourseRound?,
        viewModel: ContinuousTrainingViewModel,
        countdownAdditional: Long = 0
    ) {
        AppLog.debug3(
            "ContinuousTraining_StadiumCountdownView",
            "[show] countdownAdditional: $countdownAdditional"
        )
        this.viewModel = viewModel
        lastVolume = viewModel.audioPlayer.volume
        // Cancels a countdown from an earlier show before making a fresh scope, so the earlier run
        // does not keep driving this view.
        scope?.cancel()
        scope = MainScope()
        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole parent.
        parent.addView(this, ViewGroup.LayoutParams(-1, -1))
        // Base countdown of 6900 ms plus any extra requested; for example, countdownAdditional
        // 1000 gives 7900.
        val countdown = 6900 + countdownAdditional
        updateAvatar(countdown)
        showMusicInfo(courseInfo, currentCourseRound, viewModel)
        val data =
            RoomUsersCache.getUserCount()

        val allDataStr = data.toString()
        var allData = context.resources.getString(
            R.string.stadium_total_participate,
            allDataStr
        )
        // Passes the full formatted text and the count text, so the size-20 and gotham_bold
        // styling is applied to the count.
        val span = SpanUtils.span(
            allData,
            allDataStr,
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.font_size_20)),
            TypefaceSpan(FontLoader.getFont(context, "gotham_bold"))
        )
        findViewById<TextView>(R.id.tv_tip).text = span


        scope?.launch {
            // True only for a positive countdownAdditional. The wait is then that extra plus 500
            // ms; for example, 7900 - 6400 = 1500 ms for an extra 1000.
            if (countdown > 6900) {
                // 有额外倒计时时先等待, 再播放倒计时
                delay(countdown - 6400)
            }
            viewModel.audioPlayer.play(R.raw.stadium_countdown)
            // Lowers the player to 60% of the saved level; for example, 1.0 becomes 0.6.
            viewModel.audioPlayer.volume = lastVolume * 0.6f

            //播放动画
            val stageUserAnim = SystemPropertyUtils.getSystemProperty(
                AppContext.context,
                "debug.virgo.stage_user_anim",
                "true"
            )
            if (stageUserAnim == "true") {
                findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user).setAnimation(R.raw.lottie_stadium_stage_user)
                findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user).playAnimation()
            }
            val lightViewAnim =
                SystemPropertyUtils.getSystemProperty(AppContext.context, "debug.virgo.light_view_anim", "true")
            if (lightViewAnim == "true") {
            }
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_countdown).setAnimation(R.raw.lottie_stadium_countdown)
            val countDownAnim =
                SystemPropertyUtils.getSystemProperty(AppContext.context, "debug.virgo.count_down_anim", "true")
            AppLog.debug3(
                "ContinuousTraining_StadiumCountdownView",
                "$stageUserAnim,$lightViewAnim,$countDownAnim"
            )
            if (countDownAnim == "true") {
                // Suspends until the countdown animation ends; if the property turns it off, the
                // fade-out starts at once.
                findViewById<FontDelegateLottieAnimationView>(R.id.lv_countdown).playAndAwaitEnd()
            }
            ObjectAnimator.ofFloat(this@StadiumCountdownView, View.ALPHA, 1f, 0f)
                .setDuration(500).startAndAwaitCompleted()
            // Passing false keeps onHidden from running when the countdown finishes on its own.
            hide(false)
        }
        // Runs before the coroutine's first step, because launch on the main dispatcher only
        // queues it. It resets the view alpha that a previous fade-out set to 0, then fades the
        // content in over 500 ms.
        this@StadiumCountdownView.alpha = 1f
        ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_content), View.ALPHA, 0f, 1f)
            .setDuration(500).start()
    }

    companion object {

    }
}
