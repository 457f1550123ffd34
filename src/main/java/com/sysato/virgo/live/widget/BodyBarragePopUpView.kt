/*
 * Shows a two-option popup in which the user picks a body-language barrage by performing a
 * detected gesture. show() resets the views and builds the two options from course info or from
 * defaults. It then wires progress listeners on the two picking animations, starts a 15-second
 * countdown and plays the entrance animation. onActionDetected drives setPicking, which plays an
 * option's picking animation forward or back. When that progress passes progressThreshold, the
 * option is sent to the server, a completion animation plays, and 2000 ms later the handler posts
 * a local BarrageInfo and calls exit(true). barrageSent blocks further picking and sending until
 * reset() clears it on the next show().
 */
package com.sysato.virgo.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.live.LiveTrainingViewModel
import com.sysato.virgo.live.entity.LiveBodyBarrage
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlin.random.Random

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimUtils
import unnamed.ApiObserver
import unnamed.AiPoseDetector
import unnamed.CollectionUtils
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.EventBus
import unnamed.SysatoLog
import unnamed.FontLoader
import unnamed.LogUtil
import unnamed.PageTrackBuilder
import unnamed.UserInfoRepository
import unnamed.VirgoRepository

/**
 * Builds on BaseLiveAiComponentView, which supplies mCourseViewModel, bindViewModel and exit().
 * show() and track() read mCourseViewModel, which init(model) sets only when it is given a
 * non-null model.
 */
class BodyBarragePopUpView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLiveAiComponentView(context, attrs, defStyleAttr) {

    /**
     * Becomes true on the first send and stays true until reset(). onActionDetected and both
     * progress listeners check it, so at most one option is sent per show().
     */
    private var barrageSent = false
    /**
     * Completion animation created by playSendLottie and added to cl_root. exit() removes it from
     * its parent, cancels and resets it, then drops the reference so the next send builds a fresh
     * one.
     */
    private var sendLottie: FontDelegateLottieAnimationView? = null
    /**
     * Fifteen-second countdown started by show(). It is cancelled when a barrage is sent and again
     * in exit(), so its onFinish cannot close the popup after a send.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Taken from the view model's liveAiDelegate in show(). exit() stops its recording and clears
     * it.
     */
    private var buriedEventDelegate: AiPoseDetector? = null

    /**
     * After generateBodyBarrageList this holds exactly two entries: index 0 is the hand-heart
     * option and index 1 is the namaste or wipe-sweat option. show(), the listeners, setPicking
     * and the handler all index 0 and 1 directly.
     */
    private val barrageList: MutableList<LiveBodyBarrage.BodyBarrage> = mutableListOf()
    // Detected action codes that pick the first and the second option
    private var actionCodes = listOf(6, 7)

    // Progress beyond which the picked option counts as sent
    private val progressThreshold = 0.38961038f
    /**
     * Runs on the main looper. Message 0x101 is queued by playSendLottie with the sent barrage in
     * obj; on delivery it posts that barrage locally and exits with animation. A null obj skips
     * the post but still exits. Every message is reported as handled. exit() removes all pending
     * messages, so one queued before an exit is never delivered.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0x101) {
            (it.obj as LiveBodyBarrage.BodyBarrage?)?.run(::postBarrageFromLocal)
            exit(true)
        }
        true
    }

    companion object {
        private const val TAG = "BodyBarragePopUpView"
    }

    init {
        // Inflates the layout into this view. The gradient is painted from the first color at the
        // bottom to the second at the top.
        inflate(context, R.layout.view_body_barrage_pop_up, this)
        DrawableUtils.setGradient(
                this,
                intArrayOf(
                        ContextCompat.getColor(context, R.color.black),
                        ContextCompat.getColor(context, R.color.color_E6000000),
                ),
                GradientDrawable.Orientation.BOTTOM_TOP
        )
    }

    /**
     * A null model leaves the current mCourseViewModel as it is.
     */
    override fun init(model: LiveTrainingViewModel?) {
        model?.run { mCourseViewModel = this }
    }

