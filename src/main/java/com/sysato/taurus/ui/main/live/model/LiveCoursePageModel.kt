/*
 * Backs a live-course list page. It fills one observable list either with a date's live schedule
 * or with the user's reserved courses, binds each card through a custom adapter, and routes card
 * taps to booking, free-sport play, device playback or the course detail page. Loads go through
 * initData or initReserveList, which replace or extend livingList, update pageIndex and then post
 * livingEvent. A start tap runs startCoursePlay, then checkVirgoTrain, then sendPlayCommand. A
 * reserve tap runs checkNeedGuide, then bookCourse, then gotoGuide. pageName and livingList are
 * shared by the adapter and the loaders.
 */
package com.sysato.taurus.ui.main.live.model

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.LableTag
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ResourcesUtil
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
import com.google.gson.Gson
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.CardInfoFormatter
import unnamed.CourseApi
import unnamed.DataSender
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.EquipmentIconHelper
import unnamed.EventLiveData
import unnamed.GlideImageLoader
import unnamed.JsonParserHolder
import unnamed.UserSettingsStore
import unnamed.LottieTimerBinding
import unnamed.MemberNavigation
import unnamed.ObjectUtils
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.TextPairBinding
import unnamed.KeepTrainingHelper
import unnamed.TrainingActionListener
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.ResourceHelper
import unnamed.gone

class LiveCoursePageModel(application: Application) : BaseViewModel(application) {

    /**
     * Passed to every HomeLogger call made by the adapter, so it should be set before the list
     * binds; it stays null otherwise.
     */
    var pageName: String? = null

    /**
     * The first value is true when the list holds any items after a load; the second is whether
     * the loaded date is today, and initReserveList always sends false for it.
     */
    val livingEvent = EventLiveData<Pair<Boolean, Boolean>>()
    /**
     * Only initReserveList posts this, and only when a page comes back null or empty, which tells
     * the page there is nothing more to load.
     */
    val livingEndEvent = EventLiveData<Boolean>()
    /**
     * Changed only when a page returns data, so an empty or failed page does not move it forward.
     */
    var pageIndex = 1
    val livingList = ObservableArrayList<HomeContent>()

    val livingItemBind = ItemBinding.of<HomeContent>(BR.homeContent, R.layout.main_live_course_list_item)
    val livingAdapter = object : BindingRecyclerViewAdapter<HomeContent>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // A ViewStub leaves the hierarchy once inflated, so a rebound holder would find no
            // stub and skip the time view; keeping holders out of recycling gives each card a
            // fresh stub.
            holder.setIsRecyclable(false)
            // The item is read from livingList by adapter position, so every change to livingList
            // must be followed by a notify call to keep the positions matched.
            val item = livingList[position]
            HomeLogger.displayLiveListItem(pageName, item.contentId, item.series?.id, holder.bindingAdapterPosition)

            val actionView = holder.itemView.findViewById<TextView>(R.id.action)
            val ivBg = holder.itemView.findViewById<ImageView>(R.id.ivBg)
            val tvLabel = holder.itemView.findViewById<TextView>(R.id.tvLabel)

