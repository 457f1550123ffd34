/*
 * Logs a click on the skip dialog's negative button as dismiss_popover for the given plan detail,
 * and does nothing else.
 */
package com.sysato.taurus.ui.main.plan.fragment

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import unnamed.CommonDialog
import unnamed.DialogMenuProvider

class SkipPopupDismissListener(private val detail: UserPlanDetail) :
    DialogMenuProvider.OnMenuClickListener {
  override fun onClick(dialog: CommonDialog) {
    PlanLogger.skipPopup(detail, "click", "dismiss_popover")
  }
}
