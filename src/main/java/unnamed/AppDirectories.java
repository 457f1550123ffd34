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
}
