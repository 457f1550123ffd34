/*
 * Shows a fixed-width tip popup anchored to a view and dismisses it after 3 seconds. Each show
 * builds a new PopupWindow from the tip layout.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sysato.taurus.R;

import unnamed.DensityUtils;
import unnamed.ThreadUtils3;

public class SeedTipPopupWindow {

    public PopupWindow createPopupWindow(Context context){
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(null);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_seed_tip, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(DensityUtils.dp2px(context, 78));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    public void show(Context context,View anchor){
        PopupWindow  popupWindow = createPopupWindow(context);
        // Offsets of -24 dp and -54 dp shift the popup left and up from its default spot below the
        // anchor's left edge.
        popupWindow.showAsDropDown(anchor,-DensityUtils.dp2px(context, 24), -DensityUtils.dp2px(context, 54));
        // The lambda holds this popup instance, so each shown tip closes itself.
        ThreadUtils3.postToUiThreadDelayed(()->popupWindow.dismiss(),3000);
    }
}
