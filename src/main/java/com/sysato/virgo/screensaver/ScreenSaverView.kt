/*
 * Plays a screensaver that steps through a user's medals, one Lottie medal animation per entry.
 * show() shuffles the list, pads it to at least 30 entries and starts a main-thread coroutine:
 * welcome scene, main scene, then showNextMedal() until the iterator is used up.
 * preloadMedalData() moves the shared iterator, currentMedal and medalIndex one entry ahead of the
 * screen and loads that entry's image into medalBitmap, which the next animation puts into the
 * Lottie "image_0" slot. A per-frame listener on the medal animation fades the text in and out at
 * fixed progress points. Broadcast receivers end the run early, and detaching cancels the
 * coroutine.
 */
package com.sysato.virgo.screensaver

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sysato.virgo.R
import com.sysato.virgo.screensaver.entity.MedalData
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimUtils
import unnamed.BackPressHandler
import unnamed.CircleBorderTransform
import unnamed.CollectionUtils
import unnamed.ErrorLogger
import unnamed.GlideLoadListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LogUtil
import unnamed.Navigator
import unnamed.PageTrackBuilder
import unnamed.PowerStateManager
import unnamed.UserInfoRepository

/**
 * Call show(list) once the view is inflated to start the sequence. The coroutine and every
 * animator callback run on the main thread, so the mutable fields below need no locking.
 */
