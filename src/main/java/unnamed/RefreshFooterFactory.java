/*
 * Builds the footer component for a given context and refresh container.
 */
package unnamed;

import android.content.Context;

public interface RefreshFooterFactory {
    RefreshFooterComponent createRefreshFooter(Context context, RefreshContainer refreshContainer);
}
