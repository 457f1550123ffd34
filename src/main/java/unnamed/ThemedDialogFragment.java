/*
 * DialogFragment that builds a DismissableDialog with the fragment's theme and applies the
 * fragment's style to that dialog itself instead of through the base setupDialog. Dialogs of any
 * other type still get the base handling.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() is 0 unless setStyle supplied a theme.
        return new DismissableDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof DismissableDialog) {
            DismissableDialog dimissableDialog = (DismissableDialog)dialog;
            // STYLE_NORMAL has no case, so it leaves the dialog untouched.
            switch (style) {
                case STYLE_NO_TITLE:
                case STYLE_NO_FRAME:
                    dimissableDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;

                case STYLE_NO_INPUT:
                    dimissableDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    dimissableDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                    break;
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }

    public ThemedDialogFragment(int overrideStyleRes) {
        // DialogFragment's one-argument int constructor takes a content layout resource id.
        super(overrideStyleRes);
    }

    public ThemedDialogFragment() {
    }
}
