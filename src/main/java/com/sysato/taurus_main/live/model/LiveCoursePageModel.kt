/*
 * Backs a live-course list screen: it loads pages of live courses, either a reservation list or
 * courses inside a date range, into an observable list and renders each card through a custom
 * binding adapter. Results come back through nested ApiCallback classes. These clear or append to
 * livingList, advance pageIndex, refresh the adapter and publish LiveEvents that the screen
 * observes. Card buttons lead to one of three flows: starting a free-sport session, playing a live
 * course through a device socket command, or booking a course and then possibly opening a reminder
 * guide. pageName is read only for logging, so set it before binding starts.
 */
package com.sysato.taurus_main.live.model

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.datasource.entity.TrainingInfo
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.sysato.taurus_common.widget.ImageOverlapView
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.JoinedUser
import com.sysato.taurus_main.datasource.entity.LableTag
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.Gson

import kotlin.Pair

import unnamed.ActivityUtils
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.BR
import unnamed.BindingAdapter
import unnamed.CourseCardHelper
import unnamed.DataBindingUtil
import unnamed.DeviceConnectManager
import unnamed.ImageLoader
import unnamed.ItemBinding
import unnamed.LabConfigManager
import unnamed.LabelHelper
import unnamed.LambdaClickListener
import unnamed.LiveCardTimeViewBinding
import unnamed.LiveEvent
import unnamed.LivingCardTimeViewBinding
import unnamed.MemberHelper
import unnamed.MemberJumper
import unnamed.GsonProvider
import unnamed.LiveRepository
import unnamed.SocketCallback
import unnamed.DataSender
import unnamed.StringResUtils
import unnamed.TimeUtils
import unnamed.TrainCheckHelper
import unnamed.VirgoTrainCallback
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.AppContext
import unnamed.UserInfoManager
import unnamed.ViewUtils

class LiveCoursePageModel(application: Application) : BaseViewModel(application) {
    /**
     * Shared backing list for both loaders. The callbacks mutate it and the adapter indexes it
     * directly by position.
     */
    val livingList = ObservableArrayList<HomeContent>()
    /**
     * First value is whether the list holds any item after a load. Second is whether the loaded
     * date is today, and it is always false for the reservation list.
     */
    val livingEvent: LiveEvent<Pair<Boolean, Boolean>> = LiveEvent()
    /**
     * Set to true only by the reservation loader, when a page comes back null or empty, so the
     * screen can stop paging.
     */
    val livingEndEvent = LiveEvent<Boolean>()
    val livingItemBind: ItemBinding<HomeContent> = ItemBinding.of<HomeContent>(
        BR.homeContent,
        R.layout.main_live_course_list_item
    )
    /**
     * Page number of the last load that returned items. It is not changed by empty results, so a
     * failed "load more" keeps the previous page.
     */
    var pageIndex = 1
    var pageName: String? = null

    /**
     * 直播列表的适配器
     */
    val livingAdapter: BindingAdapter<HomeContent> = object :
        BindingAdapter<HomeContent>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Non-recyclable holders are never reused, so each card is built on freshly inflated
            // views. The vs_time stub is removed from the hierarchy by inflate(), which is why its
            // lookup further down can return null and is null-checked.
            holder.isRecyclable = false
            val homeContent = livingList[position]
            HomeLogger.displayLiveListItem(
                pageName, homeContent.contentId,
                homeContent.series?.id,
                holder.bindingAdapterPosition
            )
            val startView: TextView = holder.itemView.findViewById(R.id.tv_live_start)
            val ivBg = holder.itemView.findViewById<ImageView>(R.id.mine_live_course_bg)
            val labelView: View = holder.itemView.findViewById<View>(R.id.tvLabel)
            CourseCardHelper.setUpCommonCardInfo(
                labelView as TextView,
                homeContent.period,
                homeContent.coachName(),
                homeContent.intensity,
                R.color.color_FFFFFF,
                0)

