/*
 * Backs a course detail screen. It reads the course held in mCourseDetailInfo from the base view
 * model and turns taps into repository calls, router navigations, and events on mUc that the view
 * observes. setButtonVisibleType picks the button state in mButtonVisibleType by combining
 * needMember with checkVirgoNeedUpdate, and the series-button getters map that state to text,
 * background, text color and visibility. The join, edit and delete schedule actions all use
 * scheduleId and scheduleTime. A friend challenge first loads candidates into
 * mFriendChallengeDialog, and the chosen record ids later come back through startChallenge as a
 * CourseParam posted on mStartCourse.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowerAsyncPkCandidate
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType.VIEW_NEWLY_LIVE_COURSE
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType.VIEW_OTHER_LIVE_COURSE
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType.VIEW_PLAY_BACK
import com.sysato.taurus.ui.main.live.LiveCourseListActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CoursePermit
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.EventLiveData
import unnamed.UserSettingsStore
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.RouterFacade
import unnamed.TaurusRepository
import unnamed.UserManager
import unnamed.VersionChecker
import unnamed.WechatAuthHelper

/**
 * Open so screens can extend it; nearly every method reads mCourseDetailInfo at call time, so
 * results change once the detail is loaded.
 */
open class NewCourseDetailViewModel(application: Application) : CourseDetailLogViewModel(application) {

    companion object

    /**
     * Holds the signals the view observes: two event streams and one bindable flag.
     */
    class ViewEvents {
        //单点挑战
        var mStartCourse = EventLiveData<CourseParam>()
        //家庭训练
        var mFamilyPractice = ObservableBoolean()
        //好友挑战
        var mFriendChallengeDialog = EventLiveData<Map<String, Any>>()
    }

    /**
     * Null until setButtonVisibleType runs; every getter below falls into its else branch while it
     * is null.
     */
    val mButtonVisibleType = ObservableField<CourseDetailBtnType>()

    var mUc = ViewEvents()

    /**
     * Sent URL-encoded to the schedule editor route; when null the query carries the text null.
     */
    var scheduleTime: String? = null

    /**
     * When null, deleteCalender shows nothing, and the log calls receive null.
     */
    var scheduleId: Long? = null

    var userPlanId: Long? = null

    val mSpecialTopicID = ObservableField<String>()
    val mShowFriendsChallenge = ObservableBoolean(false)

