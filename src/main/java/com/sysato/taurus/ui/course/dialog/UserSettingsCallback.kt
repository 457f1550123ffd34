/*
 * Handles the app server's answer to ChoiceLightEffectDialog's save request. On success it writes
 * the chosen key into the dialog's first settings entry and redraws the list, and both outcomes
 * close the loading dialog.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import com.sysato.taurus.entity.UserOption
import unnamed.LoadingDialog
import unnamed.ApiCallback

class UserSettingsCallback(
  private val loadingDialog: LoadingDialog,
  private val dialog: ChoiceLightEffectDialog,
  private val option: UserOption
) : ApiCallback<Void?>() {
  override fun onError(errCode: String?, errMsg: String?) {
    super.onError(errCode, errMsg)
    loadingDialog.dismiss()
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onSuccess(result: Void?) {
    loadingDialog.dismiss()
    val selected = dialog.settings?.settings?.getOrNull(0)
    // If settings is null or empty, nothing is stored, but the list still refreshes.
    selected?.value = option.key
    dialog.adapter?.notifyDataSetChanged()
  }

}
