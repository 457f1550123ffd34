/*
 * Serializable series detail holding coach, ended and in-progress content lists, plus two count
 * strings derived from those lists on each read.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SeriesLiveDetailResponse (
        val coaches: MutableList<Coache> = mutableListOf(),
        val endContents: MutableList<EndContent> = mutableListOf(),
        val id: Long = 0,
        val name: String? = null,
        val progressingContents: MutableList<ProgressingContent> = mutableListOf(),
        val redirectContentId: Long? = 0L,
        val seriesStatus: String? = null,
        val subscribeInfo: SubscribeInfo? = null
):Serializable

{
        // Count of ended contents as text; an empty list gives an empty string rather than "0".
        val historyNum get()  = if(endContents.size>0) endContents.size.toString() else ""

        // Same rule for progressing contents: three items give "3", none gives "".
        val progressingNum  get()  = if(progressingContents.size>0) progressingContents.size.toString() else ""


}
