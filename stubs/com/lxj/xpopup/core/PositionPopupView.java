// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup at a given offset from the window's top left corner (or centred horizontally).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
    }

    @Override
    protected ViewGroup createPopupContainer() {
        positionPopupContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return positionPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        post(() -> {
            float x = popupInfo.offsetX;
            if (popupInfo.isCenterHorizontal) {
                x = (getWidth() - positionPopupContainer.getMeasuredWidth()) / 2f + popupInfo.offsetX;
            }
            positionPopupContainer.setTranslationX(x);
            positionPopupContainer.setTranslationY(popupInfo.offsetY);
        });
    }
}
