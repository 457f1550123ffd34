/*
 * Shows a ranking overlay while the timeline is in training mode and removes it otherwise. start()
 * replaces any earlier coroutine scope with a new main scope that runs three child coroutines. The
 * first inflates or detaches the view when the mode changes. The second passes the current segment
 * pair to the stage rank view. The third re-applies the root top margin whenever the shared
 * interact state changes. Until show() first runs, binding is null, so every view access is
 * null-guarded; release() detaches the root and cancels the scope.
 */
package com.sysato.virgo.training.together.round

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysato.extension.asFlow
import com.sysato.extension.asFragmentActivity
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.removeFromParent
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.CourseStageType
import com.sysato.virgo.training.together.TogetherTrainingViewModel
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training.widget.ComponentViewPriority
import com.sysato.virgo.training2.BaseTrainingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import unnamed.MiscExtensionUtils
import unnamed.SysatoLog
import unnamed.InteractSharedViewModel
import unnamed.MagicRankingBinding
import unnamed.TrainingComponent
import unnamed.ViewHost

class MagicRankingComponent(
    val parent: ViewHost,
    val timelineController: TimelineController,
    val viewModel: TogetherTrainingViewModel,
) : TrainingComponent {

    /**
     * Fetched lazily from the activity-scoped provider, so other components in the same activity
     * share it; the first access requires parent.context to resolve to a FragmentActivity.
     */
    private val interactSharedViewModel by lazy {
        val activity = parent.context.asFragmentActivity()
        SysatoLog.verbose("RealtimeRankSharedViewModel", "${javaClass.simpleName} bind")
        ViewModelProvider(activity).get(InteractSharedViewModel::class.java)
    }
    private var binding: MagicRankingBinding? = null
    private var scope: CoroutineScope? = null

    // 根据互动状态初始化componentRootLayout的topMargin
    private fun initRootMarginParam(isPassthroughCourse: Boolean?) {
        // Does nothing while no binding exists. Only a true state gives 130 dp; false or null both
        // give 173 dp.
        binding?.root?.let { root ->
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = MiscExtensionUtils.dp2px(if (isPassthroughCourse == true) 130 else 173)
            root.layoutParams = params
        }
    }


    private suspend fun show() {
        // Inflated without attaching, so parent.addView places the root at the PROGRESS priority
        // slot; each call assigns a new binding.
        binding =
            MagicRankingBinding.inflate(LayoutInflater.from(parent.context), parent.root, false)
        parent.addView(
            binding!!.root,
            ComponentViewPriority.PROGRESS.ordinal,
            layoutParamsMatchParent()
        )

        // The current state is read once here so the first display gets the right margin; the
        // third collector in start() applies later changes.
        val isPassthroughCourse = interactSharedViewModel.interactState?.value
        initRootMarginParam(isPassthroughCourse)

        // 这里直接将timelineController传进去了
        binding?.stageRankView?.init(timelineController)
        showRankView()
    }

    private fun hide() {
        hideRankView()
        binding?.root.removeFromParent()
    }

    private suspend fun showRankView() {
        SysatoLog.debug3(TAG, "showRankView")
        BaseTrainingViewModel.mainInstance?.trainingState?.music?.showSinger?.set(false)
        // show() runs inside collectLatest, so a mode switch during this wait cancels the
        // coroutine and the course rank never becomes visible.
        delay(400)
        binding?.courseRankView?.visibility = View.VISIBLE
        binding?.courseRankView?.show(viewModel, rankStageType = CourseStageType.SECTION)
    }

    private fun hideRankView() {
        SysatoLog.debug3(TAG, "hideRankView")
        binding?.courseRankView?.clean()
        binding?.courseRankView?.visibility = View.GONE
    }

    /**
     * Returns silently when there is no binding or no course rank view, so segment updates that
     * arrive before show() are dropped.
     */
    private fun showStageRankView(stagePair: Pair<CourseInfo.Segment, CourseInfo.Segment>?, isTraining: Boolean) {
        val binding = binding ?: return
        val courseRankView = binding.courseRankView ?: return
        binding.stageRankView?.show(courseRankView, stagePair, isTraining)
    }


    override fun release() {
        binding?.root.removeFromParent()
        scope?.cancel()
    }

    override fun start() {
        // Cancelling the previous scope first means start() can be called again without leaving
        // duplicate collectors running.
        scope?.cancel()
        scope = MainScope()
        scope?.launch {
            // 训练模式时显示排行，否则隐藏
            launch {
                timelineController.timelineState.map { it.mode == Mode.TRAINING }
                    .distinctUntilChanged().collectLatest {
                        if (it) show() else hide()
                    }
            }
            // 根据小节变化显示阶段排行
            launch {
                // The first flow emits an inner segment-pair flow for each view-model instance.
                // When either the instance or the training flag changes, collectLatest drops the
                // old inner collection and starts a new one.
                combine(
                    BaseTrainingViewModel.INSTANCE_OBSERVER.asFlow(true)
                        .map { trainModel -> trainModel?.segmentPair?.asFlow(true) },
                    timelineController.timelineState.map { it.mode == Mode.TRAINING }
                ) { a, b ->
                    Pair(a, b)
                }
                    .distinctUntilChanged()
                    .collectLatest { pair ->
                        val stagePairFlow = pair.first
                        val isTraining = pair.second
                        // The offset is read once per outer emission. A pair passes only if its
                        // second segment ends at or after that offset; for example, with an offset
                        // of 5000, start 3000 plus duration 1500 ends at 4500, so that pair is
                        // skipped.
                        val timelineOffset = timelineController.timelineState.value.offset
                        stagePairFlow
                            ?.filter { stagePair ->
                                val segmentEnd = stagePair?.second?.run { start + duration }
                                segmentEnd != null && timelineOffset <= segmentEnd
                            }
                            ?.collectLatest { stagePair ->
                                showStageRankView(stagePair, isTraining)
                            }
                    }
            }

            launch {
                // If interactState is null, this child finishes at once and the margin stays as
                // show() set it.
                interactSharedViewModel.interactState?.collectLatest {
                    SysatoLog.debug3(TAG, "collectLatest state=$it")
                    initRootMarginParam(it)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MagicRankingComponent"
    }
}
