/*
 * Decides when to reconnect to a device after network changes and records the resulting connection
 * status. The receiver from wifiReceiveListener posts the network type on each broadcast and marks
 * the session offline when Wi-Fi drops. When Wi-Fi is up but the remembered device is not
 * connected, it passes that device to autoConnectDevice. That method gives up if force control is
 * active, the status is not NO_CONNECT, or free sport mode is on. Otherwise it takes the most
 * recently connected device and either records it as connected at once, when the MQTT client
 * already has a connection, or sends a connect request whose callback sets the status.
 * mergeDeviceList separately folds a server device list into a local one.
 */
package com.sysato.taurus_common.datasource.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus.socket.ConnectStatus

import java.util.Collections

import unnamed.BleDeviceUtils
import unnamed.MqttSocketClientManager
import unnamed.ConnectInfoProvider
import unnamed.ConnectStatusHolder
import unnamed.DataSender
import unnamed.DeviceCacheManager
import unnamed.DeviceConnectHelper
import unnamed.ErrorLog
import unnamed.EventBus
import unnamed.GsonHolder
import com.sysato.utils.Logger
import unnamed.SocketResponseListener
import unnamed.StringUtils
import unnamed.TcpClientManager
import unnamed.UserSettingsStore
import unnamed.VirgoUpdateHelper

/**
 * 设备重新连接
 */
object DeviceReconnectionHelper {

    /**
     * 自动连接检验,WIFI断开时后会触发自动连接
     *
     * @param list 待连接的设备列表，按最近连接时间排序后取第一个
     */
    fun autoConnectDevice(list: MutableList<out DeviceListInfo>) {
        ErrorLog.log("Home自动连接 autoConnectDevice")

        // Force control takes priority, so no automatic attempt is made while it is active.
        if (DataSender.isForceControl()) {
            return
        }

        val socketConnectStatus = ConnectStatusHolder.getInstance().status
        // Only NO_CONNECT allows a new attempt, so a second connect is never started while another
        // status is held.
        if (socketConnectStatus != ConnectStatus.NO_CONNECT) {
            // 网络连接操作中，不进行自动连接
            return
        }

        if (UserSettingsStore.getInstance().enableFreeSportModel) {
            Logger.i("Home自动连接 处于随身运动模式中，暂不自动连接")
            return
        }
        // Sorts the caller's list in place, newest lastConnectTime first, because it compares o2
        // to o1; for example, times 100, 300 and 200 become 300, 200 and 100, so list[0] is the
        // most recent device.
        Collections.sort(list) { o1: DeviceListInfo, o2: DeviceListInfo ->
            o2.lastConnectTime
                .compareTo(o1.lastConnectTime)
        }
        ErrorLog.log("Home自动连接 sort")
        ErrorLog.log("Home自动连接 isOpenWifi true")
        // An empty list would throw here; the receiver below always passes exactly one element.
        val info = list[0]
        // When the MQTT client already reports a connection, the state is recorded without sending
        // any request.
        if (MqttSocketClientManager.getInstance().client.hasConnect()) {
            setDeviceConnected(info)
        } else {
            sendConnectCommand(info)
        }
    }

