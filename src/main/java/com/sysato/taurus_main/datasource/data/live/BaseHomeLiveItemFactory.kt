/*
 * Drives the home page's live-course carousel: this base factory owns livingList and
 * livingAdapter, while subclasses supply the item binding and extra per-card binding through
 * bindLiveItem. handleRequestedData replaces the list for a date and refreshes the adapter;
 * onBindViewHolder then fills each card's cover, labels, avatars and timer, and wires its click
 * handlers. Tapping start either enters free sport, starts playback through the model, or, for an
 * unreserved course, fetches guide data and books it. BookCourseCallback receives the booking
 * result, marks the card reserved and calls back into gotoGuide.
 */
package com.sysato.taurus_main.datasource.data.live

import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.ImageOverlapView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.live.model.LiveCoursePageModel
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.Gson
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.BindingAdapter
import unnamed.CardInfoHelper
import unnamed.FrozenMemberHelper
import unnamed.HomeBaseFactory
import unnamed.HomeCalendar
import unnamed.HomeItemBinding
import unnamed.ImageLoader
import unnamed.LabConfigManager
import unnamed.LambdaClickListener
import unnamed.LiveCourseRepository
import unnamed.MemberJumpHelper
import unnamed.TimeUtils
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * model is nullable; when it is null, a joinable live card's start tap does nothing, and
 * BookCourseCallback receives a null model.
 */
abstract class BaseHomeLiveItemFactory(val model: HomeModel? = null) : HomeBaseFactory(), HomeCalendar {

    abstract fun bindLiveItem(holder: RecyclerView.ViewHolder, position: Int, content: HomeContent)

    abstract val livingItemBind: HomeItemBinding<Any>

    var selectDate: Date? = null

    /**
     * Written by both setResetCallback and setResetLiveDataCallback, and invoked only from
     * handleRequestedData when isShowCourseList is true.
     */
    private var resetCallback: (() -> Unit)? = null

