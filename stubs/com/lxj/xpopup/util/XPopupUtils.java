// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: screen and window measures used to place
// popups, and sizing of a popup's content within its limits.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height apps can use: the screen less the status bar. */
    public static int getAppHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Gives the content the fixed popup size where one is set, else keeps it within the maximum size, then runs
     * {@code afterApplySize} once the new size is laid out.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final int popupWidth, final int popupHeight, final Runnable afterApplySize) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            View implView = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            if (popupWidth > 0) {
                params.width = popupWidth;
            } else if (maxWidth > 0 && width > maxWidth) {
                params.width = maxWidth;
            }
            if (popupHeight > 0) {
                params.height = popupHeight;
            } else if (maxHeight > 0 && height > maxHeight) {
                params.height = maxHeight;
            }
            if (implView != null && implView.getLayoutParams() != null) {
                implView.requestLayout();
            }
            content.setLayoutParams(params);
            content.post(() -> {
                if (afterApplySize != null) {
                    afterApplySize.run();
                }
            });
        });
    }
}
