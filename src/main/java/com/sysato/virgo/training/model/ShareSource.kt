/*
 * Holds share parameters and turns them into an ordered map.
 */
package com.sysato.virgo.training.model

import java.io.Serializable
import java.util.LinkedHashMap

class ShareSource : Serializable {
    companion object {
        const val SHARE_TYPE = "DYNAMIC"
    }

    //分享类型
    @JvmField
    var type: String? = null

    //对应业务Id
    @JvmField
    var bizId: Long? = null

    //分享者AccountId
    @JvmField
    var sharedAccountId: Long? = null

    /**
     * The type entry is always the DYNAMIC constant, not the type field. Null ids stay in the map
     * as null values. The LinkedHashMap keeps the order type, bizId, sharedAccountId.
     */
    fun createSource(): Map<String, Any?> {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["type"] = SHARE_TYPE
        map["bizId"] = bizId
        map["sharedAccountId"] = sharedAccountId
        return map
    }
}
