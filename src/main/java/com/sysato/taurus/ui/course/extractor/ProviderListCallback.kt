/*
 * Parses a providerList reply into one LiveQuality per provider name, each listing the resolutions
 * offered under that name, and passes the list to the supplied block. A failed reply or missing
 * providers field delivers nothing, and transport errors only show a toast.
 */
package com.sysato.taurus.ui.course.extractor

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.LiveProvider
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.GsonHolder
import unnamed.SocketResponseListener

class ProviderListCallback(private val block: (List<QualityExtractor.LiveQuality>) -> Unit) : SocketResponseListener {
    override fun onError(message: String?, detail: String?) {
        ToastUtils.showToast(message)
    }

    override fun onSucc(res: BaseRes?) {
        if (res?.isSucc() == true) {
            val providers = GsonHolder.parser.fromJson(res.content, LiveProvider::class.java)?.providers
            if (providers != null) {

                // group the providers by name, keeping their order
                val map = linkedMapOf<String?, MutableList<LiveProvider.Provider>>()
                // linkedMapOf keeps names in first-seen order, and a null providerName forms its
                // own group. For example, A/720, B/1080, A/1080 becomes A→[720, 1080] and
                // B→[1080].
                for (provider in providers) {
                    if (map.containsKey(provider.providerName)) {
                        map[provider.providerName]?.add(provider)
                    } else {
                        map[provider.providerName] = mutableListOf(provider)
                    }
                }

                val list = mutableListOf<QualityExtractor.LiveQuality>()
                for ((providerName, values) in map) {
                    var liveQuality = QualityExtractor.LiveQuality(providerName)
                    val qualities = mutableListOf<QualityExtractor.LiveQuality.Quality>()
                    for (provider in values) {
                        // A group is marked checked if any of its entries is checked, so a single
                        // checked resolution is enough.
                        if (provider.isChecked) {
                            liveQuality.isChecked = true
                        }
                        qualities.add(QualityExtractor.LiveQuality.Quality(provider.resolutionName, provider.isChecked))
                    }
                    liveQuality.resolutionNames = qualities
                    list.add(liveQuality)
                }

                // If the providers array is empty, block still runs, with an empty list.
                block(list)
            }
        }
    }
}
