/*
 * Shared view-model base for a training summary screen. initData loads the summary for one
 * training record, publishes it through summaryEvent and passes it to the subclass's
 * createSummary, or calls finish when the result is null. The favorite actions read the training
 * record from summaryEvent, and the booking log reads trainingRecordId, so initData should run
 * before them. Subclasses supply createSummary, checkVirgoTrain and handleReserve, and the view
 * observes errorEvent and favoriteErrorEvent for failures.
 */
package com.sysato.taurus.ui.summary.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.R
import com.sysato.taurus.entity.Classroom
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.SummaryModular
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.google.gson.Gson
import com.google.gson.JsonElement
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.AppManager
import unnamed.EventLiveData
import unnamed.TaurusRepository

abstract class AbstractSummaryModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the error code and message from a failed summary load, in that order.
     */
    val errorEvent = EventLiveData<Pair<String?, String?>>()

    val summaryEvent = EventLiveData<CourseSummary>()

    /**
     * Gets false when adding a favorite fails and true when cancelling fails, so the value matches
     * the favorite state from before the failed request.
     */
    val favoriteErrorEvent = EventLiveData<Boolean>()

    var trainingRecordId: Long? = null

    /**
     * Chooses the query type in initData: "TRAINING_COMPLETE" when true, otherwise "HISTORY". It
     * must be set before initData is called.
     */
    var isFromPlay = false

    fun initData(trainingRecordId: Long) {
        this.trainingRecordId = trainingRecordId

        TaurusRepository.getInstance().getCourseResult(trainingRecordId,
            if (isFromPlay) "TRAINING_COMPLETE" else "HISTORY", object : ApiCallback<SummaryModular>() {
                override fun onSuccess(result: SummaryModular?) {
                    // Events are assigned inside this block, so the work is moved onto the UI
                    // thread first.
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        if (result == null) {
                            finish()
                        } else {
                            // The summary is stored before createSummary runs, so the subclass and
                            // the favorite actions can already read it from summaryEvent.
                            summaryEvent.value = result
                            createSummary(result)
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        errorEvent.value = Pair(errorCode, errorMsg)
                    }
                }
            })
    }

    abstract fun createSummary(modular: SummaryModular)

    /**
     * 根据roomId，跳转房间
     */
    abstract fun checkVirgoTrain(roomId: String)

    fun addFavorite() {
        // Does nothing when no summary has loaded yet or the summary has no training record.
        summaryEvent.value?.let {
            it.trainingRecord?.let { record ->
                TaurusRepository.getInstance().addFavorite(record.contentId, object : ApiCallback<Any>() {
                    override fun onSuccess(result: Any?) {
                        // The first successful add shows a different message and calls addFav, so
                        // later adds show the regular message.
                        if (LoginManager.getInstance().isFirstAddFav) {
                            ToastUtils.showToast(R.string.vis_favorite_first_message)
                            LoginManager.getInstance().addFav()
                        } else {
                            ToastUtils.showToast(R.string.vis_favorite_message)
                        }
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        favoriteErrorEvent.value = false
                    }
                })
                // The click is tracked as soon as the request is sent, whatever its outcome.
                favoritePoint("favorite_content_button", record.contentId)
            }
        }
    }

    fun cancelFavorite() {
        summaryEvent.value?.let {
            it.trainingRecord?.let { record ->
                TaurusRepository.getInstance().cancelFavorite(record.contentId, object : ApiCallback<Any>() {
                    override fun onSuccess(result: Any?) {
                        ToastUtils.showToast(R.string.vis_favorite_cancel_message)
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        ToastUtils.showToast(errorMsg)
                        favoriteErrorEvent.value = true
                    }
                })
                favoritePoint("unfavorite_content_button", record.contentId)
            }
        }
    }

    /**
     * Reports nothing when no summary is loaded. Both callers only reach this point after reading
     * a summary, so they always report.
     */
    private fun favoritePoint(elementName: String, contentId: Long) {
        if (summaryEvent.value != null) {
            BuriedPointTracker.buriedPointV2("training_summary", "click") { map ->
                map.put("content_id", contentId.toString())
                map.put("element_name", elementName)
            }
        }
    }

    fun createClassroom(scheduleName: String?, avatarUri: String?, userIds: List<Long>?) {
        val deviceConnectHelper = DeviceConnectHelper.getInstance()
        // With no device connected, this opens the device manager and returns without creating a
        // classroom, so the user has to trigger the action again.
        if (!deviceConnectHelper.isConnected) {
            deviceConnectHelper.startDeviceManager(AppManager.getAppManager().currentActivity(), true)
            return
        }

        TaurusRepository.getInstance().createClassroom(
            avatarUri,
            "FOLLOWER_ASYNC_PK",
            userIds,
            scheduleName,
            object : ApiCallback<Classroom?>(this@AbstractSummaryModel) {
                override fun onSuccess(classroom: Classroom?) {
                    super.onSuccess(classroom)
                    classroom?.let {
                        // The new room's id is passed as a string so the subclass can move into
                        // that room.
                        checkVirgoTrain(it.roomId.toString())
                    }
                }
            })
    }

    /**
     * isReserve is the state before the request. On success handleReserve receives its inverse.
     * For example, booking (false) leads to handleReserve(true) and the booking-success message.
     */
    inner class ReserveCallback(private val isReserve: Boolean) : ApiCallback<Void>(this@AbstractSummaryModel) {
        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            handleReserve(!isReserve)
            if (!isReserve) {
                ToastUtils.showToast(R.string.vis_summary_reserve_success)
            } else {
                ToastUtils.showToast(R.string.vis_summary_reserve_cancel_success)
            }
        }
    }

    /**
     * Listener for the one-item cancel menu. Position 0 is the "cancel reserve" entry, which sends
     * cancelReserve and then dismisses the dialog. Any other position leaves the dialog open.
     */
    class ReserveDialogListener(
        private val bizId: Long,
        private val callback: ReserveCallback?
    ) : DialogMenuProvider.OnMenuItemSelectListener {
        override fun onItemSelect(position: Int, dialog: CommonDialog) {
            if (position == 0) {
                TaurusRepository.getInstance().cancelReserve(bizId, "STADIUM_SERIES", callback)
                dialog.dismiss()
            }
        }
    }

    /**
     * A null id is ignored. When isReserve is true, the item is already reserved, so a
     * confirmation menu is shown instead of cancelling at once. When it is false, the booking
     * request is sent directly.
     */
    fun requestReserve(subscribeBizId: Long?, isReserve: Boolean = false) {
        if (subscribeBizId == null) {
            return
        }
        val callback: ReserveCallback = this.ReserveCallback(isReserve)
        if (isReserve) {
            // With no current activity, no menu appears, but the click below is still logged.
            AppManager.getAppManager().currentActivity()?.let {
                val menu = arrayListOf<Pair<String, Int>>()
                menu.add(Pair(ResourcesUtil.getString(R.string.vis_cancel_reserve), R.color.common_color_white))

                CommonDialog.CommonDialogBuilder(it)
                    .setDialogType(DialogType.BOTTOM_TAKE_PICTURE_MENU)
                    .setBottomMenu(menu)
                    .setBottomEndText(R.string.bottom_menu_message_cancel)
                    .setOnItemSelectListener(ReserveDialogListener(subscribeBizId, callback))
                    .show()
            }
        } else {
            TaurusRepository.getInstance().bookingReserve(subscribeBizId, "STADIUM_SERIES", callback)
        }
        // The click is logged on both paths right away, before the user confirms a cancellation.
        CourseSummaryLog.bookingBuried(
            "click",
            if (isReserve) "cancel_subscription_button" else "subscription_button",
            trainingRecordId
        )
    }

    /**
     * 预约或取消预约成功后处理预约状态
     * @param isReserved 当前是否已预约
     */
    abstract fun handleReserve(isReserved: Boolean)

    /**
     * Parses with a new Gson instance and calls block only for a non-null result. Parse errors are
     * printed and swallowed, so block is simply not called.
     */
    fun <T> fromJson(element: JsonElement?, clazz: Class<T>, block: (T) -> Unit) {
        try {
            Gson().fromJson(element, clazz)?.let {
                block.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
