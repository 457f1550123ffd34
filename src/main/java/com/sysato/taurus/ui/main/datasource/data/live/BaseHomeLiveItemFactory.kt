/*
 * Binds the home screen's live course cards into a RecyclerView and handles every tap on them:
 * opening the course detail, buying or unfreezing a membership, starting a live or travel-mode
 * course, and booking a live that has not started. handleRequestedData fills livingList and
 * refreshes livingAdapter. The adapter's bind step wraps each HomeContent in a HomeLatestWeek,
 * then either hands it to ConflagrationAdapter or RhythmAdapter according to the row's binding
 * type, or wires the plain card itself before calling the subclass hook bindLiveItem. Booking runs
 * checkNeedGuide, then bookCourse, then BookCourseCallback, which marks the reservation, redraws
 * the list, adds a calendar event and may open the reminder guide.
 */
package com.sysato.taurus.ui.main.datasource.data.live

import android.app.Activity
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.tab.ConflagrationAdapter
import com.sysato.taurus.ui.main.datasource.data.tab.RhythmAdapter
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.sysato.taurus_common.widget.ImageOverlapView
import com.google.gson.Gson
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.CourseApi
import unnamed.DateCalendar
import unnamed.DateFormatter
import unnamed.GlideImageLoader
import unnamed.HomeCourseCardBinder
import unnamed.HomeLatestWeekBinding
import unnamed.HomeWeekBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import unnamed.UserSettingsStore
import unnamed.MemberBuyHelper
import unnamed.MemberNavigation
import unnamed.NumberFormatUtils
import unnamed.ObjectUtils
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.setLinkString
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * Subclasses supply livingItemBind and bindLiveItem. homeModel may be null; the start-course call
 * below then does nothing, and BookCourseCallback receives null.
 */
