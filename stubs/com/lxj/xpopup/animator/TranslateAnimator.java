// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: slides the content in from one edge of its parent and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    private float startX;
    private float startY;
    private float shownX;
    private float shownY;

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        shownX = targetView.getTranslationX();
        shownY = targetView.getTranslationY();
        startX = shownX;
        startY = shownY;
        switch (popupAnimation) {
            case TranslateFromLeft:
                startX = -targetView.getRight();
                break;
            case TranslateFromRight:
                View parent = (View) targetView.getParent();
                startX = parent == null ? targetView.getWidth() : parent.getWidth() - targetView.getLeft();
                break;
            case TranslateFromTop:
                startY = -targetView.getBottom();
                break;
            default:
                View container = (View) targetView.getParent();
                startY = container == null ? targetView.getHeight() : container.getHeight() - targetView.getTop();
                break;
        }
        targetView.setTranslationX(startX);
        targetView.setTranslationY(startY);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(shownX).translationY(shownY).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(startX).translationY(startY).setDuration(animationDuration).start();
    }
}
