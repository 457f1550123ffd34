// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup in a speech bubble next to a view or a touch point,
// above it when there is no room below, with the arrow pointing at it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {
    protected BubbleLayout bubbleContainer;
    protected int defaultOffsetX;
    protected int defaultOffsetY;
    public boolean isShowUp;
    public boolean isShowLeft;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
    }

    @Override
    protected ViewGroup createPopupContainer() {
        bubbleContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return bubbleContainer;
    }

    @Override
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            bubbleContainer.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubbleContainer, false));
        }
    }

    @Override
    protected void initPopupContent() {
        if (bubbleContainer.getChildCount() == 0) {
            addInnerContent();
        }
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or watchView() must be called for BubbleAttachPopupView before show()!");
        }
        defaultOffsetX = popupInfo.offsetX;
        defaultOffsetY = popupInfo.offsetY;
        post(this::doAttach);
    }

    protected boolean isShowUpToTarget() {
        if (popupInfo.popupPosition != null) {
            return popupInfo.popupPosition == com.lxj.xpopup.enums.PopupPosition.Top;
        }
        return isShowUp;
    }

    /** Places the bubble below (or above) its anchor and points the arrow at it. */
    protected void doAttach() {
        Rect anchor = new Rect();
        if (popupInfo.touchPoint != null) {
            anchor.set((int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y,
                    (int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y);
        } else {
            int[] location = new int[2];
            popupInfo.getAtView().getLocationOnScreen(location);
            anchor.set(location[0], location[1], location[0] + popupInfo.getAtView().getMeasuredWidth(),
                    location[1] + popupInfo.getAtView().getMeasuredHeight());
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        anchor.offset(-own[0], -own[1]);
        int width = bubbleContainer.getMeasuredWidth();
        int height = bubbleContainer.getMeasuredHeight();
        isShowUp = anchor.bottom + height + defaultOffsetY > getHeight();
        isShowLeft = anchor.centerX() < getWidth() / 2;
        float x = popupInfo.isCenterHorizontal ? anchor.centerX() - width / 2f
                : isShowLeft ? anchor.left + defaultOffsetX : anchor.right - width - defaultOffsetX;
        x = Math.max(0, Math.min(x, getWidth() - width));
        float y = isShowUpToTarget() ? anchor.top - height - defaultOffsetY : anchor.bottom + defaultOffsetY;
        bubbleContainer.setLook(isShowUpToTarget() ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP);
        bubbleContainer.setLookPosition((int) (anchor.centerX() - x));
        bubbleContainer.setTranslationX(x);
        bubbleContainer.setTranslationY(y);
        bubbleContainer.invalidate();
        initAndStartAnimation();
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        bubbleContainer.setLookWidth(width);
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        bubbleContainer.setLookLength(height);
        return this;
    }

    /** The fill colour of the bubble. */
    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }
}