abstract class BaseHomeLiveItemFactory(val homeModel: HomeModel? = null) : HomeCourseCardBinder(),
    DateCalendar {

    var selectDate: Date? = null

    /**
     * Invoked only from handleRequestedData when scrollEvent is true. It can be assigned directly
     * or through setResetCallback.
     */
    var resetLiveDataCallback: (() -> Unit)? = null

    /**
     * Both adapters are created lazily on the first bind of a matching binding type, and each
     * receives this factory.
     */
    private val conflagrationAdapter: ConflagrationAdapter by lazy {
        ConflagrationAdapter(this)
    }
    private val rhythmAdapter: RhythmAdapter by lazy {
        RhythmAdapter(this)
    }
    /**
     * Item binding supplied by the subclass for the rows of livingList.
     */
    abstract val livingItemBind: OnItemBind<Any>

    /**
     * Holds either the requested HomeContent entries or one placeholder HomeContent, always
     * followed by a trailing "" entry. It is cleared and refilled in place so the adapter and
     * BookCourseCallback keep reading the same list.
     */
    var livingList = ArrayList<Any>()
    val livingAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // A non-recyclable holder is not returned to the RecyclerView pool for reuse at
            // another position. The listeners, tag and chronometer set below therefore stay with
            // this row.
            holder.setIsRecyclable(false)
            // Indexes livingList directly rather than the adapter's own items, so livingList must
            // be kept in step with what the adapter shows or this lookup reads the wrong row or
            // overruns. A HomeContent row (home live list, handleRequestedData) is bound as the
            // plain live card.
            val item = livingList[position].let { if (it is HomeContent) HomeLatestWeek(content = it) else it }
            // Only HomeLatestWeek items, including wrapped HomeContent, get card wiring. The
            // trailing "" entry and any other type get only the super bind.
            if (item is HomeLatestWeek) {
                val binding = DataBindingUtil.getBinding<ViewDataBinding?>(
                    holder.itemView
                )
                // The layout's binding type picks the handler. A row with any other binding, or no
                // data binding at all, falls through to the plain live-card wiring below.
                if (binding is HomeLatestWeekBinding) {
                    conflagrationAdapter.initBinding(binding, position, item)
                } else if (binding is HomeWeekBinding) {
                    rhythmAdapter.initBinding(binding, position, item)
                } else {
                    // A HomeLatestWeek without content ends the bind here, so bindLiveItem is also
                    // skipped.
                    val content: HomeContent = item.content ?: return
                    holder.itemView.findViewById<TextView>(R.id.tvLabels).apply {
                        this.setLinkString(
                            DateFormatter.formatCardTime(content.period),  // 上课时间
                            NumberFormatUtils.getCourseLevel(content.intensity), // 等级
                            content.coachName()
                        )
                    }
                    holder.itemView.findViewById<ImageView>(R.id.live_cover).apply {
                        // With a null or empty cover URL, the card uses a transparent background
                        // and the local drawable from liveBg(). Otherwise a translucent black
                        // background sits behind the Glide-loaded image.
                        if (content.bgImage.isNullOrEmpty()) {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.transparent
                                )
                            )
                            setImageResource(content.liveBg())
                        } else {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.res_color_000000_40
                                )
                            )
                            GlideImageLoader.loadDefault(this, content.bgImage)
                        }
                    }

                    holder.itemView.setOnClickListener(SafeClickListener2 {
                        // Tapping the empty placeholder does nothing. Logging uses a 1-based
                        // position, so the row at position 0 is reported as 1.
                        if (!content.isEmpty) {
                            Router.getInstance().build("/taurus/NewCourseDetailActivity")
                                .withString("contentId", content.contentId.toString())
                                .navigation()
                            HomeLogger.clickLiveCard(
                                content.contentId,
                                position + 1,
                                content.series?.id,
                                moduleSort
                            )
                        }
                    })

                    holder.itemView.findViewById<TextView>(R.id.tv_membership)
                        .setOnClickListener(SafeClickListener2 {

                            // isMini is checked first, so a mini user who is also frozen is sent
                            // to purchase rather than unfreeze. Only the last branch logs.
                            if (UserManager.getInstance().personalInfo.isMini) {
                                //升级会员
                                MemberBuyHelper.memberBuy(
                                    AppManager.getAppManager().currentActivity(),
                                    "tab_main",
                                    "live"
                                )
                            } else if (UserManager.getInstance().personalInfo.isFrozenMember) {
                                //未激活会员
                                UnFreezeHelper.unFreezeMember()
                            } else {
                                MemberNavigation.jumpToBuMember()
                                HomeLogger.activateMembership(
                                    content.contentId,
                                    null,
                                    null,
                                    "LIVE_RECOMMEND"
                                )
                            }
                        })

                    holder.itemView.findViewById<View>(R.id.tv_live_start)
                        .setOnClickListener(SafeClickListener2 {
                            val liveInfo = content.liveInfo
                            // Without liveInfo the start button does nothing. Otherwise the order
                            // is: mini users go to purchase, then the travel-mode setting, then
                            // normal play or booking.
                            if (liveInfo != null) {
                                if (UserManager.getInstance().personalInfo.isMini) {
                                    //升级会员
                                    MemberBuyHelper.memberBuy(
                                        AppManager.getAppManager().currentActivity(),
                                        "tab_main",
                                        "live"
                                    )
                                } else if (UserSettingsStore.getInstance().enableFreeSportModel) {
                                    if (content.isNonsupportFreeSport()) {
                                        ToastUtils.showToast(
                                            ResourcesUtil.getString(R.string.travel_mode_unsupport_tips)
                                        )
                                    } else {
                                        val param = CourseParam(content.contentId)
                                        // Tags the course parameter so playback starts in travel
                                        // mode.
                                        param.bizType = "TRAVEL_MODE"
                                        CoursePlayManager.instance.intoFreeSport(param)
                                    }
                                } else {
                                    // A course that can be entered starts playing. An unreserved
                                    // one is booked. A reserved course that cannot be entered yet
                                    // does nothing on tap.
                                    if (content.isCanIntoLive()) {
                                        homeModel?.startCoursePlay(
                                            content.contentId,
                                            null,
                                            null,
                                            position + 1,
                                            "LIVE_RECOMMEND",
                                            moduleSort
                                        )
                                    } else if (!liveInfo.reserved) {
                                        // Booking always starts with the guide check; its result
                                        // is passed on to gotoGuide after a successful booking.
                                        checkNeedGuide(content)
                                    }
                                }
                            }
                        })
                    val lockResLl =
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_label2)
                    val labLl = holder.itemView.findViewById<LinearLayout>(R.id.ll_label1)
                    LiveCoursePageModel.handleLiveTag(content, lockResLl, labLl)

                    //预约人头人和人数
                    holder.itemView.findViewById<ImageOverlapView>(R.id.overlap_view)
                        .addAvatarNum(item.joinAvatars, 0, 0, item.joinedUserCount)

                    val liveingTv =
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_live_status_living)
                    val orderTv =
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_live_status_orderd)
                    val chronometer = holder.itemView.findViewById<Chronometer>(R.id.chronometer)
                    // The chronometer is stopped and tagged with this content before any status is
                    // chosen. The delayed start below compares the tag by identity, so if the row
                    // is rebound to other content within the 100 ms, the stale start is skipped.
                    chronometer.stop()
                    chronometer.setTag(R.id.chronometer, content)
                    val liveInfo = content.liveInfo
                    // When liveInfo is null, both the living row and the reserved/not-started row
                    // are hidden.
                    if (liveInfo == null) {
                        //没有直播信息时都不展示
                        gone(liveingTv)
                        gone(orderTv)
                    } else {
                        //直播时间
                        val liveTime =
                            holder.itemView.findViewById<TextView>(R.id.tv_tips_start_time)
                        val liveDaytime =
                            holder.itemView.findViewById<TextView>(R.id.tv_tips_start_day)
                        // A live in progress shows the living row with a chronometer counting from
                        // premiereTime(). Otherwise the start time and day are shown.
                        if (liveInfo.isLiving()) {
                            //直播中
                            visible(liveingTv)
                            gone(orderTv)

                            //设置首映计时时间
                            chronometer.base = content.premiereTime()
                            // The start is deferred by 100 ms on the UI thread and runs only if
                            // the tag still points at this content.
                            CoroutinesUtils.runOnUiThreadDelay(delayTime = 100L) {
                                if (chronometer.getTag(R.id.chronometer) === content) chronometer.start()
                            }
                        } else {
                            //未开播
                            visible(orderTv)
                            gone(liveingTv)

                            //设置直播的开始时间
                            liveTime.text =
                                DateFormatter.format(liveInfo.liveStartTime, "HH:mm")
                            //设置直播日期
                            liveDaytime.text =
                                if (DateFormatter.isToday(liveInfo.liveStartTime))
                                    // A start today shows the localized "today" string. Any other
                                    // day uses the "M月d日" pattern, so a start on March 5 shows
                                    // 3月5日.
                                    AppContext.getContext().getString(R.string.today) else DateFormatter.format(
                                    liveInfo.liveStartTime,
                                    "M月d日"
                                )
                        }
                    }
                    content.apply {
                        // This runs on every bind of a non-placeholder card. A redraw, such as the
                        // full-range refresh after booking, logs the display again.
                        if (!isEmpty) {
                            HomeLogger.displayLiveCard(
                                contentId,
                                position + 1,
                                this.series?.id,
                                moduleSort
                            )
                        }
                    }
                    // Called last, so the subclass can adjust or override anything wired above for
                    // this card.
                    bindLiveItem(holder, position, content)
                }
            }
        }
    }

    /**
     * 由子类对直播卡片做额外的绑定
     */
    protected abstract fun bindLiveItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        content: HomeContent,
    )

    /**
     * date is used only to set isToday on the placeholder. Three items give a list of size 4
     * (three cards plus ""); null or empty data gives size 2 (placeholder plus "").
     */
    fun handleRequestedData(date: Date, data: List<HomeContent>?, scrollEvent: Boolean = false) {
        livingList.clear()
        if (!data.isNullOrEmpty()) {
            livingList.addAll(data)
        } else {
            val homeContent = HomeContent()
            homeContent.isEmpty = true
            homeContent.isToday = date.isToday()
            livingList.add(homeContent)
        }
        // Always appended as a final non-card row, so the list never has fewer than two entries.
        livingList.add("")
        // Notifies a full data change because the new size may differ from the previous list; the
        // list is replaced in place rather than reassigned, which keeps
        // the adapter and BookCourseCallback reading the same instance.
        livingAdapter.notifyDataSetChanged()
        // 处理重置数据的逻辑
        if (scrollEvent) {
            // Runs after the adapter is notified, so the callback sees the refreshed list.
            resetLiveDataCallback?.invoke()
        }
    }

    /**
     * Passing null or no argument removes the callback.
     */
    fun setResetCallback(callback: (() -> Unit)? = null) {
        resetLiveDataCallback = callback
    }

    /**
     * The booking request uses content.id, while the log uses contentId. The log call runs right
     * after the request is sent, before its result is known.
     */
    private fun bookCourse(guid: GuidBean?, content: HomeContent) {
        CourseApi.bookLiveCourse(
            content.id, BookCourseCallback(
                content,
                this@BaseHomeLiveItemFactory,
                guid,
                homeModel = homeModel
            )
        )
        HomeLogger.orderLiveCourse(content.contentId)
    }

    /**
     * Whether the guide check succeeds or fails, the course is still booked; on error the guide is
     * null, so gotoGuide later does nothing.
     */
    private fun checkNeedGuide(content: HomeContent) {
        CommonRepository.checkNeedGuide(object : ApiCallback<GuidBean>() {
            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                bookCourse(null, content)
            }

            override fun onSuccess(data: GuidBean?) {
                super.onSuccess(data)
                bookCourse(data, content)
            }
        })
    }

    /**
     * Does nothing for a null guide or when both mobile and widget reminders are already on.
     * Otherwise it opens the reminder guide page only when firstTimeAddCalendar and
     * workoutRemindSetGuide are both true, passing the whole guide serialized by Gson in the
     * query.
     */
    fun gotoGuide(guid: GuidBean?) {
        if (guid != null) {
            if (guid.mobileRemind && guid.slimRemind) {
                // 手机权限和挂件权限都打开了,无需引导
            } else {
                if (guid.firstTimeAddCalendar && guid.workoutRemindSetGuide) {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "sysato://flutter/remind_guide?sourcePage=tab_main&courseMode=live&guideJson=" +
                                Gson().toJson(guid)
                    )
                }
            }
        }
    }

    /**
     * Keeps the booked content and its factory so a successful booking can update that content and
     * redraw the factory's list. homeModel is handed to the ApiCallback superclass.
     */
    class BookCourseCallback(
        private val content: HomeContent,
        private val factory: BaseHomeLiveItemFactory,
        private val guid: GuidBean?,
        homeModel: HomeModel?,
    ) :
        ApiCallback<Void?>(homeModel) {
        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
            ToastUtils.showToast(R.string.res_course_live_reserve_success)
            // Booking is only started from the start button after liveInfo was seen as non-null on
            // this same content.
            val liveInfo = content.liveInfo!!
            // The flag is set in place on the content held by livingList. Redrawing every row then
            // refreshes the card, and a later tap on it skips booking.
            liveInfo.reserved = true
            factory.livingAdapter.notifyItemRangeChanged(0, factory.livingList.size)
            val context: Activity? = AppManager.getAppManager().currentActivity()
            // The calendar event is added only when the current activity is a FragmentActivity.
            // Its title and description are format strings filled with the course name.
            if (ObjectUtils.isNotNull(context) && context is FragmentActivity) {
                val fragmentActivity = context
                val title: String = String.format(
                    fragmentActivity.resources.getString(R.string.common_calendar_event_title),
                    content.name
                )
                val message: String = String.format(
                    fragmentActivity.resources.getString(R.string.common_calendar_event_des),
                    content.name
                )
                CalendarReminderUtils.handleCalendarEvent(
                    fragmentActivity,
                    title,
                    message,
                    liveInfo.liveStartTime,
                    CalendarReminderUtils.CalendarEventMode.ADD
                )
            }
            // Runs whether or not a calendar event was added, using the live's start time.
            MemberDialogUtil.showOverdueDialog(
                liveInfo.liveStartTime,
                "tab_main"
            )

            // The reminder guide is considered last, after the toast, redraw, calendar and dialog
            // steps.
            factory.gotoGuide(guid)
        }
    }
}
