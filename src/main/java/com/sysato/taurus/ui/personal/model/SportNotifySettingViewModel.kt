/*
 * Loads and saves a user's sport-notification settings for a settings screen and reports each
 * result to the UI through one-shot event fields. Loading runs as a chain: getMemberInfo, then
 * getSportNotificationConfig, then getSportDeviceList, which uses the shared
 * getSportDeviceListInternal fetch. Every repository callback moves to the UI thread with
 * CoroutinesUtils.runOnUiThread before it dismisses a dialog or sets an event. The save methods
 * send field/value maps through requestUserSettings. Saved names and times are kept so a failed
 * save can re-emit the previous value and the UI can revert.
 */
package com.sysato.taurus.ui.personal.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.R
import com.sysato.taurus.entity.MemberEntity
import com.sysato.taurus.entity.SportNotificationDeviceEntity
import com.sysato.taurus.entity.SportNotificationEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.EventLiveData
import unnamed.NotificationNavigator
import unnamed.RouterFacade
import unnamed.SportNotifyEvent
import unnamed.TaurusRepository
import unnamed.UserManager

class SportNotifySettingViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the last loaded config, stored even when the response is null.
     */
    var mSportNotificationEntity: SportNotificationEntity? = null
    /**
     * Holds the last device list; getSportDeviceList also sets it to null when the response is
     * null.
     */
    var mSportNotificationDeviceEntity: List<SportNotificationDeviceEntity>? = null
    var mCalendarRemindAudio: String? = null
    var mLiveRemindAudio: String? = null
    /**
     * Changes only after a calendarRemindTime save succeeds, so a failed save re-emits this older
     * value.
     */
    var mRemindTime: String? = null
    /**
     * Set only after a deviceName save succeeds, paired with mDeviceName.
     */
    var mCurrentDeviceSN: String? = null
    var mMemberInfo: MemberEntity? = null

    val mSportConfigEvent = EventLiveData<Boolean>()
    val mSportDeviceListEvent = EventLiveData<Boolean>()
    val mPhoneNoticeEvent = EventLiveData<Boolean>()
    val mMirrorNoticeEvent = EventLiveData<Boolean>()
    val mMirrorRepeatNoticeEvent = EventLiveData<Boolean>()
    /**
     * Carries the device name to show; on a failed save it re-emits the previous name.
     */
    val mDeviceNoticeEvent = EventLiveData<String?>()
    val mDeviceRemindNoticeEvent = EventLiveData<String?>()
    val mHasNoPersonDeviceEvent = EventLiveData<Boolean>()
    /**
     * Starts from a string resource and is replaced only when a deviceName save succeeds.
     */
    var mDeviceName: String? =
        AppContext.getContext().getString(R.string.taurus_current_setting)

    /**
     * Maps a setting key to its switch event, and any other key is ignored. For example, a failed
     * "mobileRemind" request with value true reaches here as false and emits false on
     * mPhoneNoticeEvent.
     */
    private fun setNotifySwitchIconStatus(field: String, value: Boolean) {
        when (field) {
            "slimRemind" -> mMirrorNoticeEvent.value = value
            "mobileRemind" -> mPhoneNoticeEvent.value = value
            "retrySlimRemind" -> mMirrorRepeatNoticeEvent.value = value
        }
    }

    val mSwitchDisableEvent = EventLiveData<Boolean>()
    fun getMemberInfo(refreshMember: Boolean = true, refreshSwitch: Boolean = true) {
        // A non-member gets no network call; only the disable event fires.
        if (UserManager.getInstance().personalInfo.isNotMember()) {
            mSwitchDisableEvent.setValue(true)
        } else {
            getSportNotificationConfig(refreshSwitch)
        }
    }

    fun getSportDeviceList(refreshSwitch: Boolean = true) {
        // A null list emits false on the config event and skips the device-list event; with
        // refreshSwitch false, a good list fires only mSportDeviceListEvent.
        getSportDeviceListInternal {
            mSportNotificationDeviceEntity = it
            if (it == null) {
                mSportConfigEvent.value = false
                return@getSportDeviceListInternal
            }
            if (refreshSwitch) {
                mSportConfigEvent.value = true
            }
            mSportDeviceListEvent.value = true
        }
    }

    /**
     * On error this emits false on mSportConfigEvent itself and never invokes the callback, so
     * callers only run on success.
     */
    private fun getSportDeviceListInternal(callback: (s: List<SportNotificationDeviceEntity>?) -> Unit) {
        TaurusRepository.getInstance()
            .sportNotificationDeviceList(object : ApiCallback<List<SportNotificationDeviceEntity>>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        dismissDialog()
                        super.onError(errorCode, errorMsg)
                        mSportConfigEvent.value = false
                    }
                }

                override fun onSuccess(o: List<SportNotificationDeviceEntity>?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        dismissDialog()
                        callback.invoke(o)
                    }
                }
            })
    }

    /**
     * A null list is silently ignored here, so no config or device event fires in that case.
     */
    fun getSportDeviceListAfterConnected() {
        getSportDeviceListInternal {
            it?.let { list ->
                mSportNotificationDeviceEntity = list
                mSportDeviceListEvent.value = true
                // the last personal (non-public) device in the list
                var personDevice: SportNotificationDeviceEntity? = null
                // The loop keeps overwriting, so the last personal device wins: for [public A,
                // personal B, personal C] it picks C.
                for (item: SportNotificationDeviceEntity? in list) {
                    if (item != null && !item.publicDevice) {
                        personDevice = item
                    }
                }
                if (personDevice == null) {
                    mHasNoPersonDeviceEvent.value = true
                } else {
                    // Broadcasts only the chosen device's name and serial; the other two event
                    // arguments are null.
                    RouterFacade.get("sport_notify_event")
                        .post(
                            SportNotifyEvent(
                                null,
                                personDevice.deviceName,
                                personDevice.deviceSN,
                                null
                            )
                        )

                }
            }

        }
    }

    /**
     * Success does not dismiss the dialog itself; the device-list callback that follows does.
     */
    fun getSportNotificationConfig(refreshSwitch: Boolean = true) {
        TaurusRepository.getInstance()
            .sportNotificationConfig(object : ApiCallback<SportNotificationEntity>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        dismissDialog()
                        super.onError(errorCode, errorMsg)
                        mSportConfigEvent.value = false
                    }
                }

                override fun onSuccess(entity: SportNotificationEntity?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        mSportNotificationEntity = entity
                        if (entity == null) {
                            dismissDialog()
                            mSportConfigEvent.value = false
                            return@runOnUiThread
                        }
                        getSportDeviceList(refreshSwitch)
                    }
                }
            })
    }

    fun openNotification() {
        NotificationNavigator.openNotification(getApplication<Application>())
    }

    /**
     * Sends the whole list as given; field, value and deviceSN only drive the local state update
     * afterwards.
     */
    fun requestSetSportTip(
        list: List<HashMap<String, Any?>>,
        field: String,
        value: Any,
        deviceSN: String? = null,
    ) {
        // The dialog is dismissed in onError; on success it is left to the reload chain started by
        // getMemberInfo.
        showDialog("")
        TaurusRepository.getInstance()
            .requestUserSettings(list, object : ApiCallback<Void>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        dismissDialog()
                        super.onError(errorCode, errorMsg)
                        if (field == "deviceName") {
                            mDeviceNoticeEvent.value = mDeviceName
                        } else if (field == "calendarRemindTime") {
                            mDeviceRemindNoticeEvent.value = mRemindTime
                        }
                    }
                }

                override fun onSuccess(o: Void?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        if (field == "deviceName") {
                            // value must be a String for this field, or the cast throws.
                            mDeviceName = value as String
                            mCurrentDeviceSN = deviceSN
                            mDeviceNoticeEvent.value = mDeviceName
                        } else if (field == "calendarRemindTime") {
                            mRemindTime = value as String
                            mDeviceRemindNoticeEvent.value = mRemindTime
                        }
                        // Reloads with refreshSwitch false, so only mSportDeviceListEvent fires
                        // and the switch states are not re-emitted from the config event.
                        getMemberInfo(false, false)
                    }
                }
            })
    }


    fun requestSportNotify(field: String, value: Boolean, slimRemind: Boolean = false) {
        // Builds the request as a list of {field, value} maps, one map per setting.
        val list = ArrayList<HashMap<String?, Any?>>()
        val item = HashMap<String?, Any?>()
        item["field"] = field
        item["value"] = value
        list.add(item)
        // Turning on retrySlimRemind while slimRemind is true also sends slimRemind=true. For
        // example, ("retrySlimRemind", true, true) gives two entries, and ("retrySlimRemind",
        // true, false) gives one.
        if (field == "retrySlimRemind" && value && slimRemind) {
            val itemSlim = HashMap<String?, Any?>()
            itemSlim["field"] = "slimRemind"
            itemSlim["value"] = slimRemind
            list.add(itemSlim)
        }
        TaurusRepository.getInstance()
            .requestUserSettings(list, object : ApiCallback<Void>(this@SportNotifySettingViewModel) {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        super.onError(errorCode, errorMsg)
                        // Emits the opposite of the requested value so the switch returns to its
                        // prior position.
                        setNotifySwitchIconStatus(field, !value)
                    }
                }

                override fun onSuccess(o: Void?) {
                    CoroutinesUtils.runOnUiThread(viewModelScope) {
                        // Confirms only the requested field's switch, even when slimRemind was
                        // sent as well.
                        setNotifySwitchIconStatus(field, value)

                    }

                }

                override fun isShowDialog(): Boolean {
                    return true
                }
            })
    }

}
