package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own directories.
 */
public final class AppDirectories {

    private AppDirectories() {
    }

    /**
     * Directory of the app's log files (files/log in app storage), created when missing.
     */
    public static File getVirgoAppLogDir() {
        Context context = AppContext.getContext();
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Directory of the resources listed by the remote config "download_resources" (files/online_resource in app
     * storage), created when missing.
     */
    public static File getAppOnlineResourceDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), "online_resource");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
