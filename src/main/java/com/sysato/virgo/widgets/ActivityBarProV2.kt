/*
 * Draws an animated training progress bar that compares the user's accumulated exercise score with
 * an official per-second curve, and adds energy, dance-figure, open-fire and perfect effects.
 * preloadResource runs on an IO thread: it loads the curve (one cumulative value per second), both
 * avatars and the dance frames, then moves StateController into its loaded state. StateController
 * listens to the TrainingViewModel and AiController observables, so play time, play status, AI
 * state and sub-section changes all drive mState. Each change of mState posts updateActiveState to
 * the UI thread, which plays the enter animation, starts or stops the dance figure, or releases.
 * In state 6, scores passed to setActivityScore are averaged into mUserScore once per second, and
 * updateProgress stores them per second and moves both bars. bind must be called before any data
 * arrives, and detaching from the window uploads tracking and releases everything.
 */
package com.sysato.virgo.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.TrainingViewModel
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.Observable
import kotlinx.android.synthetic.main.view_activity_bar_pro_v2.view.*
import unnamed.FrameAnimation
import unnamed.AudioPlayer
import unnamed.CollectionUtils
import io.reactivex.disposables.Disposable
import unnamed.ErrorLogger
import unnamed.IoUtils
import com.sysato.utils.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import unnamed.MetricTrackBuilder
import unnamed.ThreadUtils
import unnamed.PageTrackBuilder
import unnamed.UserInfoManager
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min

class ActivityBarProV2 : ConstraintLayout {

    /**
     * Divisor that turns raw scores into fractions for the energy bar and the open-fire check;
     * preloading replaces it with the category's max amount, and it stays 100 if there is none.
     */
    private var amountRatio = 100f

    /**
     * Last value of the official curve, taken from the whole course or from the sub-section end
     * after parseSubsectionExercisesData; both bars show fractions of it, capped at 1.
     */
    private var totalScore = 0f

    /**
     * User's cumulative value at the previous open-fire check; the next check measures the gain
     * against it.
     */
    private var mOpenFireStartData = 0f

    private var disposable: Disposable? = null

    private lateinit var mCoachAvatar: Bitmap

    private lateinit var mUserAvatar: Bitmap

    private var mDanceAnimation: FrameAnimation? = null

    /**
     * Number of usable one-second entries; updateProgress clamps its index to mCourseDuration - 1.
     */
    private var mCourseDuration = 0

    private var mPlayDuration = 0

    /**
     * Index from the previous update, used to tell a forward jump from a seek back.
     */
    private var mPreviousPlayDuration = 0

    private var mCounter = 0

    private var mSubSectionStart = 0L

    /**
     * onSubSectionChanged does nothing unless this is true, and a successful load moves to state 2
     * instead of 3.
     */
    private var mExperienceContent = false

    /**
     * Keeps the perfect effect from replaying every second while the user stays at or above
     * totalScore; it is cleared once the user drops below.
     */
    private var perfect = false

    /**
     * Lets a load failure after detaching end quietly instead of reaching onError.
     */
    private var detached = false

    /**
     * Average per-second gain, as a fraction of amountRatio, that must be exceeded; preloading
     * replaces it with danceValueMax / 100, so 70 gives 0.7.
     */
    private var OPEN_FIRE_THRESHOLD = 0.7f

    /**
     * Cumulative official value per second, scaled by the course's ratio percent.
     */
    private val mOfficialExercisesList = arrayListOf<Float>()

    /**
     * Cumulative user score per second, zero-filled to the same length as the official list while
     * it is parsed.
     */
    private val mUserExercisesList = arrayListOf<Float>()

    val mViewModel = StateController(this)

    /**
     * Collects metrics for one load or session; it is uploaded and reset when loading ends, on
     * error and on detach.
     */
    private val tracker = MetricTrackBuilder<CourseInfo.ActivityPro>()

    /**
     * Set when a sub-section becomes ready while resources are still loading; applied on a later progress update.
     */
    private var pendingUpdate = false

