/*
 * Requests the live provider list and finds the currently selected resolution among the returned
 * LiveQuality groups.
 */
package com.sysato.taurus.ui.course.extractor

import unnamed.DataSender
import java.io.Serializable

class QualityExtractor {

    companion object {
        fun providerList(block: (List<LiveQuality>) -> Unit) {
            DataSender.startSendData("live/providerList", null, ProviderListCallback(block))
        }

        /**
         * Only the first checked group is searched. If that group has no checked resolution, or no
         * group is checked, block is never called.
         */
        fun providerResolution(block: (resName: String?) -> Unit) {
            providerList {
                for (quality in it) {
                    if (quality.isChecked) {
                        for (resolution in quality.resolutionNames) {
                            if (resolution.isChecked) {
                                block(resolution.resolutionName)
                                return@providerList
                            }
                        }
                        return@providerList
                    }
                }
            }
        }
    }

    /**
     * isChecked and resolutionNames are vars because ProviderListCallback sets them after it
     * constructs each group.
     */
    data class LiveQuality(val providerName: String? = null, var isChecked: Boolean = false, var resolutionNames: List<Quality> = mutableListOf()) : Serializable {
        data class Quality(val resolutionName: String? = null, var isChecked: Boolean = false) : Serializable
    }

}
