package unnamed;

import android.content.Context;

import com.sysato.taurus.widget.dialog.ConfirmDialog;

/**
 * Keeps at most one ConfirmDialog on screen: showing a new one dismisses the last. ConfirmDialog
 * calls resetDialog after each of its buttons.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private ConfirmDialog mDialog;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void showDialog(Context context, String title, String content, String btnSureTxt,
                                        String cancelTxt, String singleConfirmTxt, ConfirmDialog.ClickCallBack clickCallBack,
                                        int contentGravity, boolean hideSelect, boolean canTouchDismiss, boolean canCancel) {
        resetDialog();
        mDialog = new ConfirmDialog(context)
                .setTitle(title)
                .setContent(content)
                .setBtnSureTxt(btnSureTxt)
                .setCancelTxt(cancelTxt)
                .setSingleConfirmTxt(singleConfirmTxt)
                .setClickCallBack(clickCallBack)
                .setContentGravity(contentGravity)
                .setHideSelect(hideSelect)
                .setCanTouchDismiss(canTouchDismiss)
                .setCanCancel(canCancel);
        mDialog.show();
    }

    public synchronized void resetDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
