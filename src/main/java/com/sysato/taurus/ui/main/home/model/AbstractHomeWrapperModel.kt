/*
 * Loads the home wrapper's user data. initData fetches the user switch config, falling back to a
 * default on failure, and then calls getHomeData, which combines the personal-info and device-list
 * requests. On success it updates the last connected device, personal info and fitting device on
 * shared singletons, emits the device and server-time events, posts the body-fat scale event and
 * shows the sales guide. Unlike AbstractHomeModel, it requests no course index, shows no
 * background image and has no subclass hook for the loaded data.
 */
package com.sysato.taurus.ui.main.home.model

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceReconnectionHelper
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import com.sysato.taurus_common.sales.SalesGuideHelper
import unnamed.ApiCallback
import unnamed.BodyFatDeviceFinder
import unnamed.BodyFatScaleEvent
import unnamed.CollectionUtils
import unnamed.CourseApi
import unnamed.DeviceConnectHelper
import unnamed.ServerApiTask
import unnamed.EventLiveData
import unnamed.LogReportBridge
import unnamed.HomeMetricLogger
import unnamed.RouterFacade
import unnamed.UserConfigProvider
import unnamed.UserManager
import unnamed.ZipCallback
import unnamed.ZipHelper
import io.reactivex.Observable
import com.sysato.networklib.entity.HttpResponse

abstract class AbstractHomeWrapperModel(application: Application) : BaseViewModel(application) {
    var isOnBoarding = false
    /**
     * Cleared after the first successful load, so device auto-connection runs only once per
     * instance.
     */
    var isFirstInto = true

    /**
     * Emits whether at least one device is bound, after every successful load.
     */
    val deviceEvent by lazy {
        EventLiveData<Boolean>()
    }
    var memberOverdueEvent: EventLiveData<Long> = EventLiveData()

    @Suppress("UNCHECKED_CAST")
    private fun getHomeData() {
        // Both results arrive together in onZipSuccess. Errors are recorded under the "h_f_r_l"
        // metric key by HomeWrapperErrorObserver.
        ZipHelper.zip(
                "homeTab",
                CommonRepository.userPageInfoObservable() as Observable<HttpResponse<PersonalInfo>>,
                CourseApi.deviceListInfoObservable(),
                HomeWrapperErrorObserver(),
                object : ZipCallback<PersonalInfo, List<DeviceListInfo>>() {
                    override fun onZipSuccess(personalInfo: PersonalInfo, deviceInfoList: List<DeviceListInfo>) {
                        if (deviceInfoList.isNotEmpty()) {
                            // An empty device list clears the last connected device; otherwise the
                            // first entry is used.
                            DeviceConnectHelper.getInstance().lastConnectedDevice = deviceInfoList[0]
                        } else {
                            DeviceConnectHelper.getInstance().lastConnectedDevice = null
                        }

                        HomeMetricLogger.setParams("h_f_r_l")

                        UserManager.getInstance().setPersonalInfo(personalInfo)
                        deviceEvent.value = deviceInfoList.isNotEmpty()
                        memberOverdueEvent.value = personalInfo.serverTime
                        // Auto-connect runs on the first successful load only, even if later loads
                        // return different devices.
                        if (isFirstInto) {
                            handleDevice(deviceInfoList)
                            isFirstInto = false
                        }
                        val userConfig = UserConfigProvider.userConfig
                        var fittingDeviceInfo: FittingDeviceInfo? = null
                        // fittingDeviceInfo stays null when the weight switch is off or the config
                        // is missing. That null is still stored and posted, so the entry listener
                        // sees every load.
                        if (userConfig?.userWeightSwitch == true) {
                            fittingDeviceInfo = BodyFatDeviceFinder.findBodyFatScale(deviceInfoList)
                            BodyFatDeviceFinder.findAllBodyFatDevice(deviceInfoList)
                        }
                        UserManager.getInstance().setFittingDeviceInfo(fittingDeviceInfo)
                        RouterFacade.get("show_body_fat_scale_entry").post(BodyFatScaleEvent(fittingDeviceInfo))

                        SalesGuideHelper.showSaleGuide()
                    }
                }
        )
    }

    /**
     * Starts auto-connection with a mutable copy of the list, and skips empty lists.
     */
    private fun handleDevice(list: List<DeviceListInfo>) {
        if (!CollectionUtils.isEmpty(list)) {
            LogReportBridge.log("Home自动连接 handleDevice")
            DeviceReconnectionHelper.autoConnectDevice(list.toMutableList())
        }
    }

    private class HomeWrapperErrorObserver : ServerApiTask<Any>() {
        override fun onError(errorCode: String, errorMsg: String) {
            super.onError(errorCode, errorMsg)
            HomeMetricLogger.setParams("h_f_r_l", errorMsg)
        }

        override fun onNext(t: Any) {
            super.onNext(t)
        }
    }

    /**
     * getHomeData runs after the config request in both outcomes, because onZipSuccess reads the
     * stored config.
     */
    fun initData() {
        HomeMetricLogger.initParams("h_f_r_l")
        CommonRepository.getUserSwitchConfig(object : ApiCallback<UserSwitchConfig>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                UserConfigProvider.setConfig(UserSwitchConfig())
                getHomeData()
            }

            override fun onSuccess(config: UserSwitchConfig?) {
                super.onSuccess(config)
                UserConfigProvider.setConfig(config)
                getHomeData()
            }
        })
    }
}
