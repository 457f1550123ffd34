/*
 * Wraps a DialogData so dialogs can be ranked by priority: every PriorityAware check delegates to
 * one Priority built from the data at construction.
 */
package unnamed

import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog

class DialogWrapper(
    val dialogData: DialogData
) : PriorityAware {

    val mPriority: Priority = Priority(dialogData)

    /**
     * Builds the dialog against the current activity and returns null when there is none.
     */
    fun getWNDialog(): WNDialog? {
        return if (AppManager.getAppManager()
                .currentActivity() != null
        )
            WNDialogFactory.getWNDialog(AppManager.getAppManager().currentActivity(), dialogData)
        else
            null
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
}
