/*
 * Times a home data load from creation to the first setDataParams call and packs the timing and a
 * position into mDataParams.
 */
package com.sysato.taurus_main.log

class HomeMetricEntity {

    var mStartTime = System.currentTimeMillis()
    val mEndTime = lazy { System.currentTimeMillis() }//数据获取完成前不初始化
    val mDataParams = HashMap<String, String>()
    var mLoggerMetricError = false
    var mLoggerMetricErrorMsg: String? = null

    fun setDataParams(position: String) {
        // Reading mEndTime's value here fixes the end time, so only the first call fills the
        // params and later calls skip.
        if (!mEndTime.isInitialized()) {
            val endTimeVal = mEndTime.value
            mDataParams["t_s"] = mStartTime.toString()
            mDataParams["t_e"] = endTimeVal.toString()
            mDataParams["t_t"] = (endTimeVal - mStartTime).toString()
            mDataParams["p_s"] = position
        }
    }
}
