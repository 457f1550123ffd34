/*
 * Counts how often each config key and value pair is used per local day, and reports earlier days'
 * totals as metrics. increment bumps an in-memory LongAdder keyed by date, key and value, then
 * marks pending writes. A background IO loop folds those counts every five seconds into an MMKV
 * store under "date#_#key#_#value" strings. When a call finds the day has ended, it refreshes the
 * date and the end-of-day time, then after a random delay it reports and deletes every stored key
 * not prefixed by today's date.
 */
package com.sysato.remoteconfig.log

import androidx.collection.ArrayMap
import com.sysato.utils.param.MetricParams
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.LongAdder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppReportLogger
import unnamed.LogUtils

object KeyUseMetricHelper {
    private val counters = ConcurrentHashMap<MetricCacheKey, LongAdder>()
    private var hasPendingWrites = false
    /**
     * The yyyy-MM-dd string prefixes every stored key, so submitMetric can tell past days from
     * today with startsWith.
     */
    private var todayDate = getCurrentTodayDateStr()
    private var metricSubmitted = false
    /**
     * Starts at 0, so the first increment always counts as a new day and triggers a submit of
     * stored past-day totals.
     */
    private var endOfDayMillis = 0L
    private val counterStore: MMKV? = MMKV.mmkvWithID("remote-config-count")
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // 持久化数据
        runPersistenceTask()
    }

    private fun cleanExpiredCounter() {
        counters.entries.removeIf { entry ->
            entry.key.date != todayDate
        }
    }

    private fun getCurrentTodayDateStr() = SimpleDateFormat("yyyy-MM-dd").format(Date()).toString()

    private fun runPersistenceTask() {
        scope.launch {
            delay(5000)
            while (true) {
                if (hasPendingWrites) {
                    // The flag is cleared before writing, so an increment that lands during the
                    // write sets it again and is flushed next round.
                    hasPendingWrites = false
                    serialToLocal()
                }
                delay(5_000)
            }
        }
    }

    private fun addMetric(cacheKey: String, counter: Long) {
        // Keys such as "d#_#k#_#v" split into three parts; a key or value containing "#_#" gives
        // more parts, and that entry is deleted unreported.
        val split = cacheKey.split("#_#")

        if (split.size != 3) {
            LogUtils.e("KeyUseMetricHelper", "key parse error, cacheKey=${cacheKey}")
            counterStore?.remove(cacheKey)
            return
        }

        val (date, key, value) = split

        val properties = ArrayMap<String, String>(6)
        properties["k"] = key
        properties["v"] = value
        properties["date"] = date
        properties["tot"] = counter.toString()
        val params = MetricParams().apply { putDataProperties(properties) }
        AppReportLogger.metric("remote-config-key-use", params)
    }

    @Synchronized
    private fun serialToLocal() {
        counters.entries.forEach { entry ->
            val count = entry.value.sum()
            if (count > 0) {
                val key = entry.key.buildKey()
                // Adds to the stored total instead of overwriting, then subtracts the stored amount
                // from the in-memory counter so the same hits are not added twice.
                val previeCount = counterStore?.decodeLong(key, 0L) ?: 0L
                counterStore?.encode(key, previeCount + count)
                // Subtracting rather than resetting keeps any increments that arrived after sum()
                // was read.
                entry.value.add(-count)
            }
        }
    }

    /**
     * Example at UTC+8: 20:00 local is 12:00 UTC. Adding the offset and flooring to whole days
     * gives local midnight in UTC terms; subtracting the offset and adding one day minus 1 ms
     * gives local 23:59:59.999.
     */
    private fun getTodayEndTime(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        // 获取当前时间的天数（从1970年1月1日开始的天数）
        val daysSinceEpoch = (currentTimeMillis + TimeZone.getDefault().rawOffset) / (1000 * 60 * 60 * 24)
        // 将天数转换为毫秒数（UTC时间）
        val startOfDayMillisUTC = daysSinceEpoch * (1000 * 60 * 60 * 24)
        // 获取系统默认时区的偏移量（毫秒）
        val timeZone = TimeZone.getDefault()
        val offset = timeZone.rawOffset
        // 计算本地时间的一天开始时间（00:00:00.000）
        val startOfDayMillisLocal = startOfDayMillisUTC - offset
        val endOfDayMillis = startOfDayMillisLocal + 1000 * 60 * 60 * 24 - 1

        return endOfDayMillis
    }

    private fun buildCacheKey(
        todayDateStr: String,
        key: String,
        value: String?
    ): MetricCacheKey {
        return MetricCacheKey(
            date = todayDateStr,
            configKey = key,
            configValue = value ?: "null"
        )
    }

    private fun submitMetric(delayMillis: Long) {
        LogUtils.d("KeyUseMetricHelper", "submit metric")

        scope.launch {
            if (delayMillis > 0) {
                delay(delayMillis)
            }

            // Uses the same monitor as the @Synchronized serialToLocal, so a flush cannot add to a
            // key while it is being reported and removed.
            synchronized(KeyUseMetricHelper) {
            counterStore?.let {
                val allKeys = it.allKeys()
                if (allKeys != null) {
                    var index = 0
                    allKeys.forEach { cacheKey ->
                        if (!cacheKey.startsWith(todayDate)) {
                            val counter = it.decodeLong(cacheKey)
                            addMetric(cacheKey, counter)
                            it.remove(cacheKey)
                            index++
                        }
                    }
                    LogUtils.d("KeyUseMetricHelper", "submit metric items:${index}")
                }
            }

            // Drops in-memory counters for any date other than the new todayDate.
            cleanExpiredCounter()
            }
        }

        metricSubmitted = true
    }

    fun increment(key: String, value: String?) {
        if (System.currentTimeMillis() > endOfDayMillis) {
            endOfDayMillis = getTodayEndTime()
            todayDate = getCurrentTodayDateStr()
            metricSubmitted = false
            // Waits 2000 to 6999 ms before submitting.
            submitMetric(Random().nextInt(5_000) + 2000L)
        }

        val cacheKey = buildCacheKey(todayDate, key, value)
        counters.computeIfAbsent(cacheKey) { LongAdder() }.increment()
        hasPendingWrites = true
    }

    data class MetricCacheKey(val date: String, val configKey: String, val configValue: String) {
        /**
         * The stored key format that addMetric later splits apart again.
         */
        fun buildKey(): String {
            return "$date#_#$configKey#_#$configValue"
        }
    }
}
