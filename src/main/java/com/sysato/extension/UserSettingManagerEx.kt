/*
 * Streams a boolean user setting as a Flow: the current value is sent first, then a listener for
 * that type sends the re-read value on each change, and closing the flow removes it.
 */
package com.sysato.extension

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AppLog
import unnamed.UserSettingManager

fun userSettingChangeFlow(type: String): Flow<Boolean> = callbackFlow {
    val listener = object : UserSettingManager.ChangeListener(type) {
        override fun onChange() {
            // A failed send, such as one to a closed channel, is logged as a warning, not thrown.
            trySendBlocking(UserSettingManager.getBoolean(type))
                .onFailure {
                    AppLog.w("UserSettingManager.extension", it?.message)
                }
        }
    }
    with(UserSettingManager) {
        trySendBlocking(getBoolean(type))
            .onFailure {
                AppLog.w("UserSettingManager.extension", it?.message)
            }
        addChangeListener(listener)
    }
    awaitClose {
        UserSettingManager.removeChangeListener(listener)
    }
}
