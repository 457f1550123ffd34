/*
 * Returns a new zero-padded month.day formatter, such as 03.07, on each call.
 */
package com.sysato.taurus.ui.diary

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatMMDD : Function0<SimpleDateFormat> {

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
}