            // Without a remote image the card shows a white background plus a local drawable
            // chosen by liveBg(). Otherwise a grey-blue background sits behind the image that
            // ImageLoader loads.
            if (homeContent.bgImage.isNullOrEmpty()) {
                ivBg.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_FFFFFF
                    )
                )
                ivBg.setImageResource(homeContent.liveBg())
            } else {
                ivBg.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_A0A6BD
                    )
                )
                ImageLoader.loadDefault(ivBg, homeContent.bgImage)
            }
            startView.setCompoundDrawablesWithIntrinsicBounds(homeContent.liveIcon(), null, null, null)
            startView.setOnClickListener(LambdaClickListener {
                // Nothing happens unless liveInfo exists. The checks run in order: the lab
                // free-sport flag wins over everything, then a course that can be entered now is
                // played. Only an unreserved course is booked. A reserved course that cannot be
                // entered yet ignores the tap.
                homeContent.liveInfo?.let { liveInfo ->
                    if (LabConfigManager.getInstance().enableFreeSportModel) {
                        if (homeContent.isNonsupportFreeSport) {
                            ToastUtils.showToast(ResourcesUtil.getString(R.string.tip_nonsupport_portable_sport))
                        } else {
                            HomeLogger.startLiveListItem(
                                pageName, homeContent.contentId, homeContent.series?.id, holder.bindingAdapterPosition)
                            val courseParam = CourseParam(homeContent.contentId)
                            // The free-sport path passes only the content id and this biz type. It
                            // never goes through the device connection checks used by
                            // startCoursePlay.
                            courseParam.bizType = "TRAVEL_MODE"
                            CoursePlayManager.instance.intoFreeSport(courseParam)
                        }
                    } else if (homeContent.isCanIntoLive) {
                        HomeLogger.startLiveListItem(
                            pageName, homeContent.contentId, homeContent.series?.id, holder.bindingAdapterPosition)
                        startCoursePlay(
                            homeContent.id,
                            homeContent.contentId,
                            isLive = true
                        )
                    } else if (!liveInfo.reserved) {
                        checkNeedGuide(homeContent, holder.bindingAdapterPosition)
                    }
                }
            })
            holder.itemView.setOnClickListener(LambdaClickListener {
                HomeLogger.clickLiveListItem(
                    pageName, homeContent.contentId, homeContent.series?.id, holder.bindingAdapterPosition)
                // Opens the detail page with the content id as a string and the adapter position
                // as the extra.
                ARouter.getInstance().build("/taurus/NewCourseDetailActivity")
                    .withString("contentId", homeContent.contentId.toString())
                    .withInt("KeyExtras", position)
                    .navigation()
            })

            val llMember = holder.itemView.findViewById<View>(R.id.tv_member) as TextView
            llMember.setOnClickListener(LambdaClickListener {
                // A frozen member is sent to the unfreeze flow. Everyone else is sent to the
                // purchase page, and the click is logged with a 1-based position, so position 0 is
                // logged as 1.
                if (UserInfoManager.getInstance().personalInfo.isFrozenMember) {
                    MemberHelper.unFreezeMember()
                } else {
                    MemberJumper.jumpToBuMember()
                    HomeLogger.activateMembership(
                        homeContent.contentId, null, position + 1, null, "livecourse_list")
                }
            })
            val llLabelTag: LinearLayout =
                holder.itemView.findViewById<View>(R.id.llLabelTag) as LinearLayout
            val llLabelEquipment: LinearLayout =
                holder.itemView.findViewById<View>(R.id.llLabelEquipment) as LinearLayout

            handleLiveTag(homeContent, llLabelTag, llLabelEquipment)

            val overlapView = holder.itemView.findViewById<View>(R.id.iv_overlap) as ImageOverlapView
            // Collects only non-null avatar URLs. The overlap view is fed only when joinedUsers is
            // non-null, so a card with no joined users keeps whatever the view already shows.
            val avatars: MutableList<String> = ArrayList()
            homeContent.joinedUsers?.let {
                for (joinedUser: JoinedUser in it) {
                    joinedUser.avatar?.let { userAvatar ->
                        avatars.add(userAvatar)
                    }
                }
                overlapView.addAvatar(avatars)
            }
            val viewStub = holder.itemView.findViewById<View?>(R.id.vs_time) as ViewStub?
            if (viewStub != null) {
                homeContent.liveInfo?.let { liveInfo ->
                    if (liveInfo.isLiving) { //直播中
                        // The stub layout is picked before inflate(), and the inflate listener
                        // tells the two bindings apart by type. So the living layout must produce
                        // LivingCardTimeViewBinding and the other layout must produce
                        // LiveCardTimeViewBinding, or neither branch runs.
                        viewStub.layoutResource = R.layout.main_living_card_time_view
                    } else {
                        viewStub.layoutResource = R.layout.main_live_card_time_view
                    }
                    viewStub.setOnInflateListener { _, inflated: View? ->
                        if (null != inflated) {
                            val dataBinding =
                                DataBindingUtil.bind<ViewDataBinding>(inflated)
                            if (dataBinding is LivingCardTimeViewBinding) { //倒计时
                                val countdown = dataBinding.countdownView
                                // The chronometer-style countdown is anchored to premiereTime()
                                // and starts counting as soon as the stub inflates.
                                countdown.base = homeContent.premiereTime() //倒计时时间
                                countdown.start()
                            } else if (dataBinding is LiveCardTimeViewBinding) { //直播时间
                                dataBinding.tvTime.text =
                                    TimeUtils.format(liveInfo.liveStartTime, "HH:mm")
                                // A start time today shows "今天" with its HH:mm time, for example
                                // 19:30. Any other day shows the full yyyy/MM/dd date in the date
                                // field.
                                dataBinding.tvDate.text =
                                    if (TimeUtils.isToday(liveInfo.liveStartTime)) "今天" else
                                        TimeUtils.format(liveInfo.liveStartTime, "yyyy/MM/dd")
                            }
                        }
                    }
                    viewStub.inflate()
                }
            }
        }
    }

    /**
     * Handles one page of the reservation list. pageIdx is stored into the model only when the
     * page has items.
     */
    class ReserveListCallback(
        private val refresh: Boolean,
        private val model: LiveCoursePageModel,
        private val pageIdx: Int
    ) : ApiCallback<List<HomeContent>>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(t: List<HomeContent>?) {
            super.onSuccess(t)
            // A refresh clears old items first, so an empty refresh leaves an empty list and sends
            // a (false, false) event.
            if (refresh){
                model.livingList.clear()
            }

            // Example: a refresh of page 1 returning 3 items sets pageIndex to 1, and the list
            // size becomes 3. If a later page 2 returns nothing, pageIndex stays 1, livingEndEvent
            // fires, and livingEvent still reports (true, false).
            if (!t.isNullOrEmpty()) {
                model.pageIndex = pageIdx
                model.livingList.addAll(t)
                model.livingAdapter.notifyDataSetChanged()
            } else {
                model.livingEndEvent.value = true
            }
            model.livingEvent.value = Pair(model.livingList.size > 0, false)
        }
    }

    /**
     * Same flow as ReserveListCallback, but an empty page raises no end event. The event's second
     * value reports whether the requested date is today.
     */
    class LiveListCallback(
        private val refresh: Boolean,
        private val model: LiveCoursePageModel,
        private val pageIdx: Int,
        private val date: Date
    ) : ApiCallback<List<HomeContent>>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(t: List<HomeContent>?) {
            super.onSuccess(t)
            if (refresh){
                model.livingList.clear()
            }

            if (!t.isNullOrEmpty()) {
                model.pageIndex = pageIdx
                model.livingList.addAll(t)
                model.livingAdapter.notifyDataSetChanged()
            }
            model.livingEvent.value = Pair(model.livingList.size > 0, date.isToday())
        }
    }

    /**
     * Runs after a successful booking. It marks the item reserved in place, so the adapter redraws
     * it without a reload. It then adds a calendar event when the current activity is a
     * FragmentActivity, shows the overdue dialog, and finally passes the guide data to gotoGuide.
     */
    class BookCourseCallback(
        private val content: HomeContent,
        private val model: LiveCoursePageModel,
        private val bean: GuidBean?
    ) : ApiCallback<Void>() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            ToastUtils.showToast(R.string.main_appointment_success)
            // liveInfo is assumed non-null here, because booking is reached only from the
            // start-button branch that has already unwrapped liveInfo.
            content.liveInfo!!.reserved = true
            model.livingAdapter.notifyDataSetChanged()

            val activity = AppManager.getAppManager().currentActivity()
            if (ActivityUtils.isNotNull(activity) && activity is FragmentActivity) {
                CalendarReminderUtils.handleCalendarEvent(
                    activity,
                    String.format(
                        activity.resources.getString(R.string.common_calendar_event_title),
                        content.name
                    ),
                    String.format(
                        activity.resources.getString(R.string.common_calendar_event_des),
                        content.name
                    ),
                    content.liveInfo!!.liveStartTime,
                    CalendarReminderUtils.CalendarEventMode.ADD
                )
            }

            MemberDialogUtil.showOverdueDialog(
                content.liveInfo!!.liveStartTime,
                "livecourse_list"
            );
            model.gotoGuide(bean)
        }
    }

    /**
     * Shows a progress dialog and sends a "start_directly" command over the socket. The channel
     * name is chosen by the challenge flag. Both callbacks dismiss the dialog.
     */
    private fun sendPlayCommand(id: Long, contentId: Long, challenge: Boolean, isLive: Boolean) {
        showDialog()
        val ps = CoursePlayCommand(id.toString(), "start_directly", 0, isLive)
        ps.cntid = contentId.toString()
        DataSender.startSendData(
            if (challenge) "challenge_control" else "playback_control",
            GsonProvider.getParser().toJson(ps), object : SocketCallback() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    ToastUtils.showToast(errorCode)
                    dismissDialog()
                    // A socket error also marks the device as disconnected, so the next
                    // startCoursePlay call goes to the connect flow instead of sending again.
                    DeviceConnectManager.getInstance().setConnected(false)
                }

                @SuppressLint("CheckResult")
                override fun onSucc(res: BaseRes?) {
                    dismissDialog()
                    // A null response only dismisses the dialog. A failed response shows its
                    // message. Only a successful response opens the player with the content id.
                    res?.let {
                        if (!it.isSucc) {
                            ToastUtils.showToast(it.errorMsg)
                        } else {
                            ARouter.getInstance().build("/taurus/CoursePlayActivity")
                                .withString("KeyExtrasData", contentId.toString())
                                .navigation() //启动页面
                        }
                    }
                }
            })
    }

    /**
     * When isVirgoTraining returns false, the command is sent right away. When it returns true,
     * the callback decides: keepTraining hands a non-null TrainingInfo to TrainCheckHelper, and
     * startNewCourse sends the command.
     */
    private fun checkVirgoTrain(id: Long, contentId: Long, challenge: Boolean, isLive: Boolean) {
        if (!DeviceConnectManager.getInstance().isVirgoTraining(object : VirgoTrainCallback() {
                override fun keepTraining(info: TrainingInfo?) {
                    info?.let {
                        TrainCheckHelper.hookTrainCheck(it)
                    }
                }

                override fun startNewCourse() {
                    sendPlayCommand(id, contentId, challenge, isLive)
                }

            })) {
            sendPlayCommand(id, contentId, challenge, isLive)
        }
    }

    /**
     * Entry point for playing a course. If the device is not connected, only the connect flow is
     * started, and this course is not played once the connection succeeds.
     */
    private fun startCoursePlay(id: Long, contentId: Long, challenge: Boolean = false, isLive: Boolean = false) {
        if (DeviceConnectManager.getInstance().isConnected) {
            checkVirgoTrain(id, contentId, challenge, isLive)
        } else {
            DeviceConnectManager.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), true)
        }
    }

    /**
     * Linear scan that returns the first item with a matching contentId, as (index, liveInfo).
     * Example: if the item is at index 2, the result is Pair(2, its liveInfo). If there is no
     * match, the result is null.
     */
    fun getContentById(contentId: Long): Pair<Int, LiveInfo?>? {
        val size = livingList.size
        for (i in 0 until size) {
            val content = livingList[i]
            if (content.contentId == contentId) {
                return Pair(i, content.liveInfo)
            }
        }
        return null
    }

    /**
     * With the default isRefresh the list is replaced. Pass false to append the given page.
     */
    fun initReserveList(page: Int, isRefresh: Boolean = true) {
        LiveRepository.reserveList(page, ReserveListCallback(isRefresh, this, page))
    }

    fun initData(date: Date, page: Int = 1, isRefresh: Boolean = true) {
        // 加载直播列表
        val timePair = date.timePair()
        val startTime: Long = timePair.first
        val endTime: Long = timePair.second
        LiveRepository.liveList(startTime, endTime, LiveListCallback(isRefresh, this, page, date), page)
    }

    /**
     * 先检测是否需要弹出引导，然后再去做预约课程
     */
    fun checkNeedGuide(content: HomeContent, position: Int) {
        // Booking goes ahead whether the guide check succeeds or fails. A failure only means
        // gotoGuide receives null and shows nothing.
        CommonRepository.checkNeedGuide(object : ApiCallback<GuidBean>() {

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                bookCourse(null, content, position)
            }

            override fun onSuccess(t: GuidBean?) {
                super.onSuccess(t)
                bookCourse(t, content, position)
            }
        })
    }

    /**
     * The reserve click is logged as soon as the booking request is sent, not when it succeeds.
     */
    private fun bookCourse(t: GuidBean?, content: HomeContent, position: Int) {
        LiveRepository.bookLiveCourse(content.id, BookCourseCallback(content, this, t))
        HomeLogger.clickLiveListReserve(content.contentId, content.series?.id, position)
    }

    fun gotoGuide(bean: GuidBean?) {
        // The guide opens only when all three hold: the bean is non-null, mobile and slim
        // reminders are not both already on, and both firstTimeAddCalendar and
        // workoutRemindSetGuide are true. Example: mobileRemind true with slimRemind false still
        // passes the first check.
        if (bean != null && !(bean.mobileRemind && bean.slimRemind)) {
            if (bean.firstTimeAddCalendar) {
                if (bean.workoutRemindSetGuide) {
                    // The whole bean is serialized and appended as the guideJson query value of
                    // the route.
                    var json = Gson().toJson(bean)
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/remind_guide?sourcePage=tab_main&courseMode=live&guideJson=" + json
                    );
                }
            }
        }
    }

    companion object {
        /**
         * Fills the tag row and the equipment row of a card. It is a companion function, so other
         * lists can reuse it without a model instance.
         */
        fun handleLiveTag(homeContent: HomeContent, labelView: LinearLayout, equipmentView: LinearLayout) {
            // A course without free-sport support gets only the not-supported label, and its
            // equipment row is cleared and hidden. The method returns before the label row is
            // cleared or rebuilt.
            if (homeContent.isNonsupportFreeSport) {
                LabelHelper.addFreeSortsNotSupport(labelView)
                equipmentView.removeAllViews()
                ViewUtils.gone(equipmentView)
                return
            }
            LabelHelper.createEquipmentList(homeContent.equipments, equipmentView,
                Pair(R.color.color_FFFFFF, R.drawable.common_border_w1_fff_r14))
            labelView.removeAllViews()
            // Labels keep this order: the ambient-light tag first, added only when the course has
            // it and the connected device supports it, then import, specialty and normal tags.
            val labels = mutableListOf<LableTag>()
            if (homeContent.atmosphereLamp == true
                && DeviceConnectManager.getInstance().isSupportAmbientLight)
                labels.add(LableTag(name = StringResUtils.getString(R.string.course_tag_ambient_light)))
            homeContent.importTags?.let {
                labels.addAll(it)
            }
            homeContent.specialtyTags?.let {
                labels.addAll(it)
            }
            homeContent.normalTags?.let {
                labels.addAll(it)
            }
            LabelHelper.createLabels(labels, labelView)
            // The row is hidden when LabelHelper added no child views, for example when every tag
            // list is null or empty.
            labelView.visibility = if (labelView.childCount > 0) View.VISIBLE else View.GONE
        }
    }
}
