/*
 * Loads the home screen's data in two stages. initData first fetches the user switch config,
 * storing a default one if that fails, and only then calls getHomeData. getHomeData combines the
 * personal-info, device-list and course-index requests. On success it updates shared singletons
 * (last connected device, personal info, fitting device), fires the LiveData events and hands the
 * home index to the subclass through handleData. Subclasses also get RecyclerView decoration
 * helpers, which add a decoration only when the view has none, and a shortcut that starts course
 * playback.
 */
package com.sysato.taurus.ui.main.home.model

import android.app.Application
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeImgBg
import com.sysato.taurus.ui.main.datasource.entity.HomeImgCards
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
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
import unnamed.ApiCallback
import unnamed.BodyFatDeviceFinder
import unnamed.BodyFatScaleEvent
import unnamed.CollectionUtils
import unnamed.CourseApi
import unnamed.DeviceConnectHelper
import unnamed.DensityUtils
import unnamed.ServerApiTask
import unnamed.EventLiveData
import unnamed.GridSpacingDecoration
import unnamed.JsonParserHolder
import unnamed.LogReportBridge
import unnamed.HomeMetricLogger
import unnamed.RouterFacade
import unnamed.UserConfigProvider
import unnamed.UserManager
import unnamed.ZipCallback3
import unnamed.ZipHelper
import unnamed.getSafe
import unnamed.isNotNull
import unnamed.isNull
import unnamed.getSafeOrNull
import io.reactivex.Observable
import com.sysato.networklib.entity.HttpResponse

abstract class AbstractHomeModel(application: Application) : BaseViewModel(application) {
    var isOnBoarding = false
    /**
     * Set to false after the first successful load, so device auto-connection runs once per model
     * instance and later reloads skip it.
     */
    var isFirstInto = true

    /**
     * Emits whether the account has at least one device, after every successful load.
     */
    val deviceEvent by lazy {
        EventLiveData<Boolean>()
    }
    val immediateTrainGuideViewEvent by lazy {
        EventLiveData<Boolean>()
    }
    /**
     * Receives personalInfo.serverTime on each successful load.
     */
    var memberOverdueEvent: EventLiveData<Long> = EventLiveData()

    @Suppress("UNCHECKED_CAST")
    private fun getHomeData() {
        // The three typed results arrive together in onZipSuccess. Failures go to
        // HomeModelErrorObserver, which records the error message under the same metric key that
        // initData initialised.
        ZipHelper.zip(
                "homeTab",
                CommonRepository.userPageInfoObservable() as Observable<HttpResponse<PersonalInfo>>,
                CourseApi.deviceListInfoObservable(),
                CourseApi.courseIndexObservable(),
                HomeModelErrorObserver(),
                object : ZipCallback3<PersonalInfo, List<DeviceListInfo>, HomeIndex>() {
                    override fun onZipSuccess(personalInfo: PersonalInfo, deviceInfoList: List<DeviceListInfo>, homeIndex: HomeIndex) {
                        if (deviceInfoList.isNotEmpty()) {
                            // The first entry of the device list is stored as the last connected
                            // device, and an empty list clears it.
                            DeviceConnectHelper.getInstance().lastConnectedDevice = deviceInfoList[0]
                        } else {
                            DeviceConnectHelper.getInstance().lastConnectedDevice = null
                        }

                        // Records a successful load under the "h_f_r_l" key set up in initData.
                        HomeMetricLogger.setParams("h_f_r_l")

                        UserManager.getInstance().setPersonalInfo(personalInfo)
                        deviceEvent.value = deviceInfoList.isNotEmpty()
                        memberOverdueEvent.value = personalInfo.serverTime
                        // Subclass rendering runs before the one-time device auto-connect and the
                        // body-fat lookup below.
                        handleData(homeIndex)

                        if (isFirstInto) {
                            handleDevice(deviceInfoList)
                            isFirstInto = false
                        }
                        // Relies on initData having stored the config before this request was
                        // started.
                        val userConfig = UserConfigProvider.userConfig
                        var fittingDeviceInfo: FittingDeviceInfo? = null
                        // When the weight switch is off or the config is missing,
                        // fittingDeviceInfo stays null. That null is still stored and posted, so
                        // listeners get an event on every load.
                        if (userConfig?.userWeightSwitch == true) {
                            fittingDeviceInfo = BodyFatDeviceFinder.findBodyFatScale(deviceInfoList)
                            BodyFatDeviceFinder.findAllBodyFatDevice(deviceInfoList)
                        }
                        UserManager.getInstance().setFittingDeviceInfo(fittingDeviceInfo)
                        RouterFacade.get("show_body_fat_scale_entry").post(BodyFatScaleEvent(fittingDeviceInfo))

                        SalesGuideHelper.showSaleGuide()
                        showHomeBgImg(homeIndex)
                    }
                }
        )
    }

