/*
 * Lists connection states and parcels each one as its name, which is restored through valueOf.
 */
package com.sysato.android.fsf.client

import android.os.Parcel
import android.os.Parcelable

enum class ConnectState : Parcelable {
	UNINITIALIZED,
	INITIALIZED,
	CONNECTING,
	CONNECTED,
	DISCONNECTED;

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, i: Int) {
		out.writeString(this.name)
	}

	class ConnectStateCreator : Parcelable.Creator<ConnectState> {

		/**
		 * A null string fails the !! check, and a name matching no constant makes valueOf throw
		 * IllegalArgumentException.
		 */
		override fun createFromParcel(parcel: Parcel): ConnectState = ConnectState.valueOf(parcel.readString()!!)


		override fun newArray(i: Int): kotlin.Array<ConnectState?> = arrayOfNulls(i)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ConnectState> = ConnectStateCreator()
	}

}
