package unnamed

import android.os.Bundle
import com.sysato.android.fsf.data.BizTxMessage

/**
 * Packs a BizTxMessage into the Bundle that sendMessageByChannel carries, one key per field.
 */
object BizTxMessageMapper {
    fun toBundle(message: BizTxMessage) = Bundle().apply {
        putString("msgType", message.msgType)
        putString("msgId", message.msgId)
        putString("tag", message.tag)
        putString("payload", message.payload)
        putInt("ack", message.ack)
        putLong("ts", message.ts)
        putString("destType", message.destType)
        putString("destId", message.destId)
        putString("srcApp", message.srcApp)
        putString("destApp", message.destApp)
        putString("ext", message.ext)
    }
}
