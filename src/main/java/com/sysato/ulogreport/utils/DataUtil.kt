package com.sysato.ulogreport.utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.Surface

/**
 * Device facts and map helpers for the log reporter.
 */
object DataUtil {
    @JvmStatic
    fun checkHasPermission(context: Context, permission: String): Boolean =
        try {
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }

    /** The mobile operator's name, or null when there is none. */
    @JvmStatic
    fun getCarrier(context: Context): String? =
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }

    /** Width in the display's natural orientation: sides swap when rotated by 90 or 270. */
    @JvmStatic
    fun getNaturalWidth(rotation: Int, width: Int, height: Int): Int =
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) height else width

    @JvmStatic
    fun getNaturalHeight(rotation: Int, width: Int, height: Int): Int =
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) width else height

    /** Copies the non-null entries of source into dest, replacing the same keys. */
    @JvmStatic
    fun mergeMap(source: Map<String, String?>, dest: MutableMap<String, in String>) {
        source.forEach { (key, value) ->
            if (value != null) dest[key] = value
        }
    }
}