    /**
     * Read only by needMember for isMemberMini2 users; a null permit never counts as not permitted
     * there.
     */
    var mCoursePermit: CoursePermit? = null
    /**
     * Cleared after a successful schedule delete.
     */
    val canEditSchedule = ObservableBoolean(false)
    /**
     * Shows a confirmation dialog; the delete request is sent only from its positive button, and
     * only when scheduleId was non-null at the time the dialog opened.
     */
    private fun deleteCalender(context: Context) {
        scheduleId?.let {
            CommonDialog.CommonDialogBuilder(context)
                .setTitle(R.string.course_schedule_delete_title)
                .setNegativeButton(R.string.common_cancel)
                .setPositiveButton(
                    R.string.common_delete,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            // Logged before the request, so the log fires even when the delete
                            // then fails.
                            logDeleteCalendar(scheduleId)
                            TaurusRepository.getInstance()
                                .deleteCalender(it, object : ApiCallback<Any>(this@NewCourseDetailViewModel){
                                    override fun onSuccess(data: Any?) {
                                        super.onSuccess(data)
                                        canEditSchedule.set(false)
                                    }
                                })
                        }
                    }).show();

        }
    }

    /**
     * Falls back to an empty course name when the detail or its content info is missing.
     */
    private fun editCalender(context: Context) {
        val courseName = mCourseDetailInfo.get()?.contentInfo?.name ?: ""
        // Name and time are URL-encoded, and a null schedule id or time appears as the text
        // null.
        TaurusRouter.open(
            context,
            "sysato://flutter/schedule_editor" +
                    "?courseName=" + Uri.encode(courseName) + "&scheduleId=" + scheduleId + "&scheduleTime=" + Uri.encode(scheduleTime) +
                    "&sourcePage=" + mPageName
        )
    }
    //好友挑战前置接口
    private fun getAsyncPkCandidate(map: Map<String, Any>) {
        // These casts expect the keys and types that friendChallenge puts in the map; a missing
        // key or a different type makes the cast throw.
        val isFromBtmBtn = map["isFromBtmBtn"] as Boolean
        val pageName = map["pageName"] as String
        // With no detail loaded nothing is requested and nothing is logged.
        mCourseDetailInfo.get()?.let { courseDetailInfo ->
            val contentInfo = courseDetailInfo.contentInfo
            TaurusRepository.getInstance().getAsyncPkCandidate(
                contentInfo.contentId.toString(),
                contentInfo.id.toString(),
                "FOLLOWER_ASYNC_PK",
                object :
                    ApiCallback<List<FollowerAsyncPkCandidate>>(this) {
                    override fun onSuccess(data: List<FollowerAsyncPkCandidate>?) {
                        super.onSuccess(data)
                        // An empty or null candidate list ends with a toast and a log marked as
                        // not a follower, and no dialog event.
                        if (data.isNullOrEmpty()) {
                            ToastUtils.showToast(R.string.common_no_account)
                            logAsyncPk(isFromBtmBtn, false)
                            return
                        }
                        // isFollower becomes true once any candidate is a follower and stays true,
                        // e.g. flags false, true, false give true.
                        var isFollower = false
                        data.forEach {
                            if (isFollower || it.isFollower) {
                                isFollower = true
                            }
                            // Copies the course's score unit onto each candidate so the dialog
                            // shows scores in that unit.
                            it.scoreUnit = courseDetailInfo.contentInfo.scoreUnit
                        }
                        // The view reads these three keys to build the challenge dialog.
                        mUc.mFriendChallengeDialog.value =
                            mutableMapOf(
                                "isFollower" to isFollower,
                                "dataList" to data,
                                "pageName" to pageName,
                            )
                        logAsyncPk(isFromBtmBtn, isFollower)
                    }
                })
        }
    }

    //检测是否需要升级Virgo
    fun checkVirgoNeedUpdate(): Boolean {

        val availableClassrooms = mCourseDetailInfo.get()?.availableClassrooms
        val isConnectDevice = DeviceConnectHelper.getInstance().isConnected
        val isVirgo = DeviceConnectHelper.getInstance().connectedDevice != null
        var needUpdate = false

        if (isConnectDevice && isVirgo) {
            if (availableClassrooms != null) {
                for (bean in availableClassrooms) {
                    when (bean.bizType) {
                        "BEGIN_TRAINING" -> {
                            VersionChecker.check(bean.availableClassroom,
                                needForce = {
                                    needUpdate = true
                                })
                        }

                        "TRAVEL_MODE" -> {

                        }
                        "FAMILY_TRAINING" -> {

                        }
                        "FOLLOWER_ASYNC_PK" -> {

                        }
                    }
                }
            }
        }

        return needUpdate
    }



    /**
     * Only ever sets the flag to true here; ObservableBoolean notifies only on a change, so a
     * second call while it is still true tells observers nothing.
     */
    fun familyPractice() {
        mUc.mFamilyPractice.set(true)

    }

    /**
     * On success the returned string is broadcast on refresh_follow_status so other follow views
     * can reload.
     */
    fun follow(followId: String) {
        TaurusRepository.getInstance().followSubmit("FOLLOW", followId,object :
            ApiCallback<String>(this){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                //需要刷新相关跟练
                RouterFacade.get("refresh_follow_status").post(data)
            }
        })
    }

    /**
     * Packs the arguments into the map form that getAsyncPkCandidate reads.
     */
    fun friendChallenge(isFromBtmBtn: Boolean = false, pageName: String) {
        //好友跟练
        getAsyncPkCandidate(mutableMapOf("isFromBtmBtn" to isFromBtmBtn, "pageName" to pageName))
    }

    /**
     * Acts on the current button state. The newly-live and playback cases both post on
     * refresh_series_live_content_id, but with different ids, and any other state does nothing.
     */
    val onClickSeriesBtn = BindingCommand<Any>({
        when (mButtonVisibleType.get()) {
            VIEW_OTHER_LIVE_COURSE -> {
                logViewOtherLiveCourse()
                startActivity(LiveCourseListActivity::class.java)
            }
            VIEW_NEWLY_LIVE_COURSE -> {
                // Does nothing, including the log, when the series has no latest content id.
                mCourseDetailInfo.get()?.series?.seriesLatestContentId?.let {
                    logViewNearestFutureSeriesLiveCourse()
                    RouterFacade.get("refresh_series_live_content_id").post(it)
                }
            }
            VIEW_PLAY_BACK -> {
                //因为观看回放所以广播pass过去的数据是playbackContentId
                mCourseDetailInfo.get()?.liveInfo?.let {
                    RouterFacade.get("refresh_series_live_content_id")
                        .post(it.playbackContentId)
                }
            }

            else -> {}
        }
    })

    val onChallengeFriendsClick = BindingCommand<Any>({
        friendChallenge(true, "content_detail")
    })

    /**
     * Returns silently when no detail is loaded. The create route opens only when needMember is
     * false, though the log is always written.
     */
    fun joinCalendar() {
        val courseDetail = mCourseDetailInfo.get() ?: return
        val contentInfo = courseDetail.contentInfo ?: return
        logJoinCalendar(scheduleId, false)
        if (!needMember()) {
            // A missing contentMember counts as true, so paidMode becomes Member; only an explicit
            // false gives Free.
            val isMemberFree = mCourseDetailInfo.get()?.contentMember?.isMember ?: true
            TaurusRouter.open(
                AppManager.getAppManager().currentActivity(),
                "sysato://flutter/schedule_create_view" +
                        "?transparent_bg=true" +
                        "&editMode=create" +
                        "&courseMode=single" +
                        "&ids=${contentInfo.contentId}" +
                        "&courseName=${Uri.encode(contentInfo.name)}" +
                        "&sourcePage=content_detail" +
                        "&paidMode=${if (isMemberFree) "Member" else "Free"}"
            )
        }

    }

    /**
     * True only when the advertisement has a non-empty equipment mall link.
     */
    fun showSearchParts() = mCourseDetailInfo.get()?.advertisement?.equipmentMall?.isNotEmpty() ?: false
    /**
     * Requires WeChat to be installed. The mall link itself is opened as a route, and the click is
     * tracked after it opens.
     */
    var clickSearchParts: BindingCommand<*> = BindingCommand<Any?>({
        if (WechatAuthHelper.getInstance().isInstalledWechat) {
            mCourseDetailInfo.get()?.advertisement?.equipmentMall?.let {
                TaurusRouter.open(AppManager.getAppManager().currentActivity(), it)
                BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                    map["element_name"] = "equipment_mall"
                    map["content_id"] = "${mCourseDetailInfo.get()?.contentInfo?.contentId}"
                }
            }
        } else {
            ToastUtils.showToast(R.string.module_mall_nowechat)
        }
    })

    /**
     * Returns early when no detail is loaded, so no event is posted.
     */
    fun startChallenge(params: List<Long>?) {
        if (mCourseDetailInfo.get() == null) {
            return
        }
        val count = params?.size
        val model: String =
            when (count) {
                1 -> "MANUAL_ONE_TO_ONE"
                0 -> "AUTOMATIC_ONE_TO_N"
                else -> "MANUAL_ONE_TO_N"
            }
        mCourseDetailInfo.get()?.let {
            val param = CourseParam(it.contentInfo.contentId).also {param->
                param.bizType = "FOLLOWER_ASYNC_PK"
                param.model = model
                // Stays null when params is null.
                param.trainingRecordIds = params?.toMutableList()
            }
            mUc.mStartCourse.value = param
        }
    }

    /**
     * 开始课程
     */
    fun startCourse() {
        // Unlike startChallenge, a missing detail still posts, with a null value, so observers
        // must handle null.
        val courseDetail = mCourseDetailInfo.get()
        val contentInfo = courseDetail?.contentInfo
        mUc.mStartCourse.value =
            if (courseDetail != null && contentInfo != null) CourseParam(contentInfo.contentId).also {
                it.bizType = "BEGIN_TRAINING"
            } else {
                null
            }
    }

    /**
     * Any state other than the three series states, including null, shows the other-live-course
     * text.
     */
    fun getSeriesLiveBtnTxt(): String {
        return when (mButtonVisibleType.get()) {
            VIEW_OTHER_LIVE_COURSE -> AppContext.getContext().getString(R.string.module_course_view_other_live_course)
            VIEW_NEWLY_LIVE_COURSE -> AppContext.getContext().getString(R.string.module_course_view_newly_live_course)
            VIEW_PLAY_BACK -> AppContext.getContext().getString(R.string.live_look_play_back)
            else -> AppContext.getContext().getString(R.string.module_course_view_other_live_course)
        }
    }

    /**
     * Playback gets the white background, the same as every non-series state.
     */
    fun setSeriesLiveBtnBg(): Drawable? {
        return when (mButtonVisibleType.get()) {
            VIEW_OTHER_LIVE_COURSE -> {
                ContextCompat.getDrawable(AppContext.getContext(), R.drawable.icon_see_other_series_live_course)
            }
            VIEW_NEWLY_LIVE_COURSE -> {
                ContextCompat.getDrawable(AppContext.getContext(), R.drawable.icon_see_other_series_live_course)
            }
            else -> ContextCompat.getDrawable(AppContext.getContext(), R.drawable.white_bg_icon)
        }
    }

    /**
     * Only the two live-course states use white text; playback and all others use the orange
     * color.
     */
    fun getSeriesTxtColor(): Int {
        return when (mButtonVisibleType.get()) {
            VIEW_OTHER_LIVE_COURSE ->
                ContextCompat.getColor(AppContext.getContext(), R.color.white)
            VIEW_NEWLY_LIVE_COURSE ->
                ContextCompat.getColor(AppContext.getContext(), R.color.white)
            else -> ContextCompat.getColor(AppContext.getContext(), R.color.cFF7917)
        }
    }

    /**
     * Visible for the three series states only, so its branches match onClickSeriesBtn.
     */
    fun setSeriesLiveBtnVisibility(): Int {
        return when (mButtonVisibleType.get()) {
            VIEW_OTHER_LIVE_COURSE, VIEW_NEWLY_LIVE_COURSE, VIEW_PLAY_BACK -> {
                VISIBLE
            }
            else -> {
                GONE
            }
        }
    }

    fun setFriendsChallengeStatus(isShow: Boolean) {
        mShowFriendsChallenge.set(isShow)
    }

    /**
     * Runs silently: no toast, no loading dialog, and the result is ignored.
     */
    fun updateFollow(fromDynamicId: Long, sharedAccountId: Long) {
        var map: HashMap<String, Any> = HashMap()
        map["dynamicId"] = fromDynamicId
        map["sharedAccountId"] = sharedAccountId

        TaurusRepository.getInstance().updateFollow(map,object :
            ApiCallback<Void>(this) {
            override fun onSuccess(data: Void?) {}
            override fun isShowToast(): Boolean  = false
            override fun isShowDialog(): Boolean = false
        })
    }

    /**
     * Needs series info, or nothing is sent.
     */
    fun subscribeSeriesLive() {
        val seriesInfo = mCourseDetailInfo.get()?.series ?: return
        val param = HashMap<String, Any>().also {
            it["seriesId"] = seriesInfo.id
        }
        TaurusRepository.getInstance().subscribeSeriesLive(param, object : ApiCallback<Void>(this) {
            override fun onSuccess(data: Void?) {
                // A series in stop status gets a different success message.
                val toastStr =
                    if (seriesInfo.isStopStatus()) R.string.module_course_subscribe_success_abnormal else R.string.module_course_subscribe_success
                ToastUtils.showToast(toastStr)
                // Marks the loaded detail as subscribed in memory, then asks the detail screen to
                // refresh.
                mCourseDetailInfo.get()?.series?.subscribeInfo?.subscribed = true
                RouterFacade.get("refresh_course_detail").post(null)
            }
        })
    }

    /**
     * Mirrors subscribeSeriesLive without a toast; it clears the in-memory flag and then asks for
     * a refresh.
     */
    fun unSubscribeSeriesLive() {
        val seriesInfo = mCourseDetailInfo.get()?.series ?: return
        val param = HashMap<String, Any>().also {
            it["seriesId"] = seriesInfo.id
        }

        TaurusRepository.getInstance().unSubscribeSeriesLive(param, object : ApiCallback<Void>(this) {
            override fun onSuccess(data: Void?) {
                mCourseDetailInfo.get()?.series?.subscribeInfo?.subscribed = false
                RouterFacade.get("refresh_course_detail").post(null)
            }
        })
    }

    //去virgo升级
    fun goVirgoUpdate(){
        // A missing minimum version is sent as the text null.
        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", mCourseDetailInfo.get()?.contentInfo?.virgoMinVersion.toString())
            .navigation()
    }


    //判断是否需要会员
    fun needMember(): Boolean {
        if (UserManager.getInstance().personalInfo.isMemberMini2) {
            val courseDetail = mCourseDetailInfo.get()
            val isMember = courseDetail?.contentMember?.isMember ?: true
            // A missing contentMember counts as member content here.
            return isMember && mCoursePermit?.isPermitted == false
        }

        return if (UserManager.getInstance().personalInfo.isMemberMini && mCourseDetailInfo.get().isLive()) {
            true
        } else if (UserManager.getInstance().personalInfo.isMemberMini) {
            false
        } else if (UserManager.getInstance().personalInfo.isNotMember) {
            true
        } else {
            val isMember = mCourseDetailInfo.get()?.contentMember?.isMember ?: true
            ((isMember
                    && !UserManager.getInstance().personalInfo.isUserMember)
                    || UserManager.getInstance().personalInfo.isFrozenMember)
        }
    }

    /**
     * The listener maps menu positions 0, 1 and 2 to join, edit and delete, so reordering the menu
     * list requires reordering the when branches too.
     */
    fun showEditCalendarDialog(view: View) {
        logClickEditCalendar(scheduleId)
        CommonDialog.CommonDialogBuilder(view.context)
            .setDialogType(DialogType.BOTTOM_DELETE_MENU)
            .setBottomMenu(
                mutableListOf(
                    ResourceHelper.getString(R.string.module_course_join_calendar) to R.color._color_7f060067,
                    ResourceHelper.getString(R.string.module_course_edit_schedule) to R.color._color_7f060067,
                    ResourceHelper.getString(R.string.common_delete_schedule) to R.color._color_7f060067
                )
            )
            .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                override fun onItemSelect(options: Int, dialog: CommonDialog) {
                    when (options) {
                        0 -> {
                            logJoinCalendar(scheduleId, true)
                            joinCalendar()
                            dialog.dismiss()
                        }
                        1 -> {
                            logEditCalendar(scheduleId)
                            editCalender(view.context)
                            dialog.dismiss()
                        }
                        2 -> {
                            // Opens the confirmation dialog before this menu is dismissed, so the
                            // actual delete waits for a second confirmation.
                            deleteCalender(view.context)
                            dialog.dismiss()
                        }
                    }
                }

            })
            .show()
    }

    /**
     * Membership wins over the version check. The version check applies only when free sport mode
     * is off. Only when neither applies is the requested type used; e.g. a user who needs
     * membership always sees BUY_MEMBER.
     */
    fun setButtonVisibleType(courseDetailBtnType: CourseDetailBtnType) {
        if (needMember()) {
           mButtonVisibleType.set(CourseDetailBtnType.BUY_MEMBER)
        } else if (!UserSettingsStore.getInstance().enableFreeSportModel && checkVirgoNeedUpdate()){
            mButtonVisibleType.set(CourseDetailBtnType.NOT_SUPPORT_VERSION_UPDATE)
        } else {
            mButtonVisibleType.set(courseDetailBtnType)
        }
    }
    /**
     * Needs both a loaded detail and a trailer; the click is logged before navigating.
     */
    fun gotoPreviewVideo() {
        val courseDetail = mCourseDetailInfo.get() ?: return
        courseDetail.trailer?.let { trailer ->
            clickPreviewVideo()
            Router.getInstance().build("/taurus/VideoPlayActivity")
                .withString("url", trailer.url)
                .withString("sourceId", trailer.id.toString())
                .withString("entranceType", "trailer")
                .withString("contentId", courseDetail.contentInfo.contentId.toString())
                .navigation()
        }
    }

    /**
     * Takes the field as a parameter so data binding re-evaluates when it changes. Each evaluation
     * that returns VISIBLE also calls displayPreviewVideo again.
     */
    fun showPreviewVideo(detailInfo: ObservableField<NewCourseDetailInfo>): Int {
        val url = detailInfo.get()?.trailer?.url
        return if (url.isNullOrBlank()) {
            GONE
        } else {
            displayPreviewVideo()
            VISIBLE
        }
    }

}
