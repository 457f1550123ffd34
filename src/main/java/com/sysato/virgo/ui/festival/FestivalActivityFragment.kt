/*
 * Shows a festival activity page: an intro video plays first, then course content and a hand-raise
 * prompt. Video URLs from the view model's aniUiState go to showVideos, which plays them once on a
 * lazily built ExoPlayer. When playback ends, the player listener tells the view model and reports
 * how long the animation ran. Course details are drawn from contentUiState together with
 * viewModel.courseInfo. Both the hand-up gesture view and a tap on its container call
 * viewModel.onHandsUp. The player is stopped in onPause and released in onDestroyView.
 */
package com.sysato.virgo.ui.festival

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.sysato.digital.player.MediaManager
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.TagEntity
import com.sysato.virgo.ui.launcher.widget.HandUpView2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import java.time.Duration
import unnamed.ActivityInfo
import unnamed.AppContext
import unnamed.CourseInfoHelper
import unnamed.FragmentFestivalActivityBinding
import unnamed.ImageViewLoader
import unnamed.dp2px
import unnamed.Navigator
import unnamed.PageTrackBuilder
import unnamed.SpanUtils

class FestivalActivityFragment : Fragment(R.layout.fragment_festival_activity) {
    private var _binding: FragmentFestivalActivityBinding? = null
    /**
     * Non-null accessor that is valid only between onViewCreated and onDestroyView; any other use
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<FestivalActivityViewModel>()
    /**
     * Built on first access, which is the addListener call in onViewCreated, using the application
     * context rather than the fragment's.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(AppContext.getContext()).build()
    }
    /**
     * Both timestamps are elapsedRealtime milliseconds; aniStartTime is reset in showVideos, while
     * pageStartTime is set only when the fragment is constructed.
     */
    private var aniStartTime = SystemClock.elapsedRealtime()
    private var pageStartTime = SystemClock.elapsedRealtime()
    private var handUpView: HandUpView2? = null
    /**
     * Kept so that onDestroyView can detach exactly this listener before releasing the player.
     */
    private var playerListener: Player.Listener? = null

