/*
 * Runnable that casts the fragment's host activity to PlanDetailActivity and calls its goToTop
 * when run.
 */
package com.sysato.taurus.ui.main.plan.fragment

import com.sysato.taurus.ui.main.plan.activity.PlanDetailActivity

internal class GoToTopRunnable(val fragment: PlanSentimentFragment) : Runnable {
  override fun run() {
    val activity = fragment.activity
    activity as PlanDetailActivity
    activity.goToTop()
  }
}
