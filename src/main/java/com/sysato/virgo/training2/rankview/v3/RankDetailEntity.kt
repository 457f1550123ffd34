/*
 * Holds one rank-board snapshot of a classroom: its mode, status, timing, players, followed
 * accounts and per-entry results in data. Once the object is filled, parseScoreAndTs has to run
 * before the entries' total, tsList or scoreList are read, because it unpacks each entry's packed
 * scores string into those fields. The mode checks compare model against ClassroomModelEnum codes,
 * and the one-to-N checks also depend on how many entries data holds.
 */
package com.sysato.virgo.training2.rankview.v3

import android.text.TextUtils
import android.util.Base64
import com.sysato.virgo.entity.ClassroomTypeEnum
import com.sysato.virgo.training.model.RoomStatus
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppLog
import unnamed.RoomResource
import unnamed.RoomItemBundle
import unnamed.CompressUtils
import unnamed.RoomItem
import unnamed.PlayerHeartRateInfo

class RankDetailEntity : Serializable {
    var itemResources: RoomItemBundle? = null

    companion object {
        const val TAG = "RankDetailEntity"
    }

    var data = ArrayList<RankChildEntity>()  // 数据。
    var playerList = ArrayList<PlayerEntity>()  //玩家列表
    /**
     * Stays the manual one-to-one code unless a value is assigned, so isOneToOne returns true on a
     * fresh object.
     */
    var model: String = ClassroomModelEnum.MANUAL_ONE_TO_ONE.code  //教室排行榜模式，默认手动1v1
    @SerializedName("roomStatus")
    var status: RoomStatus? = null
    var classroomType: ClassroomTypeEnum? = null    //教室模式
    var resource: RoomResource? = null          //当前视频resource

    @SerializedName("roomName")
    var name: String? = null        //教室名称
    var expectStartTime: Long? = null       //教室预计开赛时间
    var countdownToStart: Long = 0          //距离开赛时间差
    var currentServerTime: Long? = 0        //后台服务器时间
    var actualStartTime: Long? = null        //实际开赛时间
    var roomId: String? = null       // 教室roomID
    var creatorId: String? = null       // 教室创建者ID
    var followAccountIds: ArrayList<String>? = null //关注的账号ID列表
    var rankNumber: Int = 0    //取排行榜前n
    var transparentFields: Map<String, String>? = null
    var itemList: MutableList<RoomItem>? = null      //物品列表
    var playerHeartRateInfo: PlayerHeartRateInfo? = null      //心率数据

    /**
     * True for both the manual and the automatic one-to-one code, whatever the size of data.
     */
    fun isOneToOne(): Boolean {
        return model == ClassroomModelEnum.MANUAL_ONE_TO_ONE.code || model == ClassroomModelEnum.AUTOMATIC_ONE_TO_ONE.code
    }

    fun isAutoOneToTwo(): Boolean {
        // One-to-N rooms are told apart by entry count: an automatic room with 2 entries is
        // one-to-two, with 3 it is one-to-three, and with any other count both checks return
        // false.
        return model == ClassroomModelEnum.AUTOMATIC_ONE_TO_N.code && data.size == 2
    }

    fun isAutoOneToThree(): Boolean {
        return model == ClassroomModelEnum.AUTOMATIC_ONE_TO_N.code && data.size == 3
    }

    fun isManualOneToTwo(): Boolean {
        return model == ClassroomModelEnum.MANUAL_ONE_TO_N.code && data.size == 2
    }

    fun isManualOneToThree(): Boolean {
        return model == ClassroomModelEnum.MANUAL_ONE_TO_N.code && data.size == 3
    }

    /**
     * 解析成绩列表和时间列表
     */
    fun parseScoreAndTs() {
        // Entries with a null or empty scores string are skipped and keep whatever total, tsList
        // and scoreList they already had.
        for (r in data) {
            if (!TextUtils.isEmpty(r.scores)) {
                // 成绩数据：Base64 -> 解压 -> 反序列化为 JSON 字符串
                val obj = readSerializedString(CompressUtils.uncompress(Base64.decode(r.scores, Base64.DEFAULT)))
                if (obj != null) {
                    val jsonString = obj
                    try {
                        val json = JSONObject(jsonString)
                        // total is stored before the array elements are read, so a JSONException
                        // from a bad element leaves total updated while tsList and scoreList keep
                        // their old values; the exception is only logged.
                        val total = json.getInt("total")
                        val tsList = json.getJSONArray("tsList")
                        val scoreList = json.getJSONArray("scoreList")
                        r.total = total
                        // Capacity is the array length, and values are added in JSON order.
                        val rt = ArrayList<Long>(tsList.length())
                        for (i in 0 until tsList.length()) {
                            rt.add(tsList.getLong(i))
                        }
                        val rs = ArrayList<Int>(scoreList.length())
                        for (i in 0 until scoreList.length()) {
                            rs.add(scoreList.getInt(i))
                        }
                        r.tsList = rt
                        r.scoreList = rs
                    } catch (e: JSONException) {
                        AppLog.w(TAG, "parseScoreAndTs - parse json error: %s", r.scores)
                    }
                }
            }
        }
    }

    /**
     * 反序列化字符串，只接受 String 类型
     */
    private fun readSerializedString(bytes: ByteArray?): String? {
        if (bytes == null) return null
        return try {
            // resolveClass throws for every class descriptor, so only a stream whose root is a
            // String gets through, since strings are read without resolving a class; any other
            // object makes readObject throw.
            object : ObjectInputStream(ByteArrayInputStream(bytes)) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    throw InvalidClassException(desc.name, "Unexpected class")
                }

                override fun resolveProxyClass(interfaces: Array<out String>): Class<*> {
                    throw InvalidClassException("Unexpected proxy class")
                }
            }.use { it.readObject() as? String }
        } catch (e: Exception) {
            null
        }
    }

}
