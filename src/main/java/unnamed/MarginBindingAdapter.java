package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter for the top margin that the layouts bind, in pixels.
 */
public class MarginBindingAdapter {

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
