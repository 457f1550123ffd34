/*
 * Fetches week, month and total training records from the repository singleton and, on success,
 * posts each non-null result to its event live data inside runOnUiThread on viewModelScope. A
 * caller then hands a week or month list to one of the transform methods, which rebuild either the
 * calorie fold-line list (mCalorieUsedTranData) or the duration bar list (mTimeTranData) as
 * RecordGraphEntity items. The transforms share mutable state: mExistEndTime drives the left and
 * right line flags, and monthLabelPending decides which month label carries the year, so each
 * transform resets the state it reads before looping. setRecordGraphData forwards one chosen
 * entity through mRefreshRecordData.
 */
package com.sysato.taurus.ui.record.fragment

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.entity.RecordData
import com.sysato.taurus.entity.RecordTotalData
import com.sysato.taurus.ui.record.RecordGraphEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiCallback
import unnamed.EventLiveData
import unnamed.TaurusRepository

class RecordTrainStatisticViewModel(application: Application) : BaseViewModel(application) {

    val mWeekData = EventLiveData<List<RecordData>>()

    val mMonthData = EventLiveData<List<RecordData>>()

    val mTotalData = EventLiveData<RecordTotalData>()

    /**
     * Set to true by the left or right line check once an entry that includes today is processed;
     * while true, both checks return false. Only the two calorie transforms reset it.
     */
    var mExistEndTime = false


    val mRefreshRecordData = EventLiveData<RecordGraphEntity>()

    /**
     * Replaced with a new list by each calorie transform, so earlier results are dropped; null
     * until one of them has run.
     */
    var mCalorieUsedTranData : MutableList<RecordGraphEntity>? = null


    /**
     * Replaced with a new list by each time transform; null until one of them has run.
     */
    var mTimeTranData : MutableList<RecordGraphEntity>? = null


    /**
     * Copied into the tag of every entity at build time, so it must be set before a transform is
     * called.
     */
    var mWeekMonthDataType: Int? = null


