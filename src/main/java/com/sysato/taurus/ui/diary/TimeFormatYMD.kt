/*
 * Returns a new year-month-day formatter with literal unit characters on each call.
 */
package com.sysato.taurus.ui.diary

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatYMD : Function0<SimpleDateFormat> {

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
}
