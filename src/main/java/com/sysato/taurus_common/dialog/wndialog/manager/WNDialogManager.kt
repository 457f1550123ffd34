/*
 * Queues server-configured popups for a page and shows them one at a time, giving way to other
 * dialogs the app reports. preGetWNDialog fetches the page's dialog data, sorts entries into a
 * system list and a normal list, and shows the head of the system list first, otherwise the normal
 * list. Each shown WNDialog gets this object as its listener, and onDismiss then takes the next
 * entry, always from the system list before the normal one. The show check compares the entry's
 * priority with registered Taurus dialogs, the update dialog, the Virgo-update flag and the
 * course-evaluation sheet. Callers record those through the show/dismiss methods, and
 * clearDialogData resets the queues.
 */
package com.sysato.taurus_common.dialog.wndialog.manager

import android.annotation.SuppressLint
import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import com.sysato.taurus_common.dialog.wndialog.style.WNStyle3Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ApiCallback
import unnamed.AppLog
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.DialogHookListener
import unnamed.DialogWrapper
import unnamed.ObjectUtils
import unnamed.Priority
import unnamed.UpdateDialog
import unnamed.WNDialogCallback

object WNDialogManager : WNDialogCallback, DialogHookListener {
    /**
     * The WNDialog shown most recently; set to null on its dismiss callback and in clearData.
     */
    private var currentDialog: WNDialog? = null

    /* 各类弹窗列表 */
    private val systemDialogs: MutableList<DialogWrapper> = mutableListOf()
    /**
     * Holds at most one entry, because each non-system entry of a response clears the list before
     * being added.
     */
    private val normalDialogs: MutableList<DialogWrapper> = mutableListOf()
    /**
     * CommonDialogs registered through showTaurusDialog and not yet dismissed; their priorities
     * can block queued popups.
     */
    private val mShowTaurusDialogs: MutableList<CommonDialog> by lazy { mutableListOf() }

    /**
     * While set, no normal popup can show, and system popups at or below its priority wait.
     */
    @SuppressLint("StaticFieldLeak")
    private var updateDialog: UpdateDialog? = null
    var courseEvaluationDialog: BottomSheetDialogFragment? = null

    /* 优先级 */
    private val systemPriority = Priority.createPriority(Priority.TYPE_SYSTEM, Priority.LEVEL_TRIGGER_150)
    /**
     * The level at or below which the course-evaluation sheet blocks normal popups.
     */
    private val triggerPriority = Priority.createPriority(Priority.TYPE_TRIGGER_OTHER, Priority.LEVEL_TRIGGER_1000)

    /**
     * Page label read by WNDialogLogger for every event.
     */
    var pageNameStr: String? = null
    var isShowingVirgoUpdate = false

    /**
     * Registers this object as DialogHook's listener the first time the object is accessed.
     */
    init {
        DialogHook.mDialogHookListener = this
    }

