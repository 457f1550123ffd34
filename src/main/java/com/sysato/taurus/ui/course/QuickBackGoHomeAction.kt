/*
 * Sends the app to its home screen through AppManager when invoked.
 */
package com.sysato.taurus.ui.course

import unnamed.AppManager

internal object QuickBackGoHomeAction : () -> Unit {
  override fun invoke() { AppManager.getAppManager().gotoHome() }
}
