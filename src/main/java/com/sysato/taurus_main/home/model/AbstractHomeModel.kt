/*
 * Loads the home screen's data and hands it out, and gives subclasses list decorations and course
 * launch. initData first fetches the user switch config, stores it (or a default on failure), then
 * calls getHomeData. That method zips the user page info, device list and course index. On success
 * it sends the results to device, member, body-fat-scale and sales-guide consumers and passes the
 * course index to the subclass's handleData. The "h_f_r_l" params entry is initialized in initData
 * and marked set or failed by the zip callbacks.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceReconnectionHelper
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.sales.SalesGuideHelper
import com.sysato.taurus_common.widget.itemdecoration.HorizontalDividerDecoration
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.log.HomeLogger
import unnamed.ApiCallback
import unnamed.AppLogger
import unnamed.BodyFatHelper
import unnamed.BodyFatScaleEvent
import unnamed.CollectionUtils
import unnamed.DensityUtils
import unnamed.DeviceConnectManager
import unnamed.DeviceListBus
import unnamed.EventBus
import unnamed.EventLiveData
import unnamed.GridSpacingDecoration
import unnamed.HomeDataSource
import unnamed.HomePrefs
import unnamed.ParamsManager
import unnamed.SimpleApiCallback
import unnamed.UserConfigManager
import unnamed.UserInfoManager
import unnamed.ZipCallback
import unnamed.ZipHelper

abstract class AbstractHomeModel(application: Application) : BaseViewModel(application) {
    /**
     * 是否有设备事件
     */
    private val deviceEventDelegate = lazy { EventLiveData<Boolean>() }
    val deviceEvent: EventLiveData<Boolean> by deviceEventDelegate

    /**
     * 即时训练引导事件
     */
    private val immediateTrainGuideEventDelegate = lazy { EventLiveData<Boolean>() }
    val immediateTrainGuideViewEvent: EventLiveData<Boolean> by immediateTrainGuideEventDelegate

    /**
     * 会员过期事件
     */
    var memberOverdueEvent: EventLiveData<Long> = EventLiveData<Long>()

    var isOnBoarding: Boolean = false

    /**
     * Cleared after the first successful load, so automatic device connection runs once per model
     * instance and later reloads skip it.
     */
    var isFirstInto = true


    /**
     * 获取后续内容
     */
    private fun getHomeData() {
        // HomeParamsErrorCallback only flags the params entry as failed; all state updates and
        // event posts live in onZipSuccess.
        ZipHelper.zip(
                "homeTab",
                CommonRepository.userPageInfoObservable(),
                HomeDataSource.deviceListInfoObservable(),
                HomeDataSource
                        .courseIndexObservable(HomePrefs.lastShowDynamicID),
                HomeParamsErrorCallback(),
                object : ZipCallback<PersonalInfo, List<DeviceListInfo>, HomeIndex>() {
                    override fun onZipSuccess(
                            personalInfo: PersonalInfo,
                            deviceInfoList: List<DeviceListInfo>,
                            homeIndex: HomeIndex
                    ) {
                        // The first entry becomes the last connected device, e.g. [A, B] stores A;
                        // an empty list clears it to null.
                        if (!deviceInfoList.isEmpty()) {
                            //保存为最后一个连接的设备
                            DeviceConnectManager.getInstance()
                                    .setLastConnectedDevice(deviceInfoList.first())
                        } else {
                            DeviceConnectManager.getInstance().setLastConnectedDevice(null)
                        }
                        //设置首页参数
                        ParamsManager.setParams("h_f_r_l")

                        // Stored before the events below fire, so observers of those events that
                        // read UserInfoManager already see the new personal info.
                        UserInfoManager.getInstance().personalInfo = personalInfo
                        //是否需要连接设备
                        deviceEvent.setValue(!deviceInfoList.isEmpty())
                        //发送会员过期事件
                        memberOverdueEvent.setValue(personalInfo.serverTime)

                        //后续事件处理，放到子类进行处理
                        handleData(homeIndex)
                        if (isFirstInto) {
                            //首次进入
                            handleDevice(deviceInfoList)
                            isFirstInto = false
                        }
                        // Stays null unless the weight switch is on, so the posted
                        // BodyFatScaleEvent then carries null; with the switch on,
                        // findBodyFatScale picks from the same device list and may still find
                        // none.
                        var scaleDeviceInfo: FittingDeviceInfo? = null
                        val userSwitch = UserConfigManager.userConfig
                        if (userSwitch != null && userSwitch.userWeightSwitch) {
                            scaleDeviceInfo = BodyFatHelper.findBodyFatScale(deviceInfoList)
                            BodyFatHelper.findAllBodyFatDevice(deviceInfoList)
                        }
                        //是否展示体脂秤
                        EventBus.get("show_body_fat_scale_entry", BodyFatScaleEvent::class.java)
                                .post(
                                        BodyFatScaleEvent(
                                                scaleDeviceInfo
                                        )
                                )
                        // Posted after the body-fat event with the full list, an empty list
                        // included.
                        DeviceListBus.getInstance().post(deviceInfoList)
                        //展示售卖引导
                        SalesGuideHelper.showSaleGuide()
                    }
                }
        )
    }

    /**
     * 是否需要自动连接设备
     */
    private fun handleDevice(list: List<DeviceListInfo>) {
        // An empty list skips both the log line and the reconnection attempt.
        if (!CollectionUtils.isEmpty(list)) {
            AppLogger.log("Home自动连接 handleDevice")
            DeviceReconnectionHelper.autoConnectDevice(list)
        }
    }

    fun initData() {
        ParamsManager.initParams("h_f_r_l")
        // The config must be stored before getHomeData runs, because onZipSuccess reads the weight
        // switch from UserConfigManager; on error a default UserSwitchConfig is stored so the home
        // data still loads.
        CommonRepository.getUserSwitchConfig(object :
                ApiCallback<UserSwitchConfig>() {
            override fun onSuccess(data: UserSwitchConfig?) {
                super.onSuccess(data)
                UserConfigManager.config = data
                getHomeData()
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                UserConfigManager.config = UserSwitchConfig()
                getHomeData()
            }
        })
    }

    /**
     * Called on every successful zip, after the events above and before first-time device
     * handling, the body-fat post and the device-list post.
     */
    abstract fun handleData(homeIndex: HomeIndex)

    /**
     * 拿到首页的所有数据之后的错误回调
     */
    class HomeParamsErrorCallback : SimpleApiCallback<Any?>() {
        // Calls super first, then records the params entry as failed instead of set.
        override fun onError(code: String, msg: String) {
            super.onError(code, msg)
            ParamsManager.setParams("h_f_r_l", isError = true)
        }
    }

    /**
     * Adds a GridSpacingDecoration only when the list has no decoration of any kind yet, so
     * repeated calls do not stack spacing; a list that already holds some other decoration gets
     * none.
     */
    fun setGridItemDecoration(rlView: RecyclerView, includeEdge: Boolean = true) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(GridSpacingDecoration(rlView.context, includeEdge))
        }
    }

    class EdgeSpacingDecoration(private val recyclerView: RecyclerView, private val includeEdge: Boolean) :
            RecyclerView.ItemDecoration() {
        /**
         * With 12dp spacing and 16dp extra: the first card gets left 16dp; middle cards get left
         * 12dp and right 0, since super zeroes outRect. The last card gets left 12dp and right
         * 16dp when includeEdge, else right 0. The last-item branches are tested first, so in a
         * one-item list that card counts as last and its left stays 12dp.
         */
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val spacing = DensityUtils.dp2px(recyclerView.context, 12)
            val extraSpacing = DensityUtils.dp2px(recyclerView.context, 16)
            outRect.left = spacing
            val adapter = parent.adapter
            // Without an adapter only the 12dp left offset is applied.
            if (adapter != null) {
                when {
                    includeEdge && parent.getChildAdapterPosition(view) == adapter.itemCount - 1 -> {
                        // 给第一个与最后一个卡片增加额外的间距
                        outRect.right = extraSpacing
                    }
                    !includeEdge && parent.getChildAdapterPosition(view) == adapter.itemCount - 1 -> {
                        //最后一个卡片右侧不留间距
                        outRect.right = 0
                    }
                    parent.getChildAdapterPosition(view) == 0 -> {
                        // 给第一个与最后一个卡片增加额外的间距
                        outRect.left = extraSpacing
                    }
                }
            }
        }
    }

    /**
     * Uses the same one-decoration guard as setGridItemDecoration, with EdgeSpacingDecoration as
     * the spacing.
     */
    fun setItemDecoration(rlView: RecyclerView, includeEdge: Boolean = true) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(EdgeSpacingDecoration(rlView, includeEdge))
        }
    }

    /**
     * Same guard; the divider uses color_F4F5FA with the dp_1 size and dp_16 margins on both
     * sides.
     */
    fun setHorizontalDividerDecoration(rlView: RecyclerView) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(
                    HorizontalDividerDecoration.Builder(rlView.context)
                            .colorResId(R.color.color_F4F5FA)
                            .sizeResId(R.dimen.dp_1)
                            .marginResId(R.dimen.dp_16, R.dimen.dp_16)
                            .build()
            )
        }
    }

    /**
     * 进入课程播放页面
     */
    fun startCoursePlay(
            sourceId: Long, courseId: Long, isPreview: Boolean = false,
            userPlanId: Long? = null, scheduleId: Long? = null, calendarId: Long? = null, isNew: Boolean = false,
            isSkip: Boolean = false,
            //分享和埋点需要用到的字段
            sourceType: Int? = null,
            contentName: String? = null,
            contentId: Long? = null,
            planId: Long? = null,
            duration: Long? = null,
            pageName: String? = null,
            extraOne: String? = null,
            extraTwo: String? = null,

            ) {
        // Only courseId, userPlanId, scheduleId and calendarId reach CourseParam; sourceType,
        // contentName, contentId, planId, duration and pageName feed HomeLogger below. The event
        // name is "start_content" when a device is connected, otherwise "connect_device_to_start",
        // and the connection state is also passed as a flag. Long ids are sent as strings with
        // nulls kept, e.g. planId 42 becomes "42".
        CoursePlayManager.getInstance().intoCoursePlay(
                CourseParam(courseId).apply {
                    setUserPlanId(userPlanId)
                    setScheduleId(scheduleId)
                    setCalendarId(calendarId)
                })
        //播放埋点
        HomeLogger.startContent(
                if (DeviceConnectManager.getInstance().isConnected) "start_content" else "connect_device_to_start"
                , courseId,
                calendarId,
                sourceType,
                contentName,
                contentId,
                planId?.toString(),
                userPlanId?.toString(),
                duration?.toString(),
                DeviceConnectManager.getInstance().isConnected,
                pageName
        )
    }
}
