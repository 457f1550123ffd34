/*
 * Tells whether an Activity is usable: not null, not destroyed and not finishing; isNull is its
 * exact negation.
 */
package unnamed;

import android.app.Activity;

public class ObjectUtils {
    public static boolean isNotNull(Activity context){
        return context != null && !context.isDestroyed() && !context.isFinishing();
    }

    public static boolean isNull(Activity context){
        return !isNotNull(context);
    }
}
