package unnamed;

import android.content.Intent;

/**
 * Lets components receive new intents without owning the host; each listener added should be
 * removed again.
 */
public interface IntentListenerRegistry {

    /**
     * 添加新的Intent监听器
     *
     * @param listener
     */
    void addOnNewIntentListener(ResultCallback3<Intent> listener);

    /**
     * 移除Intent监听器
     *
     * @param listener
     */
    void removeOnNewIntentListener(ResultCallback3<Intent> listener);
}
