/*
 * Shows weekly or monthly training statistics in a lazily created fragment. The "KeyExtras"
 * argument picks week or month, and the view model loads that data. Observers then push it into a
 * time/calorie graph, a pie chart with a subject grid, and a coach list. Tapping a label runs a
 * short animation that slides the divider; when it ends, mCurrentRecordPosition flips and the
 * graph swaps between the view model's time and calorie series. Both list adapters are created on
 * the first data that has them and only refreshed after that.
 */
package com.sysato.taurus.ui.record.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.RecordData
import com.sysato.taurus.log.RecordLogger
import com.sysato.taurus.ui.record.RecordGraphEntity
import com.sysato.taurus_base.base.BaseLazyFragment
import unnamed.CoachGraphAdapter
import unnamed.DensityUtils
import unnamed.PieChartHelper
import unnamed.RecordTrainStatisticBinding
import unnamed.SafeClickListener2
import unnamed.TipGraphAdapter

class RecordTrainFragment : BaseLazyFragment<RecordTrainStatisticBinding, RecordTrainStatisticViewModel>() {

    /**
     * 0 while the graph shows mTimeTranData and 1 while it shows mCalorieUsedTranData. It changes
     * only in onAnimationEnd, so it stays at its old value for the whole 150 ms animation.
     */
    private var mCurrentRecordPosition = 0

    private var isFirstInto = true
    private var mSwitchAnim: ObjectAnimator? = null   //切换训练时长和卡路里
    private var mRecordPieChartAdapter: TipGraphAdapter? = null         //角色占比adapter
    private var mRecordCoachContactAdapter: CoachGraphAdapter? = null   //教练联动adapter

    /**
     * The pie chart and the subject grid update only when getTransCourseRateData is non-null. The
     * coach list updates separately, gated by checkCoachContact.
     */
    private fun handleSelectedItem(data: RecordGraphEntity) {
        data.getTransCourseRateData()?.run {
            PieChartHelper.setPieChartData(context, this, binding.pieChart)
            // 角色占比
            mRecordPieChartAdapter = if (mRecordPieChartAdapter == null) {
                // If subjectsDuration is null, apply still runs with a null receiver and the grid
                // gets a null adapter. The field then stays null, so the next call tries to create
                // the adapter again.
                data.subjectsDuration.run { if (null == this) null else TipGraphAdapter(this) }
                    .apply pie@{
                        binding.workoutList.apply {
                            layoutManager = GridLayoutManager(this@RecordTrainFragment.context, 2)
                            itemAnimator = null
                            adapter = this@pie
                        }
                    }
            } else {
                data.subjectsDuration?.apply {
                    mRecordPieChartAdapter?.refreshData(this)
                }
                mRecordPieChartAdapter
            }
        }

        if (data.checkCoachContact()) {
            // The longest coach duration is passed to the adapter as its scale. For example,
            // coaches with 30, 90 and 60 give maxDuration 90.
            var maxDuration = 0L
            data.followedCoaches?.run {
                for (coach in this) {
                    maxDuration = Math.max(coach.duration, maxDuration)
                }
            }
            // 专属教练联动
            mRecordCoachContactAdapter = if (mRecordCoachContactAdapter == null) {
                data.followedCoaches?.run {
                    CoachGraphAdapter(this, maxDuration)
                }.apply coach@{
                    binding.detailList.apply {
                        layoutManager = LinearLayoutManager(this@RecordTrainFragment.context)
                        itemAnimator = null
                        adapter = this@coach
                    }
                }
            } else {
                data.followedCoaches?.run {
                    // The max must be set before refreshData so that refreshed rows are drawn
                    // against the new scale.
                    mRecordCoachContactAdapter?.mMaxValue = maxDuration
                    mRecordCoachContactAdapter?.refreshData(this)
                }
                mRecordCoachContactAdapter
            }
        }
    }

    /**
     * A new animation starts only if none exists yet or the previous one has finished, so taps
     * during a running switch are ignored.
     */
    private fun initAnim() {
        if (null == mSwitchAnim) {
            switchAnim()
        } else if (mSwitchAnim?.isRunning == false) {
            switchAnim()
        }
    }

    private fun refreshMonthData(data: List<RecordData>) {
        setMonthData(data)
    }

    private fun refreshWeekData(data: List<RecordData>) {
        setWeekData(data)
    }


    /**
     * Both series are computed, but only the time series goes to setGraphData. The calorie series
     * stays in the view model until onAnimationEnd reads it.
     */
    private fun setMonthData(data: List<RecordData>) {
        viewModel.transMonthTimeData(data)
        viewModel.transMonthCalorieUsedData(data)
        viewModel.mTimeTranData?.run {
            binding.recordRecyclerViewTime.setGraphData(this, viewModel)
        }
    }

