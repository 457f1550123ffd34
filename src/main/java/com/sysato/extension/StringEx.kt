/*
 * Null-tolerant String helpers: File, color and JSONObject conversions that give null or a default
 * instead of throwing, plus a dotted version comparator and an enum lookup.
 */
package com.sysato.extension

import android.graphics.Color
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import kotlin.math.max

fun String?.ifNullOrEmpty(defaultValue: () -> String?): String? {
    return if (isNullOrEmpty()) defaultValue() else this
}

fun String?.fileExist(): Boolean {
    return this.file()?.exists() == true
}

fun String?.file(): File? {
    if (this == null) {
        return null
    }
    return File(this)
}

/**
 * Any exception raised while parsing yields defaultValue.
 */
fun String?.toColor(defaultValue: Int = 0): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        defaultValue
    }
}

fun String?.toJSONObject(): JSONObject? {
    if (this == null) {
        return null
    }
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        null
    }
}

/**
 * Returns negative, zero or positive as src is lower than, equal to or higher than dst; null,
 * empty and missing segments count as "0", so "1.2" equals "1.2.0" and "1.10" exceeds "1.9".
 */
fun compareVersionName(srcVersionName: String?, dstVersionName: String?): Int {
    val srcList = srcVersionName.ifNullOrEmpty { "0" }!!.split(".")
    val dstList = dstVersionName.ifNullOrEmpty { "0" }!!.split(".")
    repeat(max(srcList.size, dstList.size)) {
        val current1 = srcList.getOrNull(it) ?: "0"
        val current2 = dstList.getOrNull(it) ?: "0"

        if (current1 != current2) {
            // Numeric segments are compared by value, others as text
            val number1 = current1.toIntOrNull()
            val number2 = current2.toIntOrNull()
            // If either segment is not an integer, the two segments compare as text, so "beta"
            // against "10" is decided lexically.
            if (number1 == null || number2 == null) {
                return current1.compareTo(current2)
            }
            if (number1 != number2) {
                return number1.compareTo(number2)
            }
        }
    }
    return 0
}

/**
 * The constant of enum T named name; a name that is not a constant of T throws.
 */
inline fun <reified T : Enum<T>> enumFrom(name: String): T = enumValueOf<T>(name)