    /**
     * Holds HomeContent cards plus one trailing String "" entry; onBindViewHolder binds only
     * HomeContent entries, so the "" entry gets just the base binding.
     */
    var livingList = ArrayList<Any>()
    val livingAdapter: BindingAdapter<Any> = object : BindingAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // position indexes livingList directly, so the adapter's item count must follow
            // livingList.
            val homeContent = livingList[position]
            if (homeContent is HomeContent) {
                CardInfoHelper.setUpCommonCardInfo(holder.itemView.findViewById(R.id.tvLabels),
                        homeContent.period, homeContent.coachName(), homeContent.intensity, R.color.color_FFFFFF)
                val tvLiveStart: TextView = holder.itemView.findViewById(R.id.tv_live_start)
                val cover: ImageView = holder.itemView.findViewById(R.id.live_booking_bg)
                // Without bgImage the cover gets a white background and a local liveBg resource;
                // otherwise a grey background shows behind the remotely loaded image.
                if (homeContent.bgImage.isNullOrEmpty()) {
                    cover.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.color_FFFFFF
                    ))
                    cover.setImageResource(homeContent.liveBg())
                } else {
                    cover.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,
                        R.color.color_A0A6BD
                    ))
                    ImageLoader.loadDefault(cover, homeContent.bgImage)
                }
                tvLiveStart.setCompoundDrawablesWithIntrinsicBounds(homeContent.liveIcon(), null, null, null)
                holder.itemView.setOnClickListener(LambdaClickListener {
                    // Placeholder cards created for an empty day neither navigate nor log;
                    // position + 1 is the 1-based card index, so the first card logs 1.
                    if (!homeContent.isEmpty) {
                        ARouter.getInstance().build("/taurus/NewCourseDetailActivity")
                            .withString("contentId", homeContent.contentId.toString())
                            .navigation()
                        //埋点：首页卡片点击
                        HomeLogger.clickLiveCard(homeContent.contentId, position + 1, homeContent.series?.id, getModuleSort())
                    }
                })
                holder.itemView.findViewById<TextView>(R.id.tv_member).setOnClickListener(LambdaClickListener {
                    // Frozen members are sent to the unfreeze flow instead of the membership
                    // purchase page, and no activation log is sent.
                    if (UserInfoManager.getInstance().personalInfo.isFrozenMember) {
                        // 会员已冻结
                        FrozenMemberHelper.unFreezeMember()
                    } else {
                        MemberJumpHelper.jumpToBuMember()
                        HomeLogger.activateMembership(homeContent.contentId, null, null, "LIVE_RECOMMEND")
                    }
                })
                holder.itemView.findViewById<View>(R.id.tv_live_start).setOnClickListener(LambdaClickListener {
                    // The start button does nothing when liveInfo is null; inside apply, reserved
                    // below reads liveInfo's field.
                    homeContent.liveInfo?.apply {
                        // The lab switch takes priority: while it is on, this button never starts
                        // live playback or booking, only free sport with bizType TRAVEL_MODE, or a
                        // toast for unsupported content.
                        if (LabConfigManager.getInstance().enableFreeSportModel) {
                            if (homeContent.isNonsupportFreeSport) {
                                ToastUtils.showToast(ResourcesUtil.getString(R.string.tip_nonsupport_portable_sport))
                            } else {
                                val param = CourseParam(homeContent.contentId)
                                    .apply {
                                        bizType = "TRAVEL_MODE"
                                    }
                                CoursePlayManager.getInstance().intoFreeSport(param)
                            }
                        } else {
                            // A joinable live starts playback; otherwise only an unreserved course
                            // triggers the guide check and booking, and a reserved, not yet
                            // joinable course does nothing.
                            if (homeContent.isCanIntoLive) {
                                model?.startCoursePlay(
                                    homeContent.id,
                                    homeContent.contentId,
                                    isLive = true,
                                    position = position + 1,
                                    modulePosition = "LIVE_RECOMMEND",
                                    modulePlate = getModuleSort()
                                )
                            } else if (!reserved) {
                                checkNeedGuide(homeContent)
                            }
                        }
                    }
                })
                LiveCoursePageModel.handleLiveTag(homeContent, holder.itemView.findViewById(R.id.ll_label2),
                    holder.itemView.findViewById(R.id.ll_label1))

                //参与用户头像列表
                holder.itemView.findViewById<ImageOverlapView>(R.id.iv_overlap).addAvatar(homeContent.joinAvatars())
                val livingTimeCurrent = holder.itemView.findViewById<LinearLayout>(R.id.living_time_current)
                val livingTimeDate = holder.itemView.findViewById<LinearLayout>(R.id.living_time_date)
                val livingTimer = holder.itemView.findViewById<Chronometer>(R.id.tv_time)
                // The chronometer is stopped first because a recycled holder may still be counting
                // for its previous card; the tag records which content the view is now bound to,
                // and the delayed start checks it.
                livingTimer.stop()
                livingTimer.setTag(R.id.tv_time, homeContent)
                homeContent.liveInfo?.apply {
                    val tvLiveTime = holder.itemView.findViewById<TextView>(R.id.tv_time_txt)
                    val tvDay = holder.itemView.findViewById<TextView>(R.id.tv_day)
                    // A live card shows elapsed time counted from premiereTime; any other card
                    // shows its start time as HH:mm, plus the today label or a yyyy/MM/dd date.
                    if (isLiving) {
                        ViewUtils.visible(livingTimeCurrent)
                        ViewUtils.gone(livingTimeDate)
                        //延时100ms后开始计时
                        livingTimer.base = homeContent.premiereTime()
                        // The base is set at once but counting starts 100 ms later on the UI
                        // thread, and only if the holder is still bound to this card.
                        CoroutinesUtils.runOnUiThreadDelay(delayMillis = 100) {
                            if (livingTimer.getTag(R.id.tv_time) === homeContent) livingTimer.start()
                        }
                    } else {
                        ViewUtils.visible(livingTimeDate)
                        ViewUtils.gone(livingTimeCurrent)
                        tvLiveTime.text = TimeUtils.format(liveStartTime, "HH:mm")
                        tvDay.text = if (TimeUtils.isToday(liveStartTime)) {
                            AppContext.getContext().getString(R.string.today_card)
                        } else {
                            TimeUtils.format(liveStartTime, "yyyy/MM/dd")
                        }
                    }
                } ?: run {
                    // Cards without liveInfo, such as the empty placeholder, hide both time rows.
                    ViewUtils.gone(livingTimeCurrent)
                    ViewUtils.gone(livingTimeDate)
                }
                if (!homeContent.isEmpty) {
                    //埋点：首页卡片展示
                    HomeLogger.displayLiveCard(homeContent.contentId, position + 1, homeContent.series?.id, getModuleSort())
                }
                // The subclass hook runs last, so it can override any view set above.
                bindLiveItem(holder, position, homeContent)
            }
        }
    }

    /**
     * Null or empty input gives one placeholder card with isEmpty set and today taken from date;
     * the trailing "" is then always added, so 3 contents give a list size of 4, and null gives 2.
     */
    fun handleRequestedData(date: Date, livingContentList: MutableList<HomeContent>?, isShowCourseList: Boolean = false) {
        livingList.clear()
        if (livingContentList.isNullOrEmpty()) {
            livingList.add(HomeContent().apply {
                isEmpty = true
                today = date.isToday()
            })
        } else {
            livingList.addAll(livingContentList)
        }
        livingList.add("")
        // A full data change is notified, since the new size may differ from the previous list.
        livingAdapter.notifyDataSetChanged()
        if (isShowCourseList) {
            // The reset callback runs only after the new data is already in the adapter, and only
            // when isShowCourseList is true.
            resetCallback?.invoke()
        }
    }

    /**
     * Booking goes ahead whether the guide request succeeds or fails; on error the guide bean is
     * null, so gotoGuide later does nothing.
     */
    internal fun checkNeedGuide(content: HomeContent) {
        CommonRepository.checkNeedGuide(object : ApiCallback<GuidBean>() {
            override fun onSuccess(data: GuidBean?) {
                super.onSuccess(data)
                bookCourse(data, content)
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                bookCourse(null, content)
            }
        })
    }

    private fun bookCourse(bean: GuidBean?, content: HomeContent) {
        // The result is handled by BookCourseCallback; the order log is sent as soon as the
        // request is issued, before any result arrives.
        LiveCourseRepository.bookLiveCourse(content.id, BookCourseCallback(content, this@BaseHomeLiveItemFactory, bean, model))
        HomeLogger.orderLiveCourse(content.contentId)
    }

    internal fun gotoGuide(bean: GuidBean?) {
        bean?.let {
            // The guide opens only when the two reminders are not both on and both
            // firstTimeAddCalendar and workoutRemindSetGuide are true; for example, mobileRemind
            // true, slimRemind false and both flags true opens it, and the whole bean is passed as
            // JSON in the route's guideJson parameter.
            if (!(it.mobileRemind && it.slimRemind)) {
                if (it.firstTimeAddCalendar && it.workoutRemindSetGuide) {
                    TaurusRouter.open(AppContext.getContext(), "sysato://flutter/remind_guide?sourcePage=tab_main&courseMode=live&guideJson=${Gson().toJson(bean)}")
                }
            }
        }
    }

    /**
     * Writes the same field as setResetLiveDataCallback, so whichever setter runs last wins.
     */
    fun setResetCallback(resetCallback: (() -> Unit)? = null) {
        this.resetCallback = resetCallback
    }

    fun getResetLiveDataCallback(): (() -> Unit)? {
        return resetCallback
    }

    fun setResetLiveDataCallback(resetLiveDataCallback: (() -> Unit)?) {
        this.resetCallback = resetLiveDataCallback
    }
}
