/*
 * Base dialog built from a DialogData entry: it wraps the data in a Priority used for level
 * comparisons, forwards show and dismiss events to an optional WNDialogCallback, and logs display
 * and button clicks through WNDialogLogger. Subclasses can supply extra tracking fields via
 * getTrackExtraMap, which every logging call here attaches. setTwoButtonData wires the CONFIRM and
 * CLOSE buttons from the data to view setters given by the caller.
 */
package com.sysato.taurus_common.dialog.wndialog

import android.content.Context
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppManager
import unnamed.IWNDialog
import unnamed.ParamDialog
import unnamed.Priority
import unnamed.SafeClickListener
import unnamed.WNDialogCallback

open class WNDialog(context: Context, val dialogData: DialogData) : ParamDialog(context), IWNDialog {

    open fun isHandleCallBack(): Boolean = false

    /**
     * Built once from dialogData at construction; the three level checks and isSystemTypeDialog
     * all delegate to it.
     */
    val mPriority: Priority = Priority(dialogData)

    var wnDialogListener: WNDialogCallback? = null

    var hasCallback = false

    /**
     * A Dialog holds one show and one dismiss listener, so setting either again elsewhere replaces
     * these and stops the forwarding to wnDialogListener and the display log.
     */
    init {
        setOnShowListener { onShow(this) }
        setOnDismissListener { onDismiss(this) }
    }

    open fun getTrackExtraMap(): Map<String, String>? {
        return null
    }

    override fun isLevelEqual(priority: Priority): Boolean {
        return mPriority.isLevelEqual(priority)
    }

    override fun isLevelHigher(priority: Priority): Boolean {
        return mPriority.isLevelHigher(priority)
    }

    override fun isLevelHigherOrEqual(priority: Priority): Boolean {
        return mPriority.isLevelHigherOrEqual(priority)
    }

    override fun isSystemTypeDialog(): Boolean {
        return mPriority.isSystemType
    }

    /**
     * Always reports "ACTION_NOTHING" as the action, whichever path closed the dialog.
     */
    override fun onDismiss(dialog: WNDialog) {
        wnDialogListener?.onDismiss(this, "ACTION_NOTHING")
    }

    override fun onShow(dialog: WNDialog) {
        wnDialogListener?.onShow(this)
        WNDialogLogger.displayDialog(dialog, getTrackExtraMap())
    }

    override fun clickOk(dialog: WNDialog) {

    }

    override fun clickCancel(dialog: WNDialog) {

    }

    /**
     * 两个按钮的弹窗
     */
    fun setTwoButtonData(
        rightBtnSetter: (DialogData.Buttons, SafeClickListener) -> Unit,
        leftBtnSetter: (DialogData.Buttons, SafeClickListener) -> Unit
    ) {
        // Does nothing when buttons is null, and types other than CONFIRM and CLOSE are skipped;
        // each matching button calls its setter once, so two CONFIRM entries call rightBtnSetter
        // twice.
        dialogData.buttons?.forEach { button ->
            when (button.type) {
                "CONFIRM" -> {
                    rightBtnSetter.invoke(button, SafeClickListener {
                        // The link opens only when a current activity exists, but the click is
                        // still tracked and the dialog dismissed either way; CONFIRM is logged as
                        // a redirect and CLOSE as a common button click.
                        button.link?.let { links ->
                            val currentActivity = AppManager.getAppManager().currentActivity()
                            if (currentActivity != null) TaurusRouter.open(
                                currentActivity,
                                links
                            )
                        }
                        trackRedirect(this, button)
                        dismiss()
                    })
                }
                "CLOSE" -> {
                    leftBtnSetter.invoke(
                        button,
                        SafeClickListener {
                            button.link?.let { links ->
                                val currentActivity = AppManager.getAppManager().currentActivity()
                                if (currentActivity != null) TaurusRouter.open(
                                    currentActivity,
                                    links
                                )
                            }
                            trackCommonBtn(this, button)
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    /**************************************/
    /********** WN Dialog Logger **********/
    fun trackClickPicture(dialog: WNDialog, link: String) {
        WNDialogLogger.clickPicture(dialog, link, getTrackExtraMap())
    }

    fun trackRedirect(dialog: WNDialog, button: DialogData.Buttons) {
        WNDialogLogger.clickRedirect(dialog, button, getTrackExtraMap())
    }

    fun trackCommonBtn(dialog: WNDialog, button: DialogData.Buttons) {
        WNDialogLogger.clickCommonBtn(dialog, button, getTrackExtraMap())
    }
}
