/*
 * Holds one scanned BLE peripheral with its latest scan result, signal strengths and service
 * UUIDs, and lets it travel through Android Parcels. Each new scan result goes through update,
 * which returns a fresh copy holding the new reading, the one before it and the running maximum,
 * and restamps updateTime. Equality and hashing look only at the device, not at the readings, so
 * successive copies of the same peripheral count as one entry. writeToParcel and the private
 * Parcel constructor must keep exactly the same field order.
 */
package com.sysato.android.fsf.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import no.nordicsemi.android.support.v18.scanner.ScanResult

/** bluetooth device info include bluetooth device and its scan result */
data class DiscoveredBluetoothDevice(
    val device: BluetoothDevice,
    val scanResult: ScanResult,
    val name: String? = null,
    val rssi: Int = 0,
    val previousRssi: Int = 0,
    val highestRssi: Int = 0,
    val address: String = device.address,
    val serviceUuids: List<ParcelUuid>? = scanResult.scanRecord?.serviceUuids
): Parcelable {
    // updateTime mean detect time
    var updateTime = System.currentTimeMillis()
        /**
         * Only code in this module can restamp the time, which update relies on after copying.
         */
        internal set

    // 两个DiscoveredDevice对象，只判断蓝牙地址是否相同
    override fun equals(other: Any?): Boolean {
        return if (other is DiscoveredBluetoothDevice){
            // Name, signal readings and updateTime are ignored, so an updated copy equals the one
            // it replaces.
            this.device.address == other.device.address
        } else super.equals(other)
    }

    // equals判断地址， 这里hashcode就返回
    override fun hashCode(): Int {
        return device.hashCode()
    }

    /** update parameter from scanResult*/
    fun update(
        scanResult: ScanResult
    ): DiscoveredBluetoothDevice {
        val btDevice = scanResult.device
        val name = scanResult.scanRecord?.deviceName
        val rssi = scanResult.rssi
        // The reading being replaced becomes previousRssi, so after update both the newest reading
        // and the one before it are kept.
        val previousRssi = this.rssi
        // highestRssi is the largest of the stored highest, the stored rssi and the new
        // reading; with highest -60, rssi -50 and a new -40 it becomes -40.
        val highestRssi = if (this.highestRssi > maxOf(this.rssi, rssi)) {
            this.highestRssi
        } else {
            maxOf(this.rssi, rssi)
        }
        val address = scanResult.device.address
        val serviceUuids = scanResult.scanRecord?.serviceUuids

        // A new object is returned rather than this one being mutated, so the receiver keeps its
        // old values.
        return copy(
            device = btDevice,
            scanResult = scanResult,
            name = name,
            rssi = rssi,
            previousRssi = previousRssi,
            highestRssi = highestRssi,
            address = address,
            serviceUuids = serviceUuids
        ).also {
            it.updateTime = System.currentTimeMillis()
        }
    }

    // parcelable
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(DiscoveredBluetoothDevice::class.java.classLoader)!!,
        parcel.readParcelable(DiscoveredBluetoothDevice::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // Reached only when the leading flag int was not 0; the count comes next, then that
            // many UUIDs.
            val size = parcel.readInt()
            ArrayList<ParcelUuid>(size).also {
                for (i in 0 until size) {
                    it.add(parcel.readParcelable(DiscoveredBluetoothDevice::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are read back by position in the private Parcel constructor, so this order must
        // match it exactly.
        parcel.writeParcelable(device, flags)
        parcel.writeParcelable(scanResult, flags)
        parcel.writeString(name)
        parcel.writeInt(rssi)
        parcel.writeInt(previousRssi)
        parcel.writeInt(highestRssi)
        parcel.writeString(address)
        // A 0 or 1 flag comes before the list so that null and empty stay distinct; two UUIDs are
        // written as 1, 2, uuid, uuid.
        if (serviceUuids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceUuids.size)
            serviceUuids.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }
    /**
     * Named CREATOR so the Android Parcelable framework can find it to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DiscoveredBluetoothDevice> {
        override fun createFromParcel(parcel: Parcel): DiscoveredBluetoothDevice = DiscoveredBluetoothDevice(parcel)
        override fun newArray(size: Int): Array<DiscoveredBluetoothDevice?> = arrayOfNulls(size)
    }
}
