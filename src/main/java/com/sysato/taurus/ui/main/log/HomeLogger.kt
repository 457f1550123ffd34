/*
 * Records home-tab analytics events by passing fixed page names, actions and element names, along
 * with ids and positions from the caller, to BuriedPointTracker.Analytics. Each method either
 * calls buriedPoint or buriedPointV2 with a page name and an action such as click, display, swipe
 * or page_view, then fills the event's parameters inside the lambda through it.put. Numeric ids
 * and positions are turned into strings with toString. Device connection is written as connected
 * or disconnected, taken either from a Boolean argument or from DeviceConnectHelper when the event
 * is built. None of the methods depends on another having run first.
 */
package com.sysato.taurus.ui.main.log

import com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity
import unnamed.BuriedPointTracker
import unnamed.DeviceConnectHelper

/**
 * 首页日志记录
 */
class HomeLogger {

    /**
     * Every logger is a companion member, so callers use HomeLogger.name(...) without creating an
     * instance; this class declares no fields, so the methods share no state here.
     */
    companion object {

        /**
         * 首页曝光
         */
        fun homeExposure() {
            // The page name is set to tab_main first, and the page_view event for the same page is
            // recorded right after; both calls use the literal tab_main, so changing one without
            // the other makes them disagree.
            BuriedPointTracker.Analytics.setCurrentPageName("tab_main")
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main",
                "page_view"
            )
        }

