/*
 * View model for a screen with three switches tied to user settings, kept in observable fields
 * that the bound UI reads and writes. getRecommendSetting loads the RECOMMEND settings and maps
 * each known field name onto a switch and, for two of them, a subtitle string. Each click handler
 * sets the switch before its request is sent and reverts it if the request fails. A successful
 * voice-course change is also forwarded over the socket when a device is connected. errorEvent
 * tells the page whether the initial load failed.
 */
package com.sysato.taurus.ui.personal.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.UserSettings
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils

import unnamed.DataSender
import unnamed.EventLiveData
import unnamed.DeviceConnectHelper
import unnamed.GsonUtil
import unnamed.TaurusRepository
import unnamed.ApiCallback
import unnamed.SocketResponseListener
import unnamed.UserInfoManager
import unnamed.AppContext

class MirrorRecommendSettingModel(application: Application) : BaseViewModel(application) {
    /**课程推荐开关副标题文字及ui状态根据开关状态变化*/
    var recommendSubTip = ObservableField(AppContext.getContext().getString(R.string.recommend_subtitle_off))

    /**课程推荐开关状态*/
    var recommendIsCheck = ObservableBoolean()

    /**智能推荐开关副标题文字及ui状态根据开关状态变化*/
    var homeRecommendSubTip = ObservableField(AppContext.getContext().getString(R.string.recommend_mirror_subtitle_off))

    /**智能推荐开关状态*/
    var homeRecommendIsCheck = ObservableBoolean()
    
    /**语音指令开关状态*/
    var virgoVoiceCourseCheck = ObservableBoolean()
    
    /**语音指令显示开关状态*/
    var showVirgoVoiceCourse = ObservableBoolean()

    /**加载服务端数据异常时先使页面无法操作 通过该errorEvent对UI进行控制*/
    private val errorEvent = EventLiveData<Boolean>()
    /**
     * Read-only view of errorEvent: true after a failed load, false after a successful one, and
     * unset before any response arrives.
     */
    val isErrorEvent: EventLiveData<Boolean>
        get() = errorEvent
    //功能key
    private val voiceCourseKey = "voiceCourseRecommendInSlim"

    /**
     * Same key is used to recognise the voice setting when loading and as the field name when
     * saving, so the two stay in step.
     */
    val VOICE_COURSE: String
        get() = voiceCourseKey

