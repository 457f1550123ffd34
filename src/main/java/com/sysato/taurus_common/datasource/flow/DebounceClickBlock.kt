/*
 * Collects the flow with collectLatest, calling block with clickView once for each emitted value.
 */
package com.sysato.taurus_common.datasource.flow

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Flow<Any?>.flowClickBlock(
    clickView: View,
    block: (v: View) -> Unit
) {
    this.collectLatest {
        block(clickView)
    }
}
