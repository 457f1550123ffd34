/*
 * Finishes the image-analysis choice: the local enableImage flag changes only on success, while
 * the dialog is dismissed both on success and on a thrown failure.
 */
package com.sysato.taurus_main.home.model

import unnamed.CommonDialog
import unnamed.ApiCallback
import unnamed.LabConfigManager

internal class SwitchImageAnalysisCallback(
    private val accept: Boolean,
    private val dialog: CommonDialog
) : ApiCallback<Void>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        dialog.dismiss()
    }

    override fun onSuccess(result: Void?) {
        super.onSuccess(result)
        LabConfigManager.getInstance().enableImage = accept
        dialog.dismiss()
    }
}
