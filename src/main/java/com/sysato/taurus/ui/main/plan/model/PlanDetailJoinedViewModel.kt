/*
 * Backs the detail screen of a plan the user has already joined. It loads the plan with CourseApi,
 * exposes observable fields for data binding, chooses the state of the main button from today's
 * schedule day, and handles the start, join, finish, delete and edit actions. fetchPlanDetail only
 * stores the result in planDetail, while handleLocalData and updateButton take a detail as an
 * argument and run as separate calls. updateButton sets appointmentField and, through checkUpdate,
 * virgoMinVersion. onStartClick and goVirgoUpdate later read those values, so the button state
 * must be computed before the clicks are handled. The start button and the status layout are held
 * by weak reference, so the view model never keeps the view alive.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanCourse
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.datasource.entity.UserPlanStatus
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CourseSchedule
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.StatusLayout
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.DeviceConnectHelper
import unnamed.DimensionUtils
import unnamed.UserSettingsStore
import unnamed.PlanBridge
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.RouterFacade
import unnamed.UserManager
import unnamed.VersionChecker
import unnamed.getSafe
import unnamed.isToday
import unnamed.isTodayAfter
import unnamed.getSafeOrNull

/**
 * 已加入计划详情页的ViewModel。
 *
 */
class PlanDetailJoinedViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both ids go unchanged to getPlanDetailV2, and planId is also the id handed to the
     * participator list screen.
     */
    var planId: Long? = null
    var userPlanId: Long? = null
    /**
     * Latest detail from the server, which most click handlers read; while it is empty, those
     * handlers return without doing anything.
     */
    val planDetail = ObservableField<UserPlanDetail>()
    /**
     * Written only by updateButton and appointmentCourse.
     */
    val mButtonVisibleType = ObservableField<PlanBtnType>()
    /**
     * True only when updateButton reaches the one-key-train branch for a user who is not
     * isMemberMini2. onStartClick reads it to skip the jump to the next training day.
     */
    val appointmentField = ObservableBoolean( false)
    val buttonText = ObservableField<String>()
    val delayHintVisible = ObservableField<Boolean>()
    val delayHintText = ObservableField<String>()
    /**
     * Filled by checkUpdate with whichever version failed VersionChecker, whether PISCES or VIRGO.
     * Zero means nothing is pending, and goVirgoUpdate then does nothing.
     */
    var virgoMinVersion = 0
    /**
     * Start button text view. If the reference is missing or cleared, updateButton leaves the
     * button unchanged, except when selectPosition forces it hidden.
     */
    var courseStart: WeakReference<TextView>? = null
    /**
     * Used only to show the error view when fetchPlanDetail fails.
     */
    var statusLayout: WeakReference<StatusLayout?>? = null
    var delayHintClosed = false
    /**
     * Any value other than 0 makes updateButton hide the button before anything else is checked.
     */
    var selectPosition = 0


    // =================================================start: 计划进度列表={

    val progressData = ObservableArrayList<PlanScheduleDay>()
    /**
     * Each PlanScheduleDay is bound to item_plan_progress through the BR.entity variable.
     */
    val progressItemBinding: ItemBinding<PlanScheduleDay> = ItemBinding.of(BR.entity, R.layout.item_plan_progress)
    val progressAdapter: BindingRecyclerViewAdapter<PlanScheduleDay> = ProgressAdapter()
    val progressItemDecoration: RecyclerView.ItemDecoration = ProgressItemDecoration()

    // =================================================end: 计划进度列表=}

    private fun checkFreeSport(): Boolean {
        // Free-sport mode is a per-user setting. When it is on, both updateButton and onStartClick
        // take the single-portable-course path.
        return UserSettingsStore.getInstance().enableFreeSportModel
    }

    /**
     * Returns true when the buy-member button should appear. isMemberMini always passes.
     * isMemberMini2 depends on the plan's isMini2Available and gives false while no detail is
     * loaded. Otherwise, if any course is member content, an expired membership also blocks; if
     * none is, only non-members and frozen members are blocked.
     */
    private fun checkMember(detailEntity: PlanScheduleDay): Boolean {
        if (UserManager.getInstance().personalInfo.isMemberMini) {
            return false
        }
        if (UserManager.getInstance().personalInfo.isMemberMini2) {
            return planDetail.get()?.let {
                return !it.isMini2Available()
            } ?: false
        }
        val needBuyContent = detailEntity.courses?.firstOrNull {
            it.contentMember?.isMember ?: false
        }
        return if (null != needBuyContent) {
            val userInfo = UserManager.getInstance().personalInfo
            (userInfo.isNotMember || userInfo.isExpiredMember || userInfo.isFrozenMember)
        } else {
            val userInfo = UserManager.getInstance().personalInfo
            userInfo.isNotMember || userInfo.isFrozenMember
        }
    }

    /**
     * True when the day has at least one course that is not complete; null courses give false.
     */
    private fun checkOneKeyTrain(trainCourse: PlanScheduleDay) =
        trainCourse.courses?.firstOrNull { !it.isComplete() }?.let {
            true
        } ?: false

    /**
     * Scans each course's classrooms of the two training biz types. For each one it checks the
     * PISCES version first, then the VIRGO version. The first version that VersionChecker flags is
     * stored and ends the scan with true. Null courses, classrooms or versions are skipped, and if
     * nothing is flagged the result is false.
     */
    private fun checkUpdate(trainCourse: PlanScheduleDay): Boolean {
        return trainCourse.courses?.let {
            for (item in it) {
                val availableClassrooms = item.availableClassrooms ?: continue
                for (classrooms in availableClassrooms) {
                    if (classrooms.bizType == "BEGIN_TRAINING" || classrooms.bizType == "PLAN_SERIALISED") {
                        val availableClassroom = classrooms.availableClassroom ?: continue
                        availableClassroom.piscesVersion?.toInt()?.let { pv ->
                            if (VersionChecker.check("PISCES", pv)) {
                                this.virgoMinVersion = pv
                                return true
                            }
                        }
                        availableClassroom.virgoVersion?.toInt()?.let { vv ->
                            if (VersionChecker.check("VIRGO", vv)) {
                                this.virgoMinVersion = vv
                                return true
                            }
                        }
                    }
                }
            }
            return false
        } ?: false
    }

    /**
     * Joins content ids with commas and trims the trailing one. For example, ids 11 and 12 build
     * "11,12," and return "11,12". Null or empty input gives an empty string.
     */
    private fun generateContentIds(courses: List<PlanCourse>?): String {
        if (courses != null && courses.isNotEmpty()) {
            val ids = SpannableStringBuilder()
            for (course in courses) {
                //拼上contentId
                ids.append(course.contentId)
                //再拼上","，最后删除最后一个","
                ids.append(",")
            }
            return ids.subSequence(0, ids.length - 1).toString()
        }
        return ""
    }

    private fun logReplacePlanDialog(action: String, element: String, planId: String) {
        // All three events of the exceed-limit dialog (display, dismiss, manage) share this page
        // and modal name and differ only in action and element.
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", action) {
            it["element_name"] = element
            it["modal_name"] = "fitness_plan_toplimit_notificaion"
            it["plan_id"] = planId
        }
    }

    /**
     * Exclusive plans skip the limit check and open the Flutter plan list. Otherwise, reaching
     * maxAllowJoinCount shows the limit dialog. Only a missing, completed or canceled status opens
     * plan creation; any other status does nothing.
     */
    private fun onJoinClick(detail: UserPlanDetail) {
        if (detail.type == PlanType.EXCLUSIVE) { //专属计划不提示超限，直接打开flutter计划入口
            val context: Context = AppContext.getContext()
            TaurusRouter.open(context, "sysato://flutter/plan_list_index")
            return
        }
        if (detail.progressingUserPlanCount >= detail.maxAllowJoinCount) {
            replacePlanDialog(detail)
            return
        }
        if (detail.userPlanStatus == null //未加入计划时对象为空
            || detail.userPlanStatus == UserPlanStatus.COMPLETED //已完成状态  可以再加入
            || detail.userPlanStatus == UserPlanStatus.CANCELED) { //已中断状态  可以再加入
            val activity = AppManager.getAppManager().currentActivity()
            TaurusRouter.open(activity, "sysato://flutter/plan_calendar_create?" +
                                                    "&planId=" + detail.planId + "&sourcePage=ugc_pgc_fitness_plan_detail_preview")
        }
    }

    private fun replacePlanDialog(b: UserPlanDetail) {
        logReplacePlanDialog("display", "popover", b.planId.toString())
        val activity = AppManager.getAppManager().currentActivity()
        // The dialog text includes the current count of plans in progress. The positive button
        // closes the dialog before opening the user's plan list on the "trained" tab.
        CommonDialog.CommonDialogBuilder(activity)
            .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
            .setTitle(R.string.taurus_joined_plan_exceed_limit_title_text)
            .setContent(ResourceHelper.getString(R.string.taurus_joined_plan_exceed_limit_limit_alert_format, b.progressingUserPlanCount))
            .setNegativeButton(R.string.taurus_joined_plan_exceed_limit_limit_dismiss_title_text
            ) { dialog ->
                logReplacePlanDialog("click", "dismiss_popover", b.planId.toString())
                PlanLogger.planDetailRethink(b.planId?.toString(), b.consultantId, b.type?.name)
            }
            .setPositiveButton(R.string.taurus_joined_plan_exceed_limit_limit_manage_title_text
            ) { dialog ->
                logReplacePlanDialog("click", "manage_my_plan", b.planId.toString())
                dialog.dismiss()
                Router.getInstance().build("/taurusMain/PlanMineActivity")
                    .withString("tabKey", "trained").navigation()
            }
            .show()
    }

    /**
     * position is the zero-based index into planScheduleDays, so both the URL and the log get
     * position + 1. Only the plan name is URI-encoded; contents is already a comma list of ids.
     */
    private fun skipTrainingPlan(
        contents: String?,
        scheduleDate: Long?,
        position: Int,
        name: String?,
        userPlanId: String?,
    ) {
        val context: Context = AppContext.getContext()
        TaurusRouter.open(
            context, "sysato://flutter/together_room_editor?" +
                     "roomType=plan&contentIds=" + contents + "&planDate=" + scheduleDate + "&planDayIndex=" + (position + 1) + "&planName=" + Uri.encode(name) +
                     "&userPlanId=" + userPlanId
        )
        planDetail.get()
            ?.let { PlanParticipatorListLogModel.clickTrainDay(position + 1, scheduleDate?.isToday(), it.planId, it.userPlanId, it.type?.name) }
    }

    class ProgressAdapter : BindingRecyclerViewAdapter<PlanScheduleDay>()


    internal class ProgressItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Two dp, converted once when the decoration is created.
         */
        val margin2 = DimensionUtils.getDp(2)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            parent.adapter?.let {
                (parent.layoutManager as? GridLayoutManager)?.let { lm ->
                    //每行之间的间距
                    //列数---spanCount = 7个---每行之间的间距 = 6 = 7-1
                    if (parent.getChildAdapterPosition(view) % lm.spanCount != lm.spanCount - 1) {
                        // Every column except the last gets a right gap. With spanCount 7,
                        // positions 0–5 of a row get 2 dp and position 6 gets none, which gives 6
                        // gaps per row.
                        outRect.right = margin2
                    }
                    //第一行不需要设置上边距
                    if (parent.getChildAdapterPosition(view) + 1 > lm.spanCount) {
                        // Positions past the first row get a top gap. With spanCount 7, position 7
                        // is the first item to get one.
                        outRect.top = margin2
                    }
                }
            }
        }
    }

    //点击开始课程按钮 {
    fun clickTrainingPlan() {
        val detail = planDetail.get() ?: return
        val array = detail.planScheduleDays ?: return
        // Only a day dated today can be opened here; with no such day the click does nothing.
        val position = array.indexOfFirst { day ->
            day.scheduleDate.isToday()
        }
        if (position < 0) return
        val day = array[position]
        skipTrainingPlan(
            generateContentIds(day.courses),
            day.scheduleDate, position, detail.name, detail.userPlanId
        )
    }
    //点击开始课程按钮 }

    fun deletePlan() {
        val detail = planDetail.get() ?: return
        detail.planId?.let {
            // On success the page closes, then the plan-change event and the Flutter list refresh
            // fire.
            CourseApi.deletePlan(it, object : ApiCallback<Void>() {
                override fun onSuccess(t: Void?) {
                    super.onSuccess(t)

                    finish()
                    //通知计划变更
                    RouterFacade.get("event_plan_change").post(null)
                    //通知Flutter刷新计划列表
                    val bt = BridgeApiRegistry.globalInstance.get(PlanBridge::class.java)
                    bt?.planListNeedRefresh()
                }
            })
        }
        // Logged as soon as the request is made, without waiting for the result, and also when
        // planId is null and no request is sent.
        PlanLogger.planDetailConfirmDelete(detail.planId?.toString(), detail.userPlanId, detail.consultantId, detail.type?.name)
    }

    fun editorPlanDetail() {
        val detail = planDetail.get() ?: return
        val context: Context = AppContext.getContext()
        TaurusRouter.editorPlanInfo(context, detail.planId)
        PlanLogger.planDetailConfirmEdit(detail.planId?.toString(), detail.userPlanId, detail.consultantId, detail.type?.name)
    }

    fun fetchPlanDetail() {
        CourseApi.getPlanDetailV2(planId, userPlanId, object : ApiCallback<UserPlanDetail>() {

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                statusLayout?.get()?.showErrorView(errorMsg)
            }

            override fun onSuccess(detailEntity: UserPlanDetail?) {
                super.onSuccess(detailEntity)
                // A null body keeps whatever detail was shown before.
                detailEntity ?: return
                planDetail.set(detailEntity)
            }
        })
    }

    fun finishPlan() {
        val detail = planDetail.get() ?: return
        // userPlanId is a string on the detail and is parsed to Long for the API.
        val userPlanIdStr = detail.userPlanId ?: return

        CourseApi.finishPlan(
            userPlanIdStr.toLong(), FinishPlanCallback(detail)
        )
    }

    // 结束计划回调
    internal inner class FinishPlanCallback(private val detail: UserPlanDetail) : ApiCallback<Void>(this@PlanDetailJoinedViewModel) {

        override fun onError(errorCode: String?, errorMsg: String?) {
            // Both callbacks switch to the UI thread through viewModelScope. Here the loading
            // dialog is dismissed before the base error handling runs.
            CoroutinesUtils.runOnUiThread(viewModelScope) {
                this@PlanDetailJoinedViewModel.dismissDialog()
                super.onError(errorCode, errorMsg)
            }
        }

        override fun onSuccess(t: Void?) {
            // The end and refresh events and the Flutter refresh are all sent before finish(), so
            // listeners hear about the change before this page closes.
            CoroutinesUtils.runOnUiThread(viewModelScope) {

                val eventParams = HashMap<String, String?>()
                eventParams["planId"] = detail.planId?.toString()
                eventParams["userPlanId"] = detail.userPlanId

                // 发送结束计划事件
                RouterFacade.get("end_plan_event").post(eventParams)

                // 发送刷新计划事件
                RouterFacade.get("refresh_plan_event").post(null)

                //通知Flutter刷新计划列表
                val bt = BridgeApiRegistry.globalInstance.get(PlanBridge::class.java)
                bt?.planListNeedRefresh()
                // 关闭页面
                finish()
            }
        }
    }

    fun goVirgoUpdate() {
        // Nothing is recorded until checkUpdate has flagged a version.
        if (virgoMinVersion == 0) {
            return
        }
        Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity")
            .withString("requiredAppVersion", virgoMinVersion.toString()).navigation()
    }

    fun gotoParticipatorList() {
        //#埋点 点击参与者列表
        planDetail.get()?.let { PlanParticipatorListLogModel.clickGotoParticipator(it) }

        // Uses the planId field rather than the loaded detail, so it works before the fetch
        // returns.
        Router.getInstance().build("/taurusMain/PlanParticipatorListActivity")
            .withString("id", planId.toString()).navigation()
    }

    fun handleLocalData(result: UserPlanDetail) {
        // The three checks below are independent and mutate the days in place. A one-day canceled
        // plan, for example, is marked both ended and only-one.
        val array = result.planScheduleDays ?: return

        array.getSafeOrNull(0)?.let {
            // Only the first day is checked: if it falls after today, the whole plan has not
            // started yet.
            if (it.scheduleDate.isTodayAfter()) {
                //计划尚未开始，所有日程标记为未开始
                array.forEach { day ->
                    day.planStarted = false
                }
            }
        }
        if (result.planCanceled() || result.planCompleted()) {
            //已完成或已中断，所有日程标记为已结束
            array.forEach { day ->
                day.planEnded = true
                day.userPlanEndTime = result.userPlanEndTime
            }
        }
        if (array.size == 1) {
            //计划只有一天
            array.forEach { day ->
                day.planOnlyOne = true
            }
        }
    }

    fun onDelayClose() {
        // Keeps the flag so the hint can stay hidden once the user closes it.
        delayHintClosed = true
        delayHintVisible.set(false)
    }

    fun onStartClick() {
        val detail = planDetail.get() ?: return

        // indexOfFirst yields -1 when no later training day exists. The later checks require index
        // > 0, so a match at position 0 is also ignored.
        val todayPlan = detail.planScheduleDays?.firstOrNull { day -> day.scheduleDate.isToday() }
        var index = detail.planScheduleDays?.indexOfFirst { day ->
            !day.restDay && day.scheduleDate.isTodayAfter()
        }

        // Finished and canceled plans are checked first, so their button always leads to
        // rejoining.
        if (detail.planCompleted() || detail.planCanceled()) {
            //已完成计划或者已取消计划点击按钮引导重新加入计划
            onJoinClick(detail)
            return
        }
        if (checkFreeSport()) {
            // Free-sport start works only when today has exactly one course and that course has
            // portableSportMode; anything else shows a toast. The condition mirrors the selected
            // state that updateButton sets.
            if (1 != todayPlan?.courses?.size ?: 0 || true != todayPlan?.courses.getSafeOrNull(0)?.portableSportMode) {
                ToastUtils.showToast(R.string.taurus_plan_complex_content)
            } else {
                val contents = todayPlan?.courses
                if (contents?.isNotEmpty() == true) {
                    val course = contents[0]
                    // onclick {
                    PlanLogger.clickStartTraining(detail)
                    startFreeSport(course)
                    // onclick }
                }
            }
            return
        }
        // When today offers no one-key training, the button jumps to the next training day.
        // isMemberMini2 users never get this jump.
        if (!appointmentField.get() && null != index && index > 0 && !UserManager.getInstance().personalInfo.isMemberMini2) {
            //跳转到下一个训练日
            val planDay = detail.planScheduleDays?.get(index)
            skipTrainingPlan(
                generateContentIds(planDay?.courses),
                planDay?.scheduleDate, index, detail.name, detail.userPlanId
            )
            return
        }
        //已连接设备时直接开始训练，否则跳转连接设备
        if (DeviceConnectHelper.getInstance().isConnected) {
            // onclick {
            PlanLogger.clickStartTraining(detail)

            val contentIds: MutableList<Long> = ArrayList()
            val courseParams: MutableList<CourseSchedule> = ArrayList()

            // Only today's unfinished courses are sent to the train room. With no course today,
            // both lists stay empty.
            todayPlan?.courses?.filter {
                // 过滤掉已经完成的课程
                !it.isComplete()
            }?.let { contents ->
                contents.forEach {
                    // A null contentId becomes 0 in cntIdList but stays null in its
                    // CourseSchedule.
                    contentIds.add(it.contentId?.toLong() ?: 0)
                    courseParams.add(CourseSchedule(it.contentId?.toLong(), it.planScheduleId?.toLong()))
                }
            }
            CoursePlayManager.instance.intoPlanTrainRoom(
                CourseParam(0).apply {
                    planType = detail.type?.name
                    planName = detail.name
                    cntIdList = contentIds
                    userPlanId = detail.userPlanId?.toLong()
                    // The schedule id of the first unfinished course, or null when there is none.
                    scheduleId = courseParams.getSafeOrNull(0)?.scheduleId
                    courseItems = courseParams
                    planId = detail.planId
                }
            )
            // onclick }
        } else {
            // onclick {
            PlanLogger.clickConnectVirgo(detail)
            // 未连接设备, 跳转连接页面
            DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), true)
            // onclick }
        }
    }

    fun updateButton(detailEntity: UserPlanDetail) {
        // When selectPosition is not 0, the button is hidden and nothing else is evaluated.
        if (0 != selectPosition) {
            mButtonVisibleType.set(PlanBtnType.GONE)
            return
        }
        val tv = courseStart?.get() ?: return

        val todayPlan = detailEntity.planScheduleDays?.firstOrNull { it.scheduleDate.isToday() }
        var index = detailEntity.planScheduleDays?.indexOfFirst { !it.restDay && it.scheduleDate.isTodayAfter() }
        // Cleared on every pass; only the one-key-train branch sets it back.
        appointmentField.set(false)

        if (detailEntity.planCompleted() || detailEntity.planCanceled()) {
            mButtonVisibleType.set(PlanBtnType.NORMAL)
            tv.isSelected = true
            buttonText.set(ResourceHelper.getString(R.string.taurus_plan_late_join_plan))
        } else if (todayPlan != null && !todayPlan.restDay && !todayPlan.isSkip()) {
            // Order matters: membership first, then app or device version, then free-sport mode,
            // then unfinished courses, so a user who must buy membership never sees the update
            // button.
            if (checkMember(todayPlan)) {
                mButtonVisibleType.set(PlanBtnType.BUY_MEMBER)
            } else if (checkUpdate(todayPlan)) {
                mButtonVisibleType.set(PlanBtnType.NOT_SUPPORT_VERSION_UPDATE)
            } else if (checkFreeSport()) {
                mButtonVisibleType.set(PlanBtnType.NORMAL)
                buttonText.set(ResourceHelper.getString(R.string.taurus_plan_want_start_class))
                // Highlighted only for a single portable course, the same case onStartClick
                // accepts.
                tv.isSelected = 1 == (todayPlan.courses?.size ?: 0) && true == todayPlan.courses.getSafeOrNull(0)?.portableSportMode
            } else if (checkOneKeyTrain(todayPlan)) {
                // An isMemberMini2 user whose day cannot be trained gets the buy button and
                // returns before the button text is set.
                if (UserManager.getInstance().personalInfo?.isMemberMini2 == true) {
                    if (!todayPlan.canTrain()) {
                        mButtonVisibleType.set(PlanBtnType.BUY_MEMBER)
                        return
                    }
                }
                appointmentField.set(UserManager.getInstance().personalInfo?.isMemberMini2 == false)
                mButtonVisibleType.set(PlanBtnType.NORMAL)
                if (DeviceConnectHelper.getInstance().isConnected) {
                    buttonText.set(ResourceHelper.getString(R.string.taurus_plan_auto_start_class))
                } else {
                    buttonText.set(ResourceHelper.getString(R.string.taurus_plan_start_class))
                }
                tv.isSelected = true
            } else {
                // Today has only finished courses, so the button offers the next training day
                // instead.
                appointmentCourse(index, this, tv)
            }
        } else {
            // Reached when there is no day for today, or today is a rest or skipped day.
            appointmentCourse(index, this, tv)
        }
    }

    /**
     * index is zero-based, so the text shows index + 1; for example, index 3 reads as day 4. A
     * null or non-positive index hides the button, and so does an isMemberMini2 user.
     */
    private fun appointmentCourse(
        index: Int?,
        model: PlanDetailJoinedViewModel,
        view: TextView,
    ) {
        if (null != index && index > 0) {
            if (UserManager.getInstance().personalInfo.isMemberMini2) {
                model.mButtonVisibleType.set(PlanBtnType.GONE)
            } else {
                model.mButtonVisibleType.set(PlanBtnType.NORMAL)
                model.buttonText.set(ResourceHelper.getString(R.string.taurus_plan_login_appointment, index + 1))
                view.isSelected = true
            }
        } else {
            model.mButtonVisibleType.set(PlanBtnType.GONE)
        }
    }

    private fun startFreeSport(course: PlanCourse) {
        // A course without contentId starts nothing; otherwise it opens free sport in TRAVEL_MODE.
        course.contentId?.let { contentId ->
            CoursePlayManager.instance.intoFreeSport(CourseParam(contentId.toLong()).apply {
                bizType = "TRAVEL_MODE"
            })
        }
    }
}
