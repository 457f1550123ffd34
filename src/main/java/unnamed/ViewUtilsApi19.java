/*
 * Reads and writes a view's transition alpha through the View methods, and falls back to plain
 * alpha once a call throws NoSuchMethodError. Saving and clearing non-transition alpha do nothing
 * here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

class ViewUtilsApi19 extends ViewUtilsBase {

    /**
     * Shared by all instances and never set back to true, so after the first NoSuchMethodError
     * every call uses plain alpha.
     */
    private static boolean sTransitionAlphaSuppported = true;

    @Override
    public void clearNonTransitionAlpha(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public float getTransitionAlpha(View view) {
        if (sTransitionAlphaSuppported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSuppported = false;
            }
        }
        // Reached after a failed call or once the flag is false; getAlpha stands in for the
        // transition alpha.
        return view.getAlpha();
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (sTransitionAlphaSuppported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSuppported = false;
            }
        }
        // Without transition alpha support, the value is written to the view's ordinary alpha
        // instead.
        view.setAlpha(alpha);
    }
}
