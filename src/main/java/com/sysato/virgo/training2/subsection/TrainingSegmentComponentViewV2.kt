/*
 * Shows the segment panel of a training screen: a grid bar with one cell per course segment, the
 * current segment's name, index, count and intensity, an optional sub-section label, a forecast
 * banner, a music panel and a Lottie progress animation. A nested observer listens for
 * data-binding callbacks on the training view model and sends each change, on the UI thread, to
 * the matching handler method. Timed hiding uses delayed main-looper messages, so each show method
 * cancels the pending hide before posting a new one. Callbacks are registered when a view model is
 * set or the view attaches. On detach they are removed, along with all pending messages and the
 * progress animator.
 */
package com.sysato.virgo.training2.subsection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysato.extension.asFragmentActivity
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo.Segment
import com.sysato.virgo.entity.Music
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.IntensityView
import com.sysato.widget.MarqueeTextView

import java.io.File
import java.util.ArrayList

import kotlin.math.abs

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.InteractSharedViewModel
import unnamed.StringUtils
import unnamed.ThreadUtils2
import unnamed.TrainingState
import unnamed.dp2px

/**
 * Vertical LinearLayout that inflates its own layout into itself; nothing is filled until
 * setViewModel supplies a view model.
 */
class TrainingSegmentComponentViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Message codes for mHandler; the handler below only needs them to be distinct.
     */
    private val MSG_HIDE_SEGMENT_INFO = 770
    private val MSG_SHOW_SEGMENT_INFO = 769
    private val MSG_HIDE_FORECAST = 514
    private val MSG_SHOW_MUSIC_INFO = 257
    private val MSG_HIDE_MUSIC_INFO = 258
    private val MSG_SHOW_INTENSITY = 513
    /**
     * SHOW_INTERVAL is how long segment and music info stay up (6 s); SHOW_INTERVAL_FORECAST keeps
     * the forecast banner for 7 s.
     */
    private val SHOW_INTERVAL = 6 * 1000L
    private val SHOW_INTERVAL_FORECAST = 7 * 1000L

    private val viewModelObserver = ViewModelObserver()
    private val progressAdapter = ProgressAdapter()
    /**
     * Keeps the last smoothing animator so update can cancel it before starting another and detach
     * can stop it.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Backs both the span lookup and ProgressAdapter; it stays empty until initialProgressAdapter
     * gets a non-empty list, so until then the adapter reports zero items.
     */
    private var segments: List<Segment> = ArrayList()

    /**
     * Resolved only on first access and scoped to the hosting activity, so other views in that
     * activity share the instance; used to add and remove this view's interact state under TAG.
     */
    private val interactSharedViewModelLazy: Lazy<InteractSharedViewModel?> = lazy {
        val activity = context.asFragmentActivity()
        AppLog.v(
            "RealtimeRankSharedViewModel",
            this::class.java.simpleName + " bind"
        )
        ViewModelProvider(
            activity
        )[InteractSharedViewModel::class.java]
    }

    private val interactSharedViewModel
        get() = interactSharedViewModelLazy.value

    private var currentMusic: Music? = null

    /**
     * All timed show and hide work runs through this main-looper handler, so a delayed step can be
     * cancelled by its message code; returning true marks every message as handled.
     */
    private val mHandler: Handler =
        Handler(Looper.getMainLooper()) { msg: Message ->
            when (msg.what) {
                MSG_SHOW_MUSIC_INFO -> {
                    showMusicInfo()
                }

                MSG_HIDE_MUSIC_INFO -> {
                    hideMusicInfo()
                }

                MSG_SHOW_INTENSITY -> {
                    findViewById<IntensityView>(R.id.view_intensity).isVisible = true
                    findViewById<IntensityView>(R.id.view_intensity).setIntensity(msg.arg1)
                }

                MSG_HIDE_FORECAST -> {
                    hideForecast()
                }

                MSG_SHOW_SEGMENT_INFO -> {
                    showSegmentInfo()
                }

                MSG_HIDE_SEGMENT_INFO -> {
                    hidSegmentInfo()
                }
            }
            true
        }

    init {
        View.inflate(context, R.layout.view_training_segment_info_v2, this)
        orientation = VERTICAL

        // Children of cl_info fade in and out over 400 ms whenever their visibility changes, which
        // animates hidSegmentInfo and showSegmentInfo without explicit animators.
        val transition = LayoutTransition()
        transition.setDuration(400)
        transition.setInterpolator(
            LayoutTransition.APPEARING,
            CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        )
        transition.setInterpolator(
            LayoutTransition.DISAPPEARING,
            CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        )
        findViewById<ConstraintLayout>(R.id.cl_info).layoutTransition = transition

        val rl_seg_name: ViewGroup = findViewById<ConstraintLayout>(R.id.rl_seg_name)
        val transition2 = LayoutTransition()
        transition2.setDuration(400)
        // The name row disables the change-appearing and change-disappearing types, so sibling
        // views snap into place instead of sliding while a child fades.
        transition2.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        transition2.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        transition2.setInterpolator(
            LayoutTransition.APPEARING,
            CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        )
        transition2.setInterpolator(
            LayoutTransition.DISAPPEARING,
            CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        )
        rl_seg_name.layoutTransition = transition2

        DrawableUtils.setRoundDrawable(
            findViewById<ConstraintLayout>(R.id.ll_music_info),
            0,
            ContextCompat.getColor(context, R.color.color_99363B46),
            dp2px(8f)
        )

        // When the title marquee finishes, the panel is hidden at once unless a timed hide is
        // still pending; hideMusicInfo skips the fade while the marquee runs, so this catches
        // titles that scroll longer than SHOW_INTERVAL.
        findViewById<MarqueeTextView>(R.id.tv_music_info).setMarqueeListener {
            if (!mHandler.hasMessages(MSG_HIDE_MUSIC_INFO)) {
                hideMusicInternal()
            }
        }
    }

    /**
     * Ignores null or empty lists, leaving any earlier segments in place. The span count is the
     * sum of all segment spans, so one row holds every segment and each cell's width matches its
     * duration bucket.
     */
    private fun initialProgressAdapter(segments: List<Segment>?) {
        if (segments.isNullOrEmpty()) {
            return
        }
        this.segments = segments
        val rv_progress: RecyclerView = findViewById(R.id.rv_progress)
        val gridLayoutManager = GridLayoutManager(context, calculateSpan())
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Buckets must match calculateSpan or the row would wrap. The ranges share endpoints
            // and the first match wins, so 60000 ms gives 1 and 180000 ms gives 2.
            override fun getSpanSize(position: Int): Int {
                // span grows with the segment duration
                return when (this@TrainingSegmentComponentViewV2.segments[position].duration) {
                    in 0L..60000L -> 1
                    in 60000L..180000L -> 2
                    in 180000L..300000L -> 3
                    in 300000L..600000L -> 4
                    else -> 5
                }
            }
        }
        rv_progress.layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rv_progress).adapter = progressAdapter
    }

    /**
     * Example: durations of 30 s, 120 s and 400 s give spans 1, 2 and 4, so the grid has 7 columns
     * and the cells take 1/7, 2/7 and 4/7 of the width.
     */
    private fun calculateSpan(): Int {
        return segments.sumOf {
            val span: Int = when (it.duration) {
                in 0L..60000L -> 1
                in 60000L..180000L -> 2
                in 180000L..300000L -> 3
                in 300000L..600000L -> 4
                else -> 5
            }
            span
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSegmentChanged(viewModel: BaseTrainingViewModel) {
        AppLog.i("TrainingSegmentComponentViewV2", "onSegmentChanged")
        mHandler.removeMessages(MSG_HIDE_MUSIC_INFO)
        mHandler.removeMessages(MSG_HIDE_SEGMENT_INFO)
        mHandler.removeMessages(MSG_HIDE_FORECAST)
        progressAdapter.mCurrentItem = viewModel.trainingState?.segmentIndex?.get() ?: 0
        progressAdapter.notifyDataSetChanged()
        showSegmentInfo()
    }

    /**
     * The sub-section row shows when the sub-section wants its name displayed, or when the course
     * is mixed or interactive and the sub-section is a pace, count or time type. Name and type
     * label are then toggled separately; the label checks pace first, then count, then time.
     */
    private fun onSubSectionChanged(viewModel: BaseTrainingViewModel) {
        AppLog.i("TrainingSegmentComponentViewV2", "onSubSectionChanged")
        val subSection = viewModel.subSectionState.subSection
        if (subSection == null) {
            findViewById<LinearLayout>(R.id.ll_subsection).isVisible = false
            return
        }

        // 需要明确是否展示子项名称
        val displayName = subSection.display
        // 需要明确子项指标的类型
        val paceOrLimitCountOrLimitTime =
            (subSection.parent.isMixCourse || subSection.parent.isInteraction) && (subSection.isPace || subSection.isCountType || subSection.isTimeType)

        if (!displayName && !paceOrLimitCountOrLimitTime) {
            findViewById<LinearLayout>(R.id.ll_subsection).isVisible = false
            return
        }

        findViewById<LinearLayout>(R.id.ll_subsection).isVisible = true

        findViewById<TextView>(R.id.tv_subsection_name).isVisible = displayName
        findViewById<TextView>(R.id.tv_subsection_name)
            .setText(subSection.displayName)

        findViewById<TextView>(R.id.tv_subsection_type).isVisible = paceOrLimitCountOrLimitTime
        findViewById<TextView>(R.id.tv_subsection_type).text =
            if (subSection.isPace) {
                getString(R.string.sub_section_type_pace)
            } else if (subSection.isCountType) {
                getString(R.string.sub_section_type_limit_count)
            } else if (subSection.isTimeType) {
                getString(R.string.sub_section_type_limit_time)
            } else {
                ""
            }
    }


    /**
     * Hides only intensity, index and count, while the segment name stays; it runs SHOW_INTERVAL
     * after showSegmentInfo.
     */
    private fun hidSegmentInfo() {
        findViewById<IntensityView>(R.id.view_intensity).isVisible = false
        findViewById<TextView>(R.id.tv_seg_count).isVisible = false
        findViewById<TextView>(R.id.tv_seg_index).isVisible = false
    }

    /**
     * Cross-fades from cl_info to the forecast banner. cl_info fades out over 400 ms while the
     * banner's fade-in starts after a 400 ms delay, so the two never show together. The
     * sub-section name is hidden once the fade-out ends.
     */
    private fun showForecast(trainingState: TrainingState) {
        AppLog.i("TrainingSegmentComponentViewV2", "showForecast")
        mHandler.removeMessages(MSG_HIDE_SEGMENT_INFO)
        findViewById<TextView>(R.id.tv_seg_count).isVisible = false
        findViewById<TextView>(R.id.tv_seg_index).isVisible = false

        val forecastText = trainingState.forecastText
        val forecastIntensity = trainingState.forecastIntensity
        val animator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_info), ALPHA, 1f, 0f)
        animator.duration = 400
        animator.interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<TextView>(R.id.tv_subsection_name).isVisible = false
            }
        })
        animator.start()

        val forecastAnimator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_forecast), ALPHA, 0f, 1f)
        forecastAnimator.startDelay = 400
        forecastAnimator.interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        forecastAnimator.addListener(object : AnimatorListenerAdapter() {
            // Content is filled and the 7 s auto-hide is scheduled when the fade-in actually
            // starts, not when showForecast is called; the intensity gauge shows only for values
            // above zero.
            override fun onAnimationStart(animation: Animator) {
                findViewById<ConstraintLayout>(R.id.cl_forecast).isVisible = true
                findViewById<TextView>(R.id.tv_forecast).text = forecastText
                findViewById<IntensityView>(R.id.view_forecast_intensity).isVisible = forecastIntensity > 0
                findViewById<IntensityView>(R.id.view_forecast_intensity).setIntensity(forecastIntensity)
                mHandler.removeMessages(MSG_HIDE_FORECAST)
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_FORECAST, SHOW_INTERVAL_FORECAST)
            }
        })
        forecastAnimator.start()
    }

    /**
     * Reverses showForecast: the banner hides at once, the sub-section name comes back only if the
     * current sub-section displays its name, and cl_info fades back in over 200 ms.
     */
    private fun hideForecast() {
        findViewById<ConstraintLayout>(R.id.cl_forecast).isVisible = false
        findViewById<TextView>(R.id.tv_subsection_name).isVisible =
            viewModelObserver.trainingViewModel?.subSectionState?.subSection?.display == true
        val animator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.cl_info), ALPHA, 0f, 1f)
        animator.duration = 200
        animator.interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        animator.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showSegmentInfo() {
        AppLog.i("TrainingSegmentComponentViewV2", "showSegmentInfo")
        val viewModel = viewModelObserver.trainingViewModel
        val segment: Segment? = viewModel?.trainingState?.currentSegment
        if (segment != null) {
            findViewById<TextView>(R.id.tv_seg_name).text = segment.name
            findViewById<TextView>(R.id.tv_seg_name).isVisible = true
        }
        // 分段
        val segments: List<Segment>? = viewModel?.courseInfo?.segments
        val segmentSize = segments?.size ?: 0
        val segmentIndex = viewModel?.trainingState?.segmentIndex?.get() ?: 0
        // Example: index 2 of 8 segments shows "3" and "/8", since File.separator is "/" on
        // Android.
        findViewById<TextView>(R.id.tv_seg_index).text = "${segmentIndex + 1}"
        findViewById<TextView>(R.id.tv_seg_count).text = "${File.separator}$segmentSize"

        // Index and count stay hidden for live courses, whose group_live is visible.
        findViewById<TextView>(R.id.tv_seg_count).isVisible = !findViewById<Group>(R.id.group_live).isVisible
        findViewById<TextView>(R.id.tv_seg_index).isVisible = !findViewById<Group>(R.id.group_live).isVisible

        // 强度
        val intensity = viewModel?.trainingState?.currentSegment?.intensity ?: 0
        findViewById<IntensityView>(R.id.view_intensity).setIntensity(intensity)
        // Visibility reads the value back from the view, so an intensity of zero hides the gauge.
        findViewById<IntensityView>(R.id.view_intensity).isVisible = findViewById<IntensityView>(R.id.view_intensity).getIntensity() > 0

        // Segment info takes priority: a music panel is removed without a fade and an open
        // forecast is closed.
        hideMusicInternal()
        if (findViewById<ConstraintLayout>(R.id.cl_forecast).isVisible) {
            hideForecast()
        }

        mHandler.removeMessages(MSG_HIDE_SEGMENT_INFO)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SEGMENT_INFO, SHOW_INTERVAL)
    }

    /**
     * Moves the Lottie progress toward elapsedMs divided by the current segment's duration.
     * Returns early when there is no segment, during a looping sub-section after its first pass,
     * or when the value is unchanged.
     */
    private fun update(viewModel: BaseTrainingViewModel) {
        val trainingState: TrainingState = viewModel.trainingState

        if (trainingState.currentSegment == null) {
            return
        }

        val curSubSection = viewModel.subSectionState.subSection
        if (curSubSection != null && curSubSection.isLoop && viewModel.subSectionState.loopCount > 0) { // 1. 子项存在，并且为 loop 类型，并且进入 loop2，1-1 进度不再整个训练结合计算进度
            return
        }

        val progress: Float = trainingState.elapsedMs.toFloat() / trainingState.currentSegment.duration

        // 进度问题
        if (progress == findViewById<FontDelegateLottieAnimationView>(R.id.lottie_segment_progress).progress) {
            return
        }
        // Gaps of more than 0.1 are applied directly. Example: going from 0.2 to 0.5 jumps, while
        // going from 0.45 to 0.5 animates over 200 ms below.
        if (abs(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_segment_progress).progress - progress) > 0.1f) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_segment_progress).progress = progress
            return
        }

        // Cancels any running smoothing so two animators never write progress at the same time.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        val valueAnimator =
            ValueAnimator.ofFloat(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_segment_progress).progress, progress)
        valueAnimator.duration = 200
        valueAnimator.start()
        valueAnimator.addUpdateListener { animator: ValueAnimator ->
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_segment_progress).progress = animator.animatedValue as Float
        }
        progressAnimator = valueAnimator
    }

    /**
     * First step of the music flow: stores the track, tears down a panel already on screen, and
     * posts MSG_SHOW_MUSIC_INFO after 1 s. Reposting replaces any pending show, so rapid track
     * changes show only the last track. Tracks without a name are ignored.
     */
    private fun showMusicInfo(music: Music?) {
        if (music == null || music.name.isNullOrEmpty()) {
            return
        }
        currentMusic = music
        if (findViewById<ConstraintLayout>(R.id.ll_music_info).isVisible) {
            findViewById<MarqueeTextView>(R.id.tv_music_info).exit()
            findViewById<MarqueeTextView>(R.id.tv_music_artist).exit()
            hideMusicInternal()
        }
        mHandler.removeMessages(MSG_SHOW_MUSIC_INFO)
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_MUSIC_INFO, 1000)
    }

    /**
     * Second step, run from the handler: fills both marquees, fades the panel in and registers TAG
     * with the shared interact view model before scheduling the hide. currentMusic is cleared, so
     * a later message with no new track logs and does nothing.
     */
    private fun showMusicInfo() {
        if (currentMusic?.name.isNullOrEmpty()) {
            AppLog.e("TrainingSegmentComponentViewV2", "empty music, ignore")
            return
        }
        findViewById<MarqueeTextView>(R.id.tv_music_info).text = currentMusic?.name
        findViewById<MarqueeTextView>(R.id.tv_music_info).startMarquee()
        findViewById<MarqueeTextView>(R.id.tv_music_artist).text = currentMusic?.singer
        findViewById<MarqueeTextView>(R.id.tv_music_artist).startMarquee()
        findViewById<ConstraintLayout>(R.id.ll_music_info).isVisible = true
        val animator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.ll_music_info), ALPHA, 0f, 1f)
        animator.duration = 400
        animator.interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        animator.start()

        currentMusic = null

        (interactSharedViewModel)?.addInteractState(TAG)

        mHandler.removeMessages(MSG_HIDE_MUSIC_INFO)
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_MUSIC_INFO, SHOW_INTERVAL) // 延迟消失
    }

    /**
     * Fades out only when the title marquee has stopped; otherwise the panel stays until the
     * marquee listener set in init hides it.
     */
    private fun hideMusicInfo() {
        if (findViewById<MarqueeTextView>(R.id.tv_music_info).isMarqueeStopped && findViewById<ConstraintLayout>(R.id.ll_music_info).isVisible) {
            val animator = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.ll_music_info), ALPHA, 1f, 0f)
            animator.duration = 400
            animator.interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideMusicInternal()
                }
            })
            animator.start()
        }
    }

    /**
     * Hides at once with no animation, and clears this view's interact state, so TAG is registered
     * only while the panel is up.
     */
    private fun hideMusicInternal() {
        findViewById<ConstraintLayout>(R.id.ll_music_info).isVisible = false
        if (interactSharedViewModel != null) {
            interactSharedViewModel?.removeInteractState(TAG)
        }
    }

    /**
     * Re-registers callbacks on the view model from an earlier setViewModel; before that call the
     * observer holds none, so this does nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModelObserver.bind()
    }

    /**
     * Clears the interact state, every pending show or hide message and the running progress
     * animator, and drops the callbacks so a detached view gets no updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (interactSharedViewModel != null) {
            interactSharedViewModel?.removeInteractState(TAG)
        }
        mHandler.removeCallbacksAndMessages(null)
        viewModelObserver.unbind()
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
    }

    /**
     * Entry point. group_live must be set before binding because showSegmentInfo reads it.
     * Interactive courses hide the progress bar and never fill the adapter's segments.
     */
    fun setViewModel(viewModel: TrainingViewModel) {
        findViewById<Group>(R.id.group_live).isVisible = viewModel.courseInfo.isLive
        if (viewModel.courseInfo.isInteraction) {
            findViewById<RecyclerView>(R.id.rv_progress).isVisible = false
        } else {
            findViewById<RecyclerView>(R.id.rv_progress).isVisible = true
            initialProgressAdapter(viewModel.trainingStats.courseInfo.segments)
        }
        viewModelObserver.bind(viewModel)
    }

    companion object {
        private const val TAG = "TrainingSegmentComponentViewV2"
    }

    /**
     * One cell per segment. mCurrentItem is set by onSegmentChanged, and cells before it, at it
     * and after it each get a different colour.
     */
    private inner class ProgressAdapter() :
        RecyclerView.Adapter<ProgressAdapter.SegmentViewHolder>() {
        var mCurrentItem = 0
        val mRadius: Float = AutoSizeUtils.dp2px(context, 1.5f).toFloat()

        override fun getItemCount(): Int {
            return segments.size
        }

        override fun onBindViewHolder(holder: SegmentViewHolder, pos: Int) {
            val color: Int =
                if (mCurrentItem < pos) ContextCompat.getColor(context, R.color.color_cc363B46) else if (mCurrentItem > pos) ContextCompat.getColor(context, R.color.color_28337B) else ContextCompat.getColor(context, R.color.color_4052c6)
            // A single segment gets an even radius. Otherwise the first cell gets mRadius in array
            // entries 0, 1, 6 and 7, the last cell in entries 2 to 5, and middle cells get a plain
            // square background.
            if (segments.size == 1) {
                DrawableUtils.setRoundDrawable(holder.mChildView, color, mRadius.toInt())
            } else {
                if (pos == 0) {
                    DrawableUtils.setRoundDrawable(holder.mChildView, color, floatArrayOf(mRadius, mRadius, 0f, 0f, 0f, 0f, mRadius, mRadius))
                } else if (pos == segments.size - 1) {
                    DrawableUtils.setRoundDrawable(holder.mChildView, color, floatArrayOf(0f, 0f, mRadius, mRadius, mRadius, mRadius, 0f, 0f))
                } else {
                    holder.mChildView.setBackgroundColor(color)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SegmentViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_training_announcement_seg_progress, parent, false)
            return SegmentViewHolder(view)
        }

        inner class SegmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mChildView: ImageView = itemView.findViewById(R.id.iv_seg)

        }
    }

    /**
     * One callback instance serves four observables and tells them apart by comparing the sender;
     * all work moves to the UI thread before any view is touched.
     */
    private inner class ViewModelObserver : Observable.OnPropertyChangedCallback() {
        var trainingViewModel: TrainingViewModel? = null

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ThreadUtils2.runOnUiThread {
                // Music and trainingState are matched by identity, segmentIndex and subSectionPair
                // by equality; the trainingState branch is checked last, after the more specific
                // senders.
                if (sender === trainingViewModel?.trainingState?.music) {
                    showMusicInfo(sender as Music?)
                } else if (sender == trainingViewModel?.trainingState?.segmentIndex) {
                    onSegmentChanged(trainingViewModel!!)
                } else if (sender == trainingViewModel?.subSectionPair) {
                    onSubSectionChanged(trainingViewModel!!)
                } else if (sender === trainingViewModel?.trainingState) {
                    update(trainingViewModel!!)
                    // Besides updating progress, each state change opens the forecast when its
                    // text is non-empty, forecastStartMs is above 6000 and forecastEndMs is below
                    // 6000.
                    if (!StringUtils.isEmpty((sender as TrainingState).forecastText) && sender.forecastStartMs > 6000 && sender.forecastEndMs < 6000) {
                        showForecast(sender)
                    }
                }
            }
        }

        /**
         * Stores the view model for the handlers and for the no-argument bind, then registers on
         * the state, music, segment index and sub-section pair.
         */
        fun bind(viewModel: TrainingViewModel) {
            trainingViewModel = viewModel

            viewModel.trainingState?.addOnPropertyChangedCallback(this)
            viewModel.trainingState?.music?.addOnPropertyChangedCallback(this)
            viewModel.trainingState?.segmentIndex?.addOnPropertyChangedCallback(this)
            viewModel.subSectionPair?.addOnPropertyChangedCallback(this)
        }

        /**
         * Keeps trainingViewModel, so a later bind() from onAttachedToWindow can register the same
         * four callbacks again.
         */
        fun unbind() {
            trainingViewModel?.trainingState?.removeOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.removeOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.segmentIndex?.removeOnPropertyChangedCallback(this)
            trainingViewModel?.subSectionPair?.removeOnPropertyChangedCallback(this)
        }

        fun bind() {
            trainingViewModel?.trainingState?.addOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.addOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.segmentIndex?.addOnPropertyChangedCallback(this)
            trainingViewModel?.subSectionPair?.addOnPropertyChangedCallback(this)
        }
    }
}
