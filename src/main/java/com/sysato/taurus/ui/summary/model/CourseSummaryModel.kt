/*
 * Builds the state of the course summary screen. createSummary stores the incoming summary,
 * rebuilds an observable list from a head item, a tab item and one item model per recognised
 * module parsed from its JSON, adds a team performance item when members exist, and then redraws
 * the adapter. Observable flags set during that pass drive the comment entry, the rematch button,
 * the home button, the screen-record guide and the reservation state. checkVirgoTrain and
 * startCourse send a start command through DataSender and, on success, route to the play screen
 * and finish this one. startCourse reads courseSummary, so createSummary must run first.
 */
package com.sysato.taurus.ui.summary.model

import android.annotation.SuppressLint
import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.Appraisal
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.DynamicPubInfo
import com.sysato.taurus.entity.GeneraModule
import com.sysato.taurus.entity.IntensityAppraisal
import com.sysato.taurus.entity.MedalInfo
import com.sysato.taurus.entity.RankRecommend
import com.sysato.taurus.entity.RemarkListInfo
import com.sysato.taurus.entity.ScreenRecord
import com.sysato.taurus.entity.SummaryDynamic
import com.sysato.taurus.entity.SummaryModular
import com.sysato.taurus.entity.SummarySubscribe
import com.sysato.taurus.entity.TrainingPlan
import com.sysato.taurus.entity.TrainingUserLevel
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.item.AbstractSummaryItemModel
import com.sysato.taurus.ui.summary.model.item.AppraisalItemModel
import com.sysato.taurus.ui.summary.model.item.CommentItemModel
import com.sysato.taurus.ui.summary.model.item.DynamicItemModel
import com.sysato.taurus.ui.summary.model.item.GeneraItemModel
import com.sysato.taurus.ui.summary.model.item.IntensityItemModel
import com.sysato.taurus.ui.summary.model.item.MedalInfoItemModel
import com.sysato.taurus.ui.summary.model.item.PubInfoItemModel
import com.sysato.taurus.ui.summary.model.item.RankRecommendItemModel
import com.sysato.taurus.ui.summary.model.item.ScreenRecordItemModel
import com.sysato.taurus.ui.summary.model.item.SubscribeItemModel
import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel
import com.sysato.taurus.ui.summary.model.item.SummaryTabItemModel
import com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel
import com.sysato.taurus.ui.summary.model.item.TrainingPlanItemModel
import com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.TrainingInfo
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.google.gson.Gson

import java.util.ArrayList

import unnamed.BuriedPointTracker
import unnamed.CourseSummaryAdapter
import unnamed.CoursePlaySync
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import unnamed.EventLiveData
import unnamed.JsonParserHolder
import unnamed.Router
import unnamed.SocketResponseListener
import unnamed.SummaryItemBinder
import unnamed.AppContext
import unnamed.TrainingActionListener
import unnamed.KeepTrainingHelper

