package unnamed;

import android.util.Log;

/**
 * Prints log lines to logcat, in pieces of at most 4000 characters.
 */
public class LogcatPrinter extends LegacyLogPrinter {

    private static final int MAX_LENGTH = 4000;

    @Override
    public void log(int level, String tag, String message) {
        final String text = message == null ? "null" : message;
        for (int start = 0; start < text.length() || start == 0; start += MAX_LENGTH) {
            Log.println(level, tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
            if (text.isEmpty()) {
                break;
            }
        }
    }
}
