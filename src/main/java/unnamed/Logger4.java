/*
 * Logging sink that accepts prioritized messages and reports its minimum log priority.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Logger4 {
    void log(int priority, @NonNull String message);

    void log(int priority, int throwableMessage,
            @NonNull Object... message);

    int getMinLogPriority();
}
