/*
 * Wraps the device's mode string and a list of key/value business configs. The time getters look
 * up a key in businessConfig, treat a missing, empty or literal "null" value as absent, and parse
 * the rest as a Long with 0 as the fallback. The mode checks compare mode with the companion
 * constants, and createDefaultDeviceMode returns a DOMESTIC instance.
 */
package com.sysato.virgo.entity

import android.text.TextUtils
import unnamed.CollectionUtils
import java.io.Serializable

class DeviceMode: Serializable {
    @JvmField
    var mode: String? = null
    @JvmField
    var businessConfig: List<Config>? = null
    var deviceSetCodes: List<String>? = null

    private fun filterValue(value: String?): String? {
        return if ("null" == value || TextUtils.isEmpty(value)) {
            null
        } else value
    }

    /**
     * Linear scan that returns the first match's value; it returns null when businessConfig is
     * null or no key matches.
     */
    private fun findValue(key: String): String? {
        val businessConfig = businessConfig ?: return null
        for (config in businessConfig) {
            if (TextUtils.equals(config.key, key)) {
                return config.value
            }
        }
        return null
    }

    fun getModifyTime(): Long {
        val refreshTime = filterValue(findValue("refreshTime"))
        // Non-numeric text such as "12a" makes toLong throw instead of returning 0.
        return refreshTime?.toLong() ?: 0
    }

    fun getOperateTime(): Long {
        val operateTime = filterValue(findValue("operateTime"))
        return operateTime?.toLong() ?: 0
    }

    fun isStoreExperienceMode() = MODE_STORE_EXPERIENCE == mode || MODE_HOTEL == mode

    fun isTimi() = !CollectionUtils.isEmpty(deviceSetCodes) && deviceSetCodes!!.contains(TIMI_CUSTOMIZ_GROUP)

    companion object {
        const val MODE_STORE_EXPERIENCE = "STORE_EXPERIENCE"
        const val MODE_HOTEL = "HOTEL"
        const val MODE_DOMESTIC = "DOMESTIC"
        const val K_SN = "sn"
        const val TIMI_CUSTOMIZ_GROUP = "TIMI_CUSTOMIZ_GROUP"

        fun createDefaultDeviceMode(): DeviceMode {
            val defaultMode = DeviceMode()
            defaultMode.mode = MODE_DOMESTIC
            return defaultMode
        }
    }

    override fun toString(): String {
        return "DeviceMode{" +
                "mode=" + mode +
                ",operateTime=" + getOperateTime() +
                ",modifyTime=" + getModifyTime() +
                '}'
    }

}