    /**
     * Only onSuccess is overridden here; a null payload leaves mWeekData unchanged.
     */
    fun getWeekGraphData() {
        TaurusRepository.getInstance().getWeekGraphData(object : ApiCallback<List<RecordData>>(this) {
            override fun onSuccess(data: List<RecordData>?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    data?.let { mWeekData.value = it }
                }
            }
        })
    }

    fun getMonthGraphData() {
        TaurusRepository.getInstance().getMonthGraphData(object : ApiCallback<List<RecordData>>(this) {
            override fun onSuccess(data: List<RecordData>?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    data?.let { mMonthData.value = it }
                }
            }
        })
    }


    /**
     * Same pattern as the week and month fetches, but delivers a single RecordTotalData instead of
     * a list.
     */
    fun getTotalGraphData() {
        TaurusRepository.getInstance().getTotalGraphData(object : ApiCallback<RecordTotalData>(this) {
            override fun onSuccess(data: RecordTotalData?) {
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    data?.let { mTotalData.value = it }
                }
            }
        })
    }


    /**
     * Sets the value directly, with no switch to the UI thread as the fetch methods do.
     */
    fun setRecordGraphData(recordGraphEntity: RecordGraphEntity) {
        mRefreshRecordData.value = recordGraphEntity
    }

    /**
     * Reads and sets the shared mExistEndTime flag, so results depend on call order. Only the
     * calorie transforms set the flag back to false before each run. Once an entry that includes
     * today is reached, every later entry gets no left or right line.
     */
    private fun transDrawLeftLine(recordData: RecordData, index: Int,recordDatas: List<RecordData>): Boolean {
        if(mExistEndTime) {
            return false
        }
        if(recordData.period.isDateInfoHidden) {
            return false
        }

        // A visible entry that follows a hidden one gets no left line; transDrawOutLine covers the
        // case where that entry is today's.
        if(index - 1 >= 0 && recordDatas[index-1].period.isDateInfoHidden) {
            return false
        }

        // Returns true after setting the flag, so today's entry keeps its left line while
        // transDrawRightLine, called next on the same entry, sees the flag and returns false.
        if(recordData.period.includesToday) {
            mExistEndTime = true
        }
        return true
    }

    /**
     * True only for today's entry when its predecessor is hidden; index 0 never qualifies. The
     * calorie transforms then force both side lines off for that entry.
     */
    private fun transDrawOutLine(recordData: RecordData, index: Int,recordDatas: List<RecordData>): Boolean {
        if(recordData.period.includesToday) {
            if(index - 1 >= 0 && recordDatas[index-1].period.isDateInfoHidden) {
                return true
            }
        }
        return false
    }

    /**
     * 右侧线只画在今天所在区间之前的可见日期上
     */
    private fun transDrawRightLine(recordData: RecordData): Boolean {
        if(mExistEndTime) {
            return false
        }
        if(recordData.period.isDateInfoHidden) {
            return false
        }

        // Reached only when the left check did not set the flag first, e.g. today's entry follows
        // a hidden one: left returns false early, so the flag is set here. Today's entry gets no
        // right line in either case.
        if(recordData.period.includesToday) {
            mExistEndTime = true
            return false
        }

        return true
    }



    /**
     * True means the next visible, non-current month label takes the full year-and-month format;
     * the month transforms set it before looping and transMonthDateStr clears it.
     */
    private var monthLabelPending = false

    private fun transWeekDateStr(recordData: RecordData, dateFormat: SimpleDateFormat): String {
        val startDate = Date(recordData.period.startTime)
        val dateLabel = dateFormat.format(startDate)

        val endDate = Date(recordData.period.endTime)
        val endLabel = dateFormat.format(endDate)

        // Both dates are already formatted above, but a hidden entry still yields an empty label.
        if(recordData.period.isDateInfoHidden) {
            return ""
        }

        // The hidden check comes first, so a hidden week that includes today still gets an empty
        // label.
        if(recordData.period.includesToday) {
            return "本周"
        }
        
        return "${dateLabel}-${endLabel}"
    }

    fun transWeekCalorieUsedData(weekData: List<RecordData>) {
        mCalorieUsedTranData = mutableListOf<RecordGraphEntity>()
        // Clearing the flag lets line flags start fresh for this list; the time transforms never
        // call the line checks.
        mExistEndTime = false

        val dateFormatMonth = SimpleDateFormat("M/d", Locale.getDefault())
        var index = 0
        for(data in weekData) {

            // Left must run before right: the left check is what normally sets mExistEndTime on
            // today's entry, so swapping them would take today's left line away.
            val left = transDrawLeftLine(data, index, weekData)
            val right = transDrawRightLine(data)
            val outline = transDrawOutLine(data, index, weekData)

            // Calorie chart entries draw only the fold line, with calories as fold value and
            // duration as bar value.
            val graphEntity = RecordGraphEntity(
                position = index++,
                barValue = data.duration,
                foldValue = data.calories,
                selected = data.period.includesToday,
                drawBar = false,
                drawFold = true,
                dateString = transWeekDateStr(data, dateFormatMonth),
                drawLeftLine = if(outline) false else left, // 是否画左侧线
                drawRightLine = if(outline) false else right,
                drawOutLine = outline,
                days = data.days,
                duration = data.duration,
                repeats = data.repeats,
                calories = data.calories,
                followedCoaches = data.followedCoaches,
                subjectsDuration = data.subjectsDuration,
                tag = mWeekMonthDataType)
            mCalorieUsedTranData?.add(graphEntity)
        }
    }

    /**
     * Hidden gives empty, today gives the fixed current-month text, and otherwise the short month
     * pattern is used, except that the first label while pending and any January label use the
     * year-and-month pattern.
     */
    private fun transMonthDateStr(recordData: RecordData, dateFormat: SimpleDateFormat, dateFormatMonth: SimpleDateFormat): String {
        val date = Date(recordData.period.startTime)
        
        if(recordData.period.isDateInfoHidden) {
            return ""
        }

        if(recordData.period.includesToday) {
            return "本月"
        }

        val currentDate = dateFormat.format(date)
        if(!monthLabelPending) {
            // A label for month 11 also ends with the January suffix, so it is excluded again
            // here, leaving only January to carry the year.
            if(!currentDate.endsWith("1月") || currentDate.endsWith("11月")) {
                return dateFormatMonth.format(date)
            } else {
                monthLabelPending = false
                return currentDate
            }
        } else {
            monthLabelPending = false
            return currentDate
        }

    }

    fun transMonthCalorieUsedData(weekData: List<RecordData>) {
        // Hidden and current entries return before touching the flag, so the year lands on the
        // first visible month that is not the current one.
        monthLabelPending = true
        mExistEndTime = false

        mCalorieUsedTranData = mutableListOf<RecordGraphEntity>()

        val dateFormat = SimpleDateFormat("yyyy年M月", Locale.getDefault())
        val dateFormatMonth = SimpleDateFormat("M月", Locale.getDefault())
        var index = 0
        for(data in weekData) {

            val left = transDrawLeftLine(data, index, weekData)
            val right = transDrawRightLine(data)
            val outline = transDrawOutLine(data, index, weekData)

            val graphEntity = RecordGraphEntity(
                position = index++,
                barValue = data.duration,
                foldValue = data.calories,
                selected = data.period.includesToday,
                drawBar = false,
                drawFold = true,
                dateString = transMonthDateStr(data, dateFormat, dateFormatMonth),
                drawLeftLine = if(outline) false else left, // 是否画左侧线
                drawRightLine = if(outline) false else right,
                drawOutLine = outline,
                days = data.days,
                duration = data.duration,
                repeats = data.repeats,
                calories = data.calories,
                followedCoaches = data.followedCoaches,
                subjectsDuration = data.subjectsDuration,
                tag = mWeekMonthDataType)
            mCalorieUsedTranData?.add(graphEntity)
        }
    }


    /**
     * Time chart entries draw bars with outline on and no side lines, so this method neither reads
     * nor resets mExistEndTime.
     */
    fun transWeekTimeData(weekData: List<RecordData>) {
        mTimeTranData = mutableListOf<RecordGraphEntity>()

        val dateFormat = SimpleDateFormat("M/d", Locale.getDefault())
        var index = 0
        for(data in weekData) {
            val graphEntity = RecordGraphEntity(
                position = index++,
                barValue = data.duration,
                foldValue = data.calories,
                selected = data.period.includesToday,
                drawBar = true,
                drawFold = false,
                dateString = transWeekDateStr(data,dateFormat),
                drawLeftLine = false, // 是否画左侧线
                drawRightLine = false,
                drawOutLine = true,
                days = data.days,
                duration = data.duration,
                repeats = data.repeats,
                calories = data.calories,
                followedCoaches = data.followedCoaches,
                subjectsDuration = data.subjectsDuration,
                tag = mWeekMonthDataType)
            mTimeTranData?.add(graphEntity)
        }
    }



    /**
     * Resets monthLabelPending so the first labelled month shows the year, but leaves
     * mExistEndTime as the last calorie transform left it, since no line check runs here.
     */
    fun transMonthTimeData(weekData: List<RecordData>) {
        monthLabelPending = true

        mTimeTranData = mutableListOf<RecordGraphEntity>()

        val dateFormat = SimpleDateFormat("yyyy年M月", Locale.getDefault())
        val dateFormatMonth = SimpleDateFormat("M月", Locale.getDefault())
        var index = 0
        for(data in weekData) {
            val graphEntity = RecordGraphEntity(
                position = index++,
                barValue = data.duration,
                foldValue = data.calories,
                selected = data.period.includesToday,
                drawBar = true,
                drawFold = false,
                dateString = transMonthDateStr(data,dateFormat,dateFormatMonth),
                drawLeftLine = false, // 是否画左侧线
                drawRightLine = false,
                drawOutLine = true,
                days = data.days,
                duration = data.duration,
                repeats = data.repeats,
                calories = data.calories,
                followedCoaches = data.followedCoaches,
                subjectsDuration = data.subjectsDuration,
                tag = mWeekMonthDataType)
            mTimeTranData?.add(graphEntity)
        }
    }
}
