/*
 * Shows playback progress and the current music title for a continuous training segment.
 * setViewModel binds a ViewModelBinder to the training state and its music. Training-state changes
 * go through update to the 0 to 1000 progress bar, and music changes go through the two
 * showMusicInfo overloads, which fade the title in. The music field is written by the one-argument
 * overload and read by the no-argument one, so they run in that order. On detach the binder
 * unregisters and any running progress animation is cancelled.
 */
package com.sysato.virgo.training2.subsection

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.entity.Music
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingViewModel
import kotlinx.android.synthetic.main.stadium_segment_info.*
import unnamed.CubicBezierInterpolator
import com.sysato.utils.Logger
import unnamed.ThreadUtils2
import unnamed.isNull

class StadiumSegmentComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Holds the observed view model and its callbacks; it is bound in setViewModel and released on
     * detach.
     */
    private val binder = ViewModelBinder()
    /**
     * Last animator started by update; it is cancelled when a new step starts, on large jumps and
     * on detach.
     */
    private var progressAnimator: ValueAnimator? = null
    private var music: Music? = null

    init {
        inflate(context, R.layout.stadium_segment_info, this)
        progress_bar.progress = 0
        // Progress is kept in thousandths of the media duration.
        progress_bar.max = 1000
    }

    /**
     * An empty name leaves the view unchanged. Otherwise the music row is hidden if visible, so
     * the no-argument overload fades it in from a hidden state.
     */
    private fun showMusicInfo(info: Music) {
        if (info.name.isNullOrEmpty()) {
            return
        }

        visibility = View.VISIBLE
        music = info

        // 先重置显示状态
        if (ll_music_info.visibility == View.VISIBLE) {
            ll_music_info.visibility = View.GONE
        }
        showMusicInfo()
    }

    /**
     * Converts position over duration to thousandths: position 30000 of 120000 gives 250. Nothing
     * happens without media, on repeat loops of a looping sub-section, or when the value is
     * unchanged.
     */
    private fun update(viewModel: BaseTrainingViewModel) {
        val state = viewModel.trainingState
        if (state.media == null) {
            return
        }

        val subSection = viewModel.subSectionState.subSection
        if (subSection != null && subSection.isLoop && viewModel.subSectionState.loopCount > 0) {
            return
        }

        val totalDuration = state.media.duration
        val progress = (state.position.toFloat() / totalDuration * 1000).toInt()
        if (progress == progress_bar.progress) {
            return
        }

        // A jump of more than 10, which is 1% of the duration, such as after a seek, is applied at
        // once instead of being animated.
        if (Math.abs(progress_bar.progress - progress) > 10) {
            progressAnimator?.cancel()
            progress_bar.progress = progress
            return
        }

        val b = progressAnimator
        if (b != null && b.isRunning) {
            b.cancel()
        }

        // Small steps, such as 250 to 255, are animated over 200 ms starting from the bar's
        // current value.
        val animator = ValueAnimator.ofInt(progress_bar.progress, progress)
        animator.duration = 200
        animator.start()
        animator.addUpdateListener {
            progress_bar.progress = it.animatedValue as Int
        }

        progressAnimator = animator
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binder.unbind()

        val b = progressAnimator
        if (b != null && b.isRunning) {
            b.cancel()
        }
    }

    /**
     * Registers the binder before the first display; an empty music name hides the whole view.
     */
    fun setViewModel(viewModel: TrainingViewModel) {
        binder.bind(viewModel)

        if (viewModel.trainingState.music.name.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            showMusicInfo(viewModel.trainingState.music)
        }
    }

    private fun showMusicInfo() {
        val info = music
        if (info?.name.isNullOrEmpty()) {
            Logger.e(TAG, "empty music, ignore")
            return
        }

        // With a singer the text reads name, a dash, then the singer; otherwise it shows only the
        // name.
        val displayText = if (isNull(music?.singer)) {
            music?.name
        } else {
            music?.name + " - " + music?.singer
        }

        tv_music_info.text = displayText
        tv_music_info.setTextMarquee(tv_music_info)
        ll_music_info.visibility = View.VISIBLE

        // Fades the row in over 300 ms on a symmetric ease-in-out curve.
        ObjectAnimator.ofFloat(ll_music_info, View.ALPHA, 0f, 1f).apply {
            duration = 300
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
        }.start()
    }

    private inner class ViewModelBinder : Observable.OnPropertyChangedCallback() {
        var trainingViewModel: TrainingViewModel? = null

        fun bind(viewModel: TrainingViewModel) {
            this.trainingViewModel = viewModel

            viewModel.trainingState?.addOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.addOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.showSinger?.addOnPropertyChangedCallback(this)
        }

        /**
         * Senders are matched by identity: the music object refreshes the title and the training
         * state refreshes progress, with the work posted to the UI thread.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ThreadUtils2.runOnUiThread {
                val model = trainingViewModel

                if (sender === model?.trainingState?.music) {
                    showMusicInfo(sender!! as Music)
                } else if (sender === model?.trainingState) {
                    this@StadiumSegmentComponentView.update(model!!)
                }
            }
        }

        /**
         * Removes the same three registrations that bind added.
         */
        fun unbind() {
            trainingViewModel?.trainingState?.removeOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.removeOnPropertyChangedCallback(this)
            trainingViewModel?.trainingState?.music?.showSinger?.removeOnPropertyChangedCallback(this)
        }
    }

    companion object {
        private const val TAG = "StadiumSegmentComponentView"
    }
}
