/*
 * Fills a tips popup's title and content from resource ids and shows it next to an anchor view.
 * show() sets the texts first, then calculatePopWindowPos measures the content view and places it
 * below the anchor, or above it when the space below is too small. The result is absolute screen
 * coordinates for showAtLocation.
 */
package com.sysato.taurus.widget.popupWindow;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DensityUtils;

import wseemann.media.R;

public class TipsPopupWindowHelper {

    /**
     * Returns {x, y} in screen pixels.
     */
    private static int[] calculatePopWindowPos(Context context, final View anchorView, final View contentView) {

        final int windowPos[] = new int[2];

        final int anchorLoc[] = new int[2];

        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();


        Point point = DensityUtils.getScreenSize(context);

        final int screenHeight = point.y;
        final int screenWidth = point.x;

        // The width is measured up to the screen width and the height is unconstrained.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int popupHeight = contentView.getMeasuredHeight();
        final int popupWidth = contentView.getMeasuredWidth();
        // Example: screen height 2000, anchor top 1800 and height 100 leave 100 px below; a 300 px
        // popup does not fit, so it goes above at y = 1800 - 300 - 10 = 1490.
        final boolean onTop = screenHeight - anchorLoc[1] - anchorHeight < popupHeight;

        // 设置位置
        windowPos[0] = screenWidth - popupWidth + 50;
        // For x, a 600 px popup on a 1080 px screen gives 1080 - 600 + 50 = 530, whatever the
        // anchor's horizontal position.
        if (onTop) {
            windowPos[1] = anchorLoc[1] - popupHeight - 10;
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight + 10;
        }
        return windowPos;
    }

    /**
     * The content view must contain R.id.title and R.id.content TextViews.
     */
    public static void show(Context context, final View anchorView, final CommonPopupWindow pw, int titleResId, int contentResId) {
        final View contentView = pw.getContentView();
        TextView title = contentView.findViewById(R.id.title);
        TextView content = contentView.findViewById(R.id.content);
        // A zero title id hides the title and widens the content margins to 24 dp at the sides and
        // 10 dp top and bottom to fill the gap.
        if (titleResId != 0) {
            title.setText(titleResId);
        } else {
            title.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            int dp24 = DensityUtils.dp2px(context, 24);
            int dp10 = DensityUtils.dp2px(context, 10);
            layoutParams.setMargins(dp24, dp10, dp24, dp10);
            content.setLayoutParams(layoutParams);
        }
        // A zero content id keeps whatever text the view already holds.
        if (contentResId != 0) {
            content.setText(contentResId);
        }
        // Runs after the texts are set, so the measurement reflects the new text.
        final int pos[] = TipsPopupWindowHelper.calculatePopWindowPos(context, anchorView, contentView);
        // TOP | START makes pos an offset from the screen's top-left corner, matching
        // getLocationOnScreen.
        pw.showAtLocation(anchorView, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

}
