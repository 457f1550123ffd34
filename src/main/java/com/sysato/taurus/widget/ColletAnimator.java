/*
 * Gives a LinearLayout a layout transition so that each removed child slides up 100 px and fades
 * out over one second. A null layout is left untouched.
 */
package com.sysato.taurus.widget;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.LinearLayout;

public class ColletAnimator {

    private static Animator getOutAnim(LinearLayout mCollectItemLayout) {

        // LayoutTransition copies this animator onto each disappearing child, so the layout passed
        // here only serves as its first target. A translationX from 0 to 0 keeps the horizontal
        // position unchanged.
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("translationY", 0.0f, -100f);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("translationX", 0.0f, 0f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        Animator moveOut = ObjectAnimator.ofPropertyValuesHolder(mCollectItemLayout, scaleYHolder, alphaHolder, scaleXHolder);

        return moveOut;
    }

    public static void setCollctAnima(LinearLayout mCollectItemLayout) {

        if (mCollectItemLayout != null) {
            LayoutTransition transition = new LayoutTransition();
            // Only the DISAPPEARING type is changed; the other transition types keep
            // LayoutTransition's defaults.
            transition.setDuration(LayoutTransition.DISAPPEARING, 1000);
            transition.setAnimator(LayoutTransition.DISAPPEARING, getOutAnim(mCollectItemLayout));

            mCollectItemLayout.setLayoutTransition(transition);
        }
    }
}
