/*
 * Declares a single method that returns an int height for a given Context.
 */
package unnamed;

import android.content.Context;

public interface DisplayHeightProvider {

    int getDisplayRealHeight(Context context);

}
