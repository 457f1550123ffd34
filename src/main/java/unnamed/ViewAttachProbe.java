package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

// Extends View; its protected members are reached reflectively on other View instances.
class ViewAttachProbe extends View {

    /**
     * Never instantiated; the class exists only for the static helper below.
     */
    private ViewAttachProbe(Context context) {
        super(context);
    }

    /**
     * Returns how many times the view has been attached to a window; this method is protected on
     * View.
     */
    static int attachCount(View target) {
        try {
            Method method = View.class.getDeclaredMethod("getWindowAttachCount");
            method.setAccessible(true);
            return (Integer) method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
