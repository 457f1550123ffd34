/*
 * Shows a throwable's localized message as a short toast using the application context.
 */
package com.sysato.virgo.widgets.boxing

import android.widget.Toast
import com.sysato.virgo.app.VirgoApplication

internal fun showStartError(it: Throwable){
    val context = VirgoApplication.getContext()
    Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
}
