/*
 * Records analytics events for the home tab ("tab_main") and the live-course lists reached from
 * it. Each function in the companion object makes exactly one call to AnalyticsTracker.buriedPoint
 * or buriedPointV2 with a page, an action and a block of key/value puts. The functions share no
 * state and can be called in any order. A few of them read the device connection from
 * DeviceConnectManager at the moment the event is built, instead of taking it from the caller.
 */
package com.sysato.taurus_main.log

import com.sysato.taurus_main.datasource.entity.HomeHotAimEntity
import unnamed.AnalyticsTracker
import unnamed.DeviceConnectManager

/**
 * All members sit in the companion object, so callers use HomeLogger.someEvent() without making an
 * instance.
 */
class HomeLogger {
    companion object {
        /**
         * 温馨提示曝光
         */
        fun immediateGuideViewLog() {
            // Only element_name is attached here, so this display event is told apart from other
            // tab_main displays by the value upgrade_tips alone.
            AnalyticsTracker.buriedPointV2(page = "tab_main", action = "display") {
                put("element_name","upgrade_tips")
            }
        }
        /**
         * 首页曝光
         */
        fun homeExposure(){
            // The current page name is set before the page_view event is sent; swapping the two
            // calls would send the event before the name is updated.
            AnalyticsTracker.setCurrentPageName("tab_main")
            AnalyticsTracker.buriedPoint(page = "tab_main",action = "page_view")
        }
        /**
         * 日期切换
         */
        fun clickDate(page: String?="tab_main",date:String?,moduleSort : Long?=null) {
            // The page falls back to tab_main only when the argument is left out; a caller that
            // passes null explicitly sends a null page instead.
            AnalyticsTracker.buriedPoint(page = page, action = "click") {
                put("element_name", "select_livecourse_date")
                put("module_name", "LIVE_RECOMMEND")
                put("selected_date",date)
                // The safe call keeps a missing sort as null rather than the text "null", while a
                // value such as 3L becomes "3"; the same pattern is used for every numeric id in
                // this class.
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 发起上课 - 点击
         */
        fun startContent(
            elementName: String? = null,
            contentId:Long? = null,
            calendarId:Long? = null,
            seqNum:Int? = null,
            moduleName:String? = null,
            moduleSort : Long? = null,
            planId:String?=null,
            userPlanId:String?=null,
            liveSeriesId:String?=null,
            connectState:Boolean?=null,
            strategy:String?=null,
        ) {
            // Every argument is optional, and each one is copied into its key as given, so keys
            // that the caller omits are put with null.
            AnalyticsTracker.buriedPointV2(
                    page = "tab_main",
                    action = "click"
            ) {
                put("element_name", elementName)
                put("content_id", contentId?.toString())
                put("calendar_id", calendarId?.toString())
                put("seq_num", seqNum?.toString())
                put("module_name", moduleName)
                put("module_index",moduleSort?.toString())
                put("livecourse_series_id",liveSeriesId)
                put("plan_id",planId)
                put("user_plan_id",userPlanId)
                put("recommended_strategy",strategy)
                // connect_state is added only when the caller knows the state: true becomes
                // "connected", false becomes "disconnected", and null leaves the key out entirely
                // rather than putting it with null.
                if(connectState!=null){
                    put("connect_state",if(connectState) "connected" else "disconnected")
                }
            }
        }

        /**
         * 新版预约直播课列表 - 曝光
         */
        fun reserveListExposure() {
            // This exposure uses page reserved_livecourse_list, while clickReserve below reports
            // on page livecourse_list.
            AnalyticsTracker.buriedPoint(page = "reserved_livecourse_list", action = "page_view")
        }

        /**
         * 头部 banner - 曝光
         */
        fun bannerExposure(contentId:Long?,urlScheme: String? ,seqNum :Int? ,moduleSort : Long?=null) {

            // bannerExposure and clickBanner send the same keys and values, and module_name is
            // fixed to BANNER; only the action differs, display here and click there, so a change
            // to one usually belongs in both.
            AnalyticsTracker.buriedPoint(page = "tab_main",action = "display") {
                put("element_name","banner")
                put("content_id", contentId?.toString())
                put("url_scheme", urlScheme)
                put("seq_num", seqNum?.toString())
                put("module_name", "BANNER")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 连接设备
         */
        fun connectedDevice(contentState: String) {
            // contentState is passed through unchanged as connect_state, unlike the other
            // functions, which map a Boolean to "connected" or "disconnected"; the caller decides
            // the exact text.
            AnalyticsTracker.buriedPoint(
                    page = "tab_main",
                    action = "click"
            ) {
                put("element_name", "device_info_icon")
                put("connect_state", contentState)
            }
        }

        /**
         * 增加设备
         */
        fun addDevice() {
            AnalyticsTracker.buriedPoint(
                    page = "tab_main",
                    action = "click"
            ) {
                put("element_name", "add_device")
            }
        }

        /**
         * 头部 banner - 点击
         */
        fun clickBanner(contentId:Long?,urlScheme:String?,seqNum :Int?,moduleSort : Long?=null) {
            AnalyticsTracker.buriedPoint(
                page = "tab_main", action = "click"
            ) {
                put("element_name","banner")
                put("content_id", contentId?.toString())
                put("url_scheme", urlScheme)
                put("seq_num", seqNum?.toString())
                put("module_name", "BANNER")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 新版预约直播课列表 - 点击
         */
        fun clickReserve() {
            // Only the element name is sent, with no content id, on page livecourse_list.
            AnalyticsTracker.buriedPoint(
                page = "livecourse_list",
                action = "click"
            ) {
                put("element_name","reserved_livecourse_button")
            }
        }

        /**
         * 直播课列表 - 曝光
         */
        fun displayLiveListItem(page:String?,contentId:Long?,seriesId:Long?,seqNum : Int?){
            // displayLiveListItem, startLiveListItem and clickLiveListItem share the same four
            // keys, and their page comes only from the caller with no default; seriesId arrives as
            // a Long and is turned into a string.
            AnalyticsTracker.buriedPointV2(page=page, action = "display") {
                put("element_name", "content_card")
                put("content_id", contentId?.toString())
                put("livecourse_series_id",seriesId?.toString())
                put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 直播课列表 - 发起上课
         */
        fun startLiveListItem(page:String?,contentId:Long?,seriesId:Long?,seqNum : Int?){
            AnalyticsTracker.buriedPointV2(page=page, action = "click") {
                // Both this function and clickLiveListItem use action click on the same page, so
                // the element name start_content versus content_card is the only field that
                // separates starting a class from opening the card.
                put("element_name", "start_content")
                put("content_id", contentId?.toString())
                put("livecourse_series_id",seriesId?.toString())
                put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 直播课列表 - 点击综合体的卡片
         */
        fun clickLiveListItem(page:String?,contentId:Long?,seriesId:Long?,seqNum : Int?){
            AnalyticsTracker.buriedPointV2(page=page, action = "click") {
                put("element_name", "content_card")
                put("content_id", contentId?.toString())
                put("livecourse_series_id",seriesId?.toString())
                put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 预约直播课列表 - 预约
         */
        fun clickLiveListReserve(contentId:Long?,seriesId:Long?,seqNum : Int?){
            // Unlike the three list functions above, the page is fixed to livecourse_list here and
            // the caller cannot change it.
            AnalyticsTracker.buriedPoint(page = "livecourse_list",action = "click") {
                put("element_name", "reserve_livecourse")
                put("content_id", contentId?.toString())
                put("livecourse_series_id",seriesId?.toString())
                put("seq_num", seqNum?.toString())
            }
        }

        /**
         * 开通会员 - 点击
         */
        fun activateMembership(contentId:Long?,calendarId:Long?,seqNum: Int?,moduleName:String?,page:String?="tab_main"){
            // The page defaults to tab_main, but callers on other screens can pass their own page;
            // module_name is forwarded without conversion.
            AnalyticsTracker.buriedPoint(page = page,action = "click"){
                put("element_name","activate_membership_to_start")
                put("content_id",contentId?.toString())
                put("calendar_id",calendarId?.toString())
                put("seq_num",seqNum?.toString())
                put("module_name", moduleName)
            }
        }

        /**
         * 直播更早一点 - 预约
         */
        fun orderLiveCourse(contentId: Long?){
            // This uses the same element name, reserve_livecourse, as clickLiveListReserve, but on
            // page tab_main and with only content_id, so the page is what tells the two
            // reservations apart.
            AnalyticsTracker.buriedPoint(page = "tab_main",action = "click"){
                put("element_name","reserve_livecourse")
                put("content_id", contentId?.toString())
            }
        }

        /**
         * 项目卡 - 点击
         */
        fun clickLatestProject(seqNum:Int?,subjectId:Int?,isHighLighted: Boolean = false){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","subject_card")
                put("seq_num",seqNum?.toString())
                put("subject_id", subjectId?.toString())
                // The flag is sent as "1" or "0". isHighLighted defaults to false here, so
                // omitting it reports "0", while displayLatestProject requires the flag and also
                // adds module fields.
                put("is_highlighted", if (isHighLighted) "1" else "0")
            }
        }

        /**
         * 今天你要重磅训练吗？展示更多
         */
        fun immediateTrainLoadMoreLog(){
            AnalyticsTracker.buriedPointV2(page="tab_main",action = "click"){
                put("element_name","all_workout_now_button")
            }
        }

        /**
         * 收藏/取消收藏课程 - 点击
         */
        fun collectCourseButton(contentId:Long?,seqNum: Int?,cancelCollect:Boolean){
            AnalyticsTracker.buriedPoint(page="tab_main",action = "click"){
                // cancelCollect true yields unfavorite_content_button and false yields
                // favorite_content_button; module_name is fixed to LATEST_COURSE whatever list the
                // card sits in.
                put("element_name",if(cancelCollect) "unfavorite_content_button" else "favorite_content_button")
                put("content_id",contentId?.toString())
                put("seq_num",seqNum?.toString())
                put("module_name","LATEST_COURSE")
            }
        }


        /**
         * 模块曝光点击
         */
        fun logModule(elementName : String,moduleName: String?=null,moduleSort : Long?=null,action:String="click"){
            // action defaults to click and is forwarded unchanged, so one function serves both
            // clicks and, when a caller passes "display", exposures of the same module.
            AnalyticsTracker.buriedPoint(page = "tab_main", action = action){
                put("element_name", elementName)
                put("module_name",moduleName)
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 项目卡 - 曝光
         */
        fun displayLatestProject(seqNum:Int?,subjectId:Int?,isHighLighted: Boolean,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display"){
                put("element_name","subject_card")
                put("seq_num",seqNum?.toString())
                put("subject_id", subjectId?.toString())
                put("is_highlighted", if (isHighLighted) "1" else "0")
                // The exposure reports module LATEST_SUBJECT and its index; the matching click in
                // clickLatestProject sends neither.
                put("module_name", "LATEST_SUBJECT")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 新版建议我上的课曝光
         */
        fun displayContentCard(contentId:Long?,seqNum:Int?,moduleName:String?,reason:String?=null,seriesId:Long?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPoint(page = "tab_main",action = "display"){
                put("element_name","content_card")
                put("content_id", contentId?.toString())
                // The connection state is read from DeviceConnectManager when the event is built,
                // not passed in, so it reflects the device at exposure time.
                put("connect_state", if (DeviceConnectManager.instance.isConnected()) "connected" else "disconnected")
                put("seq_num", seqNum?.toString())
                put("module_name",moduleName)
                put("recommend_reason", reason)
                put("livecourse_series_id",seriesId?.toString())
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 新版建议我上的课点击
         */
        fun clickContentCard(contentId:Long?,seqNum:Int?,moduleName:String?,reason:String?=null,seriesId:Long?,moduleSort : Long?=null){
            // Unlike displayContentCard, this click event carries no connect_state; the other keys
            // and their conversions match.
            AnalyticsTracker.buriedPoint(page = "tab_main",action = "click"){
                put("element_name","content_card")
                put("content_id", contentId?.toString())
                put("seq_num", seqNum?.toString())
                put("module_name",moduleName)
                put("recommend_reason", reason)
                put("livecourse_series_id",seriesId?.toString())
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 直播课卡点击
         */
        fun clickLiveCard(contentId:Long?,seqNum:Int?,seriesId:Long?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","content_card")
                put("content_id", contentId?.toString())
                // Both clickLiveCard and displayLiveCard read the connection live from
                // DeviceConnectManager and fix module_name to LIVE_RECOMMEND.
                put("connect_state", if (DeviceConnectManager.instance.isConnected()) "connected" else "disconnected")
                put("seq_num", seqNum?.toString())
                put("module_name","LIVE_RECOMMEND")
                put("livecourse_series_id",seriesId?.toString())
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 直播课卡曝光
         */
        fun displayLiveCard(contentId:Long?,seqNum:Int?,seriesId:Long?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display"){
                put("element_name","content_card")
                put("content_id", contentId?.toString())
                put("connect_state",if (DeviceConnectManager.instance.isConnected()) "connected" else "disconnected")
                put("seq_num", seqNum?.toString())
                put("module_name","LIVE_RECOMMEND")
                put("livecourse_series_id",seriesId?.toString())
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 玩法卡点击
         */
        fun clickPlayCard(type:String?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                // The card type is matched exactly and case-sensitively; for example "game" gives
                // pleasant_adventure_card, while null or any type not listed puts null as
                // element_name.
                put("element_name",when(type){
                    "ai"->"ai_course_card"
                    "game"->"pleasant_adventure_card"
                    "combOfficial"->"combination_course_card"
                    "medal_challenge"->"medal_challenge_card"
                    "challenge"->"challenge_course_card"
                    else->null
                })
                put("module_name","GAME_COURSE")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 玩法卡曝光
         */
        fun displayPlayCard(type:String?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display"){
                // This table must stay identical to the one in clickPlayCard, or exposures and
                // clicks of the same card would report different element names.
                put("element_name",when(type){
                    "ai"->"ai_course_card"
                    "game"->"pleasant_adventure_card"
                    "combOfficial"->"combination_course_card"
                    "medal_challenge"->"medal_challenge_card"
                    "challenge"->"challenge_course_card"
                    else->null
                })
                put("module_name","GAME_COURSE")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 全部排行榜点击
         */

        fun clickRankingAllButton(moduleIndex:Long?){
            // The parameter is called moduleIndex here, but it fills the same module_index key
            // that other functions fill from moduleSort.
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","all_ranking_list_button")
                put("module_index",moduleIndex?.toString())
                put("module_name","RANK_COURSE")
            }
        }

        /**
         * 推荐列表曝光
         */
        fun displayRecommend(contentId:String?,layoutType:String?,elementName:String?,seqNum:String?,recommendReason:String?,connectState:Boolean,moduleIndex:Long?){
            // Ids and seqNum arrive as strings and are sent without conversion. connectState is a
            // non-null Boolean, so connect_state is always present here, unlike in startContent.
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display") {
                put("content_id",contentId)
                put("layout_type",layoutType)
                put("element_name",elementName)
                put("seq_num",seqNum)
                put("recommend_reason",recommendReason)
                put("connect_state",if(connectState)"connected" else "disconnected")
                put("module_name","RECOMMEND")
                put("module_index",moduleIndex?.toString())
            }
        }

        /**
         * 推荐点击
         */
        fun clickRecommend(contentId:String?,layoutType:String?,elementName:String?,seqNum:String?,recommendReason:String?,connectState:Boolean,moduleIndex:Long?){
            // This click sends exactly the same keys as displayRecommend, with only the action
            // changed, so the two should be edited together.
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click") {
                put("content_id",contentId)
                put("layout_type",layoutType)
                put("element_name",elementName)
                put("seq_num",seqNum)
                put("recommend_reason",recommendReason)
                put("connect_state",if(connectState)"connected" else "disconnected")
                put("module_name","RECOMMEND")
                put("module_index",moduleIndex?.toString())
            }
        }

        /**
         * 推荐列表全部点击
         */
        fun clickRecommendAllButton(moduleIndex: Long?){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","recommend_all")
                put("module_index",moduleIndex?.toString())
                put("module_name","RECOMMEND")
            }
        }

        /**
         * 推荐列表滑动
         */
        fun swipeRecommend(elementName: String?, moduleIndex: Long?){
            // This is the only function in the class that sends the action swipe; element_name
            // comes from the caller.
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "swipe"){
                put("module_name","RECOMMEND")
                put("element_name",elementName)
                put("module_index",moduleIndex?.toString())
            }
        }

        /**
         * 动态入口点击
         */
        fun clickDynamicInfo(clickFrom:String?,feedId:Long?,accountId:Long?,nickName:String?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","trends_entry")
                // entry_click_area is sent only on click, because the exposure in
                // displayDynamicInfo has no click area to report.
                put("entry_click_area",clickFrom)
                put("feed_id",feedId?.toString())
                // A missing nickname becomes an empty string, so this key always holds a string,
                // while account_id and feed_id may still be null.
                put("nickname",nickName?:"")
                put("account_id",accountId?.toString())
                put("module_name","DYNAMIC")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 动态入口曝光
         */
        fun displayDynamicInfo(feedId:Long?,accountId:Long?,nickName:String?,moduleSort : Long?=null){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display"){
                put("element_name","trends_entry")
                put("feed_id",feedId?.toString())
                put("nickname",nickName?:"")
                put("account_id",accountId?.toString())
                put("module_name","DYNAMIC")
                put("module_index",moduleSort?.toString())
            }
        }

        /**
         * 模块通用埋点，action 由调用方指定
         */
        fun immediateModuleLog(action:String?=null, elementName:String?=null, contentId:String?=null, liveSeriesId:String?=null, calendarId:String?=null, planId:String?=null, userPlanId:String?=null, seqNum:String?=null, strategy:String?=null, connectState:Boolean?=null, moduleName:String?=null,
            moduleIndex:Long?=null){
            // action may be null and is forwarded as is. Every id is already a string, so only
            // moduleIndex is converted, which lets callers that hold string ids log without
            // parsing them.
            AnalyticsTracker.buriedPointV2(page = "tab_main", action = action) {
                put("module_name",moduleName)
                put("element_name",elementName)
                put("module_index",moduleIndex?.toString())
                put("content_id",contentId)
                put("livecourse_series_id",liveSeriesId)
                put("calendar_id",calendarId)
                put("plan_id",planId)
                put("user_plan_id",userPlanId)
                put("seq_num",seqNum)
                put("recommended_strategy",strategy)
                // As in startContent, a null connectState leaves the key out, and true or false
                // maps to "connected" or "disconnected".
                if(connectState!=null){
                    put("connect_state",if(connectState) "connected" else "disconnected")
                }
            }
        }

        /**
         * 曝光热练目标词
         */
        fun displayHotAim(){
            // The exposure names only the target_button element; which target was tapped is
            // reported by clickHotAim.
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "display"){
                put("element_name","target_button")
            }
        }

        /**
         * 热门目标
         */
        fun clickHotAim(item: HomeHotAimEntity, position:Int){
            AnalyticsTracker.buriedPointV2(page = "tab_main",action = "click"){
                put("element_name","target_button")
                // The code and name of the entity are sent as given, without checks or conversion.
                put("target_id",item.code)
                put("target_name",item.name)
                // The position is converted as passed, for example 0 becomes "0", with no offset
                // added, so whether counting starts at zero or one depends on the caller.
                put("target_num",position.toString())
            }
        }
    }

}
