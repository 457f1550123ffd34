/*
 * Positive-button action of the float-permission dialog: it starts the floating-window permission
 * request with a PermissionResultCallback carrying the same activity and content, so showing can
 * resume afterwards.
 */
package com.sysato.taurus_common.sales

import android.app.Activity
import com.sysato.taurus_common.datasource.entity.SplashContent
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.FloatPermissionHelper

class PermissionDialogClickListener(
    private val activity: Activity,
    private val content: SplashContent
) : DialogMenuProvider.OnMenuClickListener {
    override fun onClick(dialog: CommonDialog) {
        FloatPermissionHelper.requestPermission(
            activity, PermissionResultCallback(
                activity, content
            )
        )
    }
}
