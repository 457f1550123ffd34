/*
 * Carries optional pass-through parameters for selling through a channel or a device, and reports
 * whether any is set. Validity is layered: the outer object is valid when either string is
 * non-empty, and hasValid also accepts a device that passes its own check.
 */
package com.sysato.virgo.training.model

import android.text.TextUtils
import java.io.Serializable

class Sales : Serializable {

    /**
     * windows端渠道卖货入口扫码托管链接或视频观看自动转化中转卖货的透传参数。
     */
    var userSiteVisitCode: String? = null

    /**
     * 其他渠道卖货的透传参数。
     */
    var relationInfo: String? = null

    /**
     * 设备硬件卖货入口。
     */
    var device: DeviceParam? = null

    /**
     * A null device counts as invalid, since the safe call yields null, which is not equal to
     * true.
     */
    fun hasValid(): Boolean {
        return isValid || device?.isValid == true
    }

    val isValid: Boolean
        get() {
            return !TextUtils.isEmpty(userSiteVisitCode) ||
                    !TextUtils.isEmpty(relationInfo)
        }

    class DeviceParam : Serializable {

        companion object {
            /**
             * 扫码
             */
            const val SCAN_CODE = "SCAN_CODE"

            /**
             * 拍手
             */
            const val CLAP = "CLAP"

            /**
             * 举手
             */
            const val HANDS_UP = "HANDS_UP"
        }

        var openModel: String? = null

        var thirdPartySource: String? = null

        /**
         * Valid when openModel or thirdPartySource is neither null nor empty.
         */
        val isValid: Boolean
            get() {
                return !TextUtils.isEmpty(openModel) ||
                        !TextUtils.isEmpty(thirdPartySource)
            }
    }
}