    /**
     * 发送自动连接指令
     */
    private fun sendConnectCommand(info: DeviceListInfo) {
        ErrorLog.log("Home自动连接 device info:" + GsonHolder.getParser().toJson(info))
        // The client is switched to this device's connectType first, so that the request below
        // goes through the client chosen for it.
        MqttSocketClientManager.getInstance().setClient(info.connectType)
        // Sends "request_connect" with the serialized connect info; the reply or error arrives in
        // DeviceConnectCallback.
        DataSender.startSendConnect(
            info.deviceId,
            info.deviceIp,
            info.sessionId,
            info.deviceSN,
            "request_connect",
            GsonHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(false, "auto")),
            3000L,
            "auto",
            DeviceConnectCallback(info)
        )
    }

    /**
     * 自动连接回调
     */
    class DeviceConnectCallback(private val info: DeviceListInfo) : SocketResponseListener {
        /**
         * Any error resets the status to NO_CONNECT, which lets a later network broadcast start
         * another attempt.
         */
        override fun onError(msg: String?, code: String?) {
            ErrorLog.log(
                "Home自动连接 onError"
                        + " ip:" + info.deviceIp + ",name=" + info.deviceName
                        + ",code=" + code + ",msg=" + msg
            )
            setConnectFlag(ConnectStatus.NO_CONNECT)
        }

        override fun onSucc(result: BaseRes) {
            ErrorLog.log("Home自动连接 onSucc ip:" + info.deviceIp + ",name=" + info.deviceName)
            // A reply delivered to onSucc can still report failure; only isSucc() leads to the
            // connected state, and any other reply returns the status to NO_CONNECT.
            if (result.isSucc()) {
                // 连接成功
                setDeviceConnected(info)
                VirgoUpdateHelper.showUpdateVirgoNotify(result.content)
            } else {
                // 连接失败
                setConnectFlag(ConnectStatus.NO_CONNECT)
            }
        }
    }

    /**
     * 连接成功，设置设备连接状态信息
     */
    fun setDeviceConnected(info: DeviceListInfo) {
        // The receiver later reads both isConnected and connectedDevice from DeviceConnectHelper,
        // so both the status and the device are set here.
        BleDeviceUtils.saveLastConnectedDeviceName(info.deviceName)
        setConnectFlag(ConnectStatus.CONNECTED)
        DeviceConnectHelper.getInstance().setConnectedDevice(info)
    }


    /**
     * 强制设置网络连接标识
     *
     * @param connectStatus 连接标识
     */
    fun setConnectFlag(connectStatus: ConnectStatus) {
        DeviceConnectHelper.getInstance().setConnectStatus(connectStatus)
    }

    /**
     * 设置连接状态为未连接，WIFI断开时有使用
     */
    fun setConnectOffLine() {
        // Drops the TCP socket reference before the status is set to NO_CONNECT.
        TcpClientManager.getInstance().setSocket(null)
        setConnectFlag(ConnectStatus.NO_CONNECT)
    }

    /**
     * 检验网络状况
     */
    fun checkNetWork(connectionManager: ConnectivityManager) {
        val activeNetworkInfo = connectionManager.activeNetworkInfo
        // Posts to "NetWorkChanged": 1 for Wi-Fi, 0 for mobile, -1 when there is no available
        // network; any other available network type posts nothing.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // 有网络连接
            val type = activeNetworkInfo.type
            when (type) {
                ConnectivityManager.TYPE_WIFI -> EventBus.get("NetWorkChanged").post(1)
                ConnectivityManager.TYPE_MOBILE -> EventBus.get("NetWorkChanged").post(0)
            }
        } else {
            // 网络连接失败
            EventBus.get("NetWorkChanged").post(-1)
        }
    }

    /**
     * 合并设备信息
     * 这个方法的目的是合并两个设备列表 (local 和 server)，并确保每个设备只保留最新的信息。
     */
    fun mergeDeviceList(
        local: MutableList<DeviceListInfo>,
        server: List<DeviceListInfo>
    ) {
        // Every local entry is checked against each server entry, so one server entry can update
        // several local entries that isSameDevice matches. A server entry that matches none is
        // appended, and it is then also compared against the later server entries.
        for (info in server) {
            var isExists = false
            for (device in local) {
                val mgr = DeviceCacheManager.getInstance()
                val sameDevice = mgr.isSameDevice(
                    device.deviceId,
                    info.deviceId,
                    device.deviceSN,
                    info.deviceSN
                )
                if (sameDevice) {
                    // Only a strictly newer server record overwrites, and empty server fields keep
                    // the local values; for example, a local entry with time 100 and name "A"
                    // against a server entry with time 200 and name "" keeps "A" and takes time
                    // 200.
                    if (device.lastConnectTime < info.lastConnectTime) {
                        if (!StringUtils.isEmpty(info.deviceId)) {
                            device.deviceId = info.deviceId
                        }
                        if (!StringUtils.isEmpty(info.deviceName)) {
                            device.deviceName = info.deviceName
                        }
                        if (!StringUtils.isEmpty(info.deviceSN)) {
                            device.deviceSN = info.deviceSN
                        }
                        if (!StringUtils.isEmpty(info.deviceWifi)) {
                            device.deviceWifi = info.deviceWifi
                        }
                        if (!StringUtils.isEmpty(info.deviceIp)) {
                            device.deviceIp = info.deviceIp
                        }
                        device.lastConnectTime = info.lastConnectTime
                    }
                    isExists = true
                }
            }
            if (!isExists) {
                local.add(info)
            }
        }
    }

    /**
     * WIFI断线，自动连接监听
     */
    fun wifiReceiveListener(): BroadcastReceiver {
        // A new receiver is returned unregistered, so the caller has to register it for
        // connectivity broadcasts.
        return object : BroadcastReceiver() {
            /*** 连接改变的广播  */
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                val connectionManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                Logger.i("HomeFragment mWifiReceiver action=$action")
                // The network type is posted for every broadcast, before the action is checked.
                checkNetWork(connectionManager)
                if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                    if (DataSender.isForceControl()) {
                        //强制连接 跳过
                        return
                    }
                    //获取联网状态的NetWorkInfo对象
                    val wifiNetworkInfo =
                        connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    // With no Wi-Fi info, or Wi-Fi not connected, the session is marked offline
                    // and no reconnect is attempted.
                    if (wifiNetworkInfo == null || !wifiNetworkInfo.isConnected) {
                        setConnectOffLine()
                        return
                    }
                    val socketConnected =
                        DeviceConnectHelper.getInstance().isConnected
                    val device =
                        DeviceConnectHelper.getInstance()
                            .connectedDevice //根据连接状态与WIFI状态对比，A意外断开
                    Logger.i("HomeFragment mWifiReceiver isConnect = $socketConnected")
                    // A reconnect is tried only when a device is remembered but not connected; it
                    // is wrapped in a one-element list so that list[0] in autoConnectDevice is
                    // that device.
                    if (device != null && !socketConnected) {
                        Logger.i("HomeFragment mWifiReceiver deviceName = " + device.deviceName)
                        Logger.i("HomeFragment mWifiReceiver deviceIp = " + device.deviceIp)
                        val list: MutableList<DeviceListInfo> = ArrayList()
                        list.add(device)
                        autoConnectDevice(list)
                    }
                }
            }
        }
    }


}
