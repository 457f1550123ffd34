/*
 * Drives the live-class training screen on top of the shared training view. Each onEnterTrain
 * builds a fresh LiveTrainingViewModel, wires up the barrage, question-answer and hands-up
 * widgets, and attaches one property callback to seven of the model's observables. That callback
 * tells changes apart by which observable sent them: stream status runs fade sequences over the
 * player, course name, status rows and course section; live actions cue users into the live room;
 * schedule state shows or closes the next-course schedule card; training state plays the welcome
 * animation; and provider changes show a quality toast. Fades come from buildAlphaIn and
 * buildAlphaOut, which read each view's visibility when the animator is built. While the training
 * state is 0, course info is polled, and resume, pause and a screen on/off receiver start and stop
 * that polling. An old model must be released before a new one is bound, because releaseViewModel
 * removes the same callback from the same observables.
 */
package com.sysato.virgo.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRanking
import com.sysato.virgo.live.model.WelcomeMessage
import com.sysato.virgo.live.widget.BodyBarragePopUpView
import com.sysato.virgo.live.widget.BodyBarrageWakeUpView
import com.sysato.virgo.live.widget.LiveBarrageView
import com.sysato.virgo.live.widget.LiveTrainingInCourseScheduleView
import com.sysato.virgo.live.widget.LiveTrainingQAView
import com.sysato.virgo.training.liveroom.LiveRoomBean
import com.sysato.virgo.training.liveroom.LiveRoomView
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingView
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.training2.subsection.TrainingSegmentWrapperView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.TrainingUserDataView
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import com.dortenia.gpadc.ssddemo.AiController
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.PlayStatusObservable
import unnamed.LogUtil
import com.sysato.utils.Logger
import unnamed.LiveQAViewModel
import unnamed.ThreadUtils
import unnamed.UserInfoManager
import java.util.ArrayList

class LiveTrainingView(view: View) : TrainingView(view) {

    /**
     * Live-typed handle on the current model, which onEnterTrain also stores in trainingViewModel;
     * it is null until the first onEnterTrain.
     */
    private var viewModel: LiveTrainingViewModel? = null

    /**
     * Adds the course info layout into the training area and starts the course section
     * (v_announce) as INVISIBLE, so isShowCourseInfo is false until a living status fades it in.
     */
    init {
        val infoView = LayoutInflater.from(context).inflate(R.layout.view_live_course_info, this, false)
        findViewById<RelativeLayout>(R.id.rl_training).addView(infoView)
        infoView.visibility = View.VISIBLE
        findViewById<TrainingSegmentWrapperView>(R.id.v_announce).visibility = View.INVISIBLE
    }

    /**
     * Fades out the course section and the course status block together. When the course section
     * is not visible the set is empty, and an empty set used as the play(...).before(...) anchor
     * ends at once, so the following animators start right away.
     */
    private fun hideCourseSectionAnimator(): AnimatorSet {
        val set = AnimatorSet()
        if (isShowCourseInfo()) {
            set.playTogether(
                buildAlphaOut(findViewById<TrainingSegmentWrapperView>(R.id.v_announce)),
                buildAlphaOut(findViewById(R.id.ll_live_course_status))
            )
            set.interpolator = LinearInterpolator()
        }
        return set
    }

    /**
     * The course section counts as shown only when it is exactly VISIBLE; INVISIBLE and GONE both
     * give false.
     */
    private fun isShowCourseInfo(): Boolean {
        return findViewById<TrainingSegmentWrapperView>(R.id.v_announce).visibility == View.VISIBLE
    }

    /**
     * Created on the first schedule state 32 and reused afterwards; its parent shows whether it is
     * currently attached.
     */
    private var courseScheduleView: LiveTrainingInCourseScheduleView? = null

    /**
     * Must run after viewModel is set, because it attaches snapshotChangeCallback only to the
     * current model and does nothing while viewModel is null; the list of observables must match
     * releaseViewModel.
     */
    override fun bindListeners() {
        viewModel?.run {
            mSnapshot.addOnPropertyChangedCallback(snapshotChangeCallback)
            mLiveStreamStatusObservable.addOnPropertyChangedCallback(snapshotChangeCallback)
            mLiveActionObservable.addOnPropertyChangedCallback(snapshotChangeCallback)
            scheduleState.addOnPropertyChangedCallback(snapshotChangeCallback)
            showBarrage.addOnPropertyChangedCallback(snapshotChangeCallback)
            trainingState.state.addOnPropertyChangedCallback(snapshotChangeCallback)
            providerChangedState.addOnPropertyChangedCallback(snapshotChangeCallback)
        }
        super.bindListeners()
    }