    /**
     * Both callbacks switch to the UI thread through viewModelScope before touching observables or
     * errorEvent.
     */
    fun getRecommendSetting() {
        val map = HashMap<String, Any>()
        map["bizCode"] = "RECOMMEND"
        TaurusRepository.getInstance().getUserSettings(map, object : ApiCallback<UserSettings>(this@MirrorRecommendSettingModel) {
            override fun onError(errorCode: String?, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    // 加载异常，无法点击开关
                    errorEvent.value = true
                }
            }

            override fun onSuccess(data: UserSettings?) {
                super.onSuccess(data)
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    errorEvent.value = false
                    // A null data or null settings list leaves every switch at its current value.
                    // Entries with a null field, or a field matching none of the three names, are
                    // skipped.
                    data?.settings?.forEach {
                        it?.field?.let { field ->
                            if (field == "courseRecommendInSlim") {
                                // Each recognised value is cast to Boolean and applied to both the
                                // switch and, where there is one, its subtitle, so the two always
                                // agree.
                                val isCheck = it.value as Boolean
                                setCourseRecommendTip(isCheck)
                                recommendIsCheck.set(isCheck)
                            } else if (field == "courseRecommendInTaurus") {
                                val isCheck = it.value as Boolean
                                setHomeRecommendTip(isCheck)
                                homeRecommendIsCheck.set(isCheck)
                            } else if (field == VOICE_COURSE) {
                                val isCheck = it.value as Boolean
                                virgoVoiceCourseCheck.set(isCheck)
                                // The voice switch is only shown when the server returns its key.
                                // Nothing in this class sets it back to false.
                                showVirgoVoiceCourse.set(true)
                            }
                        }
                    }
                }
            }
        })
    }

    //课程推荐开关点击事件
    fun onCourseRecommendClick(isCheck: Boolean) {
        // State is set before the request so the UI reacts at once. For example, turning the
        // switch on sets true and the on subtitle; if the server then errors, it goes back to
        // false with the off subtitle.
        recommendIsCheck.set(isCheck)
        setCourseRecommendTip(isCheck)
        val field = "courseRecommendInSlim"
        val value = isCheck
        // The request body is a list holding one map of the form field=courseRecommendInSlim,
        // value=isCheck.
        val settings = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = field
        map["value"] = value
        settings.add(map)
        TaurusRepository.getInstance().requestUserSettings(settings, object : ApiCallback<Void>(this@MirrorRecommendSettingModel) {
            override fun onError(errorCode: String?, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    // 修改失败，恢复状态
                    recommendIsCheck.set(!isCheck)
                    setCourseRecommendTip(!isCheck)
                }
            }
        })
    }

    //智能推荐开关点击事件
    fun onHomeRecommendClick(isCheck: Boolean) {
        // Same flow as onCourseRecommendClick, but for the courseRecommendInTaurus field and its
        // own subtitle.
        homeRecommendIsCheck.set(isCheck)
        setHomeRecommendTip(isCheck)
        val field = "courseRecommendInTaurus"
        val value = isCheck
        val settings = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = field
        map["value"] = value
        settings.add(map)
        TaurusRepository.getInstance().requestUserSettings(settings, object : ApiCallback<Void>(this@MirrorRecommendSettingModel) {
            override fun onError(errorCode: String?, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    // 修改失败，恢复状态
                    homeRecommendIsCheck.set(!isCheck)
                    setHomeRecommendTip(!isCheck)
                }
            }
        })
    }
    
    /**
     * Unlike the other two handlers, this one has no subtitle, and it also acts on success, not
     * only on error.
     */
    fun onVoiceCourseRecommendClick(isCheck: Boolean) {
        virgoVoiceCourseCheck.set(isCheck)
        val field = voiceCourseKey
        val value = isCheck
        val settings = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = field
        map["value"] = value
        settings.add(map)
        TaurusRepository.getInstance().requestUserSettings(settings, object : ApiCallback<Void>(this@MirrorRecommendSettingModel) {
            override fun onError(errorCode: String?, errorMessage: String?) {
                super.onError(errorCode, errorMessage)
                CoroutinesUtils.runOnUiThread(viewModelScope) {
                    // 修改失败，恢复状态
                    virgoVoiceCourseCheck.set(!isCheck)
                }
            }

            override fun onSuccess(voidClass: Void?) {
                super.onSuccess(voidClass)
                // Called without a thread switch; updateVirgoVolumeControl moves its own work onto
                // a background thread.
                updateVirgoVolumeControl(isCheck)
            }
        })
    }

    fun setCourseRecommendTip(isCheck: Boolean) {
        // Picks the on or off string resource from the flag; the initial field value matches the
        // off case.
        recommendSubTip.set(AppContext.getContext().getString(if (isCheck) R.string.recommend_subtitle_on else R.string.recommend_subtitle_off))
    }

    fun setHomeRecommendTip(isCheck: Boolean) {
        homeRecommendSubTip.set(AppContext.getContext().getString(if (isCheck) R.string.recommend_mirror_subtitle_on else R.string.recommend_mirror_subtitle_off))
    }

    /**
     * Reads the voice-control privacy switch from the cached personal info; nothing in this class
     * calls it.
     */
    fun showVoiceCourse() = UserInfoManager.getInstance().personalInfo.systemPrivacyVoiceControlSwitch
    
    fun updateVirgoVolumeControl(enable: Boolean) {
        // When no device is connected, nothing is sent, although the server setting has already
        // been saved.
        if (DeviceConnectHelper.getInstance().isConnected) {
            CoroutinesUtils.runOnSubThread(viewModelScope) {
                val params: HashMap<String, Any> = hashMapOf("enable" to enable)
                // Sends a JSON body holding the single key enable. A success reply is ignored,
                // while an error message is shown as a toast on the UI thread.
                DataSender.startSendData("speech_control_recommend/set", GsonUtil.toJson(params), object : SocketResponseListener {
                    override fun onSucc(res: BaseRes?) {
                    }

                    override fun onError(errorMsg: String?, code: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            ToastUtils.showToast(errorMsg)
                        }
                    }
                })
            }
        }
    }
}