    /**
     * The gesture path reports a right-hand success before calling onHandsUp; the plain tap on
     * flHandsUp calls onHandsUp without reporting.
     */
    private val handUpViewDelegate: HandUpView2.HandUpDelegate by lazy {
        object : HandUpView2.HandUpDelegate {
            override fun onClicked() {
                trackGestureSuccess("right")
                viewModel.onHandsUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFestivalActivityBinding.bind(view)

        // STATE_ENDED is reached only because showVideos turns repeat mode off.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    viewModel.onAniPlayEnd()
                    trackAniPlayEnd()
                }
            }
        }.also { playerListener = it })
        binding.flHandsUp.setOnClickListener {
            viewModel.onHandsUp()
        }

        collect()
    }

    private fun collect() {
        launchRepeatOnLifecycleResumed {
            // Each collector runs in its own child coroutine, so a long-running collector does not
            // hold up the others.
            launch {
                // States without a video URL are dropped; each URL that arrives restarts playback
                // through showVideos.
                viewModel.aniUiState
                    .mapNotNull { it.videoUrl }
                    .collectLatest {
                        showVideos(it)
                    }
            }

            launch {
            }

            launch {
                viewModel.contentUiState
                    .collectLatest {
                        binding.tvStatusLine.text = it.statusGuideline

                        // The emitted state only supplies the status line; course details come
                        // from the view model's courseInfo property, and if it is null only the
                        // status line changes.
                        val courseInfo = viewModel.courseInfo
                        if (courseInfo != null) {
                            binding.tvContentTitle.text = courseInfo.contentInfo.name
                            val listPreviews = courseInfo.contentInfo.listPreviews
                            // Only the first preview image is used as the thumbnail.
                            if (!listPreviews.isNullOrEmpty()) {
                                ImageViewLoader.loadImage(binding.ivThumb, listPreviews[0])
                            }
                            binding.tvContentDes.updateCourseInfo(courseInfo)
                            listOf(binding.tvTag1, binding.tvTag2).updateTags(courseInfo)
                            binding.layoutEquip.show(courseInfo)
                        }
                    }
                }
            }
    }


    /**
     * Creates the HandUpView2 once and reuses it. The childCount check keeps repeated calls from
     * adding a second copy to flHandsUp. The cast assumes the title view sits in a
     * ConstraintLayout and throws otherwise.
     */
    private fun needHandUpView() {
        if (handUpView == null) {
            handUpView = HandUpView2(requireContext(), "FestivalActivityFragment", "FestivalActivityFragment").apply {
                this.delegate = handUpViewDelegate
                titleView?.run {
                    this.text = getString(R.string.right_hand_up_enter)

                    val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = dp2px(2)
                    this.layoutParams = layoutParams
                }
            }
        }

        if (binding.flHandsUp.childCount == 0) {
            handUpView?.run {
                binding.flHandsUp.addView(this, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }

        handUpView?.start()
    }

    override fun onPause() {
        super.onPause()
        player.stop()
        trackActivityPageViewEnd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before release, so no callback reaches the fragment after its
        // binding is cleared.
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        player.release()
        _binding = null
    }

    /**
     * Switches to the content view only when the state asks for it; a null image URL leaves that
     * view's current image unchanged. A page view is reported on every call.
     */
    private fun showActivityInfo(state: FestivalActivityViewModel.ActivityInfoUiState) {
        if (state.showActivityInfo) {
            switchToContentView()
        }

        state.bgUrl?.let {
            ImageViewLoader.loadImage(binding.ivBg, it)
        }
        state.statusLineBg1?.let {
            ImageViewLoader.loadImage(binding.ivStatusBg1, it)
        }
        state.statusLineBg2?.let {
            ImageViewLoader.loadImage(binding.ivStatusBg2, it)
        }
        state.statusLineBg3?.let {
            ImageViewLoader.loadImage(binding.ivStatusBg3, it)
        }

        trackActivityPageView()
    }

    private fun showVideos(videoUrl: String) {
        binding.playerView.visibility = View.VISIBLE
        binding.playerView.player = player
        binding.playerView.useController = false

        // Only one source is added, but it is still wrapped in a ConcatenatingMediaSource.
        val mediaSourceList = ArrayList<MediaSource>()
        MediaManager.getInstance().run {
            this.buildMediaSource(Uri.parse(videoUrl), null, false)
        }.run {
            mediaSourceList.add(this)
        }

        val videoSource = ConcatenatingMediaSource(*mediaSourceList.toTypedArray<MediaSource>())
        player.setMediaSource(videoSource)
        //不循环播放，否则获取不到结束状态
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.volume = 1f
        player.prepare()
        player.play()

        // The timer is reset after play, so trackAniPlayEnd measures from this point.
        aniStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Hides the video and stops the gesture view; needHandUpView then attaches it if needed and
     * starts it again.
     */
    private fun switchToContentView() {
        binding.playerView.visibility = View.GONE
        handUpView?.stop()
        needHandUpView()
    }


    /**
     * Returns true in every case and has no other effect.
     */
    fun onBackPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * Passes the activity through a field on the view model's companion rather than fragment
         * arguments, then opens FestivalView by class name.
         */
        fun start(
            activityInfo: ActivityInfo, fromAnimation: Boolean = true,
            from: String = "unknown",
        ) {
            activityInfo.isNeedShowAnimation = fromAnimation
            FestivalActivityViewModel.activityInfoSource = activityInfo
            Navigator.startActivityForOther(FestivalView::class.java.name)
        }
    }

    private fun trackActivityPageView() {
        // A missing content id is sent as the literal string "null" instead of being left out.
        PageTrackBuilder.create("page_view", "launcher_activity")
            .put("activitycode", viewModel.activityInfo?.keyCode)
            .put("content_id", viewModel.courseInfo?.contentInfo?.contentId ?: "null")
            .report()
    }

    private fun trackActivityPageViewEnd() {
        PageTrackBuilder.create("page_view", "launcher_activity")
            .put("activitycode", viewModel.activityInfo?.keyCode)
            .put("content_id", viewModel.courseInfo?.contentInfo?.contentId ?: "null")
            .put("duration", "${(SystemClock.elapsedRealtime() - pageStartTime) / 1000}")
            .report()
    }

    private fun trackAniPlayEnd() {
        PageTrackBuilder.create("animation_view", "launcher_activity")
            .put("activitycode", viewModel.activityInfo?.keyCode)
            .put("duration", "${(SystemClock.elapsedRealtime() - aniStartTime) / 1000}")
            .report()
    }

    /**
     * "left" maps to the key raise_left and any other value to raise_right; this class only passes
     * "right".
     */
    private fun trackGestureSuccess(value: String) {
        PageTrackBuilder.create("gesture_success", "launcher_activity", "activity_class")
            .put("activitycode", viewModel.activityInfo?.keyCode)
            .put("content_id", viewModel.courseInfo?.contentInfo?.contentId ?: "null")
            .put(
                if (value == "left") "raise_left" else "raise_right",
                "success"
            )
            .report()
    }

    /**
     * Builds text of the form minutes·intensity·coach. For example, a period of 1,800,000 ms gives
     * 30 minutes; Duration.toMinutes truncates, so 89,999 ms gives 1. A null level or coach name
     * is dropped along with its separator.
     */
    private fun TextView.updateCourseInfo(info: CourseInfo) {
        val context = this.context
        val mins = "${
            Duration.ofMillis(info.contentInfo.period).toMinutes()
        } ${context.getString(R.string.mins2)}"
        val coachName = info.coaches?.firstOrNull()?.name
        val level = CourseInfoHelper.getIntensityName(context, info.contentInfo.intensity)
        val words = listOf(mins, level, coachName).filterNotNull()

        val str = words.joinToString(context.getString(R.string.separate_dot))
        this.text = SpanUtils.fontNumber(context, "gotham_book", str)
    }

    /**
     * Import tags come before normal tags. The TextView at index i shows tag i or is hidden. With
     * three tags and two views, both views show the first two tags; with one tag, the second view
     * is hidden.
     */
    private fun List<TextView>.updateTags(info: CourseInfo) {
        val tags: MutableList<TagEntity> = mutableListOf()
        info.contentInfo.importTags?.apply {
            tags.addAll(this)
        }
        info.contentInfo.normalTags?.apply {
            tags.addAll(this)
        }

        val tagsShow = tags.take(2)
        forEachIndexed { index, textView ->
            tags.getOrNull(index)?.run {
                textView.visibility = View.VISIBLE
                textView.text = this.tagName
            } ?: run {
                textView.visibility = View.GONE
            }
        }
    }
}