    /**
     * Reports to the server that the dialog was shown; on error, hasCallback is reset, so a later
     * onShow sends the report again.
     */
    private fun dialogCallBack(dialog: WNDialog) {
        CommonRepository.dialogCallBack(dialog.dialogData.id, object : ApiCallback<Void?>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                dialog.hasCallback = false
            }
        })
    }

    private fun getDialogDataByCode(pageName: String, pageCode: String) {
        CommonRepository.getDialogByCode(pageCode, pageName, object : ApiCallback<List<DialogData>?>() {
            override fun onSuccess(result: List<DialogData>?) {
                // An empty or null response leaves both queues untouched.
                if (result.isNullOrEmpty()) return

                for (data in result) {
                    val wrapper = DialogWrapper(data)
                    // System entries accumulate across responses, while a normal entry replaces
                    // whatever was queued before.
                    if (wrapper.isSystemTypeDialog()) systemDialogs.add(wrapper)
                    else {
                        normalDialogs.clear()
                        normalDialogs.add(wrapper)
                    }
                }
                if (systemDialogs.isNotEmpty()) {
                    // 系统类弹窗优先展示，然后再展示其他类型的弹窗
                    showSystemTypeDialog(systemDialogs)
                } else {
                    showWNDialog(normalDialogs) //show自有类弹窗
                }
            }
        })
    }

    /**
     * Loads hook data into DialogHook's page maps; a null result is passed through unchanged.
     */
    fun getPageHookData() {
        CommonRepository.getHookData(object : ApiCallback<List<HookBean>>() {
            override fun onSuccess(result: List<HookBean>?) {
                DialogHook.initPageMaps(result)
            }
        })
    }

    private fun setDialogListener(dialog: WNDialog) {
        BuriedPointTracker.buriedPointV2("wn_dialog", "call_show_wn_dialog")
        //设置弹窗回调监听
        dialog.wnDialogListener = this
    }

    override fun preGetWNDialog(pageName: String, pageCode: String, pageNameStr: String?) {
        getDialogDataByCode(pageName, pageCode)
        this.pageNameStr = pageNameStr
    }

    /**
     * 清除缓存里面的弹窗
     */
    override fun clearDialogData() {
        clearData()
    }


    /**----------------------------------------------系统弹窗类------------------------------**/
    private fun showSystemTypeDialog(dialogs: MutableList<DialogWrapper>) {
        // Every caller checks that the list is non-empty first, because dialogs[0] throws on an
        // empty list.
        showSystemTypeDialog(dialogs[0], dialogs) // 开始最高优先级弹窗的展示
    }

    private fun showSystemTypeDialog(pf: DialogWrapper, dialogs: MutableList<DialogWrapper>) {
        // A blocked entry stays at the head and is retried when the update dialog, a Taurus dialog
        // or the current popup is dismissed.
        if (!canSystemDialogShow(pf)) return
        val dialog = pf.getWNDialog()
        var checkPriority = false
        if (dialog != null) {
            setDialogListener(dialog)
            dialog.show()
            checkPriority = true
            currentDialog = dialog
        }
        // The entry leaves the queue only once its dialog has been shown; if getWNDialog returned
        // null, it stays at the head.
        if (checkPriority && dialogs.contains(pf)) dialogs.remove(pf) // 移除正在显示的弹窗
    }

    private fun canSystemDialogShow(dialog: DialogWrapper): Boolean {
        var canShow = true
        for (taurusDialog in mShowTaurusDialogs) {
            val priority = taurusDialog.dialogParam.dialogPriority
            // A single blocker whose level is higher than or equal to the entry's is enough to
            // refuse it.
            if (priority != null && priority.isLevelHigherOrEqual(dialog.mPriority)) canShow = false
        }
        if (updateDialog != null && updateDialog!!.priority.isLevelHigherOrEqual(dialog.mPriority)) canShow = false
        if (isShowingVirgoUpdate && systemPriority.isLevelHigherOrEqual(dialog.mPriority)) canShow = false
        return canShow
    }


    /**-----------------------------------普通钩子类-----------------------***/
    private fun showWNDialog(dialogs: MutableList<DialogWrapper>) {
        //如果有系统优先提权dialog，则不走该流程
        if (systemDialogs.size > 0) return

        //如果之前的dialog优先级已经足够，则无需切换，更低的弹窗则继续排队
        if (currentDialog != null) {
            val isShowing = currentDialog!!.isShowing
            if (isShowing) {
                //当前执行弹窗队列中，弹窗的优先级是否足够，如果足够则继续展示，如果不足够，直接进行切换
                if (dialogs.isNotEmpty() && dialogs[0].isLevelHigher(currentDialog!!.mPriority)) {
                    try {
                        currentDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If dismissing fails, the reference is dropped so that the new popup can
                        // take its place.
                        currentDialog = null
                    }
                    //停止显示正在显示的弹框，直接显示优先级更高的那一个
                    showWNDialog(dialogs[0], dialogs)
                }
            } else {
                // A current popup that is no longer showing counts as gone.
                currentDialog = null
                if (dialogs.isNotEmpty()) showWNDialog(dialogs[0], dialogs)
            }
        } else {
            if (dialogs.isNotEmpty()) {
                showWNDialog(dialogs[0], dialogs) // 开始最高优先级弹窗的展示
            }
        }
    }

    private fun showWNDialog(dialog: DialogWrapper, dialogs: MutableList<DialogWrapper>) {
        if (!canNormalDialogShow(dialog)) return
        // The course-evaluation sheet is closed before a queued popup appears.
        courseEvaluationDialog?.dismissAllowingStateLoss()
        val wnDialog = dialog.getWNDialog() ?: return
        // Tells the dialog whether other entries remain after it; for example, a queue of 2 gives
        // true.
        dialog.dialogData.localDataHasNextDialog = dialogs.size > 1
        setDialogListener(wnDialog)
        wnDialog.show()
        currentDialog = wnDialog
        AppLog.e("showWNDialog before remove dialogs.size:" + dialogs.size)
        //确保这里移出的是显示了的那一个
        if (dialogs.contains(dialog)) dialogs.remove(dialog)
        AppLog.e("showWNDialog dialogs.size:" + dialogs.size + " ")
    }

    private fun canNormalDialogShow(dialog: DialogWrapper): Boolean {
        // The sheet blocks only entries at or below triggerPriority, whereas the update dialog and
        // the Virgo flag block every normal entry.
        var canShow = courseEvaluationDialog == null || !triggerPriority.isLevelHigherOrEqual(dialog.mPriority)
        for (taurusDialog in mShowTaurusDialogs) {
            val priority = taurusDialog.dialogParam.dialogPriority
            if (priority != null && priority.isLevelHigherOrEqual(dialog.mPriority)) canShow = false
        }
        if (updateDialog != null) canShow = false
        if (isShowingVirgoUpdate) canShow = false
        return canShow
    }


    override fun onDismiss(wnDialog: WNDialog, dismissAction: String) {
        currentDialog = null
        val fromGuide = wnDialog is WNStyle3Dialog
        // Detached so that later callbacks from this dialog no longer reach the manager.
        wnDialog.wnDialogListener = null
        if (fromGuide) {
            //延迟一段时间再走其他逻辑
            CoroutinesUtils.runOnUiThreadDelay(null, 200) { dismissShowNext(dismissAction) }
        } else {
            dismissShowNext(dismissAction)
        }
    }

    override fun onShow(wnDialog: WNDialog) {
        BuriedPointTracker.buriedPointV2("wn_dialog", "show_wn_dialog_callback")
        // The flag is set before the request, so repeated onShow calls send one report, unless it
        // fails.
        if (!wnDialog.isHandleCallBack() && !wnDialog.hasCallback) {    // 补偿一次服务器回调逻辑
            wnDialog.hasCallback = true
            dialogCallBack(wnDialog)
        }
    }

    /**
     * 当前弹窗消失后进行后续弹窗的执行
     */
    private fun dismissShowNext(dismissAction: String) {
        // The clear-all action applies only when no system entry is pending.
        if (systemDialogs.size > 0) {
            // 弹窗排队，一次只能弹一个，上一个弹窗消失，再显示下一个
            showSystemTypeDialog(systemDialogs)
            return
        }
        //清空后续弹窗
        if ("ACTION_CLEAR_ALL_NORMAL_DIALOG" == dismissAction) {
            normalDialogs.clear()
            return
        }
        if (normalDialogs.isNotEmpty()) showWNDialog(normalDialogs)
    }

    /**-----------------------------------------------------------------------------行为弹窗---------------------------------------------------**/
    fun showUpdateDialog(dialog: UpdateDialog) {
        // Only records the dialog for the priority checks; the manager does not display it.
        this.updateDialog = dialog
    }

    fun dismissUpdateDialog() {
        updateDialog = null
        // 升级弹窗关闭后继续展示系统弹窗
        if (systemDialogs.isNotEmpty()) showSystemTypeDialog(systemDialogs)
    }

    /**
     * 展示课程评价弹窗
     */
    fun showCourseEvaluationDialog(dialog: BottomSheetDialogFragment): Boolean {
        var canShow = true
        if (currentDialog != null) {
            canShow = !currentDialog!!.isLevelHigher(triggerPriority)
        }
        if (canShow) {
            this.courseEvaluationDialog = dialog
        }
        return canShow
    }

    /**
     * 关闭课程评价弹窗
     */
    fun dismissCourseEvaluationDialog() {
        this.courseEvaluationDialog = null
    }


    fun showTaurusDialog(dialog: CommonDialog) {
        mShowTaurusDialogs.add(dialog)
    }

    fun dismissTaurusDialog(dialog: CommonDialog) {
        // Closing a registered dialog may unblock the head of the system queue.
        if (mShowTaurusDialogs.contains(dialog)) mShowTaurusDialogs.remove(dialog) // 移除正在显示的弹窗
        // 弹窗关闭后继续展示系统弹窗
        if (systemDialogs.isNotEmpty()) showSystemTypeDialog(systemDialogs)
    }

    private fun clearData() {
        // Dismisses only a visible popup that still has an owner activity; pageNameStr, the Virgo
        // flag and the course sheet are left as they are.
        if (currentDialog != null && currentDialog!!.isShowing) {
            if (ObjectUtils.isNotNull(currentDialog!!.ownerActivity)) {
                currentDialog!!.dismiss()
            }
        }
        currentDialog = null
        systemDialogs.clear()
        normalDialogs.clear()
        mShowTaurusDialogs.clear()
        updateDialog = null
    }
}