            with(CardInfoFormatter) {
                tvLabel.setUpCommonCardInfo(
                    item.period, item.coachName(),
                    item.intensity, R.color.taurus_color_333333
                )
            }
            // With no background image the card shows a dark fill plus the item's own liveBg()
            // drawable; with an image it shows a white fill behind the Glide load.
            if (item.bgImage.isNullOrEmpty()) {
                ivBg.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.taurus_color_333333))
                ivBg.setImageResource(item.liveBg())
            } else {
                ivBg.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.taurus_color_FFFFFF))
                GlideImageLoader.loadDefault(ivBg, item.bgImage)
            }
            actionView.setCompoundDrawablesWithIntrinsicBounds(item.liveIcon(), null, null, null)
            // Nothing happens when liveInfo is null. In free-sport mode, unsupported items only
            // show a toast and others play as TRAVEL_MODE. Otherwise an enterable live starts
            // playback with needCheck set, an unreserved item goes to booking, and a reserved item
            // that can't be entered does nothing.
            actionView.setOnClickListener(SafeClickListener2 {
                val liveInfo = item.liveInfo ?: return@SafeClickListener2
                if (UserSettingsStore.getInstance().enableFreeSportModel) {
                    if (item.isNonsupportFreeSport()) {
                        ToastUtils.showToast(ResourcesUtil.getString(R.string.taurus_room_page_been_to_free_sport_model_title))
                    } else {
                        HomeLogger.startLiveListItem(pageName, item.contentId, item.series?.id, holder.bindingAdapterPosition)
                        val courseParam = CourseParam(item.contentId)
                        courseParam.bizType = "TRAVEL_MODE"
                        CoursePlayManager.instance.intoFreeSport(courseParam)
                    }
                } else {
                    if (item.isCanIntoLive()) {
                        HomeLogger.startLiveListItem(pageName, item.contentId, item.series?.id, holder.bindingAdapterPosition)
                        startCoursePlay(item.id, item.contentId, needCheck = true)
                    } else if (!liveInfo.reserved) {
                        checkNeedGuide(item, holder.bindingAdapterPosition)
                    }
                }
            })
            holder.itemView.setOnClickListener(SafeClickListener2 {
                HomeLogger.clickLiveListItem(pageName, item.contentId, item.series?.id, holder.bindingAdapterPosition)
                // The detail page gets contentId as a string and the bound position under
                // KeyExtras.
                Router.getInstance().build("/taurus/NewCourseDetailActivity").withString("contentId", item.contentId.toString()).withInt("KeyExtras", position)
                    .navigation()
            })

            val memberAction = holder.itemView.findViewById<TextView>(R.id.memberAction)
            // A frozen member is sent to unfreeze; everyone else goes to the membership page, and
            // the event is logged with a 1-based position, so position 0 logs 1.
            memberAction.setOnClickListener(SafeClickListener2 {
                if (UserManager.instance.personalInfo.isFrozenMember) {
                    UnFreezeHelper.unFreezeMember()
                } else {
                    MemberNavigation.jumpToBuMember()
                    HomeLogger.activateMembership(
                        item.contentId,
                        null,
                        position + 1,
                        null,
                        "livecourse_list"
                    )
                }
            })

            val llLabelTag = holder.itemView.findViewById<LinearLayout>(R.id.llLabelTag)
            val llLabelEquipment = holder.itemView.findViewById<LinearLayout>(R.id.llLabelEquipment)
            handleLiveTag(item, llLabelTag, llLabelEquipment)

            val joinedUsersView = holder.itemView.findViewById<ImageOverlapView>(R.id.joinedUsersView)
            val avatars = ArrayList<String>()
            // Null avatars are dropped. addAvatar runs only when joinedUsers is non-null, so a
            // null list leaves the view as it was.
            item.joinedUsers?.let { joinedUsers ->
                joinedUsers.forEach {
                    it.avatar?.let { avatar -> avatars.add(avatar) }
                }
                joinedUsersView.addAvatar(avatars)
            }

            val contentView = holder.itemView.findViewById<ViewStub>(R.id.layout_living_content_view)
            val liveInfo = item.liveInfo
            // Without a stub (already inflated) or live info there is no time view to build, so
            // binding ends here.
            if (contentView == null || liveInfo == null) {
                return
            }

            if (liveInfo.isLiving()) {
                contentView.layoutResource = R.layout.main_living_card_time_view
            } else {
                contentView.layoutResource = R.layout.main_live_card_time_view
            }

            // The listener has to be set before inflate() below, because it is called during
            // inflation.
            contentView.setOnInflateListener { _, inflated ->
                if (inflated != null) {
                    val bind = DataBindingUtil.bind<ViewDataBinding>(inflated)
                    // The binding type follows the layout chosen above: the living layout yields
                    // the timer binding, and the upcoming layout yields the text-pair binding.
                    if (bind is LottieTimerBinding) {
                        bind.timer.base = item.premiereTime()
                        bind.timer.start()
                    } else if (bind is TextPairBinding) {
                        bind.timeView.text = DateFormatter.format(liveInfo.liveStartTime, "HH:mm")
                        // For example, a start later today at 19:30 shows "19:30" over "今天"; a
                        // start on another day shows its yyyy/MM/dd date instead.
                        bind.dateView.text = if (DateFormatter.isToday(liveInfo.liveStartTime)) {
                            "今天"
                        } else {
                            DateFormatter.format(liveInfo.liveStartTime, "yyyy/MM/dd")
                        }
                    }
                }
            }
            contentView.inflate()
        }
    }

    /**
     * Requests the reservation and logs the reserve click at once, whatever the result; no error
     * branch is overridden here. On success it marks the item reserved locally and redraws every
     * card so the action button changes. It then adds a calendar event when the top activity is a
     * FragmentActivity, shows the overdue dialog and lastly offers the reminder guide.
     */
    private fun bookCourse(bean: GuidBean?, item: HomeContent, position: Int) {
        CourseApi.bookLiveCourse(item.id, object : ApiCallback<Void?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: Void?) {
                super.onSuccess(t)
                ToastUtils.showToast(R.string.taurus_live_reserve_success)
                // Callers only get here from the action tap, which has already returned when
                // liveInfo is null.
                val liveInfo = item.liveInfo!!
                liveInfo.reserved = true
                livingAdapter.notifyDataSetChanged()

                val topActivity = AppManager.getAppManager().currentActivity()
                if (ObjectUtils.isNotNull(topActivity) && topActivity is FragmentActivity) {
                    val title = java.lang.String.format(topActivity.resources.getString(R.string.taurus_common_calendar_event_title), item.name)
                    val desc = java.lang.String.format(topActivity.resources.getString(R.string.taurus_common_calendar_event_des), item.name)
                    CalendarReminderUtils.handleCalendarEvent(topActivity, title, desc, liveInfo.liveStartTime, CalendarReminderUtils.CalendarEventMode.ADD)
                }
                MemberDialogUtil.showOverdueDialog(
                    liveInfo.liveStartTime, "livecourse_list"
                )
                gotoGuide(bean)
            }
        })
        HomeLogger.clickLiveListReserve(
            item.contentId,
            item.series?.id,
            position
        )
    }

    /**
     * Booking goes ahead whether or not the guide check works; on error a null bean is passed, so
     * gotoGuide later does nothing.
     */
    private fun checkNeedGuide(item: HomeContent, position: Int) {
        CommonRepository.checkNeedGuide(object : ApiCallback<GuidBean>() {
            override fun onSuccess(bean: GuidBean?) {
                super.onSuccess(bean)
                bookCourse(bean, item, position)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                bookCourse(null, item, position)
            }
        })
    }

    /**
     * If isVirgoTraining reports a training in progress, the listener decides what happens: resume
     * that training when its info is present, or start this course. Otherwise the play command is
     * sent directly.
     */
    private fun checkVirgoTrain(courseId: Long, contentId: Long, canAgoraVideo: Boolean, needCheck: Boolean) {
        if (DeviceConnectHelper.getInstance().isVirgoTraining(object : TrainingActionListener {
                override fun keepTraining(trainingInfo: TrainingInfo?) {
                    if (trainingInfo != null) {
                        KeepTrainingHelper.keepTraining(trainingInfo)
                    }
                }

                override fun startNewCourse() {
                    sendPlayCommand(courseId, contentId, canAgoraVideo, needCheck)
                }
            })
        ) {
            return
        }
        sendPlayCommand(courseId, contentId, canAgoraVideo, needCheck)
    }

    /**
     * Shows a progress dialog and sends a start_directly command over the socket. The channel is
     * challenge_control when canAgoraVideo is set and playback_control otherwise. A socket error
     * shows a toast, closes the dialog and marks the device as disconnected, so the next tap goes
     * through the device manager. A null response only closes the dialog. A failed response shows
     * its message, and a successful one opens the play page with contentId.
     */
    private fun sendPlayCommand(courseId: Long, contentId: Long, canAgoraVideo: Boolean, needCheck: Boolean) {
        showDialog()
        val play = CoursePlayCommand(courseId.toString(), "start_directly", 0, needCheck)
        play.cntid = contentId.toString()
        DataSender.startSendData(
            if (canAgoraVideo) "challenge_control" else "playback_control",
            JsonParserHolder.parser.toJson(play), object : SocketResponseListener {
                override fun onError(error: String?, code: String?) {
                    ToastUtils.showToast(error)
                    dismissDialog()
                    DeviceConnectHelper.getInstance().isConnected = false
                }

                override fun onSucc(data: BaseRes?) {
                    dismissDialog()
                    if (data != null) {
                        if (!data.isSucc) {
                            ToastUtils.showToast(data.errorMsg)
                        } else {
                            Router.getInstance()
                                .build("/taurus/CoursePlayActivity")
                                .withString("KeyExtrasData", contentId.toString())
                                .navigation()
                        }
                    }
                }
            })
    }

    /**
     * When no device is connected this only opens the device manager from the current activity;
     * the tapped course does not start by itself after connecting. The adapter leaves
     * canAgoraVideo at false, so list taps always use playback_control.
     */
    private fun startCoursePlay(courseId: Long, contentId: Long, canAgoraVideo: Boolean = false, needCheck: Boolean = false) {
        if (DeviceConnectHelper.getInstance().isConnected) {
            checkVirgoTrain(courseId, contentId, canAgoraVideo, needCheck)
        } else {
            DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), true)
        }
    }

    /**
     * A linear scan that returns the first match's index and live info, or null when no item has
     * that contentId.
     */
    fun getContentById(contentId: Long): Pair<Int, LiveInfo?>? {
        livingList.forEachIndexed { index, homeContent ->
            if (homeContent.contentId == contentId) {
                return Pair(index, homeContent.liveInfo)
            }
        }
        return null
    }

    fun gotoGuide(bean: GuidBean?) {
        if (bean != null) {
            // Opens the guide only when mobileRemind or slimRemind is off, firstTimeAddCalendar is
            // set and workoutRemindSetGuide is set. For example, mobile on, slim off, first time
            // true and guide true opens it; with both reminders on it does not open.
            if (((!bean.mobileRemind || !bean.slimRemind) && bean.firstTimeAddCalendar) && bean.workoutRemindSetGuide) {
                TaurusRouter.open(
                    AppContext.getContext(),
                    "sysato://flutter/remind_guide?sourcePage=tab_main&courseMode=live&guideJson=${
                        Gson().toJson(bean)
                    }"
                )
            }
        }
    }

    /**
     * date.timePair() supplies the query range, and page is passed as the last argument. A refresh
     * clears the list before any check, so an empty refresh page leaves the list empty; a
     * non-refresh page is appended to the current items.
     */
    fun initData(date: Date, page: Int = 1, isRefresh: Boolean = true) {
        val time = date.timePair()
        CourseApi.liveList(time.first, time.second, object : ApiCallback<List<HomeContent?>?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: List<HomeContent?>?) {
                super.onSuccess(t)
                if (isRefresh) {
                    livingList.clear()
                }
                if (!t.isNullOrEmpty()) {
                    pageIndex = page
                    livingList.addAll(t.filterNotNull())
                    livingAdapter.notifyDataSetChanged()
                }
                // Uses the total list size, so after loading page 2 with no results on top of 10
                // earlier items, the first value is still true.
                livingEvent.value = Pair(livingList.size > 0, date.isToday())
            }
        }, page)
    }

    /**
     * Works like initData but is paged only by page number. An empty page also posts
     * livingEndEvent, and on a refresh it leaves the list cleared.
     */
    fun initReserveList(page: Int, isRefresh: Boolean = true) {
        CourseApi.reserveList(page, object : ApiCallback<List<HomeContent?>?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: List<HomeContent?>?) {
                super.onSuccess(t)
                if (isRefresh) {
                    livingList.clear()
                }
                if (!t.isNullOrEmpty()) {
                    pageIndex = page
                    livingList.addAll(t.filterNotNull())
                    livingAdapter.notifyDataSetChanged()
                } else {
                    livingEndEvent.value = true
                }
                livingEvent.value = Pair(livingList.size > 0, false)
            }
        })
    }


    companion object {
        /**
         * In the companion so other screens can fill the same tag and equipment rows without a
         * model. An item that doesn't support free sport only gets the not-supported label, and
         * its equipment row is emptied and hidden.
         */
        fun handleLiveTag(
            homeContent: HomeContent, labelView: LinearLayout,
            equipmentView: LinearLayout, removeAtmosphereLamp: Boolean = false
        ) {
            if (homeContent.isNonsupportFreeSport()) {
                EquipmentIconHelper.addFreeSortsNotSupport(labelView)
                equipmentView.removeAllViews()
                equipmentView.gone()
                return
            }
            // Only when removeAtmosphereLamp is true is the equipment with code "3022" looked up;
            // otherwise nothing is taken out of the list.
            val equipment = if (removeAtmosphereLamp) {
                homeContent.equipments?.firstOrNull { equipment ->
                    equipment.code == "3022"
                }
            } else {
                null
            }
            val equipments = homeContent.equipments
            if (!equipments.isNullOrEmpty() && equipment != null) {
                // This removes the item from homeContent.equipments itself, so the content keeps
                // the shorter list, and a later call will not find that entry again.
                equipments.remove(equipment)
            }
            EquipmentIconHelper.createEquipmentList(
                equipments, equipmentView, R.color.taurus_color_333333 to R.drawable.taurus_shape_room_equipment_item_bg, true
            )
            labelView.removeAllViews()
            // A removed entry comes back as a special label using its own colors, and it comes
            // before all other labels.
            if (equipment != null) {
                EquipmentIconHelper.createLabels(
                    mutableListOf(LableTag(tagName = ResourceHelper.getString(R.string.slim_amblight))),
                    labelView, R.color.taurus_color_5F66F2 to R.drawable.taurus_shape_room_special_label_bg
                )
            }
            val labels = ArrayList<LableTag>()
            // The ambient-light label needs both the content flag and a connected device that
            // supports ambient light.
            if (homeContent.atmosphereLamp == true && DeviceConnectHelper.getInstance().isSupportAmbientLight) {
                val atmosphereLampLabel = LableTag(tagName = ResourceHelper.getString(R.string.taurus_amblight_atmosphere))
                labels.add(atmosphereLampLabel)
            }
            // Labels come in this order: ambient light first, then import tags, then specialty
            // tags, then normal tags.
            homeContent.importTags?.let { labels.addAll(it) }
            homeContent.specialtyTags?.let { labels.addAll(it) }
            homeContent.normalTags?.let { labels.addAll(it) }
            EquipmentIconHelper.createLabels(
                labels, labelView
            )
            // The row is hidden when no label of any kind was added.
            labelView.visibility = if (labelView.childCount > 0) View.VISIBLE else View.GONE
        }
    }
}
