/*
 * Lets callers register and unregister Consumer callbacks that receive each new Intent delivered
 * to an implementer.
 */
package unnamed;

import android.content.Intent;

import androidx.core.util.Consumer;

public interface IntentListenerRegistry {

    /**
     * 添加新的Intent监听器
     *
     * @param listener
     */
    void addOnNewIntentListener(Consumer<Intent> listener);

    /**
     * 移除Intent监听器
     *
     * @param listener
     */
    void removeOnNewIntentListener(Consumer<Intent> listener);
}
