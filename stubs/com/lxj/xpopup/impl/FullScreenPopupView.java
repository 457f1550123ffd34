// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup that fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;
    public View contentView;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = new FrameLayout(context);
    }

    @Override
    protected ViewGroup createPopupContainer() {
        fullPopupContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return fullPopupContainer;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (fullPopupContainer.getChildCount() > 0) {
            contentView = fullPopupContainer.getChildAt(0);
        }
    }
}
