/*
 * Fetches the member's sub-accounts and then shows a family training dialog, keeping at most one
 * dialog reference. Request code 2301 links the dialog's launch to onActivityResult, which
 * refreshes the sub-account list while the dialog is showing.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.dialog.FamilyTrainDialog
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo

class FamilyPracticeManager(private val activity: FragmentActivity) {

    companion object

    private var dialog: FamilyTrainDialog? = null

    /**
     * Returns at once; the dialog is shown later from MemberSubAccountCallback.onSuccess.
     */
    fun startFamilyPractice(
        model: BaseViewModel?,
        detailInfo: NewCourseDetailInfo,
        tag: String?,
        dialogFlag: Boolean = false,
        listener: DialogInterface.OnDismissListener? = null
    ) {
        TaurusRepository.getInstance().getMemberSubAccount(
            MemberSubAccountCallback(model, this, detailInfo, tag, dialogFlag, listener)
        )
    }


    /**
     * Dismisses only a dialog that is showing, but always drops the reference.
     */
    fun closeFamilyDialog() {
        dialog?.apply {
            if (isShow()) {
                dismiss()
            }
        }
        dialog = null
    }

    class MemberSubAccountCallback(
        private val model: BaseViewModel?,
        private val manager: FamilyPracticeManager,
        private val info: NewCourseDetailInfo,
        private val tag: String?,
        private val dialogFlag: Boolean,
        private val listener: DialogInterface.OnDismissListener?
    ) :
        ApiCallback<MemberChildAccountInfo>(model) {
        /**
         * Any previous dialog is closed first, so only one is held. A null response or a null
         * mainAccount shows a toast instead of a dialog.
         */
        override fun onSuccess(info1: MemberChildAccountInfo?) {
            manager.closeFamilyDialog()
            if (info1?.mainAccount == null) {
                ToastUtils.showToast(R.string.create_family_member_first)
                return
            }
            // If showFamilyDialog returns null, the dismiss listener is not set and dialog stays
            // null. The 2301 passed here must match the check in onActivityResult.
            manager.dialog = FamilyTrainDialog.showFamilyDialog(
                manager.activity,
                model,
                info,
                info1,
                2301,
                tag,
                dialogFlag
            )?.apply {
                setOnDismissListener(listener)
            }
        }
    }

    /**
     * Acts only for request 2301 with RESULT_OK while the dialog is showing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2301 && resultCode == Activity.RESULT_OK) {
            dialog?.apply {
                if (isShow()) {
                    updateSubAccount()
                }
            }
        }
    }
}
