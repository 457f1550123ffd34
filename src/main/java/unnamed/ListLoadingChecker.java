/*
 * Lets list code ask, per parent view, whether loading more or refreshing is allowed.
 */
package unnamed;

import android.view.View;

public interface ListLoadingChecker {

    boolean canLoadMore(View parentView);

    boolean canRefresh(View parentView);
}
