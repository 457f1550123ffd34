/*
 * Dialog that is one step in a DialogChain. intercept stores the chain, and dismissing the dialog
 * calls process on it so the chain can move on. On every start, the window is styled from
 * dialogParam: transparent background, cancel behaviour, animation, size, dim and gravity.
 * setWindowParamOnStart then lets subclasses change the same LayoutParams before they are written
 * back to the window.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

open class ParamDialog(context: Context) : AppCompatDialog(context), InterceptListener {
    var mDialogChain: DialogChain? = null

    /**
     * This value is read in onStart, so changes made while the dialog is showing apply only the
     * next time it starts.
     */
    var dialogParam: DialogParam = DialogParam()

    override fun intercept(dialogChain: DialogChain) {
        mDialogChain = dialogChain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog keeps one dismiss listener, so a later setOnDismissListener call from outside
        // replaces this one and the chain no longer advances.
        setOnDismissListener {
            mDialogChain?.process()
        }
    }

    override fun onStart() {
        super.onStart()

        window?.let {
            // 设置Window背景为透明
            it.setBackgroundDrawable(ColorDrawable(0))
            it.attributes.also { params ->
                // 设置是否可以点击屏幕外区域退出弹窗
                setCanceledOnTouchOutside(dialogParam.isCanceledOnTouchOutside)
                // 设置是否可以按返回退出弹窗
                setCancelable(dialogParam.isCancelable)
                // 设置dialog进出动画
                if (dialogParam.animStyle > 0) {
                    it.setWindowAnimations(dialogParam.animStyle)
                }

                // 设置宽高
                params.width = dialogParam.width
                params.height = dialogParam.height
                // 设置透明度
                params.dimAmount = dialogParam.bgTransparent
                // 设置位置
                params.gravity = dialogParam.gravity

                // This runs after the defaults are set, so a subclass can override any of them.
                setWindowParamOnStart(params, dialogParam)

                // Assigning attributes back is what makes the window use the edited params.
                it.attributes = params
            }
        }
    }

    /**
     * @see Dialog.onStart
     */
    open fun setWindowParamOnStart(
        params: WindowManager.LayoutParams,
        dialogParam: DialogParam
    ) {
    }
}
