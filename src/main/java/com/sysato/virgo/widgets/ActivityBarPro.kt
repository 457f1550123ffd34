/*
 * Draws a training progress bar that races the user's accumulated activity score against a
 * per-second reference curve read from a remote comma-separated list. preloadResource loads that
 * curve, both avatars and the dancer frames on an io thread, then moves the nested view model out
 * of STATE_CREATE. From then on, each change of mState posts updateActiveState to the UI thread,
 * which plays the entry animation, re-evaluates camera and person state, or switches the dancer on
 * and off. The view model listens to the training-state, playback-time, sub-section and
 * AI-controller observables. Time ticks advance the bars once per whole second, while
 * setActivityScore folds raw scores into mUserScore once a second and drives the energy bar.
 */
package com.sysato.virgo.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BaseObservable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.TrainingViewModel
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.collections.toList
import kotlin.text.split
import kotlinx.android.synthetic.main.view_activity_bar_pro.*
import unnamed.AudioPlayer
import unnamed.IoUtils
import unnamed.MetricTrackBuilder
import unnamed.FrameAnimation
import unnamed.LogUtils
import com.sysato.utils.Logger
import unnamed.ThreadUtils2
import unnamed.UserInfoManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hosts the bars inflated from view_activity_bar_pro and holds all per-course progress data; the
 * nested view model owns the state and forwards outside events into the private animation methods.
 */