class ScreenSaverView(context: Context, attrs: AttributeSet?) : PageView(context, attrs),
    BackPressHandler {

    companion object {
        const val TAG = "ScreenSaverView"
    }

    /**
     * Set the first time medal progress passes the appear threshold, so startAppearAnim runs at
     * most once per medal. reset() clears it.
     */
    private var medalStayed = false

    /**
     * Disappear counterpart of medalStayed. It keeps startDisappearAnim to one call per medal
     * until reset().
     */
    private var medalDisappeared = false

    /**
     * The coroutine launched by show(). It is cancelled and cleared in onDetachedFromWindow.
     */
    private var job: Job? = null

    /**
     * Padded, shuffled list built by fillData. It is lateinit, so show() must run before anything
     * reads it. startDateChangeAnim indexes into it by medalIndex.
     */
    private lateinit var medalDataList: List<MedalData>

    /**
     * Shared cursor over medalDataList. Each preloadMedalData call takes exactly one entry.
     */
    private lateinit var medalIterator: Iterator<MedalData>

    /**
     * Starts as the default medal drawable and is replaced only when a preload succeeds. After a
     * failed load, the previous bitmap is shown again.
     */
    private var medalBitmap: Bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.ic_medal_default
    )

    /**
     * The entry most recently taken by preloadMedalData. null means the iterator is exhausted, and
     * that ends the medal loop in show().
     */
    private var currentMedal: MedalData? = null

    /**
     * Zero-based position of currentMedal in medalDataList. It is -1 before the first preload and
     * does not move when the iterator is exhausted.
     */
    private var medalIndex = -1

    /**
     * elapsedRealtime taken in show(). trackExit reports the difference as the screensaver
     * duration.
     */
    private var screensaverStartTime = 0L

    constructor(context: Context) : this(context, null)

    /**
     * Runs on every frame of the medal animation and reads the Lottie progress (0..1 over the
     * whole composition), not the animator value. It must stay above the init block: initializers
     * run in source order, and init passes this property to addAnimatorUpdateListener.
     */
    private val medalUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val lottieView = findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal)
        val animatedFrame = lottieView.progress

        // Acts on the first frame past the threshold only. Later frames are ignored until reset()
        // clears the flag.
        if (animatedFrame > 0.072072074f && !medalStayed) {
            medalStayed = true
            LogUtil.logInfo(TAG, "mMedalStay trigger: $animatedFrame")
            startAppearAnim()
        }

        if (animatedFrame > 0.9009009f && !medalDisappeared) {
            medalDisappeared = true
            LogUtil.logInfo(TAG, "mMedalDisappear trigger: $animatedFrame")
            startDisappearAnim()
        }
    }

    init {
        // Inflates the layout into this view. Every findViewById in this class depends on this
        // having run.
        inflate(context, R.layout.view_screen_saver, this)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal)
            .addAnimatorUpdateListener(medalUpdateListener)
    }

    private val receiver = ExitReceiver()

    /**
     * Produces month/day and year separated by a newline. Callers split on "\n" and put part 0 in
     * tv_date_month and part 1 in tv_date_year.
     */
    private val timeFormat = SimpleDateFormat("MM/dd\nyyyy", Locale.getDefault())

    /**
     * Fades cl_main in and slides the header, date and footer views to rest in 400 ms. It fills
     * the date and text for the first medal, reports a display event and advances the preload. It
     * then suspends until the first medal animation ends.
     */
    private suspend fun enterMainScene() {
        // Offsets are converted from dp to px so the motion scales with screen density.
        val moveDistanceSmall = AutoSizeUtils.dp2px(context, 10F).toFloat()
        val moveDistanceMedium = AutoSizeUtils.dp2px(context, 24F).toFloat()
        val moveDistanceLarge = AutoSizeUtils.dp2px(context, 60F).toFloat()

        val animators = mutableListOf<Animator>()

        // Each translation animator runs from an offset to 0, so the views end at their layout
        // positions.
        val cl_main_animator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_main), View.ALPHA, 0f, 1f)
        animators.add(cl_main_animator)

        val tv_user_name_small_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_user_name_small),
            View.TRANSLATION_Y, -moveDistanceSmall, 0f
        )
        animators.add(tv_user_name_small_animator)

        val iv_avatar_small_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_avatar_small),
            View.TRANSLATION_Y, -moveDistanceSmall, 0f
        )
        animators.add(iv_avatar_small_animator)

        val tv_date_year_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_date_year),
            View.TRANSLATION_X, -moveDistanceLarge, 0f
        )
        animators.add(tv_date_year_animator)

        val tv_date_month_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_date_month),
            View.TRANSLATION_X, -moveDistanceLarge, 0f
        )
        animators.add(tv_date_month_animator)

        val tv_date_prefix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_date_prefix),
            View.TRANSLATION_X, -moveDistanceLarge, 0f
        )
        animators.add(tv_date_prefix_animator)

        val tv_date_suffix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_date_suffix),
            View.TRANSLATION_X, -moveDistanceLarge, 0f
        )
        animators.add(tv_date_suffix_animator)

        val tv_achievement_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_achievement),
            View.TRANSLATION_Y, moveDistanceMedium, 0f
        )
        animators.add(tv_achievement_animator)

        val iv_logo_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_logo),
            View.TRANSLATION_Y, moveDistanceMedium, 0f
        )
        animators.add(iv_logo_animator)

        val layer_normal_animator = ObjectAnimator.ofFloat(
            findViewById<Layer>(R.id.layer_normal),
            View.TRANSLATION_Y, moveDistanceMedium, 0f
        )
        animators.add(layer_normal_animator)

        val layer_holiday_animator = ObjectAnimator.ofFloat(
            findViewById<Layer>(R.id.layer_holiday),
            View.TRANSLATION_Y, moveDistanceMedium, 0f
        )
        animators.add(layer_holiday_animator)

        // A duration set on the AnimatorSet overrides the durations of all its children, so every
        // animator here runs 400 ms.
        val animatorSet = AnimatorSet().apply {
            duration = 400
            playTogether(animators)
        }
        animatorSet.start()

        // The starting date is the receive time of the medal about to be shown.
        val dateText: String = timeFormat.format(currentMedal?.receiveTime)
        val dateList = dateText.split("\n")
        findViewById<TextView>(R.id.tv_date_month).text = dateList[0]
        findViewById<TextView>(R.id.tv_date_year).text = dateList[1]
        // Must run before preloadMedalData below, which replaces currentMedal with the next entry.
        updateView()

        // screensaver_num is fixed at "0" because this event is always for the first medal shown.
        PageTrackBuilder.create("display", "virgo_screensaver", "medal")
            .put("account_id", UserInfoRepository.instance.userInfo.accountId)
            .put("medal_id", currentMedal?.code)
            .put("screensaver_num", "0")
            .put("medal_achievement_language", currentMedal?.achievementContent)
            .report()

        // Takes the second entry now so its image can load while the first medal plays.
        preloadMedalData()
        // Resumed by MedalEndListener when the medal animation ends. If the job is cancelled, the
        // suspension throws CancellationException instead.
        return suspendCancellableCoroutine { continuation ->
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_background).apply {
                // The first pass of the background skips its early frames. show() sets the minimum
                // back to 0 for later medals.
                setMinProgress(0.09f)
                playAnimation()
            }

            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal).apply {
                // Set before playing because playback starts past the appear threshold, which
                // would otherwise fire startAppearAnim on the first frame. The disappear threshold
                // still fires normally.
                medalStayed = true
                // medalBitmap holds whichever preload finished last, or the default drawable if
                // none has finished.
                updateBitmap("image_0", medalBitmap)
                // This range applies to the first medal only. show() widens the minimum once this
                // method returns.
                setMinAndMaxProgress(0.0960961f, 0.960961f)
                playAnimation()
                // The listener stays attached after it resumes. showNextMedal removes it before
                // adding its own.
                addAnimatorListener(MedalEndListener(continuation))
            }
        }
    }

    /**
     * Slides the avatar, name and tv_prove down 13 dp while fading them in, staggered by 0, 33 and
     * 66 ms. It returns at once without waiting, and show() waits with a fixed delay.
     */
    private fun enterFirstScene() {
        val moveDistance = AutoSizeUtils.dp2px(context, 13F).toFloat()

        val iv_avatar_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_avatar),
            View.TRANSLATION_Y, -moveDistance, 0f
        ).apply {
            duration = 400
        }

        val iv_avatar_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_avatar),
            View.ALPHA, 0f, 1f
        ).apply {
            duration = 400
        }

        val tv_user_name_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_user_name),
            View.TRANSLATION_Y, -moveDistance, 0f
        ).apply {
            startDelay = 33
            duration = 417
        }

        val tv_user_name_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_user_name),
            View.ALPHA, 0f, 1f
        ).apply {
            startDelay = 33
            duration = 417
        }

        val tv_prove_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_prove),
            View.TRANSLATION_Y, -moveDistance, 0f
        ).apply {
            startDelay = 66
            duration = 417
        }

        val tv_prove_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_prove),
            View.ALPHA, 0f, 1f
        ).apply {
            startDelay = 66
            duration = 417
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(
                iv_avatar_animator,
                iv_avatar_alpha_animator,
                tv_user_name_animator,
                tv_user_name_alpha_animator,
                tv_prove_animator,
                tv_prove_alpha_animator
            )
        }
        animatorSet.start()
    }

    /**
     * Slides the welcome views up 40 dp and fades them out in 333 ms, then removes the
     * cl_front_cover container. show() waits 350 ms, just longer than this animation.
     */
    private fun exitFirstScene() {
        val moveDistance = AutoSizeUtils.dp2px(context, 40F).toFloat()

        val iv_avatar_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_avatar),
            View.TRANSLATION_Y, 0f, -moveDistance
        )

        val iv_avatar_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_avatar),
            View.ALPHA, 1f, 0f
        )

        val tv_user_name_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_user_name),
            View.TRANSLATION_Y, 0f, -moveDistance
        )

        val tv_user_name_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_user_name),
            View.ALPHA, 1f, 0f
        )

        val tv_prove_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_prove),
            View.TRANSLATION_Y, 0f, -moveDistance
        )

        val tv_prove_alpha_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_prove),
            View.ALPHA, 1f, 0f
        )

        val animatorSet = AnimatorSet().apply {
            duration = 333
            playTogether(
                iv_avatar_animator,
                iv_avatar_alpha_animator,
                tv_user_name_animator,
                tv_user_name_alpha_animator,
                tv_prove_animator,
                tv_prove_alpha_animator
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // Removes the cover container once its content has faded out.
                    removeView(findViewById<ConstraintLayout>(R.id.cl_front_cover))
                }
            })
        }
        animatorSet.start()
    }

    /**
     * Pads short lists to exactly 30 by cycling through them. With 4 medals, positions 0..29 take
     * index % 4, so the medals appear 8, 8, 7 and 7 times. Lists longer than 30 are used as they
     * are. show() rejects empty lists first, which matters because % size would divide by zero
     * here.
     */
    private fun fillData(data: List<MedalData>) {
        var medalList = data
        if (medalList.size <= 30) {
            LogUtil.logInfo(TAG, "Medal count is less than 30, cycle data")
            val newList = mutableListOf<MedalData>()
            var index = 0
            while (newList.size < 30) {
                newList.add(medalList[index % medalList.size])
                index += 1
            }
            medalList = newList
        }

        medalDataList = medalList
        // A fresh iterator and medalIndex = -1 restart the sequence from the first entry.
        medalIterator = medalDataList.iterator()
        medalIndex = -1
    }

    /**
     * Loads the same avatar URL twice: a large copy with a 4.8 border and a small copy with a 2
     * border. The default head shows while loading and on error. Both name views get the same
     * formatted greeting.
     */
    private fun loadAvatar() {
        val avatarUrl = UserInfoRepository.instance.userInfo.avatarUrl
        val requestOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
        // Only the large avatar load has a logging listener attached.
        Glide.with(context).load(avatarUrl).listener(GlideLoadListener("$TAG#iv_avatar"))
            .apply(requestOptions)
            .transform(CircleBorderTransform(4.8f, Color.WHITE))
            .into(findViewById<ImageView>(R.id.iv_avatar))
        Glide.with(context).load(avatarUrl).apply(requestOptions)
            .transform(CircleBorderTransform(2f, Color.WHITE))
            .into(findViewById<ImageView>(R.id.iv_avatar_small))

        val userName = UserInfoRepository.instance.userInfo.username
        val finalName = context.getString(R.string.scale_hi, userName)
        findViewById<TextView>(R.id.tv_user_name).text = finalName
        findViewById<TextView>(R.id.tv_user_name_small).text = finalName
    }

    /**
     * Advances one entry and starts an asynchronous 1008×1008 bitmap load for it. When the
     * iterator is empty it only clears currentMedal, so medalIndex keeps its last value.
     */
    private fun preloadMedalData() {
        if (!medalIterator.hasNext()) {
            currentMedal = null
            return
        }
        medalIndex += 1
        currentMedal = medalIterator.next()
        Glide.with(context)
            .asBitmap()
            .load(currentMedal?.imageUrl)
            .override(1008, 1008)
            .addListener(object : GlideLoadListener<Bitmap>("preloadMedalData") {
                override fun onFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the log is the only effect, and medalBitmap keeps its previous
                    // image.
                    ErrorLogger.e(TAG, "preloadMedalData onFailed: $e")
                    return true
                }

                override fun onReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtil.logInfo(TAG, "preloadMedalData onReady")
                    // Overwrites medalBitmap whenever the load finishes. showNextMedal reads the
                    // field at the moment it starts, not when this load completes.
                    medalBitmap = resource
                    return true
                }
            })
            .preload()
    }

    /**
     * Clears both frame flags so the listener can fire the fade-in and fade-out again for the next
     * medal.
     */
    private fun reset() {
        medalDisappeared = false
        medalStayed = false
    }

    /**
     * Shows currentMedal, which the previous preload already took, and plays the background and
     * medal animations. It advances the preload and suspends until the medal animation ends. It
     * returns true on end and throws if the animation is cancelled.
     */
    private suspend fun showNextMedal(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            updateView()
            // Drops the previous MedalEndListener or AnimationResultListener, whose continuation
            // has already resumed. The per-frame listener from init is an update listener and
            // stays.
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal)
                .removeAllAnimatorListeners()
            // Four values give three equal segments of about 167 ms each: 0→0, 0→0, 0→1. The
            // background stays hidden for about 333 ms, then fades in over the last 167 ms.
            val background_animator = ObjectAnimator.ofFloat(
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_background),
                View.ALPHA,
                0f,
                0f,
                0f,
                1f
            ).apply {
                duration = 500
            }
            background_animator.start()

            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_background).playAnimation()
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal).apply {
                // Uses the image that is ready now. If this medal's own preload has not finished,
                // the earlier bitmap appears instead.
                updateBitmap("image_0", medalBitmap)
                playAnimation()
            }

            // With the minimum progress at 0.042, playback starts before both thresholds, so each
            // flag fires once during this medal.
            reset()

            // Added after playAnimation. It resumes the continuation when the animation ends or is
            // cancelled.
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal).addAnimatorListener(
                AnimationResultListener(continuation)
            )

            // Runs after this medal's text and bitmap are set. If the list is exhausted,
            // currentMedal becomes null, and show()'s loop stops after this animation ends.
            preloadMedalData()
        }
    }

    /**
     * Fades eight medal text and decoration views in over 500 ms. It also starts the date roll and
     * counts up the number in tv_honor_core.
     */
    private fun startAppearAnim() {
        val animators = mutableListOf<Animator>()

        val tv_medal_name_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_medal_name),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_medal_name_animator)

        val tv_medal_summary_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_medal_summary),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_medal_summary_animator)

        val tv_achievement_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_achievement),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_achievement_animator)

        val iv_decoration_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_decoration),
            View.ALPHA, 0f, 1f
        )
        animators.add(iv_decoration_animator)

        val tv_holiday_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_holiday),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_holiday_animator)

        val tv_honor_core_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_core),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_honor_core_animator)

        val tv_honor_prefix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_prefix),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_honor_prefix_animator)

        val tv_honor_suffix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_suffix),
            View.ALPHA, 0f, 1f
        )
        animators.add(tv_honor_suffix_animator)

        startDateChangeAnim()

        val animatorSet = AnimatorSet().apply {
            duration = 500
            playTogether(animators)
        }
        animatorSet.start()

        // 执行数字递增动画
        try {
            // tv_honor_core is set to "" for unknown title formats, so the count-up is skipped.
            // Non-digit text makes toInt throw NumberFormatException, which the catch below logs.
            if (findViewById<TextView>(R.id.tv_honor_core).text.isNotEmpty()) {
                val achievementNum = findViewById<TextView>(R.id.tv_honor_core).text.toString().toInt()
                AnimUtils.numberIncrease(
                    findViewById<TextView>(R.id.tv_honor_core),
                    achievementNum,
                    400L
                )
            } else {
                LogUtil.logError(TAG, "achievementTitle is null")
            }
        } catch (e: Exception) {
            ErrorLogger.e(TAG, "numberIncrease Exception: $e")
        }
    }

    /**
     * Rolls the shown date from the previous entry's receive time to the on-screen entry's in 400
     * ms. With preTime 1000 and nowTime 5000, an animated value of 0.5 gives 3000. Because the
     * list is shuffled, deltaTime can be negative, and the date then rolls backward.
     */
    private fun startDateChangeAnim() {
        // medalIndex has already moved one step ahead through preloadMedalData, unless nothing was
        // left to preload, so index is the medal now on screen. Index 0 has no previous medal, so
        // it is skipped, and so is index 1.
        val index = if (currentMedal == null) medalIndex else medalIndex - 1
        if (index <= 0) {
            LogUtil.logInfo(TAG, "index is less than 0, no need to animate")
            return
        }

        val nowTime = medalDataList[index].receiveTime
        val preTime = medalDataList[index - 1].receiveTime
        val deltaTime = nowTime - preTime

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            // Long plus Float gives a Float, so the interpolated time moves in coarse steps: about
            // 131 s for millisecond values between 2^40 and 2^41.
            val tempTime = preTime + (it.animatedValue as Float) * deltaTime

            val dateTime: String = timeFormat.format(tempTime.toLong())
            val dateList = dateTime.split("\n")

            findViewById<TextView>(R.id.tv_date_month).text = dateList[0]
            findViewById<TextView>(R.id.tv_date_year).text = dateList[1]
        }
        animator.duration = 400
        animator.start()
    }

    /**
     * Fades the same eight views out over 500 ms, and removes the cl_front_cover container when it
     * ends.
     */
    private fun startDisappearAnim() {
        val animators = mutableListOf<Animator>()

        val tv_medal_name_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_medal_name),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_medal_name_animator)

        val tv_medal_summary_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_medal_summary),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_medal_summary_animator)

        val tv_achievement_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_achievement),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_achievement_animator)

        val iv_decoration_animator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.iv_decoration),
            View.ALPHA, 1f, 0f
        )
        animators.add(iv_decoration_animator)

        val tv_holiday_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_holiday),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_holiday_animator)

        val tv_honor_core_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_core),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_honor_core_animator)

        val tv_honor_prefix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_prefix),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_honor_prefix_animator)

        val tv_honor_suffix_animator = ObjectAnimator.ofFloat(
            findViewById<TextView>(R.id.tv_honor_suffix),
            View.ALPHA, 1f, 0f
        )
        animators.add(tv_honor_suffix_animator)

        val animatorSet = AnimatorSet().apply {
            duration = 500
            playTogether(animators)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    removeView(findViewById<ConstraintLayout>(R.id.cl_front_cover))
                }
            })
        }
        animatorSet.start()
    }

    /**
     * Explicitly picks BackPressHandler's default implementation over any onBackPressed inherited
     * from PageView.
     */
    override fun onBackPressed(): Boolean {
        return super<BackPressHandler>.onBackPressed()
    }

    /**
     * One receiver serves both channels: the app-local stop action through LocalBroadcastManager
     * and screen-off through the context.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            IntentFilter("com.sysato.virgo.action.STOP_SCREEN_SAVER")
        )
        // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime like this one.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        LogUtil.logInfo(TAG, "onDetachedFromWindow")
        // Both unregister calls share one try block. A failure is logged, and detaching goes on to
        // cancel the job.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            LogUtil.logError(TAG, "unregisterReceiver failed: $e")
        }

        // Cancelling makes a pending delay or animation wait throw CancellationException. The
        // catch in show() logs it, so the closing tracking and navigation are skipped.
        job?.cancel("onDetachedFromWindow")
        job = null
    }

    /**
     * Logs only.
     */
    override fun exit() {
        LogUtil.logInfo(TAG, "exit")
    }

    /**
     * Entry point. An empty or absent list goes straight back to the welcome page. Otherwise the
     * list is shuffled on every call, so each run shows a new order.
     */
    fun show(medalDataList: List<MedalData>) {
        if (CollectionUtils.isEmpty(medalDataList)) {
            ErrorLogger.e(TAG, "medalDataList is empty")
            Navigator.enterWelcome("${TAG}-exit-abnormal", false)
            return
        }
        val shuffledList = medalDataList.shuffled()
        fillData(shuffledList)

        reset()

        screensaverStartTime = SystemClock.elapsedRealtime()

        // The scope is created for this call only and is reachable only through job.
        job = CoroutineScope(Dispatchers.Main).launch {
            try {
                loadAvatar()

                // Takes entry 0 (medalIndex becomes 0) so its image can load during the roughly
                // 1.85 s of welcome animation.
                preloadMedalData()

                enterFirstScene()

                delay(1500)

                exitFirstScene()

                delay(350)

                enterMainScene()

                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_medal).apply {
                    // From the second medal on, playback starts at 0.042, before the appear
                    // threshold, so the text fade-in fires.
                    setMinAndMaxProgress(0.042042043f, 0.960961f)
                }
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_background).apply {
                    setMinProgress(0f)
                }
                // With 30 entries, enterMainScene shows entry 0 and each pass shows the next one.
                // The pass that shows entry 29 finds the iterator empty and sets currentMedal to
                // null, for 30 medal animations in all.
                while (currentMedal != null) {
                    showNextMedal()
                }

                trackExit("end")
                PowerStateManager.getInstance().goToSleep(TAG)

                Navigator.enterWelcome("ScreenSaver-Over", false)
                LogUtil.logInfo(TAG, "job end")
            } catch (e: Exception) {
                LogUtil.logError(TAG, "job exception: $e")
            }
        }
    }

    /**
     * Does nothing when no medal is current, so the previous texts stay on screen.
     */
    private fun updateView() {
        val medal = currentMedal ?: return
        findViewById<TextView>(R.id.tv_medal_name).text = medal.name
        findViewById<TextView>(R.id.tv_medal_summary).text = medal.description

        // 设置 achievementContent，若为 null 则显示空字符串
        findViewById<TextView>(R.id.tv_achievement).text = medal.achievementContent ?: ""

        updateAchievementTitle(medal.achievementTitle)
    }

    /**
     * Chooses between the holiday layer and the number layer by the tags in the title. For
     * example, "Ran <number>12</number> km" puts "Ran " in the prefix, "12" in the core and " km"
     * in the suffix.
     */
    private fun updateAchievementTitle(achievementTitle: String?) {
        if (achievementTitle == null) {
            ErrorLogger.e(TAG, "achievementTitle is null")
            findViewById<Layer>(R.id.layer_holiday).visibility = View.GONE
            findViewById<Layer>(R.id.layer_normal).visibility = View.GONE
            return
        }

        when {
            // The regex strips every tag, so "<holiday>X</holiday>" shows as "X".
            achievementTitle.contains("<holiday>") -> {
                findViewById<Layer>(R.id.layer_holiday).visibility = View.VISIBLE
                findViewById<Layer>(R.id.layer_normal).visibility = View.GONE

                findViewById<TextView>(R.id.tv_holiday).text =
                    achievementTitle.replace("</?[^>]+/?>".toRegex(), "")
            }

            // Both tags are required, and only their first occurrences are used.
            achievementTitle.contains("<number>") && achievementTitle.contains("</number>") -> {
                findViewById<Layer>(R.id.layer_holiday).visibility = View.GONE
                findViewById<Layer>(R.id.layer_normal).visibility = View.VISIBLE

                val startIndex = achievementTitle.indexOf("<number>")
                val endIndex = achievementTitle.indexOf("</number>")

                findViewById<TextView>(R.id.tv_honor_prefix).text =
                    achievementTitle.substring(0, startIndex)
                findViewById<TextView>(R.id.tv_honor_core).text =
                    achievementTitle.subSequence(startIndex + 8, endIndex)
                findViewById<TextView>(R.id.tv_honor_suffix).text =
                    achievementTitle.substring(endIndex + 9)
            }

            else -> {
                // The whole title, with tags stripped, goes into the prefix. The empty core makes
                // startAppearAnim skip the count-up.
                ErrorLogger.e(TAG, "unknown format, using default")
                findViewById<Layer>(R.id.layer_holiday).visibility = View.GONE
                findViewById<Layer>(R.id.layer_normal).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_honor_prefix).text =
                    achievementTitle.replace("</?[^>]+/?>".toRegex(), "")
                findViewById<TextView>(R.id.tv_honor_core).text = ""
                findViewById<TextView>(R.id.tv_honor_suffix).text = ""
            }
        }
    }

    /**
     * Reports the exit reason and the milliseconds since show(). currentMedal and medalIndex are
     * the preloaded entry, which is one ahead of the screen until the list is exhausted.
     */
    fun trackExit(exitType: String) {
        PageTrackBuilder.create("click", "virgo_screensaver", "trigger")
            .put("account_id", UserInfoRepository.instance.userInfo.accountId)
            .put("screensaver", currentMedal?.code)
            .put("screensaver_num", medalIndex.toString())
            .put("exit_type", exitType)
            .put("medal_achievement_language", currentMedal?.achievementContent)
            .put(
                "screensaver_time",
                (SystemClock.elapsedRealtime() - screensaverStartTime).toString()
            )
            .report()
    }

    /**
     * Declared inner so it can call trackExit on this view. Only the two actions registered in
     * onAttachedToWindow are handled, and any other action is ignored.
     */
    inner class ExitReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.sysato.virgo.action.STOP_SCREEN_SAVER" -> {
                    trackExit("replace")
                    Navigator.enterWelcome("ScreenSaver-UserExit", false)
                }

                Intent.ACTION_SCREEN_OFF -> {
                    trackExit("shut_down")
                    Navigator.enterWelcome("ScreenSaver-ScreenOff", false)
                }
            }
        }
    }

    /**
     * Bridges the end of the medal animation to showNextMedal's continuation: true on end, an
     * exception on cancel.
     */
    class AnimationResultListener(private val continuation: CancellableContinuation<Boolean>) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            continuation.resumeWithException(Exception("onAnimationCancel"))
        }

        override fun onAnimationEnd(animation: Animator) {
            continuation.resume(true)
        }
    }

    /**
     * Resumes enterMainScene's continuation when the first medal animation ends.
     */
    class MedalEndListener(private val continuation: CancellableContinuation<Unit>) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            LogUtil.logInfo(TAG, "lottie_medal: onAnimationEnd")
            continuation.resume(Unit)
        }
    }
}
