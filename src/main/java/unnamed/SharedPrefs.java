package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Set;

/**
 * Static factory for Pref wrappers; the class cannot be instantiated.
 */
public final class SharedPrefs {

    /**
     * Open a prefs file with operating mode.
     *
     * @param context  A context.
     * @param fileName The name of the file for preferences to be stored.
     * @param mode     Operating mode.
     * @return Opened pref {@code Pref}.
     * @see Context#MODE_PRIVATE
     */
    public static Pref open(Context context, String fileName, int mode) {
        return new Pref(context, fileName, mode);
    }

    /**
     * Open a prefs file with {@link Context#MODE_PRIVATE} operating mode.
     * If {@code fileName} is null it means default shared prefs of the context.
     *
     * @param context  A context.
     * @param fileName The name of the file for preferences to be stored.
     * @return Opened pref {@code Pref}.
     * @see #open(Context, String, int)
     * @see Context#MODE_PRIVATE
     */
    public static Pref open(Context context, String fileName) {
        return open(context, fileName, Context.MODE_PRIVATE);
    }

    /**
     * Open the default shared prefs of the context.
     *
     * @param context A context.
     * @return Opened pref {@code Pref}.
     * @see #open(Context, String)
     */
    public static Pref open(Context context) {
        return open(context, null);
    }

    /**
     * Every put, remove and clear calls apply() right away, so each call is saved asynchronously
     * on its own. Chaining calls does not group them into one commit.
     */
    public static class Pref {
        private final SharedPreferences prefs;
        /**
         * One editor is kept for the object's lifetime. Edits to it build up, and each apply()
         * writes whatever is pending.
         */
        private final SharedPreferences.Editor editor;

        /**
         * Remove all the key-values of the pref.
         *
         * @return Current {@code Pref} object.
         */
        public Pref clear() {
            editor.clear().apply();
            return this;
        }

        /**
         * Checks whether the preferences contains a preference.
         *
         * @param key The name of the preference to check.
         * @return Returns true if the preference exists in the preferences,
         * otherwise false.
         */
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public float getFloat(String key, float defaultValue) {
            return prefs.getFloat(key, defaultValue);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public long getLong(String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        /**
         * Get a preference value by key.
         *
         * @param key          Key of the value to retrieve.
         * @param defaultValue The default value if not found.
         * @return The value corresponding to the key if it exists,
         * otherwise return {@code defaultValue};
         */
        public Set<String> getStringSet(String key, Set<String> defaultValue) {
            return prefs.getStringSet(key, defaultValue);
        }

        /**
         * Get boolean value by key through {@link #getBoolean(String, boolean)}
         * with {@code defaultValue} false.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return false.
         */
        public boolean getBoolean(String key) {
            // A missing key and a stored false both return false; use contains to tell them apart.
            return getBoolean(key, false);
        }

        /**
         * Get float value by key through {@link #getFloat(String, float)}
         * with {@code defaultValue} -1.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return -1.
         */
        public float getFloat(String key) {
            // -1 also comes back when -1 is really stored, so callers that store negatives should
            // pass their own default.
            return getFloat(key, -1f);
        }

        /**
         * Get int value by key through {@link #getInt(String, int)}
         * with {@code defaultValue} -1.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return -1.
         */
        public int getInt(String key) {
            return getInt(key, -1);
        }

        /**
         * Get long value by key through {@link #getLong(String, long)}
         * with {@code defaultValue} -1.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return -1.
         */
        public long getLong(String key) {
            return getLong(key, -1L);
        }

        /**
         * Get String value by key through {@link #getString(String, String)}
         * with {@code defaultValue} null.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return null.
         */
        public String getString(String key) {
            return getString(key, null);
        }

        /**
         * Get Set String value by key through {@link #getStringSet(String, Set)}
         * with {@code defaultValue} null.
         *
         * @param key Key of the value to retrieve.
         * @return The value corresponding to the key if it exists,
         * otherwise return null.
         */
        public Set<String> getStringSet(String key) {
            return getStringSet(key, null);
        }

        /**
         * Add key-value.
         *
         * @param key   Key of the value to put.
         * @param value The value to put.
         * @return Current {@code Pref} object.
         */
        public Pref putBoolean(String key, boolean value) {
            editor.putBoolean(key, value).apply();
            return this;
        }

        /**
         * Add key-value.
         *
         * @param key   Key of the value to put.
         * @param value The value to put.
         * @return Current {@code Pref} object.
         */
        public Pref putFloat(String key, float value) {
            editor.putFloat(key, value).apply();
            return this;
        }

        /**
         * Add key-value.
         *
         * @param key   Key of the value to put.
         * @param value The value to put.
         * @return Current {@code Pref} object.
         */
        public Pref putInt(String key, int value) {
            editor.putInt(key, value).apply();
            return this;
        }

        /**
         * Add key-value.
         *
         * @param key   Key of the value to put.
         * @param value The value to put.
         * @return Current {@code Pref} object.
         */
        public Pref putLong(String key, long value) {
            editor.putLong(key, value).apply();
            return this;
        }

        /**
         * Add key-value.
         *
         * @param key   Key of the value to put.
         * @param value The value to put.
         * @return Current {@code Pref} object.
         */
        public Pref putString(String key, String value) {
            editor.putString(key, value).apply();
            return this;
        }

        /**
         * Add key-value, removing any previous value first.
         *
         * @param key    Key of the value to put.
         * @param values The value to put.
         * @return Current {@code Pref} object.
         */

        public Pref putStringSet(String key, Set<String> values) {
            // This remove and its apply run before the put, so the new set replaces the old one
            // rather than relying on the set returned by a read.
            remove(key);
            editor.putStringSet(key, values).apply();
            return this;
        }

        /**
         * Remove the value with key.
         *
         * @param key Key of the value to remove.
         * @return Current {@code Pref} object.
         */
        public Pref remove(String key) {
            editor.remove(key).apply();
            return this;
        }

        /**
         * The lint warning is suppressed because the editor is kept and applied by each method
         * rather than at creation.
         */
        @SuppressLint("CommitPrefEdits")
        private Pref(Context context, String fileName, int mode) {
            Checks.checkNotNull(context, "Context must be not null.");
            // An empty name is treated like null and opens the default preferences; in that case
            // mode is ignored.
            if (TextUtils.isEmpty(fileName))
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            else prefs = context.getSharedPreferences(fileName, mode);

            editor = prefs.edit();
        }
    }

    private SharedPrefs() {
        // Throws even when reached through reflection, so no instance can be created.
        throw new AssertionError("Don't instance! ");
    }
}