class CourseSummaryModel constructor(application: Application) : AbstractSummaryModel(
    application
) {
    /**
     * Assigned only in createSummary; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseSummary: CourseSummary

    val challengeEvent = EventLiveData<Boolean>()
    val commentFiled = ObservableField(false)
    val againPkFiled = ObservableField(false)
    val reserveStateField = ObservableField(false)
    val reserveShowField = ObservableField(false)
    val showHomeField = ObservableField(true)
    val screenGuideFiled = ObservableField(false)
    /**
     * Holds mixed item models; after createSummary, index 0 is always the head item and index 1
     * the tab item.
     */
    val summaryList = ObservableArrayList<Any>()
    val summaryBinding = SummaryItemBinder()
    val summaryAdapter = CourseSummaryAdapter(this)

    /**
     * Builds a "start_directly" command from the stored training record (business id, content id,
     * async PK room type, the given room id) and sends it on the playback or challenge channel.
     * The result decides between opening the play screen and showing the error.
     */
    private fun startCourse(roomId: String) {
        val text = AppContext.getContext().getString(R.string.connecting_virgo)
        showDialog(text)


        // With a null trainingRecord, the safe calls pass null ids rather than throwing.
        val command = CoursePlayCommand(
            courseSummary.trainingRecord?.businessId?.toString(),
            "start_directly",
            0,
            false

        )
        command.cntid = courseSummary.trainingRecord?.contentId?.toString()
        command.roomType = "FOLLOWER_ASYNC_PK"
        command.roomId = roomId
        var key = "playback_control"
        // A null isChallenge counts as false, so the playback channel is used.
        if (courseSummary.trainingRecord?.isChallenge == true) {
            key = "challenge_control"
            // The flag is raised before sending, and both failure paths below lower it again; only
            // a successful response leaves it set.
            CoursePlaySync.instance.isSendStartCmd = true
        }
        DataSender.startSendData(
            key,
            JsonParserHolder.parser.toJson(command), object :
                SocketResponseListener {
                override fun onSucc(res: BaseRes) {
                    dismissDialog()
                    // onSucc is also reached when the server rejects the command, so isSucc
                    // separates a real start from a refusal whose errorMsg is shown.
                    if (res.isSucc) {
                        Router.instance.build("/taurus/CoursePlayActivity")
                            .withString(
                                "KeyExtrasData",
                                courseSummary.trainingRecord?.contentId?.toString()
                            )
                            .navigation()
                        // The summary screen is closed after navigating to the play screen.
                        finish()
                    } else {
                        CoursePlaySync.instance.isSendStartCmd = false
                        ToastUtils.showToast(res.errorMsg)
                    }

                }

                // A transport error also marks the device as disconnected, so later isConnected
                // checks treat it as not connected.
                override fun onError(errorMsg: String?, detail: String?) {
                    CoursePlaySync.instance.isSendStartCmd = false
                    ToastUtils.showToast(errorMsg)
                    dismissDialog()
                    DeviceConnectHelper.getInstance().isConnected = false
                }
            })
    }

    /**
     * If isVirgoTraining returns true, the listener decides what happens: startNewCourse starts
     * this course, and keepTraining resumes the ongoing one. Otherwise the course starts at once.
     */
    override fun checkVirgoTrain(roomId: String) {
        if (DeviceConnectHelper.getInstance().isVirgoTraining(object : TrainingActionListener {
                override fun startNewCourse() {
                    startCourse(roomId)
                }

                override fun keepTraining(info: TrainingInfo?) {
                    // When info is null, keepTraining does nothing.
                    info?.let {
                        KeepTrainingHelper.keepTraining(
                            info
                        )
                    }
                }
            })) {
            // The early return keeps startCourse from running here as well as from the listener.
            return
        }
        startCourse(roomId)

    }

    /**
     * Copies only the fields passed below into a fresh CourseSummary; any other constructor
     * parameter is left to its default.
     */
    fun createNewSummary(summary: CourseSummary): CourseSummary {
        return CourseSummary(
            summary.trainingContent,
            summary.trainingRecord,
            summary.trainingGrade,
            summary.trainingStatistics,
            summary.trainingPlan,
            summary.trainingHeartRate,
            summary.trainingResultPopup,
            summary.currentTime,
            doubleDance = summary.doubleDance,
            )
    }

    /**
     * Rebuilds the whole list from the summary's modules in their given order, then sets the
     * banner and button flags that depend on friend battle and stadium data.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createSummary(summary: SummaryModular) {
        // The SummaryModular itself is stored as courseSummary, and startCourse later reads its
        // trainingRecord.
        courseSummary = summary

        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        summaryList.clear()
        summaryList.add(SummaryHeadItemModel(this))
        summaryList.add(SummaryTabItemModel(this))
        // A missing team becomes an empty list, so every team performance branch below is skipped.
        val userList = summary.trainingTeam?.members ?: ArrayList()
        // Records whether a vitality module parsed; that decides where the team performance item
        // is placed.
        var hasUserLevel = false
        summary.moduleList?.forEach {
            // Stays null for unknown keys, parse failures or null parse results, and such modules
            // are skipped.
            var itemModel: AbstractSummaryItemModel? = null
            val data = it.moduleData
            // General modules are picked by moduleType, while all other modules are matched by
            // moduleKey.
            if (it.moduleType == "GENERAL_MODULE") {
                try {
                    Gson().fromJson(
                        data,
                        GeneraModule::class.java
                    )?.apply {
                        itemModel = GeneraItemModel(this, this@CourseSummaryModel)
                    }
                } catch (e: Exception) {
                    // A malformed module is logged and dropped without stopping the loop over the
                    // remaining modules.
                    e.printStackTrace()
                }
            } else {
                when (it.moduleKey) {
                    //排名推荐
                    "Existing_Module_RankRecommend" -> {
                        try {
                            Gson().fromJson(
                                data,
                                RankRecommend::class.java
                            )?.apply {
                                // Rank recommendation is shown only with at least two users; a
                                // null list or a single user drops the module.
                                if ((rankRecommendUsers?.size ?: 0) > 1) {
                                    itemModel = RankRecommendItemModel(
                                        this,
                                        this@CourseSummaryModel
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    //课程活力活动参与
                    "Existing_Module_VitalityValue" -> {
                        try {
                            Gson().fromJson(
                                data,
                                TrainingUserLevel::class.java
                            )?.apply {
                                // Set before the item model is built, so a parsed vitality module
                                // always suppresses the fallback team placement below.
                                hasUserLevel = true
                                itemModel = TrainingUserLevelItemModel(
                                    this,
                                    this@CourseSummaryModel
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    //课后屏录引导
                    "Existing_Module_Screen_Recording" -> {
                        try {
                            Gson().fromJson(
                                data,
                                ScreenRecord::class.java
                            )?.apply {

                                // The screen-record guide flag is raised whenever this module
                                // parses.
                                screenGuideFiled.set(true)
                                itemModel =
                                    ScreenRecordItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //总结页评论
                    "Existing_Module_Comment" -> {
                        try {
                            Gson().fromJson(
                                data,
                                RemarkListInfo::class.java
                            )?.apply {
                                // The comment entry is hidden only for a friend battle opened from
                                // play. For example, friendBattle non-null with isFromPlay true
                                // gives false, and a null friendBattle gives true.
                                commentFiled.set(summary.friendBattle == null || !isFromPlay)
                                // ObservableField.set notifies only when the value changes, so
                                // notifyChange forces observers to refresh even when the same
                                // value is set again.
                                commentFiled.notifyChange()
                                itemModel = CommentItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //课后分享
                    "Existing_Module_MultiCompDynamicPub" -> {
                        try {
                            Gson().fromJson(
                                data,
                                DynamicPubInfo::class.java
                            )?.apply {
                                itemModel = PubInfoItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    //运动计划
                    "Existing_Module_Plan" -> {
                        try {
                            Gson().fromJson(
                                data,
                                TrainingPlan::class.java
                            )?.apply {
                                itemModel =
                                    TrainingPlanItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //讨论区动态
                    "Existing_Module_Heated_Discussion" -> {
                        try {
                            Gson().fromJson(
                                data,
                                SummaryDynamic::class.java
                            )?.apply {
                                // The discussion item is added only when isSupportFeed() returns
                                // true.
                                if (isSupportFeed())
                                    itemModel = DynamicItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //课程的强度评价
                    "Existing_Module_Intensity_Appraise" -> {
                        try {
                            Gson().fromJson(
                                data,
                                IntensityAppraisal::class.java
                            )?.apply {
                                itemModel = IntensityItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //课程的评价
                    "Existing_Module_Appraise" -> {
                        try {
                            Gson().fromJson(
                                data,
                                Appraisal::class.java
                            )?.apply {
                                itemModel = AppraisalItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //课程的订阅
                    "Existing_Module_SpecialSubscription" -> {
                        try {
                            Gson().fromJson(
                                data,
                                SummarySubscribe::class.java
                            )?.apply {
                                itemModel = SubscribeItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //勋章挑战
                    "Existing_Module_MedalChallenge" -> {
                        try {
                            Gson().fromJson(
                                data,
                                MedalInfo::class.java
                            )?.apply {
                                itemModel = MedalInfoItemModel(this, this@CourseSummaryModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Each added item takes the module's order and standardModuleId.
            if (itemModel != null) {
                summaryList.add(itemModel.apply {
                    this!!.order = it.order
                    this.modularId = it.standardModuleId
                })
                // When members exist, the team performance item goes directly after the vitality
                // item.
                if (userList.size > 0 && itemModel is TrainingUserLevelItemModel) {
                    summaryList.add(TeamPerformanceItemModel(userList, this))
                }
            }
        }
        // Without a vitality module, the team item goes at index 2, right after head and tab. For
        // example, [head, tab, plan] becomes [head, tab, team, plan]. With only head and tab
        // present, appending also lands it at index 2.
        if (userList.size > 0 && !hasUserLevel) {
            when {
                summaryList.size > 2 -> {
                    summaryList.add(2, TeamPerformanceItemModel(userList, this))
                }
                else -> {
                    summaryList.add(TeamPerformanceItemModel(userList, this))
                }
            }
        }
        // A full-list refresh is used because the list was rebuilt from scratch.
        summaryAdapter.notifyDataSetChanged()

        // The rematch button appears only for a friend battle opened from play, and its display is
        // logged with the record id.
        if (summary.friendBattle != null && isFromPlay) {
            againPkFiled.set(true)
            againPkFiled.notifyChange()
            BuriedPointTracker.buriedPointV2(
                "training_summary",
                "display"
            ) {
                it.put("element_name", "challenge_again_button")
                it.put("record_id", trainingRecordId?.toString())
            }
        }

        // Stadium summaries without a team hide the home button.
        if (summary.isStadium() && summary.trainingTeam == null) {
            showHomeField.set(false)
            summary.stadiumModule?.let {
                // Elvis binds tighter than the comparison, so a null seriesId counts as 0 and
                // hides the reservation entry.
                if (it.seriesId?.toLong() ?: 0 > 0) {
                    reserveShowField.set(true)
                    // The current subscription state sets the initial reserved flag and selects
                    // the logged element: the cancel button if subscribed, otherwise the subscribe
                    // button.
                    val isCan = it.subscribed
                    handleReserve(isCan)
                    CourseSummaryLog.bookingBuried(
                        "display",
                        if (isCan) "cancel_subscription_button" else "subscription_button",
                        trainingRecordId
                    )
                }
            }
        }
    }

    /**
     * Stores the reservation state and forces a notification, so bindings refresh even when the
     * value is unchanged.
     */
    override fun handleReserve(isReserved: Boolean) {
        reserveStateField.set(isReserved)
        reserveStateField.notifyChange()

    }
}
