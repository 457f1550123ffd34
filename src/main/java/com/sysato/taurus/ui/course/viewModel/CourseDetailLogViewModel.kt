/*
 * Records analytics events for a course detail screen. Each logging method sends at most one click
 * or display event through BuriedPointTracker.buriedPointV2, passing a page name, the event type
 * and a block that fills the event's key-value map. Most methods read the course held in
 * mCourseDetailInfo and send nothing while it is empty, so setCourseDetailInfo must run before
 * those events can appear. The page name comes from mPageName, from a hard-coded "content_detail"
 * or from a caller's argument, depending on the method. The only other state is a list that stops
 * repeated recommend-reason display events.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.FollowerAsyncPkCandidate
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.BuriedPointTracker
import unnamed.DeviceConnectHelper
import unnamed.SelectableFriendItem

/**
 * Open, so a screen-specific view model can extend it and reuse these methods; a subclass can
 * change mPageName to move every event that reads it to another page.
 */
open class CourseDetailLogViewModel : BaseViewModel {

    /**
     * Holds the course whose content id, series, coaches and challenge activity are copied into
     * events; while it is empty, every method that starts with get()?.run returns without logging.
     */
    val mCourseDetailInfo = ObservableField<NewCourseDetailInfo>()

    /**
     * Reasons already reported by displayRecommend; created on first use and only ever added to in
     * this class, so each reason is sent at most once for the life of this view model instance.
     */
    private val logReasonList by lazy {
        arrayListOf<String>()
    }

    /**
     * Nullable and passed to the tracker as is. displayPreviewVideo, clickPreviewVideo,
     * logAsyncPk, displayRecommend, clickRecommend and displayGlobalRank ignore it and always use
     * "content_detail"; the pop-up, follow and start-challenge methods take the page from their
     * argument.
     */
    var mPageName: String? = "content_detail"

    constructor(application: Application) : super(application)


    /**
     * Later log calls read whatever course was stored last; replacing the course does not reset
     * the recommend-reason list, so reasons already sent stay suppressed.
     */
    fun setCourseDetailInfo(courseDetailInfo: NewCourseDetailInfo) {
        mCourseDetailInfo.set(courseDetailInfo)
    }

