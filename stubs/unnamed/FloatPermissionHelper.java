package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Stand-in for the floating-window library (EasyFloat, com.lzf.easyfloat, which Maven Central does not serve): checks
 * the overlay permission and asks for it on the system settings page, answering once the asking page is back in front.
 */
public final class FloatPermissionHelper {

    private FloatPermissionHelper() {
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, PermissionResultCallback callback) {
        if (checkPermission(activity)) {
            callback.permissionResult(true);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new ResultWatcher(activity, callback));
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Reports the permission when the asking page resumes after the settings page; dropped if it is destroyed. */
    private static final class ResultWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final PermissionResultCallback callback;
        private boolean left;

        ResultWatcher(Activity activity, PermissionResultCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                left = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && left) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                callback.permissionResult(checkPermission(a));
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
