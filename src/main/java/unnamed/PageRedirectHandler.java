package unnamed;

import android.content.Intent;

/**
 * Attached to a routed page: openPage runs as the page is routed and says whether the page itself
 * is opened; when it is not, redirect gets the intent that would have opened it.
 */
public interface PageRedirectHandler {
    boolean openPage();

    void redirect(Intent intent);
}
