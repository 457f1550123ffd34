/*
 * A centered popup that asks the user to enable voice and body control. Its button shows a loading
 * dialog and sends CommonRepository.updateTrainInfo a list of the settings that are still off. On
 * success handleProfiles turns each of those settings on locally, sends a socket toggle for it and
 * closes the popup; on failure only the loading dialog closes. Every dismiss records the tips key
 * in LocalSettings.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseCenterPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.CommonBodyControlAuthBinding
import unnamed.DataSender
import unnamed.GsonHolder
import unnamed.LocalSettings
import com.lxj.xpopup.XPopup
import unnamed.ApiCallback
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.UserSettingsStore

class BodyControlDialog(context: Context) :
    BaseCenterPopupDialog<CommonBodyControlAuthBinding>(context) {

    companion object {
        /**
         * Back press and outside touches cannot close it, so only the two buttons do; it is
         * destroyed on dismiss.
         */
        fun create(context: Context) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(BodyControlDialog(context))
                .show()
        }
    }

    /**
     * One entry per UserSettingsStore flag that is false, each with field name and value true;
     * e.g. only bodyControl off gives a single entry. If all three are on, the list is empty and
     * is still sent.
     */
    private fun createProfiles(): ArrayList<HashMap<*, *>> {
        val profiles = ArrayList<HashMap<*, *>>()
        if (!UserSettingsStore.getInstance().priVoiceControl) {
            profiles.add(hashMapOf("field" to "priVoiceControl", "value" to true))
        }
        if (!UserSettingsStore.getInstance().bodyControl) {
            profiles.add(hashMapOf("field" to "bodyControl", "value" to true))
        }
        if (!UserSettingsStore.getInstance().bodyControlInCourse) {
            profiles.add(hashMapOf("field" to "bodyControlInCourse", "value" to true))
        }
        return profiles
    }

    /**
     * Checks the same three flags again, so only settings still off get a socket message. Each
     * local flag is set to true before its message is sent, and a failed socket reply only shows a
     * toast; the flag stays true.
     */
    internal fun handleProfiles() {
        if (!UserSettingsStore.getInstance().priVoiceControl) {
            val priVoice = hashMapOf<String, Any>("toggle" to true)
            UserSettingsStore.getInstance().priVoiceControl = true
            DataSender.startSendData(
                "speech_control/toggle",
                GsonHolder.parser.toJson(priVoice),
                socketRequestCallBack()
            )
        }

        if (!UserSettingsStore.getInstance().bodyControl) {
            val bodyControl = hashMapOf<String, Any>("toggle" to true)
            UserSettingsStore.getInstance().bodyControl = true
            DataSender.startSendData(
                "body_control/set",
                GsonHolder.parser.toJson(bodyControl),
                socketRequestCallBack()
            )
        }

        if (!UserSettingsStore.getInstance().bodyControlInCourse) {
            val bodyControlInCourse = hashMapOf<String, Any>("toggle" to true)
            UserSettingsStore.getInstance().bodyControlInCourse = true
            DataSender.startSendData(
                "body_control_in_course/set",
                GsonHolder.parser.toJson(bodyControlInCourse), socketRequestCallBack()
            )
        }
        // Closes the loading dialog from the button click, then the popup itself.
        dismissDialog()
        dismiss()
    }

    /**
     * On error the toast shows the code, not the message; on success a toast appears only for a
     * missing or unsuccessful response.
     */
    class SocketRequestCallback : SocketResponseListener {
        override fun onError(code: String?, msg: String?) {
            ToastUtils.showToast(code)
        }

        override fun onSucc(res: BaseRes?) {
            if (res == null || !res.isSucc) {
                ToastUtils.showToast(res?.errorMsg)
            }
        }
    }

    /**
     * A new callback object is made for every message sent.
     */
    private fun socketRequestCallBack(): SocketRequestCallback {
        return SocketRequestCallback()
    }

    /**
     * On error the loading dialog closes but the popup stays open, so the button can be pressed
     * again.
     */
    class TrainInfoCallback(private val dialog: BodyControlDialog) : ApiCallback<Void>() {
        override fun onError(errorCode: String?, errorMessage: String?) {
            super.onError(errorCode, errorMessage)
            dialog.dismissDialog()
        }

        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
            dialog.handleProfiles()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_body_control_auth
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.btnAuthOpen.setOnClickListener(SafeClickListener2 {
            showDialog()
            // The list is built at click time, from the current flag values.
            CommonRepository.updateTrainInfo(
                createProfiles(),
                TrainInfoCallback(this)
            )
        })

        binding.tvNotOpen.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
    }

    override fun onDismiss() {
        super.onDismiss()

        // Runs on every dismiss, including the not-open button and the close after success.
        LocalSettings.setBooleanValue("key_body_control_tips", true)
    }
}