class ActivityBarPro : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_activity_bar_pro, this)

        // An empty click listener still marks the view clickable, so taps on the bar are consumed
        // instead of reaching views behind it.
        setOnClickListener {
        }
    }

    /**
     * Created during construction with a back reference to this view; its mState setter is what
     * triggers each UI transition through updateActiveState.
     */
    val mViewModel: ActivityBarViewModel = ActivityBarViewModel(this)

    /**
     * Reference score per whole second, scaled by the course ratio; indices are seconds of
     * playback, and parseSubsectionExercisesData rebases a window of it in place.
     */
    private val officialExercises = arrayListOf<Float>()
    /**
     * User score recorded per second at the same indices as officialExercises; it gets one zero
     * per loaded reference value and is rewritten by updateExerciseData.
     */
    private val userExercises = arrayListOf<Float>()

    /**
     * Divisor for the energy bar: a raw score equal to this value fills it. Defaults to 100 when
     * the course gives none.
     */
    private var maxAmountOfExercises = 100f

    /**
     * Lottie progress (18/33, about 0.545) at which the coach and user marker ranges start after
     * the entry animation; the explode offset is measured from here.
     */
    private val baseProgress = (18f / 33) * 1f

    /**
     * Number of seconds covered by the current curve; playDuration is capped at courseDuration - 1
     * so indices stay inside the loaded window.
     */
    private var courseDuration: Int = 0
    /**
     * Reference score at the last covered second; scores are divided by it to get bar fractions,
     * so the user bar is full once this value is reached.
     */
    private var maxExerciseScore = 0f


    /**
     * Current and previous whole-second playback positions; a decrease between them is treated as
     * a seek back.
     */
    private var playDuration: Int = 0
    private var lastDuration: Int = 0

    private var isUnderOfficial = false
    /**
     * Latches so the perfect and exceed effects play once per crossing; updateProgress clears them
     * when the score drops back below the threshold.
     */
    private var perfectPlayed = false
    private var exploded = false

    /**
     * Collects load timings, results and exceed counts; it is uploaded and reset after loading and
     * again on detach.
     */
    private val tracker = MetricTrackBuilder<CourseInfo.ActivityPro>()

    /**
     * Subscription of the preload job, kept so detaching can dispose it.
     */
    private var disposable: Disposable? = null

    private var danceManAnimation: FrameAnimation? = null
    /**
     * Set while off the window; a load failure that happens after detach is dropped instead of
     * reaching onError.
     */
    private var detached = false

    /**
     * Number of times the user passed the reference in this course; reset by preloadResource and
     * sent with each exceed event.
     */
    private var exceedCount = 0
    private var subSectionStart = 0L

    /**
     * True for experience content, which starts per sub-section via onSubSectionChanged; other
     * content starts on the first time tick after loading.
     */
    private var experienceContent = false

    /**
     * Filled by preloadResource (downloaded image or default drawable) and read by
     * playEnterAnimation, which throws if loading has not reached that point.
     */
    private lateinit var userAvatar: Bitmap
    private lateinit var coachAvatar: Bitmap

    /**
     * Set when a sub-section arrives while data is still loading; the view model's updateProgress
     * turns it into STATE_BEGIN once the state has moved to STATE_OFF.
     */
    private var pendingStart = false

    /**
     * Runs for STATE_ENABLED: loops the dancer frames and shows the live energy bar.
     */
    private fun active() {
        iv_dance_man.startAnimation(danceManAnimation)

        lottie_energy_bar_yellow.visibility = View.VISIBLE
    }

    /**
     * Runs for STATE_DISABLED: hides the energy bar and parks the dancer on its static disabled
     * image.
     */
    private fun deactive() {
        lottie_energy_bar_yellow.visibility = View.INVISIBLE

        danceManAnimation?.cancel()
        iv_dance_man.clearAnimation()

        iv_dance_man.setImageResource(R.drawable.xiaoren_disable)
    }

    /**
     * Restarts the bar for a new sub-section. Error state hides the view; a sub-section without
     * usable data hides it and turns it off; otherwise the score is zeroed and STATE_BEGIN replays
     * the entry animation.
     */
    private fun onSubSectionChanged(subSection: CourseInfo.SubSection) {

        if (!experienceContent) return

        pendingStart = false

        if (mViewModel.mState == STATE_ERROR) {
            visibility = GONE
            return
        }

        if (!subSection.isEnableActivityPro || !parseSubsectionExercisesData(subSection)) {
            visibility = GONE
            mViewModel.mState = STATE_OFF
            return
        }


        // Loading has not finished yet; onNext will move to STATE_OFF, and the next time tick then
        // starts the bar through pendingStart.
        if (mViewModel.mState == STATE_CREATE) {
            pendingStart = true
            return
        }

        mViewModel.mUserScore = 0f
        mViewModel.mState = STATE_BEGIN
    }

    /**
     * Limits the loaded curve to one sub-section. For start 30000 ms and duration 20000 ms the
     * window is seconds 30..49; values there are shifted so second 30 reads 0, courseDuration
     * becomes 50 and maxExerciseScore the shifted value at 49. Returns false when nothing is
     * loaded or the curve is shorter than the window.
     */
    private fun parseSubsectionExercisesData(subSection: CourseInfo.SubSection): Boolean {
        // SubSection 中所有activity bar pro 专用数据赋值
        if (officialExercises.isEmpty()) {
            LogUtils.e("ActivityBarPro", "mOfficialExercisesList is empty.")
            return false
        }
        val start = (subSection.start / 1000).toInt()
        val end = ((subSection.start + subSection.duration) / 1000).toInt() - 1

        if (officialExercises.size <= end) {
            LogUtils.e("ActivityBarPro", "mOfficialExercisesList size < end")
            return false
        }

        // Read once before the loop, because the loop itself sets officialExercises[start] to 0.
        val startValue = officialExercises[start]
        for (i in start..end) {
            officialExercises[i] -= startValue
        }

        courseDuration = end + 1
        maxExerciseScore = officialExercises[end]
        subSectionStart = subSection.start

        return true
    }

    /**
     * Moves the energy bar to a fraction in 0..1, mapped onto Lottie progress 0.08..1.0 (0 gives
     * 0.08, 0.5 gives 0.54). The segment between old and new position is played forward at triple
     * speed when rising and backward when falling.
     */
    private fun playEnergyAnim(progress: Float) {
        val real = 0.92f * progress + 0.08f

        val currentProgress = lottie_energy_bar_yellow.progress
        if (real - currentProgress > 0) {
            lottie_energy_bar_yellow.speed = 3f
            lottie_energy_bar_yellow.setMinAndMaxProgress(currentProgress, real)
        } else {
            lottie_energy_bar_yellow.speed = -3f
            lottie_energy_bar_yellow.setMinAndMaxProgress(real, currentProgress)
        }

        lottie_energy_bar_yellow.playAnimation()
    }

    /**
     * Entry sequence for STATE_BEGIN: plays the opening part of each Lottie and puts the avatars
     * into the markers. When the coach pointer finishes, the state moves to STATE_WORKING so
     * updateState can choose between enabled and disabled.
     */
    private fun playEnterAnimation() {
        if (visibility == GONE) visibility = VISIBLE

        lottie_energy_bar_gray.setAnimation(R.raw.lottie_activity_bar_pro_appear)
        lottie_energy_bar_gray.setMinAndMaxProgress(
            0f, 0.23076925f
        )
        lottie_energy_bar_gray.playAnimation()

        lottie_coach_pointer.setMinAndMaxProgress(0f, 0.5f)
        lottie_coach_pointer.updateBitmap("image_0", coachAvatar)
        lottie_coach_pointer.playAnimation()

        lottie_user_progress_bar.setMinAndMaxProgress(
            0f, 0.40909088f
        )
        lottie_user_progress_bar.updateBitmap("image_0", userAvatar)
        lottie_user_progress_bar.playAnimation()

        iv_dance_man.setImageResource(R.drawable.xiaoren_disable)

        // The listener removes itself, so repeated entries do not stack listeners; after it runs,
        // the markers are limited to baseProgress..1 and the energy bar shows its starting
        // segment.
        lottie_coach_pointer.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottie_coach_pointer.removeAnimatorListener(this)
                lottie_coach_pointer.cancelAnimation()
                lottie_coach_pointer.setMinAndMaxProgress(baseProgress, 1f)

                lottie_user_progress_bar.cancelAnimation()
                lottie_user_progress_bar.setMinAndMaxProgress(
                    baseProgress, 1f
                )

                lottie_energy_bar_yellow.visibility = View.VISIBLE
                lottie_energy_bar_yellow.setMinAndMaxProgress(
                    0f, 0.07874016f
                )
                lottie_energy_bar_yellow.playAnimation()

                mViewModel.mState = STATE_WORKING
            }
        })
    }

    /**
     * Plays the overtaking effect and places the user burst along the bar. With realProgress equal
     * to baseProgress the burst sits at f_margin_31; at progress 1 it is shifted by the full
     * f_margin_76 more.
     */
    private fun playExplodeAnim() {
        if (exploded) return

        exploded = true

        lottie_running_man_explode.updateBitmap("image_0", BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_explode))
        lottie_running_man_explode.playAnimation()

        val r = 1f - baseProgress

        val realProgress = lottie_user_progress_bar.progress

        val start = resources.getDimension(R.dimen.f_margin_31).toInt()
        val end = (resources.getDimension(R.dimen.f_margin_76) * ((realProgress - baseProgress) / r)).toInt()

        val layoutParams = lottie_user_explode.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = start + end

        lottie_user_explode.layoutParams = layoutParams

        lottie_user_explode.updateBitmap("image_0", BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_explode))
        lottie_user_explode.playAnimation()

        AudioPlayer.playAudio(context, R.raw.activity_bar_pro_exceed, 0)
        exceedCount++
        tracker.track("exceed_coach_achievement", exceedCount.toString())
    }

    /**
     * Shows the perfect effect once while the user stays at or above maxExerciseScore; the live
     * energy bar and dancer are paused, then resumed when the effect ends.
     */
    private fun playPerfectAnim() {
        if (perfectPlayed) return

        perfectPlayed = true

        lottie_energy_bar_yellow.visibility = INVISIBLE
        lottie_energy_bar_gray.setMinAndMaxProgress(0f, 1f)
        lottie_energy_bar_gray.progress = (4f / 13)

        danceManAnimation?.cancel()
        iv_dance_man.clearAnimation()
        iv_dance_man.setImageResource(R.drawable.xiaoren_disable)

        lottie_perfect.updateBitmap("image_0", BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_perfect))
        lottie_perfect.playAnimation()

        lottie_perfect.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottie_perfect.removeAnimatorListener(this)

                lottie_energy_bar_gray.progress = 1f
                lottie_energy_bar_yellow.visibility = VISIBLE
                iv_dance_man.startAnimation(danceManAnimation)
            }
        })

        AudioPlayer.playAudio(context, R.raw.activity_bar_pro_perfect, 0)
    }

    /**
     * Maps a 0..1 fraction onto Lottie progress 0.536..1.0 (0.5 gives about 0.768);
     * setUserProgress uses the same mapping, so both markers line up for equal fractions.
     */
    private fun setCoachProgress(progress: Float) {
        lottie_coach_pointer.progress = 0.46428567f * progress + 0.5357143f

        Logger.v("ActivityBarPro", "coach real progress: $progress, progressInLottie: ${lottie_coach_pointer.progress}")
    }

    private fun setUserProgress(progress: Float) {
        lottie_user_progress_bar.progress = 0.46428567f * progress + 0.5357143f
    }

    /**
     * Resolves 72 frame ids by index (0 gives xiaoren_00000, 71 gives xiaoren_00071) and builds
     * the looping animation only once; a name with no matching drawable resolves to id 0.
     */
    private fun setupDanceManAnimation() {
        val drawableList = IntArray(72) { index ->
            resources.getIdentifier(
                String.format(Locale.ENGLISH, "xiaoren_000%02d", index),
                "drawable",
                context.packageName
            )
        }

        if (danceManAnimation == null) {
            danceManAnimation = FrameAnimation(
                iv_dance_man,
                drawableList.toList(),
                180,
                180
            )
            danceManAnimation!!.duration = 3000
            danceManAnimation!!.repeatCount = Animation.INFINITE
            danceManAnimation!!.interpolator = LinearInterpolator()
        }
    }

    /**
     * Records mUserScore for the current second. A jump forward of more than one second writes the
     * same score to every second in between (from 3 to 7 it writes indices 3..7). A move backward
     * restores mUserScore from the value stored at the new second and zeroes all later seconds. It
     * also sets exploded, so the exceed effect does not fire right after the seek.
     */
    private fun updateExerciseData() {
        if (playDuration >= lastDuration) {
            if ((playDuration - lastDuration) > 1) {
                for (i in lastDuration..playDuration) {
                    userExercises[i] = mViewModel.mUserScore
                }
            } else {
                userExercises[playDuration] = mViewModel.mUserScore
            }
        } else {
            exploded = true
            mViewModel.mUserScore = userExercises[playDuration]
            for (i in (playDuration + 1) until courseDuration) {
                userExercises[i] = 0f
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
    }

    /**
     * Marks the view as detached, resets the state and uploads completion tracking. It then
     * disposes the pending load and unhooks the view model listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true

        mViewModel.mState = STATE_CREATE

        tracker.track("completion_progress", mViewModel.mTrainingViewModel?.trainingStats?.motionEquivalentCompletion.toString())
        tracker.uploadTrackInfo("activity_bar_pro", javaClass.simpleName)
        tracker.reset()

        disposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                this.disposable = null
            }
        }

        mViewModel.release()
    }

    /**
     * Starts a course: fixes the experience flag, then on an io thread downloads the reference
     * curve, avatars and dancer frames. The result arrives one second later on the main thread.
     * Success leaves normal content in STATE_PENDING and experience content in STATE_OFF, so the
     * first time tick or the next sub-section starts the bar.
     */
    fun preloadResource(courseInfo: CourseInfo) {
        exceedCount = 0
        mViewModel.mState = STATE_CREATE

        experienceContent = courseInfo.isExperienceContent

        Observable.create<String> { emitter ->
            officialExercises.clear()
            maxAmountOfExercises = courseInfo.categoryActivityBar?.maxAmountOfExercises ?: 100f

            val dataStartTime = SystemClock.elapsedRealtime()
            var reader: BufferedReader? = null
            try {
                val activityProUrl = courseInfo.activityPro?.activityProUrl ?: throw Exception("Empty activityProUrl")
                val jsonData = StringBuilder()
                // openStream blocks until the download starts; this block runs on the
                // Schedulers.io() thread chosen below.
                reader = BufferedReader(InputStreamReader(URL(activityProUrl).openStream()))
                while (true) {
                    // The whole text is read before it is parsed once below.
                    val line = reader.readLine() ?: break
                    jsonData.append(line)
                }

                    if (TextUtils.isEmpty(jsonData)) throw Exception("Empty activityPro data")

                    // strip the surrounding brackets before splitting the values
                    val values = jsonData.substring(1, jsonData.length - 1).split(",")
                    if (values.isNotEmpty()) {
                        for (i in values.indices) {
                            // Each value is scaled by ratio percent, default 100: with ratio 50,
                            // "30.5" becomes 15.25. A value that is not a number throws here and
                            // ends in the catch below as a failed load.
                            officialExercises.add(values[i].toFloat() * (courseInfo.activityPro?.ratio ?: 100f) / 100f)
                            userExercises.add(0f)
                        }
                    }

                    if (officialExercises.isEmpty()) throw Exception("Wrong activityPro data")

                    // Full-length defaults; parseSubsectionExercisesData narrows them for
                    // experience content.
                    courseDuration = officialExercises.size
                    maxExerciseScore = officialExercises[courseDuration - 1]
                tracker.track("activity_pro_data_time_cost", (SystemClock.elapsedRealtime() - dataStartTime).toString())
                tracker.track("activity_pro_data", "success")
            } catch (e: Exception) {
                tracker.track("activity_pro_data", "fail")
                tracker.setExtra("activityProUrl: ${courseInfo.activityPro?.activityProUrl}")
                tracker.trackException("activity_pro_data", e)
                // While attached, the exception fails the stream and reaches onError; after detach
                // nothing is emitted and the state stays as it is.
                if (!detached) throw e
                return@create
            } finally {
                IoUtils.closeQuietly(reader)
            }

            val whiteBackgroundAvatar = courseInfo.coaches[0]?.whiteBackgroundAvatar
            val avatarUrl = UserInfoManager.getInstance().userInfo.avatarUrl

            val coachStartTime = SystemClock.elapsedRealtime()
            var coachResult = "success"
            // submit().get() blocks until Glide finishes. Any failure falls back to the bundled
            // default image, so the avatar is set once this point is passed.
            coachAvatar = try {
                Glide.with(context).asBitmap().load(whiteBackgroundAvatar).override(120, 120).submit().get()
            } catch (e: Exception) {
                tracker.trackException("load_coach_avatar", e)
                tracker.setExtra("coach avatar url: $whiteBackgroundAvatar")
                coachResult = "fail"
                BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_coach_default)
            }
            tracker.track("load_coach_avatar_time_cost", (SystemClock.elapsedRealtime() - coachStartTime).toString())
            tracker.track("load_coach_avatar", coachResult)

            val userStartTime = SystemClock.elapsedRealtime()
            var userResult = "success"
            userAvatar = try {
                Glide.with(context).asBitmap().load(avatarUrl).override(180, 180).submit().get()
            } catch (e: Exception) {
                tracker.setExtra("user avatar url: $avatarUrl")
                tracker.trackException("load_user_avatar", e)
                userResult = "fail"
                BitmapFactory.decodeResource(resources, R.drawable.activity_bar_pro_user_default)
            }
            tracker.track("load_user_avatar_time_cost", (SystemClock.elapsedRealtime() - userStartTime).toString())
            tracker.track("load_user_avatar", userResult)

            setupDanceManAnimation()

            emitter.onNext("OK")
            emitter.onComplete()
        }
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    // Uploads the load metrics; onNext has already set the state.
                    override fun onComplete() {
                        tracker.uploadTrackInfo("activity_bar_pro", javaClass.simpleName)
                        tracker.reset()
                    }

                    // The delay operator passes errors on without the one-second wait. Without a
                    // curve the bar is hidden and stays in STATE_ERROR; with a curve it proceeds
                    // as if loading had succeeded.
                    override fun onError(e: Throwable) {
                        tracker.trackException(e)
                        tracker.uploadTrackInfo("activity_bar_pro", javaClass.simpleName)
                        tracker.reset()

                        if (officialExercises.size == 0) {
                            mViewModel.mState = STATE_ERROR
                            visibility = GONE
                            return
                        }

                        mViewModel.mState = if (!experienceContent) STATE_PENDING else STATE_OFF
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(result: String) {
                        if (!experienceContent) {
                            mViewModel.mState = STATE_PENDING
                        } else {
                            mViewModel.mState = STATE_OFF
                        }
                    }
                })
    }

    /**
     * Runs on the UI thread after each state change; STATE_CREATE, STATE_OFF and STATE_PENDING
     * need no drawing. STATE_WORKING immediately calls back into the view model, which moves it to
     * ENABLED or DISABLED.
     */
    fun updateActiveState() {
        when (mViewModel.mState) {
            STATE_ERROR -> mViewModel.release()
            STATE_BEGIN -> playEnterAnimation()
            STATE_WORKING -> mViewModel.updateState()
            STATE_ENABLED -> active()
            STATE_DISABLED -> deactive()
        }
    }

    /**
     * Called with playback time in ms; only a change of whole second does any work. Example:
     * maxExerciseScore 120, user score 30 at this second, reference 45. The user bar gets 0.25 and
     * the coach 0.375, no effect fires, and completion becomes 25.
     */
    fun updateProgress(progress: Long) {
        val newDuration = (progress / 1000).toInt()
        if (newDuration == playDuration) {
            return
        }


        lastDuration = playDuration
        // Capped so that times past the curve's end keep reading the last second.
        playDuration = newDuration.coerceAtMost(courseDuration - 1)

        updateExerciseData()

        val userScore = userExercises[playDuration]
        val realProgress = 1f.coerceAtMost(userScore / maxExerciseScore)
        setUserProgress(realProgress)

        setCoachProgress(1f.coerceAtMost(officialExercises[playDuration] / maxExerciseScore))


        // While disabled, both markers still move, but effects and the completion value are left
        // unchanged.
        if (mViewModel.mState == STATE_DISABLED) return

        if (userScore >= maxExerciseScore) {
            playPerfectAnim()
        } else {
            perfectPlayed = false
        }

        if (userScore > officialExercises[playDuration]) {
            isUnderOfficial = false
            playExplodeAnim()
        } else {
            isUnderOfficial = true
            exploded = false
        }

        mViewModel.mTrainingViewModel?.trainingStats?.motionEquivalentCompletion = (realProgress * 100).toInt()
    }

    /**
     * Bridges the training, time, sub-section and AI observables to the bar and holds its state
     * machine; each instance is tied to the ActivityBarPro passed in.
     */
    class ActivityBarViewModel(private val activityBar: ActivityBarPro) : BaseObservable() {
        private var aiController: AiController? = null

        var mTrainingViewModel: TrainingViewModel? = null

        var mUserScore = 0f
        /**
         * Setting a new value posts updateActiveState to the UI thread; assigning the same value
         * again is ignored, so per-state actions run once per transition.
         */
        var mState = STATE_CREATE
            set(state) {
                if (state == field) return

                field = state

                ThreadUtils2.runOnUiThread {
                    activityBar.updateActiveState()
                }
            }

        private var subSectionObservable: ObservableField<Pair<CourseInfo.SubSection, CourseInfo.SubSection>>? = null
        private var stateObservable: ObservableInt? = null
        private var timeObservable: ObservableLong? = null

        /**
         * Sum and count of raw scores received in the current one-second window.
         */
        private var mSumScorePerSecond = 0f
        private var mCalTimes = 0

        /**
         * Start of the current averaging window and time of the last energy-bar update, both taken
         * from elapsedRealtime.
         */
        private var mLastCalTime = 0L
        private var mLastEnergyUpdateTime = 0L

        /**
         * Moves the shared listener from any previously bound observables to the new view model
         * and controller, so a second bind leaves no old callbacks behind. It also resets the
         * completion value to 0.
         */
        fun bind(trainingViewModel: TrainingViewModel, aiController: AiController?) {
            mTrainingViewModel = trainingViewModel

            this.aiController?.state?.removeOnPropertyChangedCallback(propertyListener)

            stateObservable?.removeOnPropertyChangedCallback(propertyListener)
            timeObservable?.removeOnPropertyChangedCallback(propertyListener)
            subSectionObservable?.removeOnPropertyChangedCallback(propertyListener)

            this.aiController = aiController

            stateObservable = trainingViewModel.trainingState.state
            timeObservable = trainingViewModel.trainingState.lastTime
            subSectionObservable = trainingViewModel.subSectionPair

            stateObservable?.addOnPropertyChangedCallback(propertyListener)
            trainingViewModel.trainingState.lastTime.addOnPropertyChangedCallback(propertyListener)
            trainingViewModel.subSectionPair.addOnPropertyChangedCallback(propertyListener)

            aiController?.state?.addOnPropertyChangedCallback(propertyListener)

            mTrainingViewModel?.trainingStats?.motionEquivalentCompletion = 0
        }

        /**
         * Detaches the listener from every bound observable, marks completion as -1 and frees the
         * dancer frames; it runs on detach and for STATE_ERROR.
         */
        fun release() {
            timeObservable?.removeOnPropertyChangedCallback(propertyListener)
            stateObservable?.removeOnPropertyChangedCallback(propertyListener)
            aiController?.state?.removeOnPropertyChangedCallback(propertyListener)
            subSectionObservable?.removeOnPropertyChangedCallback(propertyListener)

            mTrainingViewModel?.trainingStats?.motionEquivalentCompletion = -1
            activityBar.danceManAnimation?.release()
        }

        /**
         * Entry point for raw activity scores, ignored unless enabled. Every score feeds the
         * per-second average, while the energy bar is redrawn at most every 200 ms; with
         * maxAmountOfExercises 100, a score of 50 fills it halfway.
         */
        fun setActivityScore(score: Float) {
            if (mState != STATE_ENABLED) return

            calAvgScore(score)

            if (!canUpdateEnergyBar()) return

            val progress = 1f.coerceAtMost(score / activityBar.maxAmountOfExercises)
            ThreadUtils2.runOnUiThread {
                activityBar.playEnergyAnim(progress)
            }
        }

        /**
         * Acts only in WORKING, ENABLED and DISABLED; earlier states and STATE_ERROR keep their
         * own flow. Enabled requires training state 0, a working camera and a detected person;
         * anything else, including a missing controller, disables the bar.
         */
        fun updateState() {
            if (mState < STATE_WORKING) return

            val controller = aiController

            if (controller == null || controller.state == null) {
                mState = STATE_DISABLED
                return
            }

            mState = if (stateObservable?.get() != 0 || !controller.state!!.isCameraOk || !controller.state!!.isHasPerson) {
                STATE_DISABLED
            } else {
                STATE_ENABLED
            }
        }

        /**
         * Averages the scores of each elapsed second and adds that average to mUserScore: five
         * scores summing 40 within one second add 8. If no score came in during the window, the
         * count is forced to 1, giving an average of 0 instead of a division by zero. The first
         * call also starts the window clock.
         */
        private fun calAvgScore(score: Float) {
            if (mLastCalTime == 0L) {
                mLastCalTime = SystemClock.elapsedRealtime()
            }

            if ((SystemClock.elapsedRealtime() - mLastCalTime >= 1000)) {
                if (mCalTimes == 0) {
                    mCalTimes = 1
                }

                val avgScore = mSumScorePerSecond / mCalTimes

                mUserScore += avgScore

                Logger.v("ActivityBarPro", "userScore: $mUserScore, avgScore: $avgScore, mSumScorePerSecond: $mSumScorePerSecond, calTimes: $mCalTimes")

                mLastCalTime = SystemClock.elapsedRealtime()
                mCalTimes = 0
                mSumScorePerSecond = 0f
            } else {
                mCalTimes += 1
                mSumScorePerSecond += score
            }
        }

        /**
         * Throttle that returns true at most once per 200 ms and records the time whenever it
         * does.
         */
        private fun canUpdateEnergyBar(): Boolean {
            val currentTime = SystemClock.elapsedRealtime()

            if ((currentTime - mLastEnergyUpdateTime) < 200) return false

            mLastEnergyUpdateTime = SystemClock.elapsedRealtime()
            return true
        }

        /**
         * Per-tick driver. The first tick after a normal load (STATE_PENDING) or after a deferred
         * sub-section start begins the entry animation. Later ticks are forwarded to the bar only
         * in ENABLED or DISABLED.
         */
        fun updateProgress(progress: Long) {
            if (mState == STATE_PENDING) {
                mState = STATE_BEGIN
                return
            }

            if (activityBar.pendingStart && mState == STATE_OFF) {
                activityBar.pendingStart = false
                mState = STATE_BEGIN
                return
            }

            if (mState != STATE_ENABLED && mState != STATE_DISABLED) return

            activityBar.updateProgress(progress)
        }

        /**
         * Reads the current sub-section from subSectionState; the changed pair only serves as the
         * trigger.
         */
        private fun onSubSectionChanged() {
            val subSection = mTrainingViewModel?.subSectionState?.subSection
            if (subSection != null) {
                activityBar.onSubSectionChanged(subSection)
            }
        }

        /**
         * One callback shared by all bound observables, dispatched by comparing the sender with
         * each stored observable.
         */
        private val propertyListener: OnPropertyChangedCallback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (sender == aiController?.state || sender == stateObservable) {
                    updateState()
                } else if (sender == timeObservable) {
                    updateProgress(mTrainingViewModel?.trainingState?.lastTime?.get() ?: 0L)
                } else if (sender == subSectionObservable) {
                    onSubSectionChanged()
                }
            }
        }
    }

    /**
     * Order matters: updateState relies on WORKING, ENABLED and DISABLED being the only values at
     * or above STATE_WORKING, with STATE_ERROR below all others.
     */
    companion object {
        private const val STATE_OFF = 2
        private const val STATE_ERROR = -1
        private const val STATE_PENDING = 3

        private const val STATE_CREATE = 1
        private const val STATE_BEGIN = 4
        private const val STATE_WORKING = 5
        private const val STATE_ENABLED = 6
        private const val STATE_DISABLED = 7
    }
}
