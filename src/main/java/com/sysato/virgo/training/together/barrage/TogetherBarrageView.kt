/*
 * Barrage overlay for together training that inflates its own layout and moves its container up or
 * down with the timeline mode. It gets a TogetherBarrageViewModel through a factory built from the
 * timeline controller. init must follow construction: it hands the training view model to
 * mViewModel. For magic group classes it also sets a 123dp bottom margin and calls init on the
 * local view model. Later calls to updateLayoutParams overwrite that margin. show, hide and
 * removeSelf only change visibility or detach the view.
 */
package com.sysato.virgo.training.together.barrage

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sysato.extension.argViewModels
import com.sysato.extension.removeFromParent
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.barrage.BaseBarrageView
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training2.BaseTrainingViewModel
import unnamed.MiscExtensionUtils
import com.sysato.utils.Logger
import unnamed.ViewBarrageTogetherBinding

@SuppressLint("ViewConstructor")
class TogetherBarrageView(
    context: Context,
    val timelineController: TimelineController,
) : BaseBarrageView(context, null) {
    /**
     * inflate attaches the layout to this view, and the binding wraps the returned root.
     */
    private val binding = ViewBarrageTogetherBinding.bind(inflate(context, R.layout.view_barrage_together, this))
    private val viewModel: TogetherBarrageViewModel by viewModels<TogetherBarrageViewModel>(factoryProducer = argViewModels(timelineController))

    init {
        initView(false)
    }

    /**
     * Falls back to an empty scene when the course has no classroomType.
     */
    override val scene: String get() = timelineController.initialCourseInfo.classroomType?.name ?: ""

    fun init(viewModel: BaseTrainingViewModel?) {
        // With no training view model, neither view model is initialized and the container keeps
        // its inflated margins.
        if (viewModel == null) {
            Logger.e("DigitalBarrageView", "courseViewModel is null")
            return
        }
        mViewModel.init(viewModel)
        if (timelineController.initialCourseInfo.isMagicGroupClass()) {
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = MiscExtensionUtils.dp2px(123)
            this.viewModel.init()
        }
    }

    // 状态更新
    fun updateLayoutParams(mode: Mode) {
        Logger.d("TogetherBarrageView", "updateLayoutParams: $mode")
        // TRAINING gives 252dp; SETUP, ROUND_PREPARE, START_COUNTDOWN, PREPARE and every other
        // mode give 110dp, so only TRAINING raises the container.
        val margin = when (mode) {
            Mode.SETUP, Mode.ROUND_PREPARE,
            Mode.START_COUNTDOWN, Mode.PREPARE -> MiscExtensionUtils.dp2px(110)

            Mode.TRAINING -> MiscExtensionUtils.dp2px(252)

            else -> MiscExtensionUtils.dp2px(110)
        }
        val params = binding.container.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.setMargins(0, 0, 0, margin)
        // Assigning the params back makes the view apply the new gravity and margin.
        binding.container.layoutParams = params
    }

    fun removeSelf() {
        this.removeFromParent()
    }

    fun hide() {
        // GONE also removes the view from layout, not just from sight.
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    companion object
}
