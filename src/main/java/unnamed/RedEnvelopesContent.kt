package unnamed

import com.sysato.virgo.utils.KeepField

/**
 * 红包实际展示的内容
 *
 */
@KeepField
data class RedEnvelopesContent(
    val verses: List<VerseInfo>?, // 虚拟红包广告语, nullable
    val points: List<RedEnvelopesPoints>?, // 虚拟红包类型
    val materials: RedEnvelopesMaterials?, // 物料红包
    val bulletChatText: String // 虚拟红包封面气泡消息
)
