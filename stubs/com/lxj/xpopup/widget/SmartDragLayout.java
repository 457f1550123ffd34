// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the container of a bottom popup, which
// slides its content open or closed.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {
    public SmartDragLayout(Context context) {
        super(context);
    }

    /** Slides fully open, or down by {@code dy} pixels when closing. */
    public void smoothScroll(int dy, boolean isOpen) {
        animate().translationY(isOpen ? 0 : dy).setDuration(300).start();
    }
}
