/*
 * Accepts a property key and optional value and returns without using either.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SystemPropertyNotifier {

    // Intentionally does nothing.
    public static void notifySystemPropertyChange(@NonNull String key, @Nullable String value) {
    }
}
