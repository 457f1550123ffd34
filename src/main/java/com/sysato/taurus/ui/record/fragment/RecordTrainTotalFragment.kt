/*
 * Shows a user's total training statistics: a split duration, a course pie chart, a subject grid,
 * a coach bar list and a scaled calorie total. onLazyCreate asks the view model to load data, and
 * each emission of mTotalData runs handleTotalRecord, which rebinds every section. The unit texts
 * from the layout are captured on the first emission, so later emissions can put them back after
 * switching to day or Gkcal/Mkcal units. isFirstInto is shared by the observer and onLazyResume:
 * the first emission logs the stats report, and each lazy resume after that logs it again.
 */
package com.sysato.taurus.ui.record.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowedCoaches
import com.sysato.taurus.entity.RecordTotalData
import com.sysato.taurus.log.RecordLogger
import com.sysato.taurus_base.base.BaseLazyFragment
import java.math.BigDecimal
import unnamed.CoachGraphAdapter
import unnamed.DateFormatter
import unnamed.FragmentTrainTotalStatisticBinding
import unnamed.NumberFormatUtils
import unnamed.PieChartHelper
import unnamed.TipGraphAdapter
import unnamed.gone
import unnamed.visible

class RecordTrainTotalFragment :
    BaseLazyFragment<FragmentTrainTotalStatisticBinding, RecordTrainStatisticViewModel>() {

    /**
     * Created once, on the first emission that has followed coaches; later emissions update it in
     * place.
     */
    private var mRecordCoachContactAdapter: CoachGraphAdapter? = null
    private var isFirstInto = true
    /**
     * Default unit texts read from the layout before anything overwrites them; null until the
     * first handleTotalRecord call.
     */
    private var mHourUnitText: CharSequence? = null
    private var mTimeUnitText: CharSequence? = null
    private var mCalorieUnitText: CharSequence? = null

    override fun isLazyReportPoint(): Boolean {
        return false
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_train_total_statistic
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initViewObservable() {
        // The report is logged here only for the first emission, because later displays are logged
        // from onLazyResume.
        viewModel.mTotalData.observe(this) {
            handleTotalRecord(it)
            if (isFirstInto) {
                RecordLogger.displayStatsReport(position = viewModel.mWeekMonthDataType)
                isFirstInto = false
            }
        }
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        viewModel.getTotalGraphData()
    }

    override fun onLazyResume() {
        super.onLazyResume()
        // Before the first emission, the observer does the logging, so resumes that happen earlier
        // are skipped.
        if (!isFirstInto) {
            RecordLogger.displayStatsReport(position = viewModel.mWeekMonthDataType)
        }
    }

    private fun handleTotalRecord(data: RecordTotalData) {
        // Only mHourUnitText is checked, because all three are captured together and the layout
        // values are never null once bound.
        if (null == mHourUnitText) {
            mHourUnitText = binding.tvSumTrainHourUnit.text
            mTimeUnitText = binding.tvSumTrainTimeUnit.text
            mCalorieUnitText = binding.tvCalorieUnit.text
        }
        binding.totalRecord = data
        when {
            // 86,400,000 ms is one day, so totals of 24 hours or more show days and hours.
            data.totalTrainingDuration >= 86400000L -> {
                binding.tvSumTrainHour.visible()
                binding.tvSumTrainHourUnit.visible()
                binding.tvSumTrainTime.visible()
                binding.tvSumTrainTimeUnit.visible()
                binding.tvSumTrainHourUnit.text = "天"
                // The day branch sets the day units. The hour branch restores the layout default
                // units captured on the first call.
                binding.tvSumTrainTimeUnit.text = "时"
                val days: Long =
                    DateFormatter.millis2Day(data.totalTrainingDuration)
                binding.tvSumTrainHour.text = NumberFormatUtils.getThousandsFormat(
                    days.toFloat()
                )
                // Hours come from the remainder after whole days; for example, 90,000,000 ms with
                // days = 1 leaves 3,600,000 ms for the hour conversion.
                val hours = DateFormatter.millis2Hour(
                    data.totalTrainingDuration - days * (60 * 60 * 24 * 1000).toLong()
                )
                binding.tvSumTrainTime.text = hours.toString()
            }
            // 3,600,000 ms is one hour; the minutes come from the remainder after whole hours,
            // just as the day branch does.
            data.totalTrainingDuration >= 3600000L -> {
                binding.tvSumTrainHour.visible()
                binding.tvSumTrainHourUnit.visible()
                binding.tvSumTrainTime.visible()
                binding.tvSumTrainTimeUnit.visible()
                binding.tvSumTrainHourUnit.text = mHourUnitText
                binding.tvSumTrainTimeUnit.text = mTimeUnitText
                val hours =
                    DateFormatter.millis2Hour(data.totalTrainingDuration)
                binding.tvSumTrainHour.text = NumberFormatUtils.getThousandsFormat(
                    hours.toFloat()
                )
                val minutes = DateFormatter.millis2Minute(
                    data.totalTrainingDuration - hours * (60 * 60 * 1000).toLong()
                )
                binding.tvSumTrainTime.text = minutes.toString()
            }
            else -> {
                val minutes = DateFormatter.millis2Minute(data.totalTrainingDuration)
                when {
                    // Under an hour, only the minute views are shown; when there is not even one
                    // minute, the hour view shows "0" with its restored unit instead.
                    minutes > 0 -> {
                        binding.tvSumTrainHour.gone()
                        binding.tvSumTrainHourUnit.gone()
                        binding.tvSumTrainTime.visible()
                        binding.tvSumTrainTimeUnit.visible()
                        binding.tvSumTrainTime.text = minutes.toString()
                    }
                    else -> {
                        binding.tvSumTrainHour.visible()
                        binding.tvSumTrainHourUnit.visible()
                        binding.tvSumTrainTime.gone()
                        binding.tvSumTrainTimeUnit.gone()
                        binding.tvSumTrainHour.text = "0"
                    }
                }
            }
        }

        // The subject grid is rebuilt only together with the pie chart; a null subjectsDuration
        // gives a null adapter, which leaves the list empty.
        if (null != data.getTransCourseRateData()) {
            PieChartHelper.setPieChartData(
                this.context,
                data.getTransCourseRateData()!!,
                binding.pcInteract
            )

            val subjectsDurationList = data.subjectsDuration
            val subjectsDurationAdapter = subjectsDurationList?.let {
                TipGraphAdapter(subjectsDurationList)
            }
            val gridLayoutManager = GridLayoutManager(this.context, 2)
            binding.rvRecordSubjects.layoutManager = gridLayoutManager
            binding.rvRecordSubjects.itemAnimator = null
            binding.rvRecordSubjects.adapter = subjectsDurationAdapter
        }

        if (data.checkCoachContact()) {
            // The largest coach duration, starting at 0, is handed to the adapter as its scale
            // reference for the bars.
            var maxValue: Long = 0
            data.followedCoaches?.let {
                for (coach: FollowedCoaches in it) {
                    maxValue = maxValue.coerceAtLeast(coach.duration)
                }
            }

            // If followedCoaches is null on this pass, the adapter stays null and is created on a
            // later emission instead.
            if (null == mRecordCoachContactAdapter) {
                data.followedCoaches?.let {
                    mRecordCoachContactAdapter = CoachGraphAdapter(it, maxValue)
                }
                val linearLayoutManager = LinearLayoutManager(this.context)
                binding.rvRecordCoachContact.layoutManager = linearLayoutManager
                binding.rvRecordCoachContact.itemAnimator = null
                binding.rvRecordCoachContact.adapter = mRecordCoachContactAdapter
            } else {
                data.followedCoaches?.let {
                    // The new maximum is set before refreshData, so redrawn rows use the current
                    // scale.
                    mRecordCoachContactAdapter?.mMaxValue=maxValue
                    mRecordCoachContactAdapter?.refreshData(it)
                }
            }

        }

        var totalCalories = data.totalBurnedCalories
        var calorie: String = NumberFormatUtils.getThousandsFormat(totalCalories)

        // Reset on every call; only the width check below turns the plus sign back on.
        binding.tvPlusSign.gone()
        //燃脂卡路里总值
        if (totalCalories > 1000000000L) {
            binding.tvCalorieUnit.text = "Gkcal"
            // Dividing by a power of ten always terminates, so divide without a scale does not
            // throw; for example, 2,500,000,000 gives "2.5".
            calorie = BigDecimal(totalCalories).divide(BigDecimal(1000000000)).toPlainString()
            binding.tvTotalCalories.text = calorie
        } else if (totalCalories > 10000000L) {
            binding.tvCalorieUnit.text = "Mkcal"
            // For example, 12,345,678 gives "12.345678".
            calorie = BigDecimal(totalCalories).divide(BigDecimal(1000000)).toPlainString()
            binding.tvTotalCalories.text = calorie
        } else {
            binding.tvCalorieUnit.text = mCalorieUnitText
            val vto = binding.tvTotalCalories.viewTreeObserver
            // The text is sized only after layout, once the view has a width; calorie and
            // totalCalories are captured variables that this listener changes between passes.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val paint = binding.tvTotalCalories.paint
                    paint.textSize = binding.tvTotalCalories.textSize
                    val width = paint.measureText(calorie)
                    binding.tvTotalCalories.text = calorie
                    if (binding.tvTotalCalories.width == 0) {
                        // A zero width means layout is not finished, so the listener stays
                        // registered for a later pass.
                        return
                    }
                    if (width > binding.tvTotalCalories.width) {
                        // Too wide: show one digit fewer, all nines, with a plus sign
                        val builder = SpannableStringBuilder()
                        // For example, 1,234,567 becomes 999,999. The listener is not removed, so
                        // the next pass re-measures and can shorten the number again until it
                        // fits.
                        for (i in 0 until totalCalories.toString().length - 1) {
                            builder.append("9")
                        }
                        binding.tvPlusSign.visible()
                        totalCalories = builder.toString().toLong()
                        calorie =
                            NumberFormatUtils.getThousandsFormat(totalCalories)
                    } else {
                        vto.removeOnGlobalLayoutListener(this)
                    }
                }
            })

        }
    }
}
