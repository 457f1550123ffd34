package unnamed;

import android.content.Context;
import android.view.View;

// Extends View only to reach its protected members.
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
        return target.getWindowAttachCount();
    }

}
