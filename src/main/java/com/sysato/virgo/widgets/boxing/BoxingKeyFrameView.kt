/*
 * Shows live boxing training feedback over an inflated layout, driven by a BoxingViewModel
 * supplied through init, which must run before any other member because the view model is
 * lateinit. Changes on the view model's observables all reach one callback, which moves to the UI
 * thread and routes each change to a handler method by which observable sent it. The mode value (0
 * to 3) picks whether no feedback child, a weak, a strong or an egg-shell child view is attached,
 * and it keeps at most one of them. The same changes also drive the body-pose drawing and the
 * Lottie overlays for forecast, score and encouragement. Egg-shell and strong paths also write a
 * shared counter in BaseTrainingViewModel.mainInstance, and exit unregisters everything and
 * detaches the view.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.Observable
import com.sysato.emptyailibrary.ui.widget.avatar.BodyView
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.MultiMovementEntity
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.ThreadUtils

class BoxingKeyFrameView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var mBoxingViewModel: BoxingViewModel

    /**
     * One callback instance is registered on every observable, so it tells changes apart by
     * comparing the sender against each view-model field. Work is posted to the UI thread because
     * the property changes may be raised off it, and every handler touches views. Both
     * mAiResultChanged and the body-state observable lead to the same pose redraw.
     */
    private val propertyChangedCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ThreadUtils.runOnUiThread(Runnable {
                if (sender === mBoxingViewModel.mCurAction) {
                    onActionDetected()
                } else if (sender == mBoxingViewModel.mAiResultChanged) {
                    onBodyPoseChanged()
                } else if (sender == mBoxingViewModel.getBodyState()) {
                    onBodyPoseChanged()
                } else if (sender == mBoxingViewModel.mode) {
                    onModeChanged()
                } else if (sender == mBoxingViewModel.mEggShellTime) {
                    onEggShellTimeAnimation()
                } else if (sender == mBoxingViewModel.mForecastChanged) {
                    onForecastChanged()
                } else if (sender == mBoxingViewModel.mSubsScore) {
                    onScoreAnimation()
                } else if (sender == mBoxingViewModel.mStrongActionsStatus) {
                    onStrongAction()
                } else if (sender == mBoxingViewModel.progressObservable) {
                    onProgressChanged()
                } else if (sender == mBoxingViewModel.mStrongTipStatus) {
                    onStrongTip()
                }
            })
        }
    }

    /**
     * Main-looper handler for the delayed "come on" check. Message code 1000 is the only one it
     * acts on, and handleFightingTip schedules and cancels it.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1000) {
                handleComeOnState()
            }
        }
    }

    /**
     * A tip of -1 is ignored. A shown tip is recorded in mStrongTipList only when the strong view
     * exists and showTip reports success, so without a strong view nothing is recorded.
     */
    private fun onStrongTip() {
        val tip = mBoxingViewModel.mStrongTipStatus.get()
        if (tip == -1) {
            return
        }
        val showSuccess = strongFeedbackView?.showTip(mBoxingViewModel.mStrongTipStatus.get()) ?: false
        if (showSuccess) {
            mBoxingViewModel.mStrongTipList.add(tip)
        }
    }

    /**
     * The method does nothing in mode 0 or when the bottom area is hidden. Body state 0 turns the
     * drawing environment off and only redraws. Any other state turns it on and draws the latest
     * AI result pair, which must be non-null here or the !! throws.
     */
    private fun onBodyPoseChanged() {
        if (mBoxingViewModel.mode.get() == 0) {
            return
        }
        if (!needShowBottom()) {
            return
        }
        if (mBoxingViewModel.getBodyState().get() == 0) {
            findViewById<BodyView>(R.id.view_body).setEnvironment(false);
            findViewById<BodyView>(R.id.view_body).postInvalidate();
            return
        }
        findViewById<BodyView>(R.id.view_body).setEnvironment(true);
        // Only mode 1 with body state 1 uses the disabled colour. Every other mode and state
        // combination draws in white.
        if ((mBoxingViewModel.mode.get() == 1)) {
            if (mBoxingViewModel.getBodyState().get() == 1) {
                findViewById<BodyView>(R.id.view_body).setColor(resources.getColor(R.color.key_frame_body_disable));
            } else {
                findViewById<BodyView>(R.id.view_body).setColor(Color.WHITE);
            }
        } else {
            findViewById<BodyView>(R.id.view_body).setColor(Color.WHITE);
        }
        findViewById<BodyView>(R.id.view_body).startDraw(mBoxingViewModel.mAiResult!!.first, mBoxingViewModel.mAiResult!!.second);
    }

    /**
     * Preview child for an upcoming strong section. It is created and removed independently of the
     * mode-specific feedback children.
     */
    private var strongPreFeedbackView: BoxingStrongPreFeedbackView? = null;

    /**
     * The next sub-section takes priority over the last one, and when neither is STRONG any
     * preview is removed. In mode 2 the preview is removed after 800 ms whichever branch ran, so
     * it only shows briefly while the strong view takes over.
     */
    private fun preLoadStrongFeedbackView() {
        val nextSubSection = mBoxingViewModel.mNextSubSection
        val lastSubSection = mBoxingViewModel.mLastSubSection
        if (nextSubSection?.feedbackDegree == "STRONG") {
            addPreStrongFeedbackView(nextSubSection)
        } else if (lastSubSection?.feedbackDegree == "STRONG") {
            addPreStrongFeedbackView(lastSubSection)
        } else {
            removePreStrongFeedbackView()
        }
        if (mBoxingViewModel.mode!!.get() == 2) {
            ThreadUtils.postToUiThreadDelayed(Runnable { removePreStrongFeedbackView() }, 800L)
        }
    }

    /**
     * The old preview is removed first so at most one is attached. The new view is added even when
     * the sub-section has no transferGroups, and in that case init is skipped.
     */
    private fun addPreStrongFeedbackView(subSection: CourseInfo.SubSection?) {
        AppLog.debug3(TAG, "[addPreStrongFeedbackView]")
        removePreStrongFeedbackView()
        strongPreFeedbackView = BoxingStrongPreFeedbackView(context, null)
        addView(strongPreFeedbackView)
        val finalSubs = subSection?.transferGroups ?: return
        strongPreFeedbackView?.init(finalSubs, mBoxingViewModel.mBoxingConfigList)
    }

    private fun removePreStrongFeedbackView() {
        AppLog.debug3(TAG, "[removePreStrongFeedbackView]")
        if (strongPreFeedbackView != null) {
            removeView(strongPreFeedbackView)
            strongPreFeedbackView = null
        }
    }

    /**
     * A false highLight sets the high-light arena drawable and true sets the normal one. The same
     * flag is then passed on as handleFightingTip's normal argument.
     */
    private fun arenaStatus(highLight: Boolean) {
        if (!highLight) {
            findViewById<ImageView>(R.id.iv_arena).setImageDrawable(context.resources.getDrawable(R.drawable.ic_boxing_arena_high_light))
        } else {
            findViewById<ImageView>(R.id.iv_arena).setImageDrawable(context.resources.getDrawable(R.drawable.ic_boxing_arena_normal))
        }
        handleFightingTip(highLight)
    }

    /**
     * True schedules handleComeOnState 3000 ms later unless a check is already pending, so
     * repeated true calls do not push it back. For example, calls at t=0 and t=2000 ms fire once
     * at t=3000. False cancels any pending check.
     */
    private fun handleFightingTip(normal: Boolean) {
        if (!normal) {
            if (handler.hasMessages(1000)) {
                handler.removeMessages(1000)
            }
        } else {
            if (handler.hasMessages(1000)) {
                return
            }
            handler.sendEmptyMessageDelayed(1000, 3000)
        }

    }

    /**
     * True only when the course is neither together nor continuous. The result gates the body
     * view, the bottom frame, pose redraws and registration on totalInterval.
     */
    private fun needShowBottom(): Boolean {
        return !mBoxingViewModel.getCourseInfo().isTogether && !mBoxingViewModel.getCourseInfo().isContinuous
    }

    /**
     * Each progress tick feeds both the active strong view and the strong preview, and each of
     * them returns early when it does not apply.
     */
    private fun onProgressChanged() {
        handleStrongPlay()
        handlePreStrongPlay()
    }

    /**
     * This returns when there is no preview or the next sub-section has no groups. Progress is
     * always matched against the next sub-section's groups.
     */
    private fun handlePreStrongPlay() {
        if (strongPreFeedbackView == null) {
            return
        }
        val finalSubs = mBoxingViewModel.mNextSubSection?.transferGroups ?: return
        strongPreFeedbackView?.onProgress(finalSubs, mBoxingViewModel.progressObservable.get())
    }

    /**
     * Only mode 2 forwards progress. The current sub-section's groups must exist, and a missing
     * strong view turns the call into a no-op.
     */
    private fun handleStrongPlay() {
        if (mBoxingViewModel.mode!!.get() != 2) {
            return
        }
        val finalSubs = mBoxingViewModel.mCurSubSection?.transferGroups ?: return
        strongFeedbackView?.onProgress(finalSubs, mBoxingViewModel.progressObservable.get())
    }

    /**
     * These three are mode-specific children owned by this view. clearFeedbackViews runs before
     * each mode switch, so no more than one of them is non-null afterwards.
     */
    private var strongFeedbackView: BoxingStrongFeedbackView? = null
    private var weakFeedbackView: BoxingWeakFeedbackView? = null
    private var eggShellView: BoxingEggShellView? = null

    /**
     * If either count is zero, the shared counter is reset and no animation plays. For example,
     * total 10 with current 0 resets to 0. Otherwise the egg shell animates the counts and the
     * shared counter goes up by one.
     */
    private fun onEggShellAnimation() {
        val totalCount = mBoxingViewModel.mTotalCount
        val curCount = mBoxingViewModel.mCurCount
        AppLog.info(TAG, "[onEggShellAnimation] totalCount:$totalCount curCount:$curCount")
        if (totalCount == 0 || curCount == 0) {
            resetMultiCount()
            return
        }
        val movement = mBoxingViewModel.mCurAction.get() as MultiMovementEntity?
        eggShellView?.playAnimation(totalCount, curCount, movement, mBoxingViewModel)
        increaseMultiCount()
    }

    /**
     * The three helpers below write trainingStats.duration on the shared mainInstance. Each one is
     * a no-op when the instance, its stats or duration is null.
     */
    private fun resetMultiCount() {
        val viewModel = BaseTrainingViewModel.mainInstance
        if (viewModel?.trainingStats != null && viewModel.trainingStats!!.duration != null) {
            viewModel.trainingStats!!.duration!!.set(0)
        }
    }

    private fun setMultiCount(count: Int) {
        val viewModel = BaseTrainingViewModel.mainInstance
        if (viewModel?.trainingStats != null && viewModel.trainingStats!!.duration != null) {
            viewModel.trainingStats!!.duration!!.set(count)
        }
    }

    /**
     * This is a read-then-write of the current value plus one, so 4 becomes 5.
     */
    private fun increaseMultiCount() {
        val viewModel = BaseTrainingViewModel.mainInstance
        if (viewModel?.trainingStats != null && viewModel.trainingStats!!.duration != null) {
            viewModel.trainingStats!!.duration!!.set(viewModel.trainingStats!!.duration!!.get() + 1)
        }
    }

    /**
     * This only acts in mode 3. A negative time ends the egg-shell display, and zero or more
     * advances it.
     */
    private fun onEggShellTimeAnimation() {
        if (mBoxingViewModel.mode.get() != 3) {
            return
        }
        val time = mBoxingViewModel.mEggShellTime.get()
        if (time < 0) {
            eggShellView?.end()
        } else {
            eggShellView?.onTimeProgressing(time)
        }
    }

    /**
     * Weak feedback is suppressed when no movement is detected or while the score or forecast
     * overlay is still visible. Those overlays become GONE through their end listeners, so weak
     * feedback resumes once they finish.
     */
    private fun onWeekFeedBackAnimation() {
        val movement = mBoxingViewModel.mCurAction.get() as MultiMovementEntity?
        val nextSubSection = mBoxingViewModel.mNextSubSection
        // The check is true from 5530 below the next start onward, except exactly at start. For
        // example, with start 10000, progress 4470 gives true, 10000 gives false and 12000 gives
        // true.
        val nextEgg = if (nextSubSection != null) {
            val progress = mBoxingViewModel.progressObservable.get()
            val start = nextSubSection.start
            progress >= start - 5530 && start != progress
        } else {
            false
        }
        if (movement == null || nextEgg || findViewById<View>(R.id.lottie_total_score).visibility == VISIBLE
            || findViewById<View>(R.id.lvSegmentForecast).visibility == VISIBLE
        ) {
            return
        }
        weakFeedbackView?.show(movement)
    }

    /**
     * The end listeners are kept as fields so the same instance can be removed before it is added
     * again. Each one hides its overlay when its animation ends.
     */
    private val forecastEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            findViewById<View>(R.id.lvSegmentForecast).setVisibility(GONE)
        }
    }

    private val scoreEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            findViewById<View>(R.id.lottie_total_score).setVisibility(GONE)
        }
    }

    /**
     * Only the value 1 plays the forecast-in animation. Removing the listener before adding it
     * keeps repeated triggers from stacking several end listeners on the view.
     */
    private fun onForecastChanged() {
        AppLog.debug3(TAG, "[onForecastChanged] : " + mBoxingViewModel.mForecastChanged.get())
        if (mBoxingViewModel.mForecastChanged.get() == 1) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).setAnimation(R.raw.lottie_key_frame_forecast_in)
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast)
                .removeAnimatorListener(forecastEndListener)
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast)
                .addAnimatorListener(forecastEndListener)
            findViewById<View>(R.id.lvSegmentForecast).setVisibility(VISIBLE)
            findViewById<FontDelegateLottieAnimationView>(R.id.lvSegmentForecast).playAnimation()
        }
    }

    /**
     * Negative scores are ignored. If the last sub-section is SUPER_STRONG, the egg-shell score
     * composition is used, and otherwise the total-score one. The score text is set into the
     * composition before the view is shown and played.
     */
    private fun onScoreAnimation() {
        val score = mBoxingViewModel.mSubsScore.get()
        if (score < 0) {
            return
        }
        val lastSub = mBoxingViewModel.mLastSubSection
        if (lastSub?.feedbackDegree == "SUPER_STRONG") {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score).setAnimation(R.raw.lottie_boxing_eggshell_score)
        } else {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score).setAnimation(R.raw.lottie_boxing_total_score)
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score).setText("378", score.toString())
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score)
            .removeAnimatorListener(scoreEndListener)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score)
            .addAnimatorListener(scoreEndListener)
        findViewById<View>(R.id.lottie_total_score).setVisibility(VISIBLE)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_total_score).playAnimation()
    }

    /**
     * Action 1 refreshes the strong view with the current group and progress, while actions 3 and
     * 4 encourage the current group. Encouragement is skipped whenever calculateCompleteGroup
     * returns -1. After any branch, the strong view's excellentCount is copied into the shared
     * counter.
     */
    private fun onStrongAction() {
        val action = mBoxingViewModel.mStrongActionsStatus.get()
        val entity = mBoxingViewModel.mStrongGroup
        if (action == 2) {
            if (entity != null) {
                val cur = mBoxingViewModel.mCurSubSection
                // For action 2, the group before mStrongGroup is read at position index - 1 of the
                // current transferGroups. If the strong view already reports that group's index as
                // mCompleteIndex, encouragement is skipped so the same group is not encouraged
                // twice.
                val lastEntity = cur?.transferGroups?.get(entity.index - 1)
                if (lastEntity != null
                    && (strongFeedbackView == null || strongFeedbackView!!.mCompleteIndex != lastEntity.index)
                ) {
                    val calculateCompleteGroup = mBoxingViewModel.calculateCompleteGroup(
                        mBoxingViewModel.mCurSubSection,
                        lastEntity,
                        action.toString()
                    )
                    if (calculateCompleteGroup != -1) {
                        strongFeedbackView?.encourage(lastEntity, calculateCompleteGroup, action)
                    }
                }
            }
        } else if (action == 1) {
            if (entity != null) {
                strongFeedbackView?.refresh(entity, mBoxingViewModel.progressObservable.get())
            }
        } else if (action == 3 || action == 4) {
            if (entity != null) {
                val completeCount = mBoxingViewModel.calculateCompleteGroup(
                    mBoxingViewModel.mCurSubSection,
                    entity,
                    action.toString()
                )
                if (completeCount != -1) {
                    strongFeedbackView?.encourage(entity, completeCount, action)
                }
            }
        }
        strongFeedbackView?.excellentCount?.let { setMultiCount(it) }
    }

    /**
     * Weak feedback is attempted on every detected action, and it only shows when a weak view
     * exists, which is in mode 1. The egg-shell count animation runs only in mode 3.
     */
    fun onActionDetected() {
        val movement = mBoxingViewModel.mCurAction.get() as MultiMovementEntity?
        AppLog.debug3(
            TAG,
            "actionName：" + movement?.name + " mode: " + mBoxingViewModel.mode.get()
        )
        onWeekFeedBackAnimation()
        if (mBoxingViewModel.mode.get() == 3) {
            onEggShellAnimation()
        }
    }

    /**
     * The layout is inflated with this view as parent, so all findViewById lookups below resolve
     * against its children.
     */
    init {
        inflate(context, R.layout.view_boxing_key_frame_view, this)
    }

    /**
     * Hides the encouragement animation once it ends. The listener is attached on each call, so
     * this runs only from init when the bottom area is shown.
     */
    private fun setupView() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lvEncourage)
            .addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<View>(R.id.lvEncourage).setVisibility(GONE)
                }
            })
    }

    /**
     * The callback is registered on each observable that the dispatcher checks, except the
     * body-state one. totalInterval is added only when the bottom area is shown.
     */
    private fun initListeners() {
        mBoxingViewModel.mCurAction!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mAiResultChanged!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mode!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mEggShellTime!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mForecastChanged!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mSubsScore!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mStrongActionsStatus!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mStrongTipStatus!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.progressObservable!!
            .addOnPropertyChangedCallback(propertyChangedCallback)
        if (needShowBottom()) {
            mBoxingViewModel.getTrainingStats().totalInterval
                .addOnPropertyChangedCallback(propertyChangedCallback)
        }
    }

    /**
     * The view model is assigned first because needShowBottom reads it. onModeChanged runs before
     * initListeners so the child for the current mode exists before the first change arrives.
     */
    fun init(boxingViewModel: BoxingViewModel) {
        mBoxingViewModel = boxingViewModel
        if (needShowBottom()) {
            initBodyView()
            setupView()
            findViewById<FrameLayout>(R.id.fl_bottom).setVisibility(VISIBLE)
        } else {
            findViewById<FrameLayout>(R.id.fl_bottom).setVisibility(GONE);
        }
        onModeChanged()
        initListeners()
    }

    /**
     * Mode values other than 0 to 3 leave the feedback children as they are. The strong preview is
     * re-evaluated for every mode change.
     */
    private fun onModeChanged() {
        if (mBoxingViewModel.mode.get() == 0) {
            switchToNoneMode()
        } else if (mBoxingViewModel.mode.get() == 1) {
            switchToWeakMode()
        } else if (mBoxingViewModel.mode.get() == 2) {
            switchToStrongMode()
        } else if (mBoxingViewModel.mode.get() == 3) {
            switchToEggShellMode()
        }
        preLoadStrongFeedbackView()
    }

    /**
     * The shared counter is reset and every mode child is detached, so the next switch starts from
     * a clean set of children.
     */
    private fun clearFeedbackViews() {
        resetMultiCount()
        if (eggShellView != null) {
            removeView(eggShellView)
            eggShellView = null
        }
        if (strongFeedbackView != null) {
            removeView(strongFeedbackView)
            strongFeedbackView = null
        }
        if (weakFeedbackView != null) {
            removeView(weakFeedbackView)
            weakFeedbackView = null
        }
    }

    /**
     * Mode 0 leaves no feedback child and hides both the arena and the body drawing.
     */
    private fun switchToNoneMode() {
        AppLog.debug3(TAG, "[switchToNoneMode]")
        clearFeedbackViews()
        findViewById<ImageView>(R.id.iv_arena).setVisibility(GONE)
        findViewById<BodyView>(R.id.view_body).setVisibility(GONE)
    }

    private fun switchToWeakMode() {
        AppLog.debug3(TAG, "[switchToNormalMode]")
        clearFeedbackViews()
        initWeakFeedback()
        findViewById<ImageView>(R.id.iv_arena).setVisibility(VISIBLE)
        findViewById<BodyView>(R.id.view_body).setVisibility(VISIBLE)
    }

    private fun switchToStrongMode() {
        AppLog.debug3(TAG, "[switchToStrongMode]")
        clearFeedbackViews()
        initStrongFeedback()
        findViewById<ImageView>(R.id.iv_arena).setVisibility(VISIBLE)
        findViewById<BodyView>(R.id.view_body).setVisibility(VISIBLE)
    }

    private fun switchToEggShellMode() {
        AppLog.debug3(TAG, "[switchToEggShellMode]")
        clearFeedbackViews()
        initEggShell()
        findViewById<ImageView>(R.id.iv_arena).setVisibility(VISIBLE)
        findViewById<BodyView>(R.id.view_body).setVisibility(VISIBLE)
    }

    private fun initEggShell() {
        eggShellView = BoxingEggShellView(context, null)
        addView(eggShellView)
        eggShellView?.show()
    }

    private fun initWeakFeedback() {
        weakFeedbackView = BoxingWeakFeedbackView(context, null)
        addView(weakFeedbackView)
    }

    /**
     * The view is attached before the config lookup. The head!! throws if any part of the
     * groupShowTime chain is null. Without a current sub-section or groups, the view stays
     * attached but is not initialised.
     */
    private fun initStrongFeedback() {
        strongFeedbackView = BoxingStrongFeedbackView(context, null)
        addView(strongFeedbackView)
        val strongShowTime = mBoxingViewModel.mCourseConfiguration?.multiMovement?.strong?.groupShowTime?.head!!
        val subSection = mBoxingViewModel.mCurSubSection?: return
        val finalSubs = subSection.transferGroups ?: return
        strongFeedbackView?.init(finalSubs, mBoxingViewModel.mBoxingConfigList, strongShowTime)
    }

    /**
     * The check bails out for NONE feedback, for a non-zero device error code, and when not
     * playing.
     */
    private fun handleComeOnState() {
        val movement = mBoxingViewModel.mCurSubSection
        if (movement?.feedbackDegree == "NONE") {
            return
        }
        if (DeviceStatus.errorCode != 0) {
            return
        }
        if (mBoxingViewModel.isPlaying()) {
            val currentTime = SystemClock.elapsedRealtime()
            // 每5分钟最多显示一次
            if (currentTime - mBoxingViewModel.mComeTipTime >= 100 * 3000) {
                // The timestamp is stored before playing, so any call within 300000 ms of elapsed
                // realtime afterwards is skipped.
                mBoxingViewModel.setMComeTipTime(SystemClock.elapsedRealtime())
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_come_on).playAnimation()
            }
        }
    }

    /**
     * The delegate lets the view model ask whether the body drawing is still. The body-state
     * listener drives the arena image and the come-on scheduling. The drawing area comes from
     * dimension resources and is centred.
     */
    private fun initBodyView() {
        mBoxingViewModel.setMBodyDelegate(object : BoxingViewModel.BodyDelegate {
            override fun isNotOk(): Boolean {
                return findViewById<BodyView>(R.id.view_body).isDrawStill
            }

        })
        findViewById<BodyView>(R.id.view_body)
            .setBodyStateListener { highLight ->
                arenaStatus(highLight)
            }
        val bodyWidth: Int = resources.getDimensionPixelOffset(R.dimen.key_frame_body_width)
        val bodyHeight: Int = resources.getDimensionPixelOffset(R.dimen.key_frame_body_height)
        findViewById<BodyView>(R.id.view_body).setArea(bodyWidth, bodyHeight)
        findViewById<BodyView>(R.id.view_body).setVisibility(VISIBLE)
        findViewById<BodyView>(R.id.view_body).layoutCenter()
    }

    /**
     * The callback is removed from every observable, including totalInterval, which was registered
     * only when the bottom area was shown.
     */
    private fun removeListeners() {
        mBoxingViewModel.mCurAction!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mAiResultChanged!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mode!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mEggShellTime!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.getTrainingStats().totalInterval
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mForecastChanged!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mSubsScore!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mStrongActionsStatus!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.progressObservable!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
        mBoxingViewModel.mStrongTipStatus!!
            .removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    /**
     * The view detaches from its parent and unregisters its callback so no more changes reach it,
     * then it hands off to the view model's exit. This needs init to have run, or the lateinit
     * access throws.
     */
    fun exit() {
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
        removeListeners()
        mBoxingViewModel.exit()
    }

    companion object {
        private const val TAG = "BoxingKeyFrameView"
    }

}
