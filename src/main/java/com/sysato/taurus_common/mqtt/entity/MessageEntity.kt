/*
 * Models one message envelope with nullable routing, content and timing fields, and computes an
 * MD5 signature over them. calcSign stores the given secret, joins the non-null fields in a fixed
 * order, hashes the UTF-8 bytes and returns the hex text, leaving the caller to put it in sign. An
 * instance rebuilt from a parcel has v 2 and every other field null.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable
import com.sysato.taurus_common.mqtt.HexUtils
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MessageEntity() : Parcelable {
    /**
     * Defaults to 2 and is the first value calcSign appends, so an untouched instance always
     * starts its signed text with 2.
     */
    var v: Int? = 2
    var sessionId: String? = null
    var msgType: String? = null  //HI、RESET、ACK、CLOSE、MSG
    var msgId: String? = null
    var destType: String? = null
    var destId: String? = null
    var tag: String? = null
    var payload: String? = null
    var ack: Int? = null
    var ts: Long? = null
    var destApp: String? = null
    var srcApp: String? = null
    var ext: String? = null
    /**
     * Replaced by every calcSign call with its argument, null included, before the signed text is
     * built.
     */
    var secret: String? = null
    /**
     * calcSign returns the digest rather than assigning it here.
     */
    var sign: String? = null

    /**
     * Consumes the single marker int so reads match writes.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // Only a marker value is parcelled; the fields are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    /**
     * Fields join with no separator and nulls are skipped, with srcApp before destApp. Example: v
     * 2, msgType HI, msgId 7, ts 100, secret s and all else null give the text 2HI7100s. If MD5 is
     * unavailable, it returns an error string instead of throwing.
     */
    fun calcSign(secret: String?): String {
        this.secret = secret
        val builder = StringBuilder()
        v?.let {
            builder.append(it)
        }
        sessionId?.let {
            builder.append(it)
        }
        msgType?.let {
            builder.append(it)
        }
        msgId?.let {
            builder.append(it)
        }
        destType?.let {
            builder.append(it)
        }
        destId?.let {
            builder.append(it)
        }
        tag?.let {
            builder.append(it)
        }
        payload?.let {
            builder.append(it)
        }
        ack?.let {
            builder.append(it)
        }
        ts?.let {
            builder.append(it)
        }
        srcApp?.let {
            builder.append(it)
        }
        destApp?.let {
            builder.append(it)
        }
        ext?.let {
            builder.append(it)
        }
        // Reads the field just set from the parameter, so the secret is always the last part of
        // the text.
        secret?.let {
            builder.append(it)
        }
        return try {
            val md = MessageDigest.getInstance("MD5")
            val sourceBytes = builder.toString().toByteArray(Charsets.UTF_8)
            HexUtils.encode(md.digest(sourceBytes), false, ByteOrder.BIG_ENDIAN)
        } catch (e: NoSuchAlgorithmException) {
            "error: MessageDigest 'MD5' instance not found"
        }
    }

    override fun toString(): String {
        return "MessageEntity(v=$v, sessionId=$sessionId, msgType=$msgType, msgId=$msgId, destType=$destType, " +
                "destId=$destId, tag=$tag, payload=$payload, ack=$ack, ts=$ts, destApp=$destApp, srcApp=$srcApp, " +
                "ext=$ext, secret=$secret, sign=$sign)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageEntity> {
        override fun createFromParcel(parcel: Parcel): MessageEntity {
            return MessageEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageEntity?> {
            return arrayOfNulls(size)
        }
    }

}
