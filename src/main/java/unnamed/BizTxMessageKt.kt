/*
 * Converts a BizTxMessage to and from a Bundle, one key per field. The two functions reverse each
 * other only while their key strings stay the same.
 */
package unnamed

import android.os.Bundle
import com.sysato.android.fsf.data.BizTxMessage

/**
 * Keys missing from the Bundle give null for the strings and 0 for ack and ts.
 */
fun Bundle.toBizTxMessage(): BizTxMessage {
    //BizTxMessage中类型正确，不做检查
    return BizTxMessage(
        getString("msgType"),
        getString("msgId"),
        getString("tag"),
        getString("payload"),
        getInt("ack"),
        getLong("ts"),
        getString("destType"),
        getString("destId"),
        getString("srcApp"),
        getString("destApp"),
        getString("ext")
    )
}

fun BizTxMessage.toBundle(): Bundle {
    return Bundle().apply {
        putString("msgType", msgType)
        putString("msgId", msgId)
        putString("tag", tag)
        putString("payload", payload)
        putInt("ack", ack)
        putLong("ts", ts)
        putString("destType", destType)
        putString("destId", destId)
        putString("srcApp", srcApp)
        putString("destApp", destApp)
        putString("ext", ext)
    }
}