    /**
     * A code not found in actionCodes gives index -1, so both options are set to not picking,
     * which plays back any pick in progress. For example, with actionCodes [6, 8], code 8 gives
     * index 1: the first option is unpicked and the second is picked. Once barrageSent is true,
     * every detection is ignored.
     */
    override fun onActionDetected(actionCode: Int) {
        SysatoLog.i(TAG, "onActionDetected: $actionCode")
        if (barrageSent) return
        val index = actionCodes.indexOf(actionCode)
        setPicking(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first), index == 0)
        setPicking(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second), index == 1)
    }

    /**
     * Exits without animation, so the timer, a pending 0x101 message and the delegate's recording
     * do not keep running after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SysatoLog.i(TAG, "onDetachedFromWindow")
        exit(false)
    }

    /**
     * Returns early while already visible, so repeated calls during a display do not reset a pick
     * in progress. After an animated exit, visibility stays VISIBLE until the hide animation ends,
     * so calls during that time are also ignored.
     */
    fun show() {
        if (visibility == VISIBLE) {
            SysatoLog.i(TAG, "isShown, ignore")
            return
        }
        visibility = VISIBLE
        bindViewModel(mCourseViewModel)
        // Clears barrageSent and restores the alpha, scale, tag and progress range left behind by
        // the previous display.
        reset()
        // With no course data, a default LiveBodyBarrage is used; generateBodyBarrageList
        // substitutes default entries for any empty list.
        val liveBodyBarrage = mCourseViewModel.courseInfo?.liveBodyBarrage
        if (liveBodyBarrage == null) {
            SysatoLog.e(TAG, "LiveBodyBarrage is null, using default")
            generateBodyBarrageList(LiveBodyBarrage())
        } else {
            generateBodyBarrageList(liveBodyBarrage)
        }
        // Indices 0 and 1 are present because generateBodyBarrageList always leaves two entries.
        refreshItemView(
                findViewById(R.id.tv_first_title),
                findViewById(R.id.tv_first_content),
                findViewById(R.id.lottie_first_action),
                barrageList[0]
        )
        refreshItemView(
                findViewById(R.id.tv_second_title),
                findViewById(R.id.tv_second_content),
                findViewById(R.id.lottie_second_action),
                barrageList[1]
        )
        // Listeners from an earlier show() are removed before new ones are added, so only one
        // listener per option is active, and it reads the current barrageList and flag.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first).removeAllUpdateListeners()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second).removeAllUpdateListeners()
        // Runs on every frame of the first option's picking animation. The first frame past
        // progressThreshold while nothing has been sent sends option 0, shrinks its gesture demo
        // and shows the success title. A frame at progress 0 while the tag is false means playback
        // ran back to the start after an unpick, so the option's own title replaces the one
        // setPicking set.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first).addAnimatorUpdateListener {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first).run {
                if (progress > progressThreshold && !barrageSent) {
                    // The flag is set before sending, so later frames of either listener cannot
                    // send a second barrage.
                    barrageSent = true
                    sendBodyBarrage(barrageList[0])
                    val lottie = this@BodyBarragePopUpView.findViewById<FontDelegateLottieAnimationView>(
                            R.id.lottie_first_action
                    )
                    scaleDisappearAnim(lottie)
                    this@BodyBarragePopUpView.findViewById<TextView>(R.id.tv_first_title).text =
                            context.getString(R.string.tag_your_choice_success)
                    AiEventRecordUtil.recordActionDetectResult(
                            actionCodes[0], barrageList[0].typeName
                    )
                }
                // The comparison is with Boolean false; reset() and setPicking store Booleans in
                // the tag, and a null tag never matches.
                if (progress == 0f && getTag() == false) {
                    this@BodyBarragePopUpView.findViewById<TextView>(R.id.tv_first_title).text = barrageList[0].typeName
                }
            }
        }
        // Same as the first listener, but for option 1, its title and actionCodes[1].
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second).addAnimatorUpdateListener {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second).run {
                if (progress > progressThreshold && !barrageSent) {
                    barrageSent = true
                    sendBodyBarrage(barrageList[1])
                    val lottie = this@BodyBarragePopUpView.findViewById<FontDelegateLottieAnimationView>(
                            R.id.lottie_second_action
                    )
                    scaleDisappearAnim(lottie)
                    this@BodyBarragePopUpView.findViewById<TextView>(R.id.tv_second_title).text =
                            context.getString(R.string.tag_your_choice_success)
                    AiEventRecordUtil.recordActionDetectResult(
                            actionCodes[1], barrageList[1].typeName
                    )
                }
                if (progress == 0f && getTag() == false) {
                    this@BodyBarragePopUpView.findViewById<TextView>(R.id.tv_second_title).text = barrageList[1].typeName
                }
            }
        }
        startCountDownTimer()
        // The gesture demos start only after the entrance animation ends.
        AnimUtils.showAnim(this, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first_action).playAnimation()
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second_action).playAnimation()
            }
        })
        // Recording is started here and stopped in exit(), which also clears this reference.
        buriedEventDelegate = mCourseViewModel.liveAiDelegate
        buriedEventDelegate?.recordBuriedEventStart()
        track("display", "message_selection_pane")
    }

    /**
     * Called by the handler after a send, by the countdown's onFinish and on detach. It clears
     * pending messages first, so a queued local post cannot run after teardown.
     */
    fun exit(animated: Boolean) {
        super.exit()
        SysatoLog.i(TAG, "exit")
        handler.removeCallbacksAndMessages(null)
        (sendLottie?.parent as ViewGroup?)?.removeView(sendLottie)
        sendLottie?.cancelAnimation()
        sendLottie?.reset()
        sendLottie = null
        // Stops both picking animations so their listeners get no further frames during the hide.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first).cancelAnimation()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second).cancelAnimation()
        // When animated, visibility becomes GONE only at the end of the hide animation. Otherwise
        // it changes at once.
        if (animated) {
            AnimUtils.hideAnim(this, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
        } else {
            visibility = GONE
        }
        countDownTimer?.cancel()
        buriedEventDelegate?.stopRecordBuriedEvent()
        buriedEventDelegate = null
    }

    /**
     * Rebuilds barrageList from course data. Example: handHeart is empty, namaste holds 3 items
     * and wipeSweat is non-empty. The result is [default hand heart, a random namaste item] with
     * actionCodes [6, 7]; wipeSweat is not used because namaste is checked first. If namaste and
     * wipeSweat are both empty, a default namaste entry is appended.
     */
    private fun generateBodyBarrageList(liveBodyBarrage: LiveBodyBarrage) {
        barrageList.clear()
        if (CollectionUtils.isEmpty(liveBodyBarrage.handHeart)) {
            barrageList.add(
                    LiveBodyBarrage.BodyBarrage().apply {
                        label = "body_hand_heart"
                        typeName = context.getString(R.string.bb_hand_heart)
                        text = context.getString(R.string.bb_default_hand_heart_content)
                    }
            )
        } else {
            // The upper bound of nextInt is exclusive, so the index always falls inside the list.
            val index = Random.nextInt(0, liveBodyBarrage.handHeart.size)
            val barrage = liveBodyBarrage.handHeart[index]
            // typeName is written on the element taken from the course list itself, so that list's
            // item is changed as well.
            barrage.typeName = context.getString(R.string.bb_hand_heart)
            barrageList.add(barrage)
        }
        val namasteList = liveBodyBarrage.namaste
        if (!namasteList.isNullOrEmpty()) {
            val barrage = namasteList[Random.nextInt(0, namasteList.size)]
            barrage.typeName = context.getString(R.string.bb_namaste)
            barrageList.add(barrage)
            // actionCodes is set on every path that adds a second option, replacing a value such
            // as [6, 8] left by an earlier show().
            actionCodes = listOf(6, 7)
            return
        }
        val wipeSweatList = liveBodyBarrage.wipeSweat
        if (!wipeSweatList.isNullOrEmpty()) {
            val barrage = wipeSweatList[Random.nextInt(0, wipeSweatList.size)]
            barrage.typeName = context.getString(R.string.bb_wipe_sweat)
            barrageList.add(barrage)
            actionCodes = listOf(6, 8)
            return
        }
        // At this point barrageList holds only the hand-heart entry, so this branch appends the
        // default namaste option.
        if (barrageList.size == 1) {
            barrageList.add(
                    LiveBodyBarrage.BodyBarrage().apply {
                        label = "body_namaste"
                        typeName = context.getString(R.string.bb_namaste)
                        text = context.getString(R.string.bb_default_namaste_content)
                    }
            )
            actionCodes = listOf(6, 7)
        }
    }

    /**
     * The request runs asynchronously. The completion animation, timer cancel and tracking run
     * immediately without waiting for its result. A failure is only logged, and the local post
     * still happens through the handler. The content id comes from
     * BaseTrainingViewModel.mainInstance rather than from mCourseViewModel.
     */
    private fun sendBodyBarrage(barrage: LiveBodyBarrage.BodyBarrage) {
        VirgoRepository.getInstance().sendBodyBarrage(
                BaseTrainingViewModel.mainInstance.courseInfo.contentId,
                barrage.label, barrage.text, object : ApiObserver<Boolean>() {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        LogUtil.e(TAG, "sendBodyBarrage failed, errorCode: $errorCode, errorMsg: $errorMsg")
                    }

                    override fun onSuccess(data: Boolean?) {
                        SysatoLog.i(TAG, "sendBodyBarrage success")
                        super.onSuccess(data)
                    }
                }
        )
        playSendLottie(barrage)
        // The countdown is cancelled so its onFinish cannot close the popup during the completion
        // animation. The close then comes from the handler's delayed message.
        countDownTimer?.cancel()
        track("trigger", "body_language_detect_success", barrage.label)
    }

    /**
     * Builds the completion animation and places it by label. Hand heart uses 250×175 dp at the
     * parent's top-start corner. Namaste and wipe sweat use a 125 dp square at the top-end corner
     * with their own margins. A constraint value of 0 refers to the parent in ConstraintLayout.
     */
    private fun playSendLottie(barrage: LiveBodyBarrage.BodyBarrage) {
        sendLottie = FontDelegateLottieAnimationView(context)
        val lottieSize = AutoSizeUtils.dp2px(context, 125f)
        when (barrage.label) {
            "body_hand_heart" -> {
                val lottieWidth = AutoSizeUtils.dp2px(context, 250f)
                val lottieHeight = AutoSizeUtils.dp2px(context, 175f)
                sendLottie?.setAnimation(R.raw.lottie_bb_complete_hands_to_heart)
                val params = ConstraintLayout.LayoutParams(lottieWidth, lottieHeight).apply {
                    topToTop = 0
                    startToStart = 0
                }
                findViewById<ConstraintLayout>(R.id.cl_root).addView(sendLottie, params)
            }
            "body_namaste" -> {
                sendLottie?.setAnimation(R.raw.lottie_bb_complete_namaste)
                val params = ConstraintLayout.LayoutParams(lottieSize, lottieSize).apply {
                    topToTop = 0
                    endToEnd = 0
                    rightMargin = AutoSizeUtils.dp2px(context, 25f)
                    topMargin = AutoSizeUtils.dp2px(context, 6f)
                }
                findViewById<ConstraintLayout>(R.id.cl_root).addView(sendLottie, params)
            }
            "body_wipe_sweat" -> {
                sendLottie?.setAnimation(R.raw.lottie_bb_complete_bath)
                val params = ConstraintLayout.LayoutParams(lottieSize, lottieSize).apply {
                    topToTop = 0
                    endToEnd = 0
                    rightMargin = AutoSizeUtils.dp2px(context, 30f)
                    topMargin = AutoSizeUtils.dp2px(context, 35f)
                }
                findViewById<ConstraintLayout>(R.id.cl_root).addView(sendLottie, params)
            }
        }
        sendLottie?.run {
            // If the label matched none of the three cases, no view was added, so nothing plays
            // and no delayed message is queued.
            if (parent == null) return
            playAnimation()
            // Removing any earlier 0x101 message keeps a single delayed local post pending.
            this@BodyBarragePopUpView.handler.removeMessages(0x101)
            this@BodyBarragePopUpView.handler.obtainMessage().apply {
                what = 0x101
                obj = barrage
                this@BodyBarragePopUpView.handler.sendMessageDelayed(this, 2000)
            }
        }
    }

    /**
     * Builds a BarrageInfo marked as local, using the current user's avatar, name and account id
     * and the current time, and posts it on EventBus. A label outside the three cases leaves label
     * and type unset.
     */
    private fun postBarrageFromLocal(barrage: LiveBodyBarrage.BodyBarrage) {
        val message = BarrageInfo()
        when (barrage.label) {
            "body_wipe_sweat" -> {
                message.label = BarrageInfo.LabelType.body_wipe_sweat
                message.type = BarrageInfo.Type.body_language
            }
            "body_hand_heart" -> {
                message.label = BarrageInfo.LabelType.body_hand_heart
                message.type = BarrageInfo.Type.body_language
            }
            "body_namaste" -> {
                message.label = BarrageInfo.LabelType.body_namaste
                message.type = BarrageInfo.Type.body_language
            }
        }
        message.text = barrage.text
        message.isLocalMsg = true
        val userInfo = UserInfoRepository.getInstance().userInfo
        val barrageUserInfo = BarrageInfo.BarrageUserInfo()
        message.send = barrageUserInfo
        barrageUserInfo.avatar = userInfo.avatarUrl
        barrageUserInfo.uname = userInfo.username
        message.ts = System.currentTimeMillis()
        // send is the barrageUserInfo assigned above, so this sets the uid on that same object.
        message.send.uid = userInfo.accountId
        EventBus.getDefault().post(message)
    }

    /**
     * Fills one option's title and text and picks its gesture demo by label. An unknown label
     * leaves the demo's current animation in place.
     */
    private fun refreshItemView(
            tvTitle: TextView,
            tvContent: TextView,
            lottie: LottieAnimationView,
            barrage: LiveBodyBarrage.BodyBarrage
    ) {
        tvTitle.text = barrage.typeName
        tvContent.text = barrage.text
        when (barrage.label) {
            "body_wipe_sweat" -> lottie.setAnimation(R.raw.lottie_bb_wipe_sweat)
            "body_hand_heart" -> lottie.setAnimation(R.raw.lottie_bb_hands_to_heart)
            "body_namaste" -> lottie.setAnimation(R.raw.lottie_bb_hand_in_hand)
        }
    }

    /**
     * Undoes what a previous display left behind: half scale and zero alpha from
     * scaleDisappearAnim, 0.4 alpha and a clipped progress range from setPicking, and barrageSent.
     */
    private fun reset() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first_action).run {
            reset()
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            visibility = VISIBLE
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second_action).run {
            reset()
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            visibility = VISIBLE
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first).run {
            setTag(false)
            cancelAnimation()
            // setPicking narrows the progress range, so it is widened back to the full 0–1 range
            // before progress is reset to 0.
            setMinAndMaxProgress(0f, 1f)
            progress = 0f
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second).run {
            setTag(false)
            cancelAnimation()
            setMinAndMaxProgress(0f, 1f)
            progress = 0f
        }
        setGroupViewAlpha(
                listOf(
                        findViewById(R.id.lottie_first) as View,
                        findViewById(R.id.lottie_first_action) as View,
                        findViewById(R.id.tv_first_title) as View,
                        findViewById(R.id.tv_first_content) as View,
                        findViewById(R.id.lottie_second) as View,
                        findViewById(R.id.lottie_second_action) as View,
                        findViewById(R.id.tv_second_title) as View,
                        findViewById(R.id.tv_second_content) as View,
                ), 1f
        )
        barrageSent = false
    }

    /**
     * Over 400 ms, shrinks the view to half size and fades it out. The view keeps those values
     * until reset() restores them.
     */
    private fun scaleDisappearAnim(view: View) {
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.5f)
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.5f)
        val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        AnimatorSet().apply {
            duration = 400
            interpolator = CubicBezierInterpolator(0.17f, 0f, 0.51f, 1f)
            playTogether(scaleXAnim, scaleYAnim, alphaAnim)
            start()
        }
    }

    private fun setGroupViewAlpha(views: List<View>, alpha: Float) {
        views.forEach {
            it.alpha = alpha
        }
    }

    /**
     * The tag records whether the option is currently picked, and an unchanged state returns early
     * so repeated detections do not restart playback. A pick plays forward from the current
     * progress to 1. An unpick plays backward to 0. Example: unpicked at progress 0.3, the range
     * becomes [0, 0.3] with speed -1, so playback runs back to 0, where the listener restores the
     * title.
     */
    private fun setPicking(view: LottieAnimationView, picking: Boolean) {
        if (view.tag == picking) return
        view.setTag(picking)
        picking.apply {
            if (this) {
                view.setMinAndMaxProgress(view.progress, 1f)
                view.speed = 1f
            } else {
                view.setMinAndMaxProgress(0f, view.progress)
                view.speed = -1f
            }
        }
        view.playAnimation()
        // Picking one option dims the other option's four views to 0.4 and shows the keep title.
        // An unpick, of either option, brings all eight views back to full alpha.
        when {
            view == findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first) && picking -> {
                setGroupViewAlpha(
                        listOf(
                                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second) as View,
                                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second_action) as View,
                                findViewById<TextView>(R.id.tv_second_title) as View,
                                findViewById<TextView>(R.id.tv_second_content) as View,
                        ), 0.4f
                )
                findViewById<TextView>(R.id.tv_first_title).text = context.getString(R.string.option_title_keep)
                track("trigger", "body_language_detect_start", barrageList[0].label)
            }
            view == findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second) && picking -> {
                setGroupViewAlpha(
                        listOf(
                                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first) as View,
                                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first_action) as View,
                                findViewById<TextView>(R.id.tv_first_title) as View,
                                findViewById<TextView>(R.id.tv_first_content) as View,
                        ), 0.4f
                )
                findViewById<TextView>(R.id.tv_second_title).text = context.getString(R.string.option_title_keep)
                track("trigger", "body_language_detect_start", barrageList[1].label)
            }
            else -> setGroupViewAlpha(
                    listOf(
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first) as View,
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_first_action) as View,
                            findViewById<TextView>(R.id.tv_first_title) as View,
                            findViewById<TextView>(R.id.tv_first_content) as View,
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second) as View,
                            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_second_action) as View,
                            findViewById<TextView>(R.id.tv_second_title) as View,
                            findViewById<TextView>(R.id.tv_second_content) as View,
                    ), 1f
            )
        }
    }

    /**
     * Counts down 15000 ms in 1000 ms ticks and closes the popup with animation when it finishes.
     * Any earlier timer is cancelled first, so only one runs at a time.
     */
    private fun startCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onFinish() {
                exit(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // One is added so the display runs from 15 down to 1 rather than 14 to 0. For
                // example, 14990 ms left gives 14 + 1 = 15, shown as "15s".
                val seconds = millisUntilFinished / 1000 + 1
                val time = "${seconds}s"
                val countDownText = context.getString(R.string.bb_popup_count_down, time)
                val spannableCountDownText = SpannableString(countDownText)
                // Only the seconds part inside the formatted string is styled. It is colored
                // white, and it gets the italic font only on API 28 and above, where TypefaceSpan
                // accepts a Typeface.
                val startIndex = countDownText.indexOf(time)
                spannableCountDownText.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        startIndex,
                        startIndex + time.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableCountDownText.setSpan(
                            TypefaceSpan(
                                    FontLoader.getFont(context, "gotham_medium_italic")
                            ), startIndex, startIndex + time.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.tv_bb_count_down).text = spannableCountDownText
            }
        }
        countDownTimer?.start()
    }

    /**
     * Reports a classroom event with the record and content ids from mCourseViewModel.
     * gesture_type is added only for the three known labels, so a null or unknown label leaves it
     * out.
     */
    fun track(action: String, elementName: String, label: String? = null) {
        var gestureType: String? = null
        when (label) {
            "body_hand_heart" -> gestureType = "heart"
            "body_namaste" -> gestureType = "thanks"
            "body_wipe_sweat" -> gestureType = "tired"
        }
        PageTrackBuilder.create(action, "virgo_classroom", elementName)
                .put("record_id", mCourseViewModel.courseInfo.recordId)
                .put("content_id", mCourseViewModel.courseInfo.contentId)
                .apply {
                    if (gestureType != null) {
                        put("gesture_type", gestureType)
                    }
                }
                .report()
    }
}
