/*
 * Single-method callback through which a component is handed an Android Context.
 */
package unnamed;

import android.content.Context;

/**
 * 一个{@link Context}可用的回调
 */
public interface ContextAvailableListener {
    void onContextAvailable(Context context);
}
