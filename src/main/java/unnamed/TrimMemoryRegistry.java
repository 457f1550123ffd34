/*
 * Registers and removes listeners that receive trim-memory levels as Integer values.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
