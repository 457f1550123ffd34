/*
 * A bottom popup for editing a shared light-effect model. Its three switches each write one flag
 * into `lightEffect`, then send the whole object over the socket, and the flag is flipped back if
 * the request fails. When the popup opens, it loads the theme option list and then the user's
 * ambient-lighting setting, one after the other, to fill in the theme label. The choice button
 * opens a nested popup that gets the same model and loaded data, and the label is recomputed when
 * that popup closes.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.UserOption
import com.sysato.taurus.entity.UserSettings
import com.sysato.taurus.socket.bean.LightEffect
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.DataSender
import unnamed.DensityUtils
import unnamed.JsonParserHolder
import unnamed.LightEffectBinding
import unnamed.LoadingDialog
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.SocketResponseListener
import unnamed.TaurusRepository

/**
 * `lightEffect` is changed in place here and by the nested choice popup, so both dialogs and the
 * callbacks below work on the same object.
 */
class LightEffectDialog(var mContext: Context, private val lightEffect: LightEffect) :
    BaseBottomPopupDialog<LightEffectBinding>(mContext) {


    /**
     * Null until the option list request succeeds, and `userSettings` is only requested after
     * that, so both stay null if the first request fails.
     */
    private var userOptions: List<UserOption>? = null
    private var userSettings: UserSettings? = null

    override fun getPopupHeight(): Int {
        // The popup has a fixed height of 480dp, converted to pixels for the current screen
        // density.
        return DensityUtils.dp2px(mContext, 480)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_light_effect
    }

    override fun initData() {
        super.initData()
        binding.titleBar.mTitleView.text = mContext.getString(R.string.light_effect_setting)
        binding.titleBar.mCloseBtn.setImageResource(R.drawable.close_white)
        // This request is asynchronous and fills the theme label later, while `refreshView` right
        // after it sets the switches from the model immediately.
        getLightTheme()
        refreshView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.systemSwitch.setOnClickListener(SafeClickListener2 {
            // By the time the click fires, the switch has already toggled, so its new state is
            // copied into the model before sending; 1, 2 and 3 tell the callback which flag to
            // revert.
            lightEffect.systemEnable = binding.systemSwitch.isChecked
            changeEffect(1)
        })
        binding.courseSwitch.setOnClickListener(SafeClickListener2 {
            lightEffect.courseEnable = binding.courseSwitch.isChecked
            changeEffect(2)
        })
        binding.speakerSwitch.setOnClickListener(SafeClickListener2 {
            lightEffect.speakerEnable = binding.speakerSwitch.isChecked
            changeEffect(3)
        })

        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.choiceButton.setOnClickListener(SafeClickListener2 {
            // If the theme requests haven't finished, null lists or settings are passed through to
            // the choice popup.
            val dialog = ChoiceLightEffectDialog(mContext, lightEffect, userOptions, userSettings)
            // The dismiss callback recomputes the theme label, so a theme picked in the nested
            // popup shows up here.
            XPopup.Builder(mContext)
                .setPopupCallback(PopupDismissListener(this@LightEffectDialog))
                .enableDrag(true).asCustom(dialog).show()
        })
    }

    private fun changeEffect(effectType: Int) {
        // The holder lets the callback dismiss the loading dialog; if creating it throws, the
        // element stays null and the `?.` calls skip the dismiss.
        val loading = Ref.ObjectRef<LoadingDialog>()
        try {
            loading.element = LoadingDialog(AppManager.getAppManager().currentActivity())
            loading.element?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The full model is serialised on every toggle, so any earlier unsaved change to another
        // flag is sent as well.
        DataSender.startSendData(
            "light_effect/set",
            JsonParserHolder.getParser().toJson(lightEffect),
            ChangeEffectCallback(loading, this, effectType)
        )
    }

    private class ChangeEffectCallback(
        private val loadingRef: Ref.ObjectRef<LoadingDialog>,
        private val dialog: LightEffectDialog,
        private val effectType: Int
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            try {
                loadingRef.element?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ToastUtils.showToast(message)
            // The request failed, so undo the switch the user just toggled
            when (effectType) {
                // Any `effectType` other than 1 or 2 reverts `speakerEnable`, which is the case
                // for 3.
                1 -> dialog.lightEffect.systemEnable = !dialog.lightEffect.systemEnable
                2 -> dialog.lightEffect.courseEnable = !dialog.lightEffect.courseEnable
                else -> dialog.lightEffect.speakerEnable = !dialog.lightEffect.speakerEnable
            }
            // Re-syncs the switches with the reverted model, so the UI no longer shows the failed
            // state.
            dialog.refreshView()
        }

        override fun onSucc(result: BaseRes) {
            try {
                loadingRef.element?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The model already holds the new value, so this mainly updates the course options
            // visibility after a course toggle.
            dialog.refreshView()
        }
    }

    fun refreshView() {
        binding.systemSwitch.isChecked = lightEffect.systemEnable
        binding.courseSwitch.isChecked = lightEffect.courseEnable
        binding.speakerSwitch.isChecked = lightEffect.speakerEnable

        // The course options panel only shows while the course effect is on.
        if (lightEffect.courseEnable) {
            binding.courseOptions.visibility = View.VISIBLE
        } else {
            binding.courseOptions.visibility = View.GONE
        }
    }

    private class PopupDismissListener(private val dialog: LightEffectDialog) : XPopupCallback {
        override fun onCreated(popupView: BasePopupView?) {

        }

        override fun onShow(popupView: BasePopupView?) {

        }

        /**
         * Dismissal is the only event handled; the other callbacks do nothing.
         */
        override fun onDismiss(popupView: BasePopupView?) {
            dialog.refreshLight()
        }

        override fun onBackPressed(popupView: BasePopupView?): Boolean {
            return false
        }

        override fun onKeyBoardStateChanged(
            popupView: BasePopupView?,
            height: Int
        ) {

        }

        override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

        }

        override fun beforeShow(popupView: BasePopupView?) {

        }

        override fun beforeDismiss(popupView: BasePopupView?) {

        }
    }

    private fun getLightTheme() {
        // Settings are requested only inside this success path, so the label can't be resolved
        // before the options exist.
        TaurusRepository.getInstance().getUserOptionList("ambientTheme", object : ApiCallback<List<UserOption>>() {
            override fun onSuccess(userOptions: List<UserOption>?) {
                super.onSuccess(userOptions)
                this@LightEffectDialog.userOptions = userOptions
                val body: MutableMap<String, Any> = HashMap()
                body["bizCode"] = "AMBIENT_LIGHTING"
                TaurusRepository.getInstance().getUserSettings(body, UserSettingsCallback(this@LightEffectDialog))
            }
        })
    }

    private class UserSettingsCallback(private val dialog: LightEffectDialog) :
        ApiCallback<UserSettings>() {
        override fun onSuccess(userSettings: UserSettings?) {
            super.onSuccess(userSettings)
            dialog.userSettings = userSettings
            dialog.refreshLight()
        }
    }

    fun refreshLight() {

        userOptions?.forEach {
            // The first setting's value is matched against each option key; e.g. a value "k2" and
            // an option with key "k2" and value "Soft" sets the text to "Soft". With no match or
            // no settings, the text is left as it was, and if several options match, the last one
            // wins.
            if (it.key == userSettings?.settings?.getOrNull(0)?.value) {
                binding.themeText.text = it.value
            }
        }
    }
}
