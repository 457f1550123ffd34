/*
 * Callback that sets up a RefreshLayout using an Android Context.
 */
package unnamed;

import android.content.Context;

public interface Initializer {
    void initialize(Context context, RefreshLayout refreshLayout);
}
