/*
 * Base dialog that applies a DialogParam to its window each time it starts. Once dismissed, it
 * calls process() on the DialogChain passed in through intercept. Subclasses set dialogParam
 * before showing and can adjust the window attributes through setWindowParamOnStart.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import unnamed.DialogChain
import unnamed.InterceptListener
import unnamed.DialogParam

/**
 * @TODO 基类Dialog
 */

open class BaseDialog(context: Context) : AlertDialog(context),
    InterceptListener {

    // 传输参数
    var dialogParam = DialogParam()
    // 用于取回拦截器
    var mDialogChain: DialogChain? = null

    override fun intercept(dialogChain: DialogChain) {
        mDialogChain = dialogChain
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A later call to setOnDismissListener would replace this listener, and the chain would
        // then not be advanced.
        setOnDismissListener {
            mDialogChain?.process()
        }
    }

    public override fun onStart() {
        super.onStart()
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(dialogParam.isCanceledOnTouchOutside)
        setCancelable(dialogParam.isCancelable)
        // A value of zero or less keeps the window's default animations.
        if (dialogParam.animStyle > 0) {
            window.setWindowAnimations(dialogParam.animStyle)
        }
        val params = window.attributes
        params.width = dialogParam.width
        params.height = dialogParam.height
        params.dimAmount = dialogParam.bgTransparent
        params.gravity = dialogParam.gravity
        // Runs after the defaults are written into params but before they are applied, so a
        // subclass can override any of them.
        setWindowParamOnStart(params, dialogParam)
        window.attributes = params
    }

    open fun setWindowParamOnStart(
        params: WindowManager.LayoutParams,
        dialogParam: DialogParam
    ){}

}