        /**
         * 连接设备
         *
         * @param contentState 连接状态
         */
        fun connectedDevice(contentState: String) {
            // contentState goes under connect_state exactly as given, unlike the other methods
            // here that map a Boolean to connected or disconnected, so the caller must supply the
            // wording itself.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "click") {
                it.put("element_name", "device_info_icon")
                it.put("connect_state", contentState)
            }
        }

        /**
         * Banner 曝光打log
         */
        fun bannerExposure(
            contentId: Long?,
            urlScheme: String?,
            seqNum: Int?,
            moduleSort: Long? = null
        ) {
            // bannerExposure and clickBanner build the same parameter set and differ only in the
            // action, display versus click, so a key added to one belongs in the other; every
            // numeric argument goes through ?.toString(), so contentId 42 becomes "42" while a
            // missing id stays null.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "display") {
                it.put("element_name", "banner")
                it.put("content_id", contentId?.toString())
                it.put("url_scheme", urlScheme)
                it.put("seq_num", seqNum?.toString())
                // module_name is fixed to BANNER, while module_index comes from moduleSort, which
                // defaults to null when the caller omits it.
                it.put("module_name", "BANNER")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * Banner  点击打log
         */
        fun clickBanner(
            contentId: Long?,
            urlScheme: String?,
            seqNum: Int?,
            moduleSort: Long? = null
        ) {
            // Click counterpart of bannerExposure with identical keys; only the action passed to
            // buriedPoint differs.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "click") {
                it.put("element_name", "banner")
                it.put("content_id", contentId?.toString())
                it.put("url_scheme", urlScheme)
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", "BANNER")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 首页本地模块埋点
         *
         * @param elementName 点击模块
         * @param moduleSort 位置
         */
        fun logModule(
            elementName: String,
            moduleName: String? = null,
            moduleSort: Long? = null,
            action: String = "click"
        ) {
            // action defaults to click, so this one method also records other actions, such as
            // display, when a caller passes them; moduleName and moduleSort default to null and
            // are then put as null.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", action) {
                it.put("element_name", elementName)
                it.put("module_name", moduleName)
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 最热训练页/最新主题页 首次看到即曝光打点
         */
        fun immediateModuleLog(
            action: String? = null,
            elementName: String? = null,
            contentId: String? = null,
            liveSeriesId: String? = null,
            calendarId: String? = null,
            planId: String? = null,
            userPlanId: String? = null,
            seqNum: String? = null,
            strategy: String? = null,
            connectState: Boolean? = null,
            moduleName: String? = null,
            moduleIndex: Long? = null,
            appointmentId: Long? = null,
            appointmentType: String? = null
        ) {
            // Unlike most methods here, action is nullable with a null default and is handed to
            // buriedPointV2 unchanged, so the caller decides which action is recorded; most ids
            // arrive already as strings and are put as given, and only moduleIndex and
            // appointmentId are converted with ?.toString().
            BuriedPointTracker.Analytics.buriedPointV2("tab_main", action) {
                it.put("module_name", moduleName)
                it.put("element_name", elementName)
                it.put("module_index", moduleIndex?.toString())
                it.put("content_id", contentId)
                it.put("livecourse_series_id", liveSeriesId)
                it.put("calendar_id", calendarId)
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                it.put("recommended_strategy", strategy)
                it.put("appointment_id", appointmentId?.toString())
                it.put("appointment_content_type", appointmentType)

                // connect_state is added only when connectState was supplied: true gives
                // connected, false gives disconnected, and null leaves the key out of the event
                // entirely instead of writing a default.
                if (connectState != null) {
                    it.put(
                        "connect_state",
                        if (connectState) "connected" else "disconnected"
                    )
                }
            }
        }

        /**
         * 点击内容
         *
         * @param contentId 内容ID
         * @param moduleName 模块名称
         * @param moduleSort 模块顺序
         * @param seqNum 内容顺序
         */
        fun clickContentCard(
            contentId: Long?,
            seqNum: Int?,
            moduleName: String?,
            reason: String? = null,
            seriesId: Long?,
            moduleSort: Long? = null
        ) {
            // seriesId has no default even though it follows the defaulted reason, so a positional
            // call must also pass reason to reach it, or use named arguments; seqNum 3 is put as
            // "3".
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "click") {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", moduleName)
                it.put("recommend_reason", reason)
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 曝光内容
         *
         * @param contentId 内容ID
         * @param moduleName 模块名称
         * @param moduleSort 模块顺序
         * @param seqNum 内容顺序
         */
        fun displayContentCard(
            contentId: Long?,
            seqNum: Int?,
            moduleName: String?,
            reason: String? = null,
            seriesId: Long?,
            moduleSort: Long? = null
        ) {
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "display") {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                // Unlike clickContentCard, this display event adds connect_state, read from
                // DeviceConnectHelper while the event is built rather than taken from the caller,
                // so it reflects the connection at the time of this call.
                it.put(
                    "connect_state",
                    if (DeviceConnectHelper.getInstance().isConnected) "connected" else "disconnected"
                )
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", moduleName)
                it.put("recommend_reason", reason)
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 点击添加设备
         */
        fun addDevice() {
            // Sends only element_name add_device; no ids or module fields are attached.
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main",
                "click"
            ) {
                it.put(
                    "element_name",
                    "add_device"
                )
            }
        }

        /**
         * 点击日期
         */
        fun clickDate(pageName: String? = "tab_main", date: String?, moduleSort: Long? = null) {
            // pageName defaults to tab_main but is nullable, so an explicit null is forwarded to
            // buriedPoint as the page; module_name is LIVE_RECOMMEND whatever page is passed.
            BuriedPointTracker.Analytics.buriedPoint(pageName, "click") {
                it.put(
                    "element_name",
                    "select_livecourse_date"
                )
                it.put("module_name", "LIVE_RECOMMEND")
                // date is forwarded as given under selected_date; no parsing or formatting happens
                // here.
                it.put("selected_date", date)
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 激活会员
         *
         * @param contentId 内容ID
         * @param calendarId 日程ID
         * @param seqNum 内容顺序
         * @param moduleName 模块名(传)
         */
        fun activateMembership(
            contentId: Long?,
            calendarId: Long?,
            seqNum: Int?,
            moduleName: String?,
            pageName: String? = "tab_main"
        ) {
            // Same nullable pageName rule as clickDate; contentId and calendarId are Longs turned
            // into strings, and module_name comes from the caller rather than being fixed.
            BuriedPointTracker.Analytics.buriedPoint(pageName, "click") {
                it.put(
                    "element_name",
                    "activate_membership_to_start"
                )
                it.put("content_id", contentId?.toString())
                it.put("calendar_id", calendarId?.toString())
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", moduleName)
            }
        }

        /**
         * 点击内容卡片
         */
        fun clickLiveCard(contentId: Long?, seqNum: Int?, seriesId: Long?, moduleSort: Long? = null) {
            // clickLiveCard and displayLiveCard use buriedPointV2, while clickContentCard and
            // displayContentCard use buriedPoint, although all four log element_name content_card;
            // module_name is fixed to LIVE_RECOMMEND here.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                // connect_state is read from DeviceConnectHelper when this click is logged, so
                // callers cannot set it.
                it.put(
                    "connect_state",
                    if (DeviceConnectHelper.getInstance().isConnected) "connected" else "disconnected"
                )
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", "LIVE_RECOMMEND")
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 曝光内容卡片
         */
        fun displayLiveCard(contentId: Long?, seqNum: Int?, seriesId: Long?, moduleSort: Long? = null) {
            // Display twin of clickLiveCard with identical keys and the same live connect_state
            // lookup; the two must change together.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "display"
            ) {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put(
                    "connect_state",
                    if (DeviceConnectHelper.getInstance().isConnected) "connected" else "disconnected"
                )
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", "LIVE_RECOMMEND")
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 多人狂欢卡片曝光
         */
        fun displayMultiPlayerCard(moduleSort: Long? = null) {
            // displayMultiPlayerCard and clickMultiPlayerCard send the same three keys, with
            // module_name fixed to MULTIPLAYER_CARNIVAL, and differ only in the action.
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main", "display"
            ) {
                it.put("element_name", "training_together_entrance")
                it.put("module_name", "MULTIPLAYER_CARNIVAL")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 多人狂欢卡片点击
         */
        fun clickMultiPlayerCard(moduleSort: Long? = null) {
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main", "click"
            ) {
                it.put("element_name", "training_together_entrance")
                it.put("module_name", "MULTIPLAYER_CARNIVAL")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * status is a non-null Int and is always written as text, so status 2 becomes "2";
         * module_name is fixed to INDEX_CARNIVAL while element_name reuses content_card.
         */
        fun displayPracticingCard(contentId: Long?, moduleSort: Long? = null, status: Int) {
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main", "display"
            ) {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put("module_name", "INDEX_CARNIVAL")
                it.put("module_index", moduleSort?.toString())
                it.put("status", status.toString())
            }
        }

        /**
         * Click twin of displayPracticingCard; the same keys and the same status conversion apply.
         */
        fun clickPracticingCard(contentId: Long?, moduleSort: Long? = null, status: Int) {
            BuriedPointTracker.Analytics.buriedPoint(
                "tab_main", "click"
            ) {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put("module_name", "INDEX_CARNIVAL")
                it.put("module_index", moduleSort?.toString())
                it.put("status", status.toString())
            }
        }

        /**
         * 开始上课
         *
         * @param contentId 内容ID
         * @param seqNum 内容顺序
         * @param planId 日程ID
         * @param userPlanId 课程计划ID
         * @param connectState 设备连接状态
         * @param elementName 元素名称
         * @param strategy 推荐策略
         * @param moduleName 模块名称
         * @param moduleSort 模块顺序
         * @param liveSeriesId 直播ID
         * @param appointmentId 预约ID
         * @param calendarId 日历ID
         */
        fun startContent(
            elementName: String? = null,
            contentId: Long? = null,
            seqNum: Int? = null,
            moduleName: String? = null,
            moduleSort: Long? = null,

            planId: String? = null,
            userPlanId: String? = null,
            liveSeriesId: String? = null,
            connectState: Boolean? = null,
            strategy: String? = null,
            appointmentId: Long? = null,
            calendarId: String? = null,
        ) {
            // The action here is always click through buriedPointV2; elementName is nullable and
            // defaults to null, so the element name comes entirely from the caller.
            BuriedPointTracker.Analytics.buriedPointV2("tab_main", "click") {
                it.put("element_name", elementName)
                it.put("content_id", contentId?.toString())
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", moduleName)
                it.put("module_index", moduleSort?.toString())


                // These string ids are put exactly as passed, while appointmentId is a Long and is
                // converted; calendarId is a String here even though activateMembership takes it
                // as a Long.
                it.put("livecourse_series_id", liveSeriesId)
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("recommended_strategy", strategy)
                it.put("appointment_id", appointmentId?.toString())
                it.put("calendar_id", calendarId)

                // Same rule as immediateModuleLog: a null connectState omits connect_state, and a
                // Boolean maps to connected or disconnected.
                if (connectState != null) {
                    it.put(
                        "connect_state",
                        if (connectState) "connected" else "disconnected"
                    )
                }
            }
        }

        /**
         * 在首页内容卡片列表中点击某一课程
         *
         * @param contentId 内容ID
         * @param seriesId 直播ID
         * @param seqNum 内容顺序
         */
        fun clickLiveListItem(pageName: String?, contentId: Long?, seriesId: Long?, seqNum: Int?) {
            // pageName comes from the caller, so the same content_card key set can be logged from
            // different list pages; no module fields are sent.
            BuriedPointTracker.Analytics.buriedPointV2(pageName, "click") {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 曝光首页内容卡片列表中课程卡片
         *
         * @param contentId 内容ID
         * @param seriesId 直播ID
         * @param seqNum 内容顺序
         */
        fun displayLiveListItem(pageName: String?, contentId: Long?, seriesId: Long?, seqNum: Int?) {
            // Display twin of clickLiveListItem with the same four keys on the caller's page.
            BuriedPointTracker.Analytics.buriedPointV2(pageName, "display") {
                it.put("element_name", "content_card")
                it.put("content_id", contentId?.toString())
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 预约直播课程
         *
         * @param contentId 内容ID
         */
        fun orderLiveCourse(contentId: Long?) {
            // Always logged on tab_main with only the content id; clickLiveListReserve logs the
            // same element_name on livecourse_list with series id and position added.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "click") {
                it.put("element_name", "reserve_livecourse")
                it.put("content_id", contentId?.toString())
            }
        }

        /**
         * 点击预约列表中的某一课程
         *
         * @param contentId 内容ID
         * @param seriesId 直播ID
         * @param seqNum 内容顺序
         */
        fun clickLiveListReserve(contentId: Long?, seriesId: Long?, seqNum: Int?) {
            // The page is fixed to livecourse_list rather than tab_main, and seriesId and seqNum
            // are converted with ?.toString().
            BuriedPointTracker.Analytics.buriedPoint("livecourse_list", "click") {
                it.put("element_name", "reserve_livecourse")
                it.put("content_id", contentId?.toString())
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 首页排行榜 - 查看更多按钮点击
         *
         * module_index 事件发生时首页所处模块位置
         */
        fun clickRankingAllButton(moduleIndex: Long?) {
            // module_name is fixed to RANK_COURSE, matching logRankingList, so ranking events
            // share one module name.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put("element_name", "all_ranking_list_button")
                it.put("module_index", moduleIndex?.toString())
                it.put("module_name", "RANK_COURSE")
            }
        }

        /**
         * 首页 - 打开榜单详情按钮点击
         *
         * module_index 事件发生时首页所处模块位置
         */
        fun logRankingList(
            action: String? = null,
            elementName: String? = null,
            contentId: Long? = null,
            rankingListIndex: Int? = null,
            seqNum: Int? = null,
            rankingListCode: String? = null,
            moduleSort: Long? = null
        ) {
            // action is nullable with a null default and is passed to buriedPointV2 unchanged, so
            // the caller decides which action is logged; rankingListIndex and seqNum are separate
            // positions, each converted from Int.
            BuriedPointTracker.Analytics.buriedPointV2("tab_main", action) {
                it.put("element_name", elementName)
                it.put("content_id", contentId?.toString())
                it.put("seq_num", seqNum?.toString())
                it.put("ranking_list_index", rankingListIndex?.toString())
                it.put("ranking_list_code", rankingListCode)
                it.put("module_name", "RANK_COURSE")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         *预约列表页点击某个课程的【开始】
         *
         */
        fun startLiveListItem(pageName: String?, contentId: Long?, seriesId: Long?, seqNum: Int?) {
            // Uses element_name start_content on a page the caller supplies, with the same id and
            // position keys as clickLiveListItem.
            BuriedPointTracker.Analytics.buriedPointV2(pageName, "click") {
                it.put("element_name", "start_content")
                it.put("content_id", contentId?.toString())
                it.put("livecourse_series_id", seriesId?.toString())
                it.put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 点击我的预约按钮
         *
         */
        fun clickReserve() {
            // Logged on livecourse_list, not tab_main, with no ids or positions.
            BuriedPointTracker.Analytics.buriedPoint("livecourse_list", "click") {
                it.put("element_name", "reserved_livecourse_button")
            }
        }

        /**
         * 课程收藏/取消收藏
         */
        fun collectCourseButton(contentId: Long?, seqNum: Int?, cancelCollect: Boolean) {
            // cancelCollect picks the element name: true logs unfavorite_content_button and false
            // logs favorite_content_button; module_name is fixed to LATEST_COURSE.
            BuriedPointTracker.Analytics.buriedPoint("tab_main", "click") {
                it.put(
                    "element_name",
                    if (cancelCollect) "unfavorite_content_button" else "favorite_content_button"
                )
                it.put("content_id", contentId?.toString())
                it.put("seq_num", seqNum?.toString())
                it.put("module_name", "LATEST_COURSE")
            }
        }

        /**
         * 预约直播页面曝光
         *
         */
        fun reserveListExposure() {
            // Records the page_view for reserved_livecourse_list with no parameter lambda, and
            // unlike homeExposure it does not call setCurrentPageName first.
            BuriedPointTracker.Analytics.buriedPoint("reserved_livecourse_list", "page_view")
        }

        /**
         * 推荐曝光
         */
        fun displayRecommend(
            contentId: String?,
            layoutType: String?,
            elementName: String?,
            seqNum: String?,
            recommendReason: String?,
            connectState: Boolean,
            moduleIndex: Long?,
        ) {
            // connectState is a non-null Boolean here, so connect_state is always sent; contentId
            // and seqNum arrive as strings and are put unchanged, and only moduleIndex is
            // converted.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "display"
            ) {
                it.put("content_id", contentId)
                it.put("layout_type", layoutType)
                it.put("element_name", elementName)
                it.put("seq_num", seqNum)
                it.put("recommend_reason", recommendReason)
                it.put(
                    "connect_state",
                    if (connectState) "connected" else "disconnected"
                )
                it.put("module_name", "RECOMMEND")
                it.put("module_index", moduleIndex?.toString())
            }
        }

        /**
         * 推荐点击
         */
        fun clickRecommend(
            contentId: String?,
            layoutType: String?,
            elementName: String?,
            seqNum: String?,
            recommendReason: String?,
            connectState: Boolean,
            moduleIndex: Long?,
        ) {
            // Click twin of displayRecommend; both fix module_name to RECOMMEND, the same name
            // used by clickRecommendAllButton and swipeRecommend.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put("content_id", contentId)
                it.put("layout_type", layoutType)
                it.put("element_name", elementName)
                it.put("seq_num", seqNum)
                it.put("recommend_reason", recommendReason)
                it.put(
                    "connect_state",
                    if (connectState) "connected" else "disconnected"
                )
                it.put("module_name", "RECOMMEND")
                it.put("module_index", moduleIndex?.toString())
            }
        }

        /**
         * 推荐查看全部按钮点击
         */
        fun clickRecommendAllButton(moduleIndex: Long?) {
            // Sends element_name recommend_all with the module position and the RECOMMEND module
            // name; no content ids are attached.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put(
                    "element_name",
                    "recommend_all"
                )
                it.put("module_index", moduleIndex?.toString())
                it.put("module_name", "RECOMMEND")
            }
        }

        /**
         * 目标曝光
         */
        fun displayHotAim(
            item: HomeHotAimEntity,
            position: Int, moduleName: String?, moduleSort: Long?
        ) {
            // item is non-null and its code and name are read directly; position is a non-null
            // Int, so seq_num is always present, for example position 0 gives "0".
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "display"
            ) {
                it.put("element_name", "target_button")
                it.put("aim_code", item.code)
                it.put("aim_name", item.name)
                it.put("seq_num", position.toString())
                it.put("module_index", moduleSort?.toString())
                it.put("module_name", moduleName)
            }
        }

        /**
         * 目标点击
         */
        fun clickHotAim(
            item: HomeHotAimEntity,
            position: Int, moduleName: String?, moduleSort: Long?
        ) {
            // Click twin of displayHotAim with the same keys.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put("element_name", "target_button")
                it.put("aim_code", item.code)
                it.put("aim_name", item.name)
                it.put("seq_num", position.toString())
                // Like displayHotAim, module_index and module_name use a safe call, so a null
                // moduleSort or moduleName is sent as a null value rather than as the text "null".
                it.put("module_index", moduleSort?.toString())
                it.put("module_name", moduleName)
            }
        }

        /**
         * 最新专题曝光
         */
        fun displayLatestProject(
            seqNum: Int?,
            subjectId: Int?,
            isHighLighted: Boolean,
            moduleSort: Long? = null
        ) {
            // isHighLighted is encoded as "1" for true and "0" for false rather than as true or
            // false text.
            BuriedPointTracker.Analytics.buriedPointV2("tab_main", "display") {
                it.put("element_name", "subject_card")
                it.put("seq_num", seqNum?.toString())
                it.put("subject_id", subjectId?.toString())
                it.put("is_highlighted", if (isHighLighted) "1" else "0")
                it.put("module_name", "LATEST_SUBJECT")
                it.put("module_index", moduleSort?.toString())
            }
        }

        /**
         * 最新专题点击
         */
        fun clickLatestProject(
            seqNum: Int?,
            subjectId: Int?,
            isHighLighted: Boolean = false
        ) {
            // isHighLighted defaults to false here, so an omitted flag logs "0"; this click sends
            // no module_name or module_index, while displayLatestProject sends both.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "click"
            ) {
                it.put("element_name", "subject_card")
                it.put("seq_num", seqNum?.toString())
                it.put("subject_id", subjectId?.toString())
                it.put("is_highlighted", if (isHighLighted) "1" else "0")
            }
        }

        /**
         * 首页推荐-左右滑动
         */
        fun swipeRecommend(elementName: String?, moduleIndex: Long?) {
            // Logged with action swipe under module_name RECOMMEND; elementName comes from the
            // caller and may be null.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main", "swipe"
            ) {
                it.put("module_name", "RECOMMEND")
                it.put("element_name", elementName)
                it.put("module_index", moduleIndex?.toString())
            }
        }

        /**
         * 升级提示曝光打点
         */
        fun immediateGuideViewLog() {
            // Display event with only element_name upgrade_tips; no module fields are attached.
            BuriedPointTracker.Analytics.buriedPointV2(
                "tab_main",
                "display"
            ) {
                it.put("element_name", "upgrade_tips")
            }
        }

        /**
         * 立即训练点击日志
         */
        fun immediateTrainLoadMoreLog() {
            // Click event on tab_main with only element_name all_workout_now_button.
            BuriedPointTracker.Analytics.buriedPointV2("tab_main", "click") {

                it.put(
                    "element_name",
                    "all_workout_now_button"
                )

            }
        }

    }
}
