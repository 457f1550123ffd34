package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Carries the credentials, ports, topics and optional endpoint list for an MQTT connection, filled
 * from JSON by Gson under the field names, except for isEncrypt. Parcelling keeps only a marker,
 * so an instance rebuilt from a parcel holds the defaults: false, zero ports, empty strings and a
 * null endpoint list.
 */
class MqttPassportEntity() : Parcelable {
    /**
     * Gson reads and writes this flag under the JSON key tsl, not under the property name.
     */
    @SerializedName("tsl")
    var isEncrypt: Boolean = false
    var mqttsPort: Int = 0

    var wsPort: Int = 0
    var wssPort: Int = 0
    var webSocketPort: Int = 0
    var username: String = ""
    var password: String = ""
    var clientId: String = ""
    var subscribeTopic: String = ""
    var publishTopic: String = ""

    /**
     * Unlike the string fields, this stays null when the source JSON has no such key.
     */
    var sslEndPoints: List<EndPoint>? = null

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun toString(): String {
        return "MqttPassportEntity(isEncrypt=$isEncrypt, mqttsPort=$mqttsPort, wsPort=$wsPort, wssPort=$wssPort, " +
                "webSocketPort=$webSocketPort, username='$username', password='$password', clientId='$clientId', " +
                "subscribeTopic='$subscribeTopic', publishTopic='$publishTopic', sslEndPoints='$sslEndPoints')"
    }

    // Only a marker value is parcelled; the fields are not carried over
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttPassportEntity> {
        override fun createFromParcel(parcel: Parcel): MqttPassportEntity {
            return MqttPassportEntity(parcel)
        }

        override fun newArray(size: Int): Array<MqttPassportEntity?> {
            return arrayOfNulls(size)
        }
    }

}
