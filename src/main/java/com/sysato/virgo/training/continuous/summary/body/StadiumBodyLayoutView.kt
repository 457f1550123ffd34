/*
 * Fills three StadiumBodyView children (left, middle and right) from the stageUserList held by a
 * view model. bindUser hands a ranking to that view model. While the view is attached, a coroutine
 * collects the list and pushes one entry into each body. init must be called with the training
 * view model so that each body receives it.
 */
package com.sysato.virgo.training.continuous.summary.body

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.entity.RankItem
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.GsonUtil
import unnamed.ViewStadiumBodyBinding

class StadiumBodyLayoutView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val viewModel by viewModels<StadiumBodyLayoutViewModel>()
    private val binding: ViewStadiumBodyBinding
    private var stageUserJob: Job? = null

    init {
        inflate(context, R.layout.view_stadium_body_layout, this)
        binding = ViewStadiumBodyBinding.bind(this)
    }

    private fun collect() {
        observeStageUserState()
    }

    private fun observeStageUserState() {
        // A new collector is started on each attach and cancelled on detach, so only one runs at a
        // time.
        stageUserJob?.cancel()
        stageUserJob = MainScope().launch {
            // collectLatest cancels the handling of an older list as soon as a newer one is
            // emitted.
            viewModel.stageUserList.collectLatest {
                AppLog.d(TAG, "bind user list,${GsonUtil.toJson(it)}")

                // Index 1 goes to the left body, index 0 to the middle and index 2 to the right,
                // so the first entry takes the centre. A null list gives null to all three bodies.
                binding.leftBody
                    .bodyLocation(StadiumBodyView.BodyLocation.LEFT)
                    .stageUser(it?.get(1))
                    .update()
                binding.middleBody
                    .bodyLocation(StadiumBodyView.BodyLocation.MIDDLE)
                    .stageUser(it?.get(0))
                    .update()
                binding.rightBody
                    .bodyLocation(StadiumBodyView.BodyLocation.RIGHT)
                    .stageUser(it?.get(2))
                    .update()
            }
        }
    }

    fun bindUser(topList: List<RankItem>) {
        viewModel.bindUser(topList)
    }

    /**
     * The same training view model is passed to all three bodies.
     */
    fun init(model: ContinuousTrainingViewModel) {
        binding.leftBody.init(model)
        binding.middleBody.init(model)
        binding.rightBody.init(model)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collect()
    }

    /**
     * Cancelling here stops list updates from reaching the bindings after detach. Clearing the
     * field leaves no stale job for the next attach.
     */
    override fun onDetachedFromWindow() {
        stageUserJob?.cancel()
        stageUserJob = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "StadiumBodyLayoutView"
    }
}
