/*
 * Waits and then fetches and activates remote config, over and over until the scope is cancelled.
 * Only the first pass counts time already elapsed since a nonzero fetchBeginTime, so it can wait
 * less than autoFetchInterval seconds or not at all.
 */
package com.sysato.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.autoFetchLoop() {
    var isFirst = true
    var logCount = 0
    while (isActive) {
        // 1. 驱动自动获取
        val lostTime = System.currentTimeMillis() - fetchBeginTime
        logger.debug3("RemoteConfigService", "lostTime=$lostTime")

        // 期望的时间间隔
        val delayTime = autoFetchInterval * 1000
        // 2. 获取延时
        if (isFirst && fetchBeginTime > 0 && lostTime > delayTime) {
            // 要么不需要延时
            logger.debug3("RemoteConfigService", "autoRefresh delay=0")
        } else if (isFirst && fetchBeginTime > 0 && lostTime < delayTime) {
            // 要么需要补上的一部分延时
            val remain = delayTime - lostTime
            logger.debug3("RemoteConfigService", "autoRefresh delay=${remain}")
            // Example: with an interval of 60, delayTime is 60000; a lostTime of 20000 gives a
            // 40000 ms wait.
            delay(remain)
        } else {
            logger.debug3("RemoteConfigService", "autoRefresh delay=${delayTime}")
            // Also taken when fetchBeginTime is 0 or lostTime equals delayTime exactly.
            delay(delayTime)
        }

        // 3. 更新配置
        val log = "startAutoFetchTask count=${logCount++}"
        AnalyticsTracker.log("remote-config", log)
        val result = innerFetchAndActivate()
        // Cleared once a fetch has run, so later passes always wait the full interval.
        isFirst = false
        if (result.success) {
            logger.debug3("RemoteConfigService", "auto fetch success")
        } else {
            logger.debug3("RemoteConfigService", "auto fetch failed：${result.errorMsg}")
        }
    }
}
