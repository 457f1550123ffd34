/*
 * Opens a comment-style input dialog as soon as the activity is created, letting the user write a
 * new dynamic with pictures allowed. Text is capped at TEXT_LIMIT characters, and accepted
 * submissions go to SendDynamicViewModel.sendDynamic.
 */
package com.sysato.taurus.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.dialog.CommentInputDialog
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.ActivityFlutterDynamicInputBinding
import unnamed.SendDynamicViewModel
import java.io.File

class FlutterDynamicInputActivity : BaseActivity<ActivityFlutterDynamicInputBinding, SendDynamicViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built and shown in onCreate, so each creation of the activity shows a
        // fresh one.
        CommentInputDialog(this).setClPictureVisibility(true).setHint(resources.getString(R.string.dynamic_guide)).setContentType(1)
            .setSendClickListener(object : CommentInputDialog.SendClickListener {
                override fun onSendClick(content: String?, file: File?, videoDuration: Int, audioDuration: Int, sendResult: (Boolean) -> Unit): Boolean {
                    // Text shorter than 5 characters is rejected with a toast and
                    // sendResult(false), while null content skips this check and is sent.
                    if(null != content && content.length < 5){
                        ToastUtils.showToast(getString(R.string.str_dynamic_pass))
                        sendResult(false)
                        return true;
                    }
                    // sendResult is passed on so the view model reports the outcome back to the
                    // dialog.
                    viewModel.sendDynamic(content, file, videoDuration, audioDuration, sendResult)
                    return true;
                }
            })
            .setCustomInputFilters(mutableListOf<InputFilter>(InputFilter.LengthFilter(TEXT_LIMIT)))
            .show()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dynamic_input_for_flutter
    }

    override fun initVariableId(): Int {
        return BR.sendDynamicModel
    }

    companion object {
        /**
         * Enforced by the LengthFilter below, so input past 500 characters is cut off as it is
         * typed.
         */
        const val TEXT_LIMIT = 500

        /**
         * Starts the screen with no extras.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, FlutterDynamicInputActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
