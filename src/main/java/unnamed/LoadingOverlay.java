/*
 * Static access point to a single registered LoadingView. setLoadingView stores the view, and show
 * and dismiss forward to it on the UI thread. Each call does nothing, and isVisible returns false,
 * until a view is set.
 */
package unnamed;

import android.view.View;

import com.sysato.virgo.R;
import com.sysato.virgo.widgets.LoadingView;

public class LoadingOverlay {
    /**
     * Only one view is held; registering another replaces it.
     */
    private static LoadingView loadingView;

    public static void setLoadingView(LoadingView view) {
        loadingView = view;
    }

    public static void show(LoadingView.LoadingInfo loadingInfo) {
        if (loadingView == null) {
            return;
        }

        ThreadUtils2.runOnUiThread(() -> {
            loadingView.show(loadingInfo);
        });
    }

    public static void show() {
        if (loadingView == null) {
            return;
        }

        ThreadUtils2.runOnUiThread(() -> {
            loadingView.show();
        });
    }

    public static void showUpload() {
        show(new LoadingView.LoadingInfo("showUpload")
                .setIcon(R.drawable.loading_upload)
                .setHint(R.string.training_record_uploading));
    }

    public static void dismiss() {
        // Dismissing with no argument passes popup as true to hide.
        dismiss(true);
    }

    public static void dismiss(boolean popup) {
        if (loadingView == null) {
            return;
        }

        ThreadUtils2.runOnUiThread(() -> {
            loadingView.hide(popup);
        });
    }

    public static boolean isVisible() {
        // True only when a view is registered, attached to a window and set to VISIBLE.
        return loadingView != null && loadingView.isAttachedToWindow() && loadingView.getVisibility() == View.VISIBLE;
    }
}
