/*
 * Shows a medal-earned dialog whose contents come from dialogData.extraData.medal and whose
 * buttons are wired by their type string. A CONFIRM button opens its link in the current activity
 * and dismisses with ACTION_CLEAR_ALL_NORMAL_DIALOG. A CLOSE_CALLBACK button first loads the
 * reward sound, then plays it, posts the callback with the medal code, shows the receive dialog
 * and dismisses with ACTION_NOTHING. onDismiss forwards dismissAction to the listener, so each
 * click handler sets it before calling dismiss(). A SoundPool kept in the companion is shared by
 * all instances, and each playSound call releases the previous pool.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.DensityUtils
import unnamed.DialogWnStyle3Binding
import unnamed.GlideImageLoader
import unnamed.ReceiveDialogs
import unnamed.SafeClickListener
import unnamed.isNull

/**
 * Reported on dismiss after the confirm button is clicked.
 */
private const val ACTION_CLEAR_ALL_NORMAL_DIALOG = "ACTION_CLEAR_ALL_NORMAL_DIALOG"
/**
 * Reported on dismiss after the close-callback button is clicked, and also for any dismiss path
 * that never changes dismissAction.
 */
private const val ACTION_NOTHING = "ACTION_NOTHING"

/**
 * 勋章获取类型的弹窗
 */
class WNStyle3Dialog(context: Context, dialogData: DialogData) : WNDialog(context, dialogData) {
    /**
     * Read only in onDismiss, so its value at the moment of dismissal is what the listener
     * receives.
     */
    var dismissAction: String = ACTION_NOTHING

    private companion object {
        /**
         * Lives in the companion, so every instance shares it and at most one pool stays
         * referenced here at a time.
         */
        private var lastSoundPool: SoundPool? = null
    }

    /**
     * Returns null when extraData or medal is missing; for example, medal code "M1" with no
     * imageUrl yields {medal_id=M1}, and with an imageUrl it also adds pic_url.
     */
    override fun getTrackExtraMap(): Map<String, String>? {
        val extraData=this@WNStyle3Dialog.dialogData.extraData;
        if(extraData!=null){
            val medal=extraData.medal;
            if(medal!=null){
                val imageUrl=medal?.imageUrl;
                if(imageUrl==null){
                    return mutableMapOf("medal_id" to medal.code);
                }else{
                    return mutableMapOf("medal_id" to medal.code,"pic_url" to imageUrl);
                }
            }
        }
        return null;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mLayoutInflater = LayoutInflater.from(context)
        val dialogWnStyle3Binding = DataBindingUtil.inflate<DialogWnStyle3Binding>(
            mLayoutInflater,
            R.layout.dialog_wn_style3,
            null,
            false
        )
        setContentView(dialogWnStyle3Binding.root)
        dialogWnStyle3Binding.dialog = this
        // Converts 315 dp to pixels for the current screen density.
        dialogParam.width = DensityUtils.dp2px(context, 315)
        dialogParam.bgTransparent = 0.4f.toFloat()
        // Picks the animation variant depending on whether another dialog is queued after this
        // one.
        if (dialogData.localDataHasNextDialog) {
            dialogParam.animStyle = R.style.AnimWNDialog3Multiple
        } else {
            dialogParam.animStyle = R.style.AnimWNDialog3
        }

        if (!dialogData.title.isNullOrEmpty()) {
            dialogWnStyle3Binding.titleView.setText(dialogData.title)
        }

        if (isNull(dialogData.extraData) && isNull(dialogData.extraData
                ?.medal) && dialogData.extraData?.medal?.imageUrl.isNullOrEmpty()
        ) {
            dialogWnStyle3Binding.icon.setImageResource(R.mipmap.icon_medal_load_placeholder)
        }


        var medalCode: String? = ""
        val dialogExtraData = dialogData.extraData
        if (dialogExtraData != null) {
            val medal = dialogExtraData.medal
            if (medal != null) {
                medalCode = medal.code
                //加载icon图片
                GlideImageLoader.loadDefault(
                    dialogWnStyle3Binding.icon,
                    medal.imageUrl,
                    R.mipmap.icon_medal_load_placeholder,
                    R.mipmap.icon_medal_load_placeholder
                )
                //加载icon名称
                dialogWnStyle3Binding.leftView.setText(medal.name)
                //加载勋章使用描述
                dialogWnStyle3Binding.contentView.setText(medal.description)
            }

        }

        val dialogButtons = dialogData.buttons
        if (dialogButtons != null) {
            for (dialogButton in dialogButtons) {
                // Buttons of any other type are ignored; if several CONFIRM entries exist, the
                // last one sets the text and listener.
                if ("CONFIRM" == dialogButton.type) {
                    dialogWnStyle3Binding.button.setText(dialogButton.text)
                    dialogWnStyle3Binding.button.setOnClickListener(SafeClickListener {
                        trackRedirect(this, dialogButton)
                        if (dialogButton.link != null) {
                            val activity =
                                AppManager.getAppManager()
                                    .currentActivity()

                            if (activity != null) {
                                TaurusRouter.open(activity, dialogButton.link)
                            }
                        }
                        // Set before dismiss() because onDismiss reads it synchronously during
                        // dismissal.
                        dismissAction =
                            ACTION_CLEAR_ALL_NORMAL_DIALOG
                        dismiss()
                    })
                } else if ("CLOSE_CALLBACK" == dialogButton.type) {
                    dialogWnStyle3Binding.rightView.setText(dialogButton.text)
                    // Copies the var into a val so the click lambda captures a fixed value.
                    val finalMedalCode: String? = medalCode
                    dialogWnStyle3Binding.rightView.setOnClickListener(SafeClickListener {
                        trackCommonBtn(this, dialogButton)
                        // Everything in this lambda runs only after the sound finishes loading, so
                        // the callback, the next dialog and the dismissal all wait on the load.
                        this.playSound { soundPool, sampleId, status ->
                            if (status == 0 && soundPool != null) {
                                soundPool.play(sampleId, 1f, 1f, 0, 0, 1f)
                            }
                            // The response is passed only to the base handler, so nothing here
                            // depends on the result.
                            CommonRepository
                                .dialogCallBack(
                                    dialogData.id,
                                    finalMedalCode,
                                    object : ApiCallback<Void?>() {
                                        override fun onNext(httpResponse: HttpResponse<Void?>) {
                                            super.onNext(httpResponse)
                                        }
                                    })
                            ReceiveDialogs.showWnStyle3ReceiveDialog(context)
                            dismissAction = ACTION_NOTHING;
                            dismiss()
                        }
                    })
                }
            }
        }
    }

    override fun isHandleCallBack(): Boolean {
        return true;
    }

    /**
     * Passes this dialog and the recorded action to the listener, if one is set.
     */
    override fun onDismiss(dialog: WNDialog) {
        wnDialogListener?.onDismiss(this, dismissAction);
    }

    /**
     * Builds a single-stream pool using music-stream audio attributes.
     */
    private fun playSound(onLoadCompleteListener: SoundPool.OnLoadCompleteListener?) {
        val soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
        // Releases the pool from an earlier call before keeping the new one, so repeated clicks do
        // not accumulate pools.
        lastSoundPool?.release()
        lastSoundPool = soundPool
        soundPool.load(
            context,
            R.raw.aduio_wn_style3_reward, 1
        )
        // The wrapper unregisters itself on the first completion, so the caller's listener fires
        // once for this pool.
        soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
            pool.setOnLoadCompleteListener(null)
            onLoadCompleteListener?.onLoadComplete(pool, sampleId, status)
        }
    }
}