    /**
     * Unregistering the screen receiver here stops it from outliving the view's attachment to a
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterScreenStateReceiver()
    }

    override fun onEnterTrain(event: RxEvent, playController: PlayController2, controller: AiController?) {
        // A missing rank is replaced by an empty CourseRanking, so setCourseRanking never receives
        // null.
        var courseRanking = event.getData().get("course_rank") as CourseRanking?
        if (courseRanking == null) {
            courseRanking = CourseRanking()
        }
        // An absent start_directly means false; a present value must be a Boolean or the cast
        // throws.
        val autoStart =
            if (event.getData()["start_directly"] != null) event.getData()["start_directly"] as Boolean else false
        // The previous model's callbacks are removed before the field is overwritten; otherwise
        // that model would keep calling snapshotChangeCallback.
        if (viewModel != null) {
            releaseViewModel("reNew-" + event.command)
        }
        // The new view model is also stored in trainingViewModel and in the static sInstance, so base
        // class code and other code see the same object.
        viewModel = LiveTrainingViewModel()
        trainingViewModel = viewModel
        BaseTrainingViewModel.setInstance(viewModel)
        subController.onEnterTrain(trainingViewModel)
        // The train entry must be a non-null CourseInfo; the non-null cast throws otherwise.
        val course = event.getData()["train"] as CourseInfo
        viewModel?.run {
            onEnterTrain(course)
            setCourseRanking(courseRanking)
            findViewById<TextView>(R.id.tv_live_course_name).text = course.name
        }
        // Views, voice player and player are set up before bindListeners, which comes after the
        // new model is stored so that the callbacks attach to it.
        setupViews(course)
        initVoicePacketPlayer()
        setupPlayer(playController, autoStart)
        bindListeners()
        viewModel?.notifyDataChanged()
        visibility = View.VISIBLE
        findViewById<LiveBarrageView>(R.id.v_barrage).init(viewModel)
        // A new question-answer model is created on each entry, handed to the QA view and also
        // stored on the live model, replacing any earlier one.
        val questionAnswerViewModel = LiveQAViewModel(
            findViewById<LiveTrainingQAView>(R.id.v_question_answer))
        findViewById<LiveTrainingQAView>(R.id.v_question_answer).setViewModel(questionAnswerViewModel)
        viewModel?.qaViewModel = questionAnswerViewModel //更新该对象

        findViewById<BodyBarrageWakeUpView>(R.id.body_barrage_hands_up).init(viewModel)
        // While a hand is raised, the live room and barrage are dimmed to 40% alpha. Lowering the
        // hand or completing the gesture restores full alpha, and completion also shows the body
        // barrage pop-up.
        findViewById<BodyBarrageWakeUpView>(R.id.body_barrage_hands_up).registerLister(object ://容器view监听相关气泡状态，设置整体透明
            BodyBarrageWakeUpView.HandsUpListener {
            override fun onHandsUp() {
                findViewById<LiveRoomView>(R.id.live_room_view).alpha = 0.4f
                findViewById<LiveBarrageView>(R.id.v_barrage).alpha = 0.4f
            }

            override fun onHandsDown() {
                findViewById<LiveRoomView>(R.id.live_room_view).alpha = 1f
                findViewById<LiveBarrageView>(R.id.v_barrage).alpha = 1f
            }

            override fun onHandsUpComplete() {
                LogUtil.i("LiveTrainingView", "onHandsUpComplete")
                findViewById<BodyBarragePopUpView>(R.id.v_body_barrage).show()
                findViewById<LiveRoomView>(R.id.live_room_view).alpha = 1f
                findViewById<LiveBarrageView>(R.id.v_barrage).alpha = 1f
            }
        })
        findViewById<BodyBarragePopUpView>(R.id.v_body_barrage).init(viewModel)

        setupAi(controller)

        findViewById<LiveRoomView>(R.id.live_room_view).reset()
        // With autoStart, training starts at once for the course's record id; otherwise only a
        // content preview is tracked.
        if (autoStart) {
            viewModel?.startTrain(course.recordId)
        } else {
            trackContentPreview(trainingViewModel.courseInfo)
        }
        // Each entry replaces any earlier receiver with a new one.
        initScreenStateReceiver()
    }

    private fun isLiveInfoShow(): Boolean {
        return findViewById<TextView>(R.id.tv_live_course_name).visibility == View.VISIBLE
    }

    /**
     * One callback serves all bound observables. Branches compare the sender by identity with the
     * current model's fields, so an event from another model's observable matches nothing, and
     * nothing runs while viewModel is null.
     */
    private val snapshotChangeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel?.run {
                when {
                    sender === mSnapshot -> onSnapshotStatusChanged()
                    sender === mLiveStreamStatusObservable -> {
                        // The cast assumes mLiveStreamStatusObservable is a PlayStatusObservable;
                        // statuses other than the five handled strings do nothing.
                        val liveStreamStatusObservable = sender as PlayStatusObservable
                        Logger.i("LiveTrainingView", "[Live-streamStatusObservable]  " + liveStreamStatusObservable.playStatus)
                        when (liveStreamStatusObservable.playStatus) {
                            "coach_prepare" -> {
                                // Coach preparing: sets the name and status texts, then fades in
                                // the name, the status row and the course status block; any view
                                // that is already VISIBLE gets a no-op animator instead.
                                findViewById<TextView>(R.id.tv_live_course_name).text =
                                    viewModel?.courseInfo?.name
                                findViewById<TextView>(R.id.tv_live_status).text = context.getString(R.string.live_training_status_coach_is_preparing)
                                findViewById<TextView>(R.id.tv_live_course_status).text = resources.getString(R.string.live_come_to_start)
                                AnimatorSet().run {
                                    playTogether(
                                        buildAlphaIn(findViewById<TextView>(R.id.tv_live_course_name)),
                                        buildAlphaIn(findViewById<LinearLayout>(R.id.ll_live_status)),
                                        buildAlphaIn(findViewById<RelativeLayout>(R.id.ll_live_course_status))
                                    )
                                    start()
                                }
                            }
                            "coach_leave" -> {
                                // Coach left: the player and course status (plus the course
                                // section when it is shown) fade out first, and only after that
                                // does hideLiveInfoSet fade in the course name and status row.
                                findViewById<TextView>(R.id.tv_live_status).text = resources.getString(
                                    R.string.live_training_status_coach_is_leave)
                                // This set is built before the outer set plays, so buildAlphaIn
                                // reads the name and status-row visibility as it is now, not as it
                                // will be after the fade-outs finish.
                                val hideLiveInfoSet = AnimatorSet().run {
                                    playTogether(
                                        buildAlphaIn(findViewById<TextView>(R.id.tv_live_course_name)),
                                        buildAlphaIn(findViewById(R.id.ll_live_status)))
                                    this
                                }
                                AnimatorSet().run {
                                    if (isShowCourseInfo()) {
                                        //如果在直播中coach_leave状态请求hideCourseSectionAnimator
                                        play(hideCourseSectionAnimator())
                                            .with(buildAlphaOut(findViewById(R.id.player_view)))
                                            .with(buildAlphaOut(findViewById(R.id.ll_live_status)))
                                            .with(buildAlphaOut(findViewById(R.id.ll_live_course_status)))
                                            .before(hideLiveInfoSet)
                                    } else {
                                        play(buildAlphaOut(findViewById(R.id.player_view)))
                                            .with(buildAlphaOut(findViewById<RelativeLayout>(R.id.ll_live_course_status)))
                                            .before(hideLiveInfoSet)
                                    }
                                    interpolator = LinearInterpolator()
                                    start()
                                }
                            }
                            "live_come_to_start" -> {
                                // Coming to start: if the course section is shown it is hidden
                                // first, then the player, name and course status fade in together.
                                val p = AnimatorSet().run {
                                    playTogether(
                                        buildAlphaIn(findViewById<PlayerView2>(R.id.player_view)),
                                        buildAlphaIn(findViewById<TextView>(R.id.tv_live_course_name)),
                                        buildAlphaIn(findViewById<RelativeLayout>(R.id.ll_live_course_status)).also {
                                            // The listener sits on the course status animator,
                                            // whether that is a real fade or the no-op, so when it
                                            // starts the status text is set and the status row
                                            // goes GONE.
                                            it.addListener(LiveComeToStartListener(this@LiveTrainingView))
                                        }
                                    )
                                    this
                                }
                                AnimatorSet().run {
                                    if (isShowCourseInfo()) {
                                        play(hideCourseSectionAnimator()).before(p)
                                    } else {
                                        play(p)
                                    }
                                    start()
                                }
                            }
                            "living" -> {
                                // Living: when the live info is showing, the name, status row and
                                // course status fade out while the player fades in (with() binds
                                // to the play() anchor), and the course section fades in
                                // afterwards; otherwise the course section and player fade in
                                // together.
                                val ll = AnimatorSet().run {
                                    playTogether(
                                        buildAlphaOut(findViewById<TextView>(R.id.tv_live_course_name)),
                                        buildAlphaOut(findViewById(R.id.ll_live_status)),
                                        buildAlphaOut(findViewById(R.id.ll_live_course_status))
                                    )
                                    this
                                }
                                AnimatorSet().run {
                                    if (isLiveInfoShow()) {
                                        play(ll).before(showCourseSectionAnimator()).with(buildAlphaIn(findViewById(R.id.player_view)))
                                    } else {
                                        play(showCourseSectionAnimator()).with(buildAlphaIn(findViewById(R.id.player_view)))
                                    }
                                    start()
                                }
                            }
                            "live_come_to_end" -> {
                                // Coming to end: one set fades out the status row and the
                                // time/calories panel and fades in the name, course status and
                                // player, after the course section has been hidden if shown;
                                // LiveComeToEndListener on this set updates the status text when
                                // it starts.
                                val l = AnimatorSet().run {
                                    playTogether(
                                        buildAlphaOut(findViewById(R.id.ll_live_status)),
                                        buildAlphaIn(findViewById<TextView>(R.id.tv_live_course_name)),
                                        buildAlphaIn(findViewById<RelativeLayout>(R.id.ll_live_course_status)),
                                        buildAlphaIn(findViewById<PlayerView2>(R.id.player_view)),
                                        buildAlphaOut(findViewById<TrainingUserDataView>(R.id.v_time_calories))
                                    )
                                    addListener(LiveComeToEndListener(this@LiveTrainingView))
                                    this
                                }
                                AnimatorSet().run {
                                    if (isShowCourseInfo()) {
                                        play(hideCourseSectionAnimator()).before(l)
                                    } else {
                                        play(l)
                                    }
                                    start()
                                }
                            }
                        }
                    }
                    sender == mLiveActionObservable -> {
                        Logger.i("LiveTrainingView", "[Live-liveActionObservable]  $mLiveActionObservable")
                        // A cue for the current user who is not yet shown builds a bean from the
                        // user info, with a heart rate only when one is available, and adds it.
                        // Any other cue, including one for the current user already shown, goes to
                        // cueUser with the raw id.
                        if (mLiveActionObservable.getAction() == "cue") {
                            val accountId = mLiveActionObservable.getObj()
                            if (accountId == UserInfoManager.getInstance().getUserInfo().accountId && !findViewById<LiveRoomView>(R.id.live_room_view).hasDisplay(accountId)
                            ) {
                                val bean = LiveRoomBean()
                                bean.accountId = UserInfoManager.getInstance().getUserInfo().accountId
                                bean.username = UserInfoManager.getInstance().getUserInfo().username
                                bean.avatar = UserInfoManager.getInstance().getUserInfo().avatarUrl
                                if (trainingViewModel.trainingStats.heartRateStatus.hasHeartRate()) {
                                    bean.heartRate = trainingViewModel.trainingStats.heartRateStatus.heartRate.toDouble()
                                }
                                findViewById<LiveRoomView>(R.id.live_room_view).cueAndAddMe(bean)
                            } else {
                                findViewById<LiveRoomView>(R.id.live_room_view).cueUser(mLiveActionObservable.getObj())
                            }
                        }
                    }
                    sender === scheduleState -> {
                        val scheduleState = sender as ObservableInt
                        LogUtil.i(
                            "LiveTrainingView",
                            "scheduleState: " + scheduleState.get()
                        )
                        // Three values are handled: 32 attaches and shows the schedule card, 30
                        // shows its success state, and 33 closes it, starts the live AI delegate
                        // and gives back the hands-up focus that showScheduleView took away. Other
                        // values are only logged.
                        when (scheduleState.get()) {
                            32 -> {
                                showScheduleView()
                            }
                            30 -> {
                                courseScheduleView?.showSuccess()
                            }
                            33 -> {
                                courseScheduleView?.exit()
                                viewModel?.liveAiDelegate?.start()
                                findViewById<BodyBarrageWakeUpView>(R.id.body_barrage_hands_up).setFocus(true)
                            }
                        }
                    }

                    sender === trainingState.state -> {
                        val state = sender as ObservableInt
                        // State 20 shows the welcome message, 30 and 40 go to
                        // onTrainingStateChanged, and other states are ignored here.
                        when {
                            state.get() == 20 -> {
                                showWelcome(courseInfo.welcomeMessage)
                            }
                            state.get() == 30 || state.get() == 40 -> {
                                onTrainingStateChanged()
                            }
                        }
                    }
                    // A provider change passes its int value on to onShowToast.
                    sender === viewModel!!.providerChangedState -> {
                        onShowToast((sender as ObservableInt).get())
                    }
                }
            }
        }
    }

    /**
     * Adds the schedule card only once: a card that already has a parent is left alone, so
     * repeated 32 values neither add nor show it a second time.
     */
    private fun showScheduleView() {
        when {
            courseScheduleView == null -> {
                courseScheduleView = LiveTrainingInCourseScheduleView(context)
            }
        }
        if (courseScheduleView!!.parent == null) {
            // Full width, 150 dp high, with 16 dp start and end margins and a 24 dp top margin,
            // converted to pixels for the current screen.
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = AutoSizeUtils.dp2px(context, 150f)
            val margin = AutoSizeUtils.dp2px(context, 16f)
            val topMargin = AutoSizeUtils.dp2px(context, 24f)
            val layoutParams = MarginLayoutParams(width, height).apply {
                marginStart = margin
                marginEnd = margin
                this.topMargin = topMargin
            }
            addView(courseScheduleView!!, layoutParams)
            // Finishing the hands-up gesture asks the model to schedule the next live course;
            // raising the hand only records a tracking event.
            courseScheduleView!!.show(viewModel, object : HandsUpLottieView.HandsUpCallback() {
                override fun onHandsUpDone() {
                    viewModel?.scheduleNextLiveCourse()
                }

                override fun onHandsUp() {
                    viewModel?.trackHandsUp("trigger", "gesture_detect_start")
                }

            })
            // While the card is up, the body barrage pop-up is closed and the hands-up view loses
            // focus; schedule state 33 gives the focus back.
            findViewById<BodyBarragePopUpView>(R.id.v_body_barrage).exit(true)
            findViewById<BodyBarrageWakeUpView>(R.id.body_barrage_hands_up).setFocus(false)
        }
    }

    /**
     * Acts only when this view is VISIBLE. It shows an emptied completion container, forces both
     * barrages closed, sets schedule state 33, then passes the stop response and course info to
     * subController.
     */
    override fun onStop() {
        if (visibility != VISIBLE) return
        val container = findViewById<ViewGroup>(R.id.fl_training_complete_container)
        container.visibility = VISIBLE
        container.removeAllViews()
        findViewById<BodyBarrageWakeUpView>(R.id.body_barrage_hands_up).exit()//强制退出弹幕
        findViewById<BodyBarragePopUpView>(R.id.v_body_barrage).exit(true)
        // ObservableInt notifies only when the value changes, so while the callback is bound this
        // runs the 33 branch (close card, start AI delegate, refocus) unless the state was already
        // 33.
        viewModel?.scheduleState?.set(33)
        val data = CompleteViewModel(trainingViewModel.trainingStats.stopResponse, trainingViewModel.courseInfo)
        subController.onStop(container, data)
    }

    /**
     * This removes the same callback from every observable it was added to.
     */
    override fun releaseViewModel(from: String) {
        // Must list exactly the observables that bindListeners added to; any one left out would
        // keep this view's callback attached to the old model.
        viewModel?.run {
            mSnapshot.removeOnPropertyChangedCallback(snapshotChangeCallback)
            mLiveStreamStatusObservable.removeOnPropertyChangedCallback(snapshotChangeCallback)
            mLiveActionObservable.removeOnPropertyChangedCallback(snapshotChangeCallback)
            scheduleState.removeOnPropertyChangedCallback(snapshotChangeCallback)
            showBarrage.removeOnPropertyChangedCallback(snapshotChangeCallback)
            trainingState.state.removeOnPropertyChangedCallback(snapshotChangeCallback)
            providerChangedState.removeOnPropertyChangedCallback(snapshotChangeCallback)
        }
        super.releaseViewModel(from)
    }

    override fun onHeartRateStatusChanged() {
        super.onHeartRateStatusChanged()
        // Rebuilding the live room here puts the current user's new heart rate on their own entry.
        updateLiveRoom()
        onTrainingStatsChanged()
    }

    override fun onTrainingStatsChanged(){

    }

    override fun onResume() {
        super.onResume()
        // Course info is polled only while the training state is 0; onPause and the screen-off
        // broadcast stop the polling.
        if (trainingViewModel != null && trainingViewModel.trainingState.state.get() == 0) {
            viewModel?.loopCourseInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel?.stopLoopCourseInfo()
    }

    private fun onSnapshotStatusChanged() {
        // Refreshes the live room and, only while the schedule card is attached, updates its
        // reserved-user count from the same snapshot.
        updateLiveRoom()
        if (courseScheduleView?.parent != null) {
            courseScheduleView?.updateSchedulePerson(viewModel!!.mSnapshot.numberOfReservedUsers)
        }
    }

    /**
     * Returns a fade from alpha 0 to 1 over 500 ms that makes the view VISIBLE as it starts. A
     * view that is already VISIBLE gets ValueAnimator.ofInt(0), which changes nothing but, with no
     * duration set, still takes the default 300 ms inside a set. Visibility is read when this is
     * called, not when the set reaches this animator.
     */
    private fun buildAlphaIn(v: View): Animator {
        return if (View.VISIBLE == v.visibility) {
            ValueAnimator.ofInt(0)//nop
        } else {
            ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).apply {
                duration = 500
                addListener(ShowViewOnStartListener(v))
            }
        }
    }

    /**
     * Mirror of buildAlphaIn: a VISIBLE view fades from 1 to 0 over 500 ms and ends INVISIBLE
     * rather than GONE, so its space is kept; any other view gets the no-op.
     */
    private fun buildAlphaOut(v: View): Animator {
        return if (View.VISIBLE != v.visibility) {
            ValueAnimator.ofInt(0)//nop
        } else {
            ObjectAnimator.ofFloat(v, "alpha", 1f, 0f).apply {
                duration = 500
                addListener(HideViewOnEndListener(v))
            }
        }
    }

    /**
     * Returns an empty set when the course section is already shown; otherwise a linear fade-in of
     * it.
     */
    private fun showCourseSectionAnimator(): AnimatorSet {
        return if (isShowCourseInfo()) {
            AnimatorSet()
        } else {
            AnimatorSet().apply {
                playTogether(buildAlphaIn(findViewById(R.id.v_announce)))
                interpolator = LinearInterpolator()
            }
        }
    }

    /**
     * Held so that it can be unregistered; at most one is registered at a time, because
     * initScreenStateReceiver unregisters the previous one first.
     */
    private var screenStateReceiver: BroadcastReceiver? = null

    private fun initScreenStateReceiver() {
        unregisterScreenStateReceiver()
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        screenStateReceiver = object : BroadcastReceiver() {
            // Returns at once with no training model. Otherwise, and only while the training state
            // is 0, screen-on restarts course info polling and any other registered action
            // (screen-off) stops it.
            override fun onReceive(context: Context, intent: Intent){
                if(trainingViewModel==null) return
                 if(trainingViewModel.trainingState.state.get()==0) {
                     when (Intent.ACTION_SCREEN_ON) {
                         intent.action -> {
                             viewModel?.loopCourseInfo()
                         }
                         else -> {
                             viewModel?.stopLoopCourseInfo()
                         }
                     }
                 }
            }
        }
        context.registerReceiver(screenStateReceiver, filter)
    }

    private fun unregisterScreenStateReceiver() {
        // Does nothing when no receiver is held, then clears the field; unregistering the same
        // receiver twice would throw.
        screenStateReceiver?.run {
            context.unregisterReceiver(this)
        }
        screenStateReceiver = null
    }

    private fun updateLiveRoom() {
        // Each snapshot user becomes a bean with its numeric account id turned into a string. The
        // current user is passed separately, with a heart rate only when the stats report one. The
        // total count comes from numberOfParticipants, not from the list size, and the non-null
        // assertion throws if no model is set.
        val participants = ArrayList<LiveRoomBean>()
        viewModel?.run {
            for (accompanyUser in mSnapshot.snapshots) {
                val bean = LiveRoomBean()
                bean.accountId = accompanyUser.accountId.toString()
                bean.username = accompanyUser.username
                bean.avatar = accompanyUser.avatar
                bean.heartRate = accompanyUser.heartRate
                participants.add(bean)
            }
        }
        val me = LiveRoomBean()
        me.accountId = UserInfoManager.getInstance().getUserInfo().accountId
        me.username = UserInfoManager.getInstance().getUserInfo().username
        me.avatar = UserInfoManager.getInstance().getUserInfo().avatarUrl
        if (trainingViewModel.trainingStats.heartRateStatus.hasHeartRate()) {
            me.heartRate = trainingViewModel.trainingStats.heartRateStatus.heartRate.toDouble()
        }
        findViewById<LiveRoomView>(R.id.live_room_view)
            .setData(participants, me, viewModel!!.mSnapshot.numberOfParticipants)
    }

    private fun onShowToast(value: Int) {
        // Values 1 to 4 choose the toast text; any other value keeps the previous text but still
        // shows the toast. Each call cancels the pending hide and posts a new one, so toasts at 0
        // s and 2 s stay up until 5 s. Nothing happens when qualityToast is null.
        qualityToast?.run {
            when (value) {
                1 -> text = resources.getString(R.string.toast_live_video_slow)
                2 -> text = resources.getString(R.string.toast_live_video_change_ing)
                3 -> text = resources.getString(R.string.toast_live_video_change_suc)
                // With no model, the text is set to null.
                4 -> text = viewModel?.let { resources.getString(it.toastSwitchError()) }
            }
            visibility = View.VISIBLE
            removeCallbacks(hideToastRunnable)
            postDelayed(hideToastRunnable, 3000)
        }
    }

    private val hideToastRunnable = Runnable {
        qualityToast?.run {
            visibility = View.GONE
        } }
    /**
     * Without a welcome message, or with empty text or an empty animation URL, the bottom bar just
     * fades in over 200 ms. Otherwise the Lottie animation is loaded from the URL: on failure the
     * same fade-in runs, and on success the welcome layout plays the animation and the fade-in
     * follows when it ends.
     */
    private fun showWelcome(welcomeMessage: WelcomeMessage?) {
        // x?.isEmpty() != false is true for both null and empty, so text "" or a null animationUrl
        // each take the early return.
        if (welcomeMessage?.text?.isEmpty() != false || welcomeMessage.animationUrl?.isEmpty() != false) {
            ObjectAnimator.ofFloat(findViewById(R.id.rl_bottom), "alpha", 0f, 1f).apply {
                duration = 200
                start()
            }
            return
        }
        val time = SystemClock.currentThreadTimeMillis()
        val task = LottieCompositionFactory.fromUrl(context, welcomeMessage.animationUrl)
        task.addFailureListener { error ->
            Logger.i("TAG", "load lottie fail cost Time :" + (SystemClock.currentThreadTimeMillis() - time) + " error:" + error.message)
            // Both outcomes touch views, so each is posted to the UI thread.
            ThreadUtils.runOnUiThread {
                ObjectAnimator.ofFloat(findViewById(R.id.rl_bottom), "alpha", 0f, 1f).apply {
                    duration = 200
                    start()
                }
            }
        }.addListener { composition ->
            Logger.i("TAG", "load lottie suc cost Time :" + (SystemClock.currentThreadTimeMillis() - time) + " ")
            ThreadUtils.runOnUiThread {
                findViewById<FrameLayout>(R.id.welcome_layout).visibility = View.VISIBLE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_welcome).setComposition(composition)
                //动画文字资源
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_welcome)
                    .setText("欢迎首次参与燃脂狂欢夜", welcomeMessage.text)
                //添加listener

                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_welcome)
                    .addAnimatorListener(object : AnimatorListenerAdapter() {
                        // Hides the welcome layout and then fades the bottom bar in, so the bar
                        // appears only after the animation has finished.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            findViewById<FrameLayout>(R.id.welcome_layout).visibility = View.GONE
                            ObjectAnimator.ofFloat(findViewById(R.id.rl_bottom), "alpha", 0f, 1f).apply {
                                duration = 200
                                start()
                            }

                        }
                    })
                //播放动画
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_welcome).playAnimation()
            }

        }
    }

}
