/*
 * Dialog menu listener that, on click, asks TaurusRepository to exchange the given team and runs
 * callback from TeamExchangeCallback.onSuccess.
 */
package com.sysato.taurus.ui.diary

import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.TaurusRepository

internal class ExchangeConfirmListener(private val teamId: Long, private val teamName: String?, private val callback: () -> Unit): DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        TaurusRepository.getInstance().teamExchange(teamId, teamName, TeamExchangeCallback(callback))
    }
}