    fun logConnectDevice() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                // series?.id.toString() turns a missing series into the text "null", so
                // livecourse_series_id is present in every event built this way, with or without a
                // series.
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "connect_device_to_start")
            }
        }
    }


    /**
     * Sent as a display event for the subscription banner; subscribeButton sends the click on the
     * banner's button with the same keys.
     */
    fun subscribeBanner() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "display") {
                it.put("element_name", "please_subscribe_banner")
                it.put("livecourse_series_id", series?.id.toString())
                it.put("content_id", contentInfo.contentId.toString())
            }
        }
    }

    fun subscribeButton() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") {
                it.put("element_name", "subscription_banner_subscribe_button")
                it.put("livecourse_series_id", series?.id.toString())
                it.put("content_id", contentInfo.contentId.toString())
            }
        }
    }

    //详情页详情埋点
    fun logSubscribeSeries() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "subscribe_to_livecourse_series_button")
            }
        }
    }

    fun logUnSubscribeSeries() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "cancel_livecourse_series_subscription_button")
            }
        }
    }

    /**
     * Differs from logUnSubscribeSeries only in element_name.
     */
    fun logUnSubscribeSeriesConfirm() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "confirm_cancel_livecourse_series_subscription_button")
            }
        }
    }

    fun logViewOtherLiveCourse() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "view_other_livecourse_button")
            }
        }
    }

    /**
     * Same three keys as the other series buttons; only element_name tells these series events
     * apart.
     */
    fun logViewNearestFutureSeriesLiveCourse() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "view_nearest_future_livecourse_in_serie_button")
            }
        }
    }

    fun logViewSeriesLiveDetail() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "view_livecourse_series_detail_link")
            }
        }
    }

    /**
     * connect_state is read from the DeviceConnectHelper instance at the moment the event is
     * built, not from the course; logCancelBook does the same.
     */
    fun logBookLive() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "reserve_livecourse")
                map.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr)
            }
        }
    }

    fun logCancelBook() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId.toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "cancel_livecourse_reservation")
                map.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr)
            }
        }
    }

    fun logFreeSportStartCourse() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") {
                it.put("element_name", "start_mobile_training")
                it.put("content_id", contentInfo.contentId .toString())
                it.put("livecourse_series_id", series?.id.toString())
            }
        }
    }

    /**
     * Sends no livecourse_series_id, unlike logFreeSportStartCourse; the download, favorite,
     * preview and coop events likewise carry only content_id and element_name.
     */
    fun logActiveMemberStartCourse() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") {
                it.put("element_name", "activate_membership_to_start")
                it.put("content_id", contentInfo.contentId .toString())
            }
        }
    }

    fun logDownload() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "download_content")
            }
        }
    }

    fun logAddFavorite() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "favorite_content_button")
            }
        }
    }

    fun logCancelFavorite() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "unfavorite_content_button")
            }
        }
    }

    fun logShare() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                // The extra ?. makes the value itself null when there is no series, where the
                // other methods send the text "null".
                map.put("livecourse_series_id", series?.id?.toString())
                map.put("element_name", "share_content")
            }
        }
    }

    fun logStartContent() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "start_content")
            }
        }
    }

    fun logStartContentPreview() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "start_content_preview")
            }
        }
    }

    /**
     * Only the first coach is reported. With a null list, an empty list or a null first entry,
     * coach_id is left out and the event still goes out with content_id and element_name.
     */
    fun logCoachProfile() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                val coachList = coaches
                if (coachList != null && coachList.size > 0) {
                    coachList[0]?.let { map.put("coach_id", it.id .toString()) }
                }
                map.put("element_name", "coach_profile")
            }
        }
    }

    fun logClickCommentTab() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "comment_tab")
            }
        }

    }

    fun logClickDetailTab() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("livecourse_series_id", series?.id.toString())
                map.put("element_name", "details_tab")
            }
        }
    }

    /**
     * logCoopView and logStartCoop share element_name start_coop_button, so only the event type
     * tells a display from a click; the preview video and challenge activity pairs work the same
     * way.
     */
    fun logCoopView(){
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "display") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "start_coop_button")
            }
        }
    }

    fun logStartCoop(){
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("content_id", contentInfo.contentId .toString())
                map.put("element_name", "start_coop_button")
            }
        }
    }

    fun logClickEditCalendar(scheduleId:Long?) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("element_name", "modify_course_schedule")
                map.put("content_id", contentInfo.contentId .toString())
                // A null scheduleId gives a null calendar_id value, because ?. skips toString; the
                // other calendar methods behave the same.
                map.put("calendar_id", scheduleId?.toString())
            }
        }
    }

    fun logDeleteCalendar(scheduleId:Long?) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("element_name", "confirm_delete_schedule")
                map.put("content_id", contentInfo.contentId .toString())
                map.put("calendar_id", scheduleId?.toString())
            }
        }
    }

    fun logJoinCalendar(scheduleId:Long?,edit:Boolean) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("element_name", "add_course_to_schedule")
                map.put("content_id", contentInfo.contentId .toString())
                map.put("calendar_id", scheduleId?.toString())
                // edit true reports scene MODIFY, false reports ADD.
                map.put("scene", if(edit)"MODIFY" else "ADD" )
            }
        }
    }

    fun logEditCalendar(scheduleId:Long?) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
                map.put("element_name", "change_course_schedule")
                map.put("content_id", contentInfo.contentId .toString())
                map.put("calendar_id", scheduleId?.toString())
            }
        }
    }

    /**
     * Logs only when click is true; a call with click false does nothing. Unlike most methods it
     * needs no course, and hasPkFriends is sent as "1" or "0".
     */
    fun logAsyncPk(click: Boolean,hasPkFriends:Boolean) {
        if (click) {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "challenge_friends_bar_button")
                // The safe-call chain ends in toString, so with no course stored content_id
                // becomes the text "null" rather than the event being skipped.
                map.put("content_id", mCourseDetailInfo.get()?.contentInfo?.contentId.toString())
                map.put("has_pk_friends", if(hasPkFriends) "1" else "0")
            }
        }
    }


    fun displayPreviewVideo() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2("content_detail", "display") { map ->
                map.put("element_name", "preview_video_button")
                map.put("content_id", contentInfo.contentId .toString())
            }
        }
    }

    fun clickPreviewVideo() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "preview_video_button")
                map.put("content_id", contentInfo.contentId .toString())
            }
        }
    }

    /**
     * Display event for the comment section, carrying the same series and content keys as the tab
     * clicks.
     */
    fun displayComment() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "display") {
                it.put("element_name", "comment_section")
                it.put("livecourse_series_id", series?.id.toString())
                it.put("content_id", contentInfo.contentId .toString())
            }
        }
    }


    /**
     * Reports each recommend reason shown on the card at most once. Example: calls with "a", "a",
     * "b" send two events, one for "a" and one for "b".
     */
    fun displayRecommend(reason: String) {
        // each recommend reason is reported only once
        if (logReasonList.contains(reason)) {
            return
        }
        mCourseDetailInfo.get()?.run {
            // The reason is recorded only inside the course check, so a call made before the
            // course is set sends nothing and leaves that reason free to be sent later.
            logReasonList.add(reason)
            BuriedPointTracker.buriedPointV2("content_detail", "display") { map ->
                map.put("element_name", "recommend_reason")
                map.put("content_id", contentInfo.contentId.toString())
                map.put("card_recommend_reason", reason)
            }
        }
    }


    /**
     * Clicks are not deduplicated: every call with a course set sends an event, even for a reason
     * already displayed.
     */
    fun clickRecommend(reason: String) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "recommend_reason")
                map.put("content_id", contentInfo.contentId .toString())
                map.put("card_recommend_reason", reason)
            }
        }
    }

    fun displayChallengeActivity() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "display") {
                it.put("element_name", "view_event_detail")
                it.put("content_id", contentInfo.contentId .toString())
            }
        }
    }

    fun clickChallengeActivity() {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(mPageName, "click") {
                it.put("element_name", "view_event_detail")
                it.put("content_id", contentInfo.contentId .toString())
                // event_link takes the challenge activity URL, or null when the course has no
                // challenge activity.
                it.put("event_link", challengeActivity?.activityUrl)
            }
        }
    }



    fun displayPkPop(pageName:String,showRecommend:Boolean) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(pageName, "display") { map ->
                map.put("element_name", "popover")
                // showRecommend picks the modal name: true gives challenge_friends_recommend,
                // false gives select_opponent. The same mapping recurs in clickStartPk and
                // clickRandomMatching.
                map.put("modal_name",if(showRecommend) "challenge_friends_recommend" else "select_opponent")
                map.put("content_id", contentInfo.contentId .toString())
            }
        }
    }

    /**
     * Needs no course and sends no content_id; the user fields come straight from the arguments.
     */
    fun displayPkPopUser(pageName:String,recommend:Boolean,userRole:String,nickName:String,accountId:String) {
        BuriedPointTracker.buriedPointV2(pageName, "display") { map ->
            map.put("element_name", if(recommend) "recommend_user" else "rival_user")
            // On the friends_ranking_detail page the event omits modal_name entirely; on every
            // other page it follows recommend, as in displayPkPop.
            if (pageName != "friends_ranking_detail") {
                map.put("modal_name", if (recommend) "challenge_friends_recommend" else "select_opponent")
            }
            map.put("nickname", nickName)
            map.put("user_role", userRole)
            map.put("account_id", accountId)
        }
    }

    /**
     * Needs no course and always logs on content_detail; a null nickName or accountId is put into
     * the map as given.
     */
    fun displayGlobalRank(accountId:String?,userRole:String,nickName:String?) {
        BuriedPointTracker.buriedPointV2("content_detail", "display") { map ->
            map.put("element_name", "rank_global_user")
            map.put("nickname", nickName)
            map.put("user_role", userRole)
            map.put("account_id", accountId)
        }
    }

    /**
     * Click counterpart of displayPkPopUser, with the same element_name choice and the same
     * modal_name rule for friends_ranking_detail.
     */
    fun clickPkPopUser(pageName:String,recommend:Boolean,userRole:String,nickName:String,accountId:String) {
        BuriedPointTracker.buriedPointV2(pageName, "click") { map ->
            map.put("element_name", if(recommend) "recommend_user" else "rival_user")
            if(pageName != "friends_ranking_detail") {
                map.put("modal_name", if (recommend) "challenge_friends_recommend" else "select_opponent")
            }
            map.put("nickname",nickName)
            map.put("user_role",userRole)
            map.put("account_id",accountId)
        }
    }


    fun clickFollowButton(pageName:String, itemData: FollowerAsyncPkCandidate) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(pageName, "click") { map ->
                map.put("element_name", "follow_button")
                map.put("modal_name", "challenge_friends_recommend")
                map.put("content_id", contentInfo.contentId .toString())
                // The candidate's accountId goes under user_id here, while the pop-up user methods
                // use account_id; modal_name is fixed to challenge_friends_recommend whatever the
                // page.
                map.put("user_id", itemData.accountId .toString())
                map.put("nickname", itemData.username)
            }
        }
    }


    fun clickStartPk(pageName: String,showRecommend:Boolean,randomMode:Boolean,selectList:List<SelectableFriendItem>) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(pageName, "click") {
                it.put("content_id", contentInfo.contentId .toString())
                it.put("element_name", "start_challenge_button")
                it.put("modal_name",if(showRecommend) "challenge_friends_recommend" else "select_opponent")
                // randomMode true reports match_mode random, false reports manual.
                it.put("match_mode",if(randomMode) "random" else "manual")
                // With an empty selection the count, ids and nicknames are left out. Otherwise the
                // lists are rendered with List.toString: two friends with account ids 12 and 34
                // named u1 and u2 give pk_user_num "2", user_id "[12, 34]" and nickname "[u1,
                // u2]".
                if (selectList.isNotEmpty()) {
                    it.put( "pk_user_num",selectList.size.toString())
                    it.put("user_id",selectList.map { item -> item.data.accountId.toString()}.toString())
                    it.put("nickname",selectList.map { item -> item.data.username}.toString())
                }
            }
        }
    }

    /**
     * Carries content_id and modal_name but no match mode or selection; clickStartPk reports those
     * when the challenge starts.
     */
    fun clickRandomMatching(pageName: String,showRecommend:Boolean) {
        mCourseDetailInfo.get()?.run {
            BuriedPointTracker.buriedPointV2(pageName, "click") {
                it.put("element_name", "random_matching_button")
                it.put("content_id", contentInfo.contentId .toString())
                it.put("modal_name",if(showRecommend) "challenge_friends_recommend" else "select_opponent")
            }
        }
    }
}
