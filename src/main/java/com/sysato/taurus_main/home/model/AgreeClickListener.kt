/*
 * Handles the agree button of the agreement dialog by passing the scene of every listed protocol,
 * duplicates kept, to MainModel.updateAgree.
 */
package com.sysato.taurus_main.home.model

import unnamed.CommonDialog
import com.sysato.taurus_main.datasource.entity.AgreeGuideBean
import unnamed.DialogMenuProvider
import unnamed.PermissionUtils

internal class AgreeClickListener(
    private val bean: AgreeGuideBean,
    private val model: MainModel
) : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        // This is recorded before the request is sent, so it stays set even if the request fails.
        PermissionUtils.setPermissionAccepted(true)
        val param = ArrayList<String?>()
        for (protocols in bean.needAgreeServiceProtocols!!) {
            param.add(protocols.scene)
        }
        model.updateAgree(dialog, param)
    }
}
