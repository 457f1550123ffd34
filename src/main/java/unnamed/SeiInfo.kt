/*
 * Parses live-stream metadata JSON in two layouts into SeiInfo records: fromOld yields one record
 * from a flat object, while fromNew expands a shared header plus a cnts array into one record per
 * entry. Callers pick the parser, and isNewVersion and isOldVersion test the version string a
 * record carries. Field errors are logged and produce an empty or partial list, but text that is
 * not a JSON object throws.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 新老版本的metadata数据对象的解析
 */
data class SeiInfo(
    /**
     * 版本
     */
    val version: String,
    /**
     * 流类型
     */
    val type: String,

    /**
     * 时间戳
     */
    val ts: Long,
    val id: String,

    /**
     * 直播间id
     */
    val liveId: String,
    val cnt: String,
) {
    companion object SeiInfoFactory {
        /**
         * 从Controller2生成SeiInfo
         */
        fun from(controller2Sei: SeiInfo): SeiInfo {
            // Field-by-field copy into a new instance, equal to the argument by data-class
            // equality.
            return SeiInfo(
                controller2Sei.version,
                controller2Sei.type,
                controller2Sei.ts,
                controller2Sei.id,
                controller2Sei.liveId,
                controller2Sei.cnt
            )
        }

        /**
         * 新版sei解析（20211209）
         */
        @Throws(JSONException::class)
        fun fromNew(json: String): List<SeiInfo> {
            val seiInfoList = mutableListOf<SeiInfo>()
            val newSeiObject = JSONObject(json)
            try {
                val version = newSeiObject.getString("version")
                val timestamp = newSeiObject.getLong("ts")
                val liveId = newSeiObject.getString("liveId")
                // cnts is read as a string holding JSON array text, so it is parsed a second time
                // below; an empty string yields an empty list.
                val cnts = newSeiObject.getString("cnts")
                if (cnts.isNotEmpty()) {
                    val cntsArray = JSONArray(cnts)
                    for (index in 0 until cntsArray.length()) {
                        val cnt = cntsArray.getJSONObject(index)
                        val id = cnt.getString("id")
                        val seiCnt = cnt.getString("cnt")
                        val type = cnt.getString("type")
                        // Every entry shares the header's version, ts and liveId; e.g. two cnts
                        // entries give two records with the same timestamp.
                        seiInfoList.add(
                            SeiInfo(
                                version,
                                type,
                                timestamp,
                                id,
                                liveId,
                                seiCnt
                            )
                        )
                    }
                }
            } catch (exception: JSONException) {
                // Records added before the failing entry are kept, so the returned list can be
                // partial.
                SysatoLog.w(
                    "SeiInfo",
                    "parseNewSeiInfo onMetadata - parse json error: $newSeiObject"
                )
            }
            return seiInfoList
        }

        /**
         * 老版本metadata解析（20200901）
         */
        @Throws(JSONException::class)
        fun fromOld(json: String): List<SeiInfo> {
            val oldSeiObject = JSONObject(json)
            try {
                val id = oldSeiObject.getString("id")
                val version = oldSeiObject.getString("version")
                val type = oldSeiObject.getString("type")
                val timestamp = oldSeiObject.getLong("ts")
                val cnt = oldSeiObject.getString("cnt")
                val liveId = oldSeiObject.getString("liveId")

                val oldSeiInfo = SeiInfo(version, type, timestamp, id, liveId, cnt)
                // On success the result is a single-element list.
                return MutableList(1) {
                    oldSeiInfo
                }
            } catch (exception: JSONException) {
                SysatoLog.w(
                    "SeiInfo",
                    "parseOldSeiInfo onMetadata - parse json error: $oldSeiObject"
                )
            }
            // Reached only when reading one of the fields fails.
            return listOf()
        }
    }

    val isNewVersion: Boolean
        get() = "20211209" == version

    val isOldVersion: Boolean
        get() = "20200901" == version
}