    /**
     * Starts auto-connection with a mutable copy of the list. An empty list is skipped and nothing
     * is logged.
     */
    private fun handleDevice(list: List<DeviceListInfo>) {
        if (!CollectionUtils.isEmpty(list)) {
            LogReportBridge.log("Home自动连接 handleDevice")
            DeviceReconnectionHelper.autoConnectDevice(list.toMutableList())
        }
    }

    /**
     * Takes the module coded "INDEX_BG", parses its JSON content as HomeImgBg and posts the first
     * card of the first bundle. For example, modules [X, INDEX_BG] with bundles[0].cards = [c0,
     * c1] posts c0. A missing module, a failed parse, a missing first bundle or card, or a card
     * whose bgImgUrl fails the isNull check posts nothing.
     */
    private fun showHomeBgImg(it: HomeIndex) {
        val homeImgBg: HomeIndex.HomeModule? = it.modules?.find { it.code == "INDEX_BG" }

        homeImgBg?.let {
            val parser = JsonParserHolder.getParser().fromJson(it.content, HomeImgBg::class.java)
            if (parser != null && parser.bundles.isNotNull() && parser.bundles?.getSafeOrNull(0)?.cards.isNotNull()) {
                val homeImgCards: HomeImgCards? = parser.bundles?.getSafeOrNull(0)?.cards?.getSafeOrNull(0)
                if (homeImgCards != null && !homeImgCards.bgImgUrl.isNull()) {
                    homeBgEvent.value = homeImgCards
                }
            }
        }
    }

    val homeBgEvent: EventLiveData<HomeImgCards> = EventLiveData()

    private class HomeModelErrorObserver : ServerApiTask<Any>() {
        override fun onError(errorCode: String, errorMsg: String) {
            super.onError(errorCode, errorMsg)
            // Attaches the error message to the "h_f_r_l" metric key after the base handling.
            HomeMetricLogger.setParams("h_f_r_l", errorMsg)
        }
    }

    /**
     * Called with the course index on every successful load, before device handling and the
     * background image.
     */
    abstract fun handleData(it: HomeIndex)

    /**
     * The config request always leads to getHomeData, whether it succeeds or fails.
     */
    fun initData() {
        HomeMetricLogger.initParams("h_f_r_l")
        CommonRepository.getUserSwitchConfig(object : ApiCallback<UserSwitchConfig>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Falls back to a default config so the home load still proceeds.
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

    /**
     * Adds the grid spacing only if the RecyclerView has no decoration yet, so repeated calls on
     * the same view do not stack spacing. A view that already has any decoration gets none; the
     * two helpers below use the same guard.
     */
    fun setGridItemDecoration(rlView: RecyclerView, enableHorizontalEdge: Boolean = true) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(GridSpacingDecoration(rlView.context, enableHorizontalEdge))
        }
    }

    fun setHorizontalDividerDecoration(rlView: RecyclerView) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(
                    HorizontalDividerDecoration.Builder(rlView.context)
                            .colorResId(R.color.color_f1f1f1)
                            .sizeResId(R.dimen.dp_8)
                            .marginResId(R.dimen.dp_12, R.dimen.dp_12)
                            .build()
            )
        }
    }

    fun setItemDecoration(rlView: RecyclerView, addEndPadding: Boolean = true) {
        if (rlView.itemDecorationCount == 0) {
            rlView.addItemDecoration(ListEdgeSpacingDecoration((rlView), addEndPadding))
        }
    }

    // 12dp left spacing per item; 16dp at the first item's left and, if enabled, the last item's right
    private class ListEdgeSpacingDecoration(private val recyclerView: RecyclerView, private val addEndPadding: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Both sizes are converted from dp to pixels on every offset query.
            val leftRight = DensityUtils.dp2px((recyclerView.context), 12)
            val edge = DensityUtils.dp2px((recyclerView.context), 16)
            val position = addEndPadding
            outRect.left = leftRight
            parent.adapter?.let {
                // The last-item check comes first, so in a single-item list that item gets 12dp
                // left plus the end padding, not the 16dp left edge. With three items and
                // addEndPadding true, item 0 gets 16dp left, item 1 gets 12dp left, and item 2
                // gets 12dp left and 16dp right.
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    if (position) {
                        outRect.right = edge
                    } else {
                        outRect.right = 0
                    }
                } else if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edge
                }
            }
        }
    }

    fun startCoursePlay(
            contentId: Long,
            userPlanId: Long? = null,
            scheduleId: Long? = null,
            seqNum: Int? = null,
            moduleName: String? = null,
            moduleSort: Long? = null,
            planId: Long? = null,
            liveSeriesId: Long? = null,
            strategy: String? = null,
            appointmentId: Long? = null
    ) {
        // Only contentId, userPlanId and scheduleId are copied into the CourseParam passed to
        // CoursePlayManager.
        CoursePlayManager.instance.intoCoursePlay(
                CourseParam(contentId)
                        .apply {
                            this.userPlanId = userPlanId
                            this.scheduleId = scheduleId
                        }
        )
    }
}