    private fun setWeekData(data: List<RecordData>) {
        viewModel.transWeekTimeData(data)
        viewModel.transWeekCalorieUsedData(data)
        viewModel.mTimeTranData?.run {
            binding.recordRecyclerViewTime.setGraphData(this, viewModel)
        }
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // If there are no arguments this is null. Null, like any value other than 0, loads the
        // month data.
        viewModel.mWeekMonthDataType = arguments?.getInt("KeyExtras")
        if (viewModel.mWeekMonthDataType == 0) {
            viewModel.getWeekGraphData()
        } else {
            viewModel.getMonthGraphData()
        }
    }

    override fun onLazyResume() {
        super.onLazyResume()
        // A report is logged only once an entity has been bound by the mRefreshRecordData
        // observer.
        binding.recordGraphEntity?.run {
            RecordLogger.displayStatsReport(mCurrentRecordPosition, viewModel.mWeekMonthDataType, this.dateString, this.index)
        }
    }

    //    time时长   time卡路里
    private fun switchAnim() {
        // Returns without animating when the fragment has no context.
        val context = context ?: return
        // The divider slides between x = 0 and 42dp; from position 0 it moves from 0 to 42dp,
        // from position 1 it returns from 42dp to 0.
        val durationToNewStartPosition = DensityUtils.dp2pxFloat(context, 42f)
        // The start and end values swap with the current position, so one tap moves the divider
        // one way and the next tap moves it back.
        mSwitchAnim = ObjectAnimator.ofFloat(
            binding.divider, View.TRANSLATION_X,
            if (mCurrentRecordPosition == 0) 0f
            else durationToNewStartPosition,
            if (mCurrentRecordPosition == 0) durationToNewStartPosition
            else 0f
        )
        mSwitchAnim?.apply {
            duration = 150
            addUpdateListener {
                // Labels restyle once the animation is halfway. The typeface check makes each run
                // apply the colors once, not on every frame after 0.5.
                if (it.animatedFraction >= 0.5f) {
                    if (mCurrentRecordPosition == 0) {
                        if (binding.countText.typeface != Typeface.DEFAULT) {
                            binding.countText.typeface = Typeface.DEFAULT
                            binding.countText.setTextColor(ContextCompat.getColor(context, R.color.color_FF000000))
                            binding.durationText.typeface = Typeface.DEFAULT_BOLD
                            binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.color_FF426BF6))
                        }
                    } else {
                        if (binding.countText.typeface != Typeface.DEFAULT_BOLD) {
                            binding.countText.typeface = Typeface.DEFAULT_BOLD
                            binding.countText.setTextColor(ContextCompat.getColor(context, R.color.color_FF426BF6))
                            binding.durationText.typeface = Typeface.DEFAULT
                            binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.color_FF000000))
                        }
                    }
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The position flips only here, after the slide has finished. refreshGraphData
                // then swaps in the other series that the view model already holds.
                override fun onAnimationEnd(animation: Animator) {
                    if (mCurrentRecordPosition == 0) {
                        mCurrentRecordPosition = 1
                        viewModel.mCalorieUsedTranData?.run {
                            binding.recordRecyclerViewTime.refreshGraphData(this)
                        }
                    } else {
                        mCurrentRecordPosition = 0
                        viewModel.mTimeTranData?.run {
                            binding.recordRecyclerViewTime.refreshGraphData(this)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        // Stops any nested scroll on the graph at the moment the switch starts.
        binding.recordRecyclerViewTime.stopNestedScroll()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.record_train_statistic
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // Each label reacts only from one position, so tapping it a second time from the other
        // position does nothing.
        binding.countText.setOnClickListener(SafeClickListener2 { if (mCurrentRecordPosition == 1) initAnim() })
        binding.durationText.setOnClickListener(SafeClickListener2 { if (mCurrentRecordPosition == 0) initAnim() })

        // The fragment is the lifecycle owner, so updates stop when it is no longer active.
        viewModel.mWeekData.observe(this) { refreshWeekData(it) }
        viewModel.mMonthData.observe(this) { refreshMonthData(it) }

        // A selected record is bound to the layout, fills the charts and lists, and is logged with
        // the current graph position and the week/month type.
        viewModel.mRefreshRecordData.observe(this) {
            binding.recordGraphEntity = it
            handleSelectedItem(it)
            RecordLogger.displayStatsReport(mCurrentRecordPosition, viewModel.mWeekMonthDataType, it.dateString, it.index)
        }
    }

    override fun isLazyReportPoint(): Boolean {
        return false
    }

    companion object {

        /**
         * The tag is stored under "KeyExtras" and read in onLazyCreate, where 0 means week and any
         * other value means month.
         */
        fun getInstance(tag: Int): RecordTrainFragment {
            return RecordTrainFragment().apply {
                arguments = Bundle()
                arguments?.putInt("KeyExtras", tag)
            }
        }

    }
}
