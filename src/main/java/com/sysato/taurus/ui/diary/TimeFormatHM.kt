/*
 * Returns a new 24-hour "HH:mm" formatter in the default locale on each call.
 */
package com.sysato.taurus.ui.diary

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatHM : Function0<SimpleDateFormat> {

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
}
