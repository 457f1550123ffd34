/*
 * Times one span, from construction to the first setDataParams call, and stores the start, end,
 * duration and position as strings in mDataParams.
 */
package com.sysato.taurus.ui.main.log

class HomeMetricEntity {
    var mStartTime: Long = System.currentTimeMillis()
    /**
     * Any first read, even from outside setDataParams, fixes the end time, and setDataParams then
     * returns without filling the params.
     */
    val mEndTime: Lazy<Long> = lazy {
        System.currentTimeMillis()
    }
    var mLoggerMetricError: Boolean = false
    var mLoggerMetricErrorMsg: String? = null

    val mDataParams = HashMap<String, String>()


    fun setDataParams(position: String) {

        // The end time is taken only once; later calls leave the params as they are
        if (mEndTime.isInitialized()) {
            return
        }

        mDataParams.apply {
            val startTime = mStartTime
            val endTime = mEndTime.value
            put("t_s", startTime.toString())
            put("t_e", endTime.toString())
            put("t_t", (endTime - startTime).toString())
            put("p_s", position)
        }
    }
}
