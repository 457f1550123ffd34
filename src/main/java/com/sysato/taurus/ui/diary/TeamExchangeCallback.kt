/*
 * API callback that runs the given callback after the base onSuccess handling when a team exchange
 * succeeds.
 */
package com.sysato.taurus.ui.diary

import unnamed.ApiCallback

internal class TeamExchangeCallback(private val callback: () -> Unit): ApiCallback<Void?>() {
    override fun onSuccess(data: Void?) {
        super.onSuccess(data)
        callback()
    }
}
