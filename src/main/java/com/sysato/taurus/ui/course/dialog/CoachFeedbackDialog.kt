/*
 * Shows the coach feedback layout as a bottom popup with no behaviour beyond the base dialog.
 * create builds a fresh instance on each call, and that instance is destroyed when dismissed.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import unnamed.ComponentBinding
import com.lxj.xpopup.XPopup

class CoachFeedbackDialog(context: Context) : BaseBottomPopupDialog<ComponentBinding>(context) {
  companion object {
    fun create(context: Context) {
      XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(CoachFeedbackDialog(context))
        .show()
    }
  }

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_coach_feedback
  }

}
