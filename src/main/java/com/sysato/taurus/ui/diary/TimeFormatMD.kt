/*
 * Returns a new unpadded month.day formatter, such as 3.7, on each call.
 */
package com.sysato.taurus.ui.diary

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatMD : Function0<SimpleDateFormat> {

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("M.d", Locale.getDefault())
}
