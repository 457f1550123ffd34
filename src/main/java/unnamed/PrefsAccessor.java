/*
 * Pairs writing state into a SharedPreferences editor with reading it back.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PrefsAccessor {
    void editPrefs(SharedPreferences.Editor editor);
    void readPrefs(SharedPreferences prefs);
}