    /**
     * Each message runs calculateOpenFire, which posts the next one, so a 15-second loop runs from
     * playEnterAnimation until detaching clears the queue.
     */
    private val mOpenFireHandler: Handler = Handler(Looper.getMainLooper()){ msg: Message ->
        calculateOpenFire()
        true
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    /**
     * Setting state 1 first means later updateProgress, setActivityScore, updateState and
     * sub-section callbacks all return without effect. Disposing the load and clearing the handler
     * stop the background work and the open-fire loop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        mViewModel.mState = 1
        tracker.track("completion_progress", mViewModel.mTrainingViewModel?.trainingStats?.motionEquivalentCompletion.toString())
        tracker.uploadTrackInfo("activity_bar_pro",javaClass.simpleName)
        tracker.reset()
        disposable?.run {
            if (!isDisposed) {
                dispose()
                disposable = null
            }
        }
        mOpenFireHandler.removeCallbacksAndMessages(null)
        mViewModel.release()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs : AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_activity_bar_pro_v2, this)
        // The view stays invisible until playEnterAnimation fades it in.
        alpha = 0f
    }

    /**
     * Divides the gain by 15, the number of one-second entries in the 15000 ms between checks. For
     * example, start 100, current 1300 and ratio 100 give a delta of 1200, an average of 80 and a
     * progress of 0.8, which is above 0.7, so the effect plays.
     */
    private fun calculateOpenFire() {
        val ratio = amountRatio
        val currentData = mUserExercisesList[mPlayDuration]
        val deltaData = currentData - mOpenFireStartData
        val avgData = deltaData / 15
        val avgProgress = avgData / ratio
        if (avgProgress > OPEN_FIRE_THRESHOLD) {
            playOpenFireAnim()
        }
        Logger.i("ActivityBarProV2", "mOpenFireStartData=$mOpenFireStartData, currentData=$currentData" +
                ", deltaData=$deltaData, avgData=$avgData, avgProgress=$avgProgress, mAmountRatio=$ratio")
        mOpenFireStartData = currentData
        // Removing any queued message before posting keeps exactly one check pending.
        if (mOpenFireHandler.hasMessages(4097)) {
            mOpenFireHandler.removeMessages(4097)
        }
        mOpenFireHandler.sendEmptyMessageDelayed(4097,15000)
    }

    /**
     * Must be called before playback. State 1 makes progress and sub-section updates wait, and the
     * result reaches the main thread at least one second after the work finishes.
     */
    fun preloadResource(courseInfo: CourseInfo) {
        mCounter = 0
        mViewModel.mState = 1
        mExperienceContent = courseInfo.isExperienceContent
        courseInfo.activityPro?.danceValueMax?.let {
            OPEN_FIRE_THRESHOLD = it.toInt() / 100f
        }
        Logger.i("ActivityBarProV2", "OPEN_FIRE_THRESHOLD:$OPEN_FIRE_THRESHOLD")
        Observable.create<String> {
            mOfficialExercisesList.clear()
            amountRatio = courseInfo.categoryActivityBar?.getMaxAmountOfExercises() ?: 100f
            val start = SystemClock.elapsedRealtime()
            var reader: BufferedReader? = null
            try {
                // A missing URL is thrown into the same catch as a network failure.
                val r = URL(courseInfo.activityPro?.activityProUrl ?: throw Exception("Empty activityProUrl"))
                val json = StringBuilder()
                reader = BufferedReader(InputStreamReader(r.openStream()))
                // The whole text, of the form "[a,b,c]", is read before it is parsed once below;
                // the first and last characters are stripped before splitting on commas.
                while (true) {
                    val line = reader.readLine() ?: break
                    json.append(line)
                }
                    if (TextUtils.isEmpty(json)) {
                        throw Exception("Empty activityPro data")
                    }
                    // "[1,2.5,4]" becomes "1,2.5,4" and then three entries; with ratio 50 they are
                    // stored as 0.5, 1.25 and 2. A non-numeric item throws from toFloat and is
                    // handled below.
                    val result = json.substring(1, json.length - 1)
                    val items = result.split(",")
                    if (items.isNotEmpty()) {
                        for (i in items.indices) {
                            val data = items[i].toFloat()
                            // The default percent of 100 leaves the values unchanged.
                            val ratio = courseInfo.activityPro?.ratio ?: 100f
                            mOfficialExercisesList.add(data * ratio / 100f)
                            mUserExercisesList.add(0f)
                        }
                    }
                    if (mOfficialExercisesList.isEmpty()) {
                        throw Exception("Wrong activityPro data")
                    }
                    mCourseDuration = mOfficialExercisesList.size
                    totalScore = mOfficialExercisesList[mCourseDuration - 1]

                tracker.track("activity_pro_data_time_cost", (SystemClock.elapsedRealtime() - start).toString())
                tracker.track("activity_pro_data", "success")
            } catch (e: Exception) {
                tracker.track("activity_pro_data", "fail")
                tracker.setExtra("activityProUrl: ${courseInfo.activityPro?.activityProUrl}")
                tracker.trackException("activity_pro_data", e)
                // The error is rethrown only while attached, so onError runs; returning emits
                // nothing, so the avatars are not loaded.
                if (!detached) {
                    throw e
                }
                return@create
            } finally {
                IoUtils.closeQuietly(reader)
            }

            // Avatars are fetched synchronously on the IO thread. Any failure falls back to a
            // bundled drawable, so both lateinit bitmaps are set before onNext.
            val coachAvatarUrl = courseInfo.coaches?.getOrNull(0)?.whiteBackgroundAvatar
            val userAvatarUrl = UserInfoManager.getInstance().userInfo.avatarUrl
            var trackResult = "success"

            val coachTime = SystemClock.elapsedRealtime()
            mCoachAvatar = try {
                Glide.with(context).asBitmap().load(coachAvatarUrl).override(30, 30).submit().get()
            } catch (e: Exception) {
                tracker.trackException("load_coach_avatar", e)
                tracker.setExtra("coach avatar url: $coachAvatarUrl")
                trackResult = "fail"
                BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_coach_default_v2)
            }
            tracker.track("load_coach_avatar_time_cost", (SystemClock.elapsedRealtime() - coachTime).toString())
            tracker.track("load_coach_avatar", trackResult)

            var userTrackResult = "success"
            val userTime = SystemClock.elapsedRealtime()
            mUserAvatar = try {
                Glide.with(context).asBitmap().load(userAvatarUrl).override(56, 56).submit().get()
            } catch (e: Exception) {
                tracker.setExtra("user avatar url: $userAvatarUrl")
                tracker.trackException("load_user_avatar", e)
                userTrackResult = "fail"
                BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_user_default_v2)
            }
            tracker.track("load_user_avatar_time_cost", (SystemClock.elapsedRealtime() - userTime).toString())
            tracker.track("load_user_avatar", userTrackResult)
            // Only builds the frame animation here; it is started in active on the UI thread.
            setupDanceManAnimation()

            it.onNext("OK")
            it.onComplete()
        }.delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) { disposable = d }
                override fun onNext(result: String) {
                    // Normal content waits in state 3 for the next play-time tick, while
                    // experience content applies the current sub-section at once, because changes
                    // were ignored during state 1.
                    mViewModel.mState = if (!mExperienceContent) 3 else 2
                    mViewModel.mTrainingViewModel?.subSectionState?.subSection?.let { s -> onSubSectionChanged(s) }
                }
                override fun onError(e: Throwable) {
                    tracker.trackException(e)
                    tracker.uploadTrackInfo("activity_bar_pro",javaClass.simpleName)
                    tracker.reset()
                    // With no curve parsed, state -1 hides the bar and updateActiveState releases
                    // the listeners. If the curve was parsed before a later step failed, this
                    // continues as onNext does.
                    if (mOfficialExercisesList.size == 0) {
                        mViewModel.mState = -1
                        visibility = View.GONE
                        return
                    }
                    mViewModel.mState = if (!mExperienceContent) 3 else 2
                    mViewModel.mTrainingViewModel?.subSectionState?.subSection?.let { s -> onSubSectionChanged(s) }
                }
                override fun onComplete() {
                    tracker.uploadTrackInfo("activity_bar_pro",javaClass.simpleName)
                    tracker.reset()
                }
            })
    }

    /**
     * Resolves 72 frame resource IDs from names built with a two-digit index from 00 to 71; the
     * animation is created only once per view.
     */
    private fun setupDanceManAnimation() {
        val danceFrame = IntArray(72) {
            resources.getIdentifier(
                String.format(Locale.ENGLISH, "xiaoren_000%02d", it),
                "drawable",
                context.packageName
            )
        }
        if (mDanceAnimation == null) {
            mDanceAnimation =
                FrameAnimation(iv_dance_man, danceFrame.toList(), 180, 180).apply {
                    duration = 3000
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                }
        }
    }

    /**
     * Runs on state 4. It fades the bar in over 500 ms and plays the user bar's intro segment up
     * to 0.0333, then limits its range to 0.0333..1 so setUserProgress maps into it. Setting state
     * 5 runs updateState, which picks 6 or 7, and this also starts the open-fire loop.
     */
    private fun playEnterAnimation() {
        if (visibility == View.GONE) visibility = View.VISIBLE
        // The 0.81 upper bound matches the scale used by playEnergyAnim.
        lottie_energy_bar.setMinAndMaxProgress(0F, 0.81F)
        lottie_coach_progress_bar.updateBitmap("image_0", mCoachAvatar)
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).run {
            duration = 500
            start()
        }
        lottie_user_progress_bar.setMinAndMaxProgress(0F, 0.033333335F)
        lottie_user_progress_bar.updateBitmap("image_0", mUserAvatar)
        lottie_user_progress_bar.playAnimation()
        iv_dance_man.setImageResource(R.drawable.xiaoren_disable)
        mViewModel.mState = 5
        lottie_user_progress_bar.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottie_user_progress_bar.removeAnimatorListener(this)
                lottie_user_progress_bar.cancelAnimation()
                lottie_user_progress_bar.setMinAndMaxProgress(0.033333335F, 1F)
                // The setter ignores an equal value, so this only re-runs updateState if the state
                // has moved on since the intro.
                mViewModel.mState = 5
            }
        })
        mOpenFireHandler.sendEmptyMessageDelayed(4097,15000)
    }

    private fun setCoachProgress(score: Float) {
        val minProgress = 0f
        val maxProgress = 1f
        // score是一个百分比结果，去计算出在[minProgress, maxProgress]内对应的进度
        val progressInLottie = minProgress + (maxProgress - minProgress) * score
        lottie_coach_progress_bar.progress = progressInLottie
        Logger.v("ActivityBarProV2", "coach real progress: $score, progressInLottie: ${lottie_coach_progress_bar.progress}")
    }

    /**
     * A score of 0 stays at the end of the intro segment; a score of 0.5 maps to 0.0333 + 0.9667 ×
     * 0.5 ≈ 0.517.
     */
    private fun setUserProgress(score: Float) {
        val minProgress = 0.033333335f
        val maxProgress = 1.0f
        // score是一个百分比结果，去计算出在[minProgress, maxProgress]内对应的进度
        val progressInLottie = minProgress + (maxProgress - minProgress) * score
        lottie_user_progress_bar.progress = progressInLottie
    }

    /**
     * Moving forward by one second or staying stores mUserScore at the current second. A bigger
     * jump fills every second in between with it, so going from 3 to 7 fills entries 3 through 7.
     * Going back restores mUserScore from the stored entry and zeroes the later entries so they
     * refill.
     */
    private fun updateExerciseData() {
        if (mPlayDuration >= mPreviousPlayDuration) {
            if (mPlayDuration - mPreviousPlayDuration > 1) {
                for (i in mPreviousPlayDuration..mPlayDuration) {
                    mUserExercisesList[i] = mViewModel.mUserScore
                }
            } else
                mUserExercisesList[mPlayDuration] = mViewModel.mUserScore
        } else {
            mViewModel.mUserScore = mUserExercisesList[mPlayDuration]
            for (i in (mPlayDuration + 1) until mCourseDuration)
                mUserExercisesList[i] = 0f
        }
    }

    /**
     * Milliseconds become whole seconds, so 12800 gives 12. Repeats of the same second return
     * early. In state 7 the bars still move but the perfect check and the completion value are
     * skipped; userData 40 against totalScore 80 gives 0.5 and a completion of 50.
     */
    fun updateProgress(duration: Long) {
        val playDuration = (duration / 1000).toInt()
        if (playDuration == mPlayDuration) return
        mPreviousPlayDuration = mPlayDuration
        mPlayDuration = min(playDuration, mCourseDuration - 1)
        updateExerciseData()
        val userData = mUserExercisesList[mPlayDuration]
        val userProgress = 1f.coerceAtMost(userData / totalScore)
        setUserProgress(userProgress)
        val officialProgress = 1f.coerceAtMost(mOfficialExercisesList[mPlayDuration] / totalScore)
        setCoachProgress(officialProgress)
        if (mViewModel.mState == 7) return
        if (userData >= totalScore) {
            playPerfectAnim()
        } else {
            perfect = false
        }
        mViewModel.mTrainingViewModel?.trainingStats?.run {
            motionEquivalentCompletion = (userProgress * 100).toInt()
        }
    }

    /**
     * Animates from the current progress to 0.81 × score at speed 3, or plays backwards when
     * falling. A score of about 0.988 or more reaches 0.8 and highlights the border.
     */
    private fun playEnergyAnim(score: Float) {
        val progress = 0.81f * score
        val curProgress = lottie_energy_bar.progress
        if (progress - curProgress > 0) {
            lottie_energy_bar.speed = 3f
            lottie_energy_bar.setMinAndMaxProgress(curProgress, progress)
        } else {
            lottie_energy_bar.speed = -3f
            lottie_energy_bar.setMinAndMaxProgress(progress, curProgress)
        }
        lottie_energy_bar.playAnimation()
        Logger.v("ActivityBarProV2", "Energy intensity $score")
        if (progress >= 0.8f) {
            highlightBorder()
        }
    }

    /**
     * Called for state 6; deactive is called for state 7 and shows the static figure.
     */
    private fun active() {
        iv_dance_man.startAnimation(mDanceAnimation)
        lottie_running_man_border.progress = 0.2f
    }

    private fun deactive() {
        lottie_running_man_border.progress = 0f
        mDanceAnimation?.cancel()
        iv_dance_man.clearAnimation()
        iv_dance_man.setImageResource(R.drawable.xiaoren_disable)
    }

    /**
     * Skipped while the perfect overlay is showing; each play reports a tracking event.
     */
    private fun playOpenFireAnim() {
        if (lottie_perfect.visibility == View.VISIBLE) return
        lottie_open_fire.playAnimation()
        PageTrackBuilder.create("trigger", "virgo_classroom")
            .put("element_name", "training_effect")
            .put("record_id", mViewModel.mTrainingViewModel?.courseInfo?.recordId)
            .put("content_id", mViewModel.mTrainingViewModel?.courseInfo?.contentId)
            .put("effect_name", "舞力全开")
            .report()
    }

    /**
     * Cancels and resets any running open-fire effect, plays the sound, and shows the overlay
     * until its animation ends.
     */
    private fun playPerfectAnim() {
        if (perfect) return
        if (lottie_perfect.visibility == View.VISIBLE) return
        if (lottie_open_fire.isAnimating) {
            lottie_open_fire.cancelAnimation()
            lottie_open_fire.progress = 0f
        }
        perfect = true
        AudioPlayer.playAudio(context, R.raw.activity_bar_pro_perfect, 0)
        lottie_perfect.visibility = View.VISIBLE
        lottie_perfect.playAnimation()
        lottie_perfect.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottie_perfect.removeAnimatorListener(this)
                lottie_perfect.visibility = View.GONE
            }
        })
    }

    /**
     * The visibility check stops the 0.25..0.875 segment from restarting while it is running.
     */
    private fun highlightBorder() {
        if (lottie_open_fire_border.visibility == View.VISIBLE) return
        lottie_open_fire_border.visibility = View.VISIBLE
        lottie_open_fire_border.setMinAndMaxProgress(0.25F, 0.875F)
        lottie_open_fire_border.progress = 0.25F
        lottie_open_fire_border.playAnimation()
        lottie_open_fire_border.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottie_open_fire_border.removeAnimatorListener(this)
                lottie_open_fire_border.visibility = View.GONE
            }
        })
    }

    /**
     * Ignored unless the course is experience content, and ignored while loading. An enabled
     * sub-section with valid data rebases the curve, resets mUserScore and moves to state 4 for
     * the enter animation; otherwise the bar is hidden in state 2.
     */
    private fun onSubSectionChanged(curr: CourseInfo.SubSection) {
        if (!mExperienceContent) return
        pendingUpdate = false
        if (mViewModel.mState == -1) {
            visibility = View.GONE
            return
        }
        // While the data is loading, the current sub-section is applied once loading ends.
        if (mViewModel.mState == 1) return
        // 是否启用舞力条
        if (curr.isEnableActivityPro && parseSubsectionExercisesData(curr)) {
            mViewModel.mUserScore = 0f
            if (mViewModel.mState == 1) {
                pendingUpdate = true
            } else mViewModel.mState = 4
        } else {
            visibility = View.GONE
            mViewModel.mState = 2
        }
    }

    /**
     * Milliseconds map to a range of seconds: start 30000 and duration 20000 give indices 30 to
     * 49, and end must be below the list size. Subtracting the value at start rebases the range,
     * so 120 at 30 and 300 at 49 become 0 and 180, and totalScore becomes 180.
     */
    private fun parseSubsectionExercisesData(subSection: CourseInfo.SubSection): Boolean {
        if (CollectionUtils.isEmpty(mOfficialExercisesList)) {
            ErrorLogger.e("ActivityBarProV2", "mOfficialExercisesList is empty.")
            return false
        }
        val start = (subSection.start / 1000).toInt()
        val end = ((subSection.start + subSection.duration) / 1000).toInt() - 1
        if (mOfficialExercisesList.size <= end) {
            ErrorLogger.e("ActivityBarProV2", "mOfficialExercisesList size < end")
            return false
        }
        val subractOffset = mOfficialExercisesList[start]
        for (i in start..end) mOfficialExercisesList[i] =
            mOfficialExercisesList[i] - subractOffset
        // From here on mCourseDuration counts the entries up to the sub-section end, and caps
        // updateProgress at the sub-section end.
        mCourseDuration = end + 1
        totalScore = mOfficialExercisesList[end]
        mSubSectionStart = subSection.start
        return true
    }

    /**
     * The mState setter ignores equal values and posts updateActiveState to the UI thread for
     * every real change, so a state set from any thread produces UI work on the main thread.
     */
    class StateController(private val activityBar: ActivityBarProV2) : BaseObservable() {

        var mTrainingViewModel: TrainingViewModel? = null

        var mState = 1
            set(value) {
                if (value == field) return
                field = value
                ThreadUtils.runOnUiThread {
                    activityBar.updateActiveState()
                }
            }

        var mUserScore = 0f

        private var mSumScorePerSecond = 0f

        private var mCalTimes = 0

        private var mLastScoreTime = 0L

        private var mLastEnergyUpdate = 0L

        /**
         * One callback is shared by four sources and tells them apart by identity. The sub-section
         * branch reads the current sub-section from subSectionState, not the value held in the
         * pair.
         */
        private val listener = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(it: androidx.databinding.Observable?, i: Int) {
                when (it) {
                    ai?.state, playStatus -> {
                        updateState()
                    }
                    playTime -> {
                        updateProgress(mTrainingViewModel?.trainingState?.playTime?.get() ?: 0L)
                    }
                    subSectionPair -> {
                        onSubSectionChanged()
                    }
                }
            }
        }

        private var ai: AiController? = null
        private var playStatus: ObservableInt? = null
        private var playTime: ObservableLong? = null
        private var subSectionPair: ObservableField<Pair<CourseInfo.SubSection?, CourseInfo.SubSection?>?>? =
            null

        /**
         * Detaches from the previously bound sources before attaching the new ones, so rebinding
         * does not double the callbacks; completion starts at 0.
         */
        fun bind(trainingViewModel: TrainingViewModel, ai: AiController?) {
            this.mTrainingViewModel = trainingViewModel
            this.ai?.state?.removeOnPropertyChangedCallback(listener)
            playStatus?.removeOnPropertyChangedCallback(listener)
            playTime?.removeOnPropertyChangedCallback(listener)
            subSectionPair?.removeOnPropertyChangedCallback(listener)
            this.ai = ai
            playStatus = trainingViewModel.trainingState.playStatus
            playTime = trainingViewModel.trainingState.playTime
            subSectionPair = trainingViewModel.subSectionPair
            playStatus?.addOnPropertyChangedCallback(listener)
            playTime?.addOnPropertyChangedCallback(listener)
            subSectionPair?.addOnPropertyChangedCallback(listener)
            ai?.state?.addOnPropertyChangedCallback(listener)
            this.mTrainingViewModel?.trainingStats?.motionEquivalentCompletion = 0
        }

        /**
         * Called on every play-time change. The first tick in state 3, or in state 2 with a
         * pending update, only moves to state 4; only states 6 and 7 move the bars.
         */
        fun updateProgress(duration: Long) {
            if (mState == 3) {
                mState = 4
                return
            }
            if (activityBar.pendingUpdate && mState == 2) {
                activityBar.pendingUpdate = false
                mState = 4
                return
            }
            when (mState) {
                6, 7 -> activityBar.updateProgress(duration)
            }
        }

        /**
         * Only counts in state 6. The energy bar redraws at most every 200 ms, and the score is
         * divided by amountRatio and capped at 1, so 50 against 100 gives 0.5.
         */
        fun setActivityScore(it: Float) {
            if (mState != 6) return
            calAvgScore(it)
            if (!canUpdateEnergyBar()) return
            val curValue = min(1F, it / activityBar.amountRatio)
            ThreadUtils.runOnUiThread { activityBar.playEnergyAnim(curValue) }
        }

        /**
         * Runs on detach and on state -1; the completion value of -1 marks the bar as released.
         */
        fun release() {
            playTime?.removeOnPropertyChangedCallback(listener)
            playStatus?.removeOnPropertyChangedCallback(listener)
            ai?.state?.removeOnPropertyChangedCallback(listener)
            subSectionPair?.removeOnPropertyChangedCallback(listener)
            mTrainingViewModel?.trainingStats?.motionEquivalentCompletion = -1
            activityBar.mDanceAnimation?.release()
        }

        private fun canUpdateEnergyBar(): Boolean {
            if (SystemClock.elapsedRealtime() - mLastEnergyUpdate < 200) return false
            mLastEnergyUpdate = SystemClock.elapsedRealtime()
            return true
        }

        /**
         * Sums the deltas for one second, then adds their mean to mUserScore. Deltas 2, 3, 5 and 6
         * give 16 / 4 = 4. The call that closes a window does not add its own delta, and the count
         * is forced to 1 to avoid dividing by zero.
         */
        private fun calAvgScore(delta: Float) {
            if (mLastScoreTime == 0L) {
                mLastScoreTime = SystemClock.elapsedRealtime()
            }
            if (SystemClock.elapsedRealtime() - mLastScoreTime >= 1000) {
                if (mCalTimes == 0) {
                    mCalTimes = 1
                }
                val avgScore = mSumScorePerSecond / mCalTimes
                mUserScore += avgScore
                Logger.v("ActivityBarProV2",
                    "userScore: $mUserScore, avgScore: $avgScore, " +
                            "mSumScorePerSecond: $mSumScorePerSecond, calTimes: $mCalTimes")
                mLastScoreTime = SystemClock.elapsedRealtime()
                mCalTimes = 0
                mSumScorePerSecond = 0f
            } else {
                // 记录一秒内的得分和跟新的次数，用于计算平均
                mCalTimes++
                mSumScorePerSecond += delta
            }
        }

        private fun onSubSectionChanged() {
            mTrainingViewModel?.subSectionState?.subSection?.run {
                activityBar.onSubSectionChanged(this)
            }
        }

        /**
         * Only acts once state 5 is reached. It picks 6 when play status is 0 and the AI reports a
         * working camera and a person, and 7 otherwise, including when ai is null.
         */
        fun updateState() {
            if (mState < 5) return
            mState = if (playStatus?.get() == 0 && ai?.state?.run { isCameraOk && isHasPerson } == true) 6 else 7
        }
    }

    /**
     * Runs on the UI thread after each state change. State 4 plays the enter animation, which sets
     * 5, and updateState then picks 6 or 7.
     */
    fun updateActiveState() {
        when (mViewModel.mState) {
            4 -> playEnterAnimation()
            5 -> mViewModel.updateState()
            6 -> active()
            7 -> deactive()
            -1 -> mViewModel.release()
        }
    }

    companion object
}
