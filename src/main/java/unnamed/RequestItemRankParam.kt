package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * 请求的排行榜数据类型
 */

@KeepField
data class RequestItemRankParam(
    val roomId: String,
    val roomItemId: String
)
