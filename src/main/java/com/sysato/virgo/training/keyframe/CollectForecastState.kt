/*
 * Passes forecastState values accepted by filterForecast on to forecastSubscriber while the caller
 * collects.
 */
package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

internal suspend fun KeyFrameViewModel.collectForecastState() {
    // Filtering comes before deduplication, so each repeat is judged against the last accepted
    // value.
    forecastState
        .asFlow(false, forecastState::get)
        .filter { filterForecast(it) }
        .distinctUntilChanged()
        .collectLatest { forecastSubscriber(it) }
}
