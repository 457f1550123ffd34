/*
 * Shows one podium user's skeleton drawing and sizes the rank and stage images for the left,
 * middle or right slot. Callers chain bodyLocation and stageUser, call init to wire the view model
 * and the skeleton listener, and call update to apply the sizes. Each received skeleton is drawn
 * and restarts a five-second timer. If no newer skeleton arrives in time, the body view is
 * switched off and redrawn.
 */
package com.sysato.virgo.training.continuous.summary.body

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sysato.extension.viewModels
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.entity.StageUser
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.DimensionUtils
import unnamed.UserSession
import com.sysato.virgo.databinding.ViewStadiumBodyBinding

/**
 * 头部显示Item
 */
class StadiumBodyView constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
    }

    private val viewModel by viewModels<StadiumBodyViewModel>()
    private var binding: ViewStadiumBodyBinding

    init {
        inflate(context, R.layout.view_stadium_body, this)
        binding = ViewStadiumBodyBinding.bind(this)
    }

    private var trainingViewModel : ContinuousTrainingViewModel ? = null
    private var bodyLocation: BodyLocation = BodyLocation.MIDDLE
    private var stageUser: StageUser?= null
    private var skeletonJob : Job ? = null

    private fun bindListener() {
        viewModel.setSkeletonListener(object : StageViewModel.SkeletonListener{
            // Skeletons are ignored while no user is bound, so an empty slot stays blank.
            override fun onReceiveSkeleton(skeleton: String?) {
                if (skeleton == null) {
                    return
                }
                if (stageUser == null) {
                    return
                }
                showSkeleton(skeleton)

            }
        })
    }

    private fun checkSkeleton(){
        // Returns only while an earlier timer job is still running. showSkeleton cancels that job
        // first, so on that path a new five-second job is always started.
        if (skeletonJob?.isActive == true) if (skeletonJob?.isCompleted == false){
            AppLog.d("StadiumBodyView","checkSkeleton isRunning")
            return
        }
        // Once five seconds pass with no newer skeleton, this turns the environment off and
        // redraws, which clears the last drawing.
        skeletonJob = MainScope().launch {
            delay(5000L)
            AppLog.d("StadiumBodyView","checkSkeleton reset")
            binding.bodyView.setEnvironment(false)
            binding.bodyView.postInvalidate()
            this.cancel()
        }
    }

    private fun initBodyView() {
        AppLog.d("StadiumBodyView", "initBodyView")
        binding.bodyView.toggleSingEncode(false)
        binding.bodyView.toggleBufferEncode(false)
        binding.bodyView.setEnvironment(false)
        binding.bodyView.postInvalidate()
    }

    private fun showSkeleton(skeleton: String) {
        // Cancelling first restarts the countdown, so the reset fires five seconds after the last
        // skeleton rather than the first.
        skeletonJob?.cancel()
        checkSkeleton()
        binding.bodyView.setEnvironment(true)
        binding.bodyView.drawBufferEncodeBody(skeleton)

    }

    /**
     * Returns this for chaining. update reads this value, so set it before calling update.
     */
    fun bodyLocation(location: BodyLocation):StadiumBodyView {
        this.bodyLocation = location
        return this
    }


    /**
     * Call this before skeletons are expected: it passes the training view model on, registers the
     * listener and puts the body view into its off state.
     */
    fun init(trainingViewModel: ContinuousTrainingViewModel?){
        this.trainingViewModel = trainingViewModel
        viewModel.init(trainingViewModel)
        bindListener()
        initBodyView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending reset, so it cannot touch the body view after detach.
        skeletonJob?.cancel()
    }


    fun stageUser(stageUser: StageUser?):StadiumBodyView{

        this.stageUser = stageUser
        viewModel.stageUser(stageUser)
        // Buffer encoding is on only when the slot holds the signed-in user. The environment is
        // switched off so a previous user's skeleton does not stay drawn.
        binding.bodyView.toggleBufferEncode(stageUser?.accountId == UserSession.getInstance().latestUserId)
        binding.bodyView.setEnvironment(false)
        binding.bodyView.postInvalidate()
        return this
    }


    fun update() {
        val lp1 = binding.ivRank.layoutParams as ViewGroup.MarginLayoutParams
        val lp2 = binding.ivBg.layoutParams as ViewGroup.MarginLayoutParams
        val lp3 = binding.bodyView.layoutParams as ViewGroup.MarginLayoutParams

        // The middle slot uses red drawables and larger sizes: rank 134x258 dp, stage 215 dp, body
        // 88 dp. Left and right share blue drawables and smaller sizes, and differ only in the
        // rank image's top margin: 58 dp on the left, 63 dp on the right.
        when (bodyLocation) {
            BodyLocation.MIDDLE -> {
                binding.ivRank.setBackgroundResource(R.drawable.ic_stadium_rank_bg_red_light)
                binding.ivBg.setBackgroundResource(R.drawable.ic_stadium_rank_bg_red_stage)
                lp1.width = DimensionUtils.getDp(134)
                lp1.height = DimensionUtils.getDp(258)
                lp1.topMargin = 0

                lp2.width = DimensionUtils.getDp(215)
                lp2.height = DimensionUtils.getDp(215)
                lp2.topMargin = DimensionUtils.getDp(137)

                lp3.width = DimensionUtils.getDp(88)
                lp3.height = DimensionUtils.getDp(88)
                lp3.topMargin = DimensionUtils.getDp(166)
            }

            BodyLocation.LEFT, BodyLocation.RIGHT -> {
                binding.ivRank.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_light)
                binding.ivBg.setBackgroundResource(R.drawable.ic_stadium_rank_bg_blue_stage)
                lp1.width = DimensionUtils.getDp(116)
                lp1.height = DimensionUtils.getDp(180)
                lp1.topMargin = DimensionUtils.getDp(bodyLocation.let {
                    when (it) {
                        BodyLocation.LEFT -> 58
                        else -> 63
                    }
                })


                lp2.width = DimensionUtils.getDp(188)
                lp2.height = DimensionUtils.getDp(188)
                lp2.topMargin = DimensionUtils.getDp(106)

                lp3.width = DimensionUtils.getDp(56)
                lp3.height = DimensionUtils.getDp(56)
                lp3.topMargin = DimensionUtils.getDp(178)
            }
        }




        // The drawing area comes from the pixel size just written to the body view's layout
        // params, for example 88 dp in the middle slot. The drawing is then centered.
        binding.bodyView.setArea(lp3.width, lp3.height)
        binding.bodyView.layoutCenter()

    }

    enum class BodyLocation {
        LEFT,
        MIDDLE,
        RIGHT
    }

}
