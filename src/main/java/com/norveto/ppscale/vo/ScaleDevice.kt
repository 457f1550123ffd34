/*
 * Holds the state of one scale device: its address, name, firmware version, battery level and
 * several type classifications. Most type fields are public Java fields, and the getter and setter
 * pairs read and write that same storage, so both routes see the same value. scaleType alone is
 * derived rather than set, recomputed from the name whenever the name is assigned.
 */
package com.norveto.ppscale.vo

import unnamed.ScaleTypeUtils

class ScaleDevice {

    private var deviceMac: String? = null
    private var deviceName: String? = null
    private var firmwareVersion: String? = null
    /**
     * Stays -1 unless the three-argument constructor or setBatteryPower supplies a level.
     */
    private var batteryPower: Int = -1
    @JvmField
    var deviceType: PPScaleDefine.PPDeviceType? = null
    @JvmField
    var protocolType: PPScaleDefine.PPDeviceProtocolType? = null
    @JvmField
    var calculateType: PPScaleDefine.PPDeviceCalcuteType? = null
    /**
     * Derived from deviceName through ScaleTypeUtils and has no setter, so it changes only when
     * the name does.
     */
    private var scaleType: String? = null
    @JvmField
    var accuracyType: PPScaleDefine.PPDeviceAccuracyType? = null
    @JvmField
    var powerType: PPScaleDefine.PPDevicePowerType? = null
    @JvmField
    var connectType: PPScaleDefine.PPDeviceConnectType? = null

    /**
     * Raw integer codes that this class stores without checking; both start at 0.
     */
    @JvmField
    var funcType: Int = 0

    @JvmField
    var unitType: Int = 0

    @JvmField
    var isConnectAble: Boolean = false

    /**
     * Leaves batteryPower at its -1 default and derives scaleType from the given name.
     */
    constructor(deviceMac: String?, deviceName: String?) {
        this.deviceMac = deviceMac
        this.deviceName = deviceName
        this.scaleType = ScaleTypeUtils.getScaleType(deviceName)
    }

    /**
     * Same as the two-argument form, but also records a battery level.
     */
    constructor(deviceMac: String?, deviceName: String?, batteryPower: Int) {
        this.deviceMac = deviceMac
        this.deviceName = deviceName
        this.batteryPower = batteryPower
        this.scaleType = ScaleTypeUtils.getScaleType(deviceName)
    }

    fun getDeviceMac(): String? {
        return deviceMac
    }

    fun setDeviceMac(deviceMac: String?) {
        this.deviceMac = deviceMac
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName
        // Recomputed here so scaleType never lags behind a renamed device.
        this.scaleType = ScaleTypeUtils.getScaleType(deviceName)
    }
    fun getScaleType(): String? {
        return scaleType
    }

    fun getBatteryPower(): Int {
        return batteryPower
    }

    fun setBatteryPower(batteryPower: Int) {
        this.batteryPower = batteryPower
    }

    fun getFirmwareVersion(): String? {
        return firmwareVersion
    }

    fun setFirmwareVersion(firmwareVersion: String?) {
        this.firmwareVersion = firmwareVersion
    }

    fun getDeviceConnectType(): PPScaleDefine.PPDeviceConnectType? {
        return connectType
    }

    fun setDeviceConnectType(connectType: PPScaleDefine.PPDeviceConnectType?) {
        this.connectType = connectType
    }

    fun getDeviceFuncType(): Int {
        return funcType
    }

    fun setDeviceFuncType(funcType: Int) {
        this.funcType = funcType
    }

    fun getDeviceUnitType(): Int {
        return unitType
    }

    fun setDeviceUnitType(unitType: Int) {
        this.unitType = unitType
    }

    /**
     * Reads the same public isConnectAble field, which starts false.
     */
    fun isDeviceConnectAbled(): Boolean {
        return isConnectAble
    }

    fun setDeviceConnectAbled(isConnectAble: Boolean) {
        this.isConnectAble = isConnectAble
    }

}
