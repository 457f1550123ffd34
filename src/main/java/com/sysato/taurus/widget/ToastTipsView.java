/*
 * Shows a top-aligned custom Toast with a message and a status icon. One static Toast and its view
 * are built on the first call and reused, so later calls only update the icon and text; the
 * Context that built it stays fixed. The helpers take the application context from AppContext,
 * drop empty messages and non-positive resource ids, and call showToast.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.taurus.R;
import unnamed.StringUtils;

import unnamed.AppContext;
import com.tencent.bugly.crashreport.CrashReport;
import unnamed.DisplayUtils;

/**
 * 全局通用的提示框,可覆盖全屏
 */

public class ToastTipsView {

    //进行中
    public static final int STATUS_PROGRESS = 1;
    //成功
    public static final int STATUS_OK = 2;
    //失败
    public static final int STATUS_ERROR = 3;

    /**
     * Built once and shared, so its gravity, duration and layout params are set only on the first
     * call.
     */
    private static Toast sToast;

    public static void showToast(final Context context, final int status, String msg) {
        try {
            // An empty message or a null context returns before anything is built or shown.
            if (StringUtils.isEmpty(msg) || context == null) {
                return;
            }
            View layout;
            if (sToast == null) {
                sToast = new Toast(context);
                layout = LayoutInflater.from(context)
                        .inflate(R.layout.layout_toast_tips, null);
                // The root spans the full screen width and is 80 dp tall with a 10 dp top margin,
                // converted to pixels.
                int screenWidth = DisplayUtils.getScreenSize(context).x;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, DisplayUtils.dp2px(
                        context, 80));
                lp.topMargin = DisplayUtils.dp2px(context, 10);
                RelativeLayout rlWebview = (RelativeLayout) layout.findViewById(R.id.layout_root);

                rlWebview.setLayoutParams(lp);
                sToast.setGravity(Gravity.TOP, 0, 0);
                sToast.setDuration(Toast.LENGTH_SHORT);
                sToast.setView(layout);
            } else {
                layout = sToast.getView();
            }
            // Set on every call; it asks for the view to be laid out as if the status bar were
            // hidden.
            layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            TextView tvMsg = layout.findViewById(R.id.tv_msg);

            ImageView imgIcon = layout.findViewById(R.id.img_icon);
            View viewRight = layout.findViewById(R.id.view_right);

            // The reused view keeps the last call's state, so the icon is shown and the right view
            // hidden before the switch. An unknown status keeps the icon with its previous
            // background.
            imgIcon.setVisibility(View.VISIBLE);
            viewRight.setVisibility(View.GONE);

            switch (status) {
                case STATUS_PROGRESS:
                    viewRight.setVisibility(View.GONE);
                    imgIcon.setVisibility(View.GONE);
                    break;

                case STATUS_OK:
                    imgIcon.setBackgroundResource(R.mipmap.icon_circle_done);
                    break;

                case STATUS_ERROR:
                    imgIcon.setBackgroundResource(R.mipmap.icon_circle_error);
                    break;
            }
            tvMsg.setText(msg);
            sToast.show();
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * 进行中
     */
    public static void showToastProgress(String message) {

        Context context = AppContext.getContext();
        if (!StringUtils.isEmpty(message) && context != null) {
            showToast(context, STATUS_PROGRESS, message);
        }
    }

    /**
     * 进行中
     */
    public static void showToastProgress(int resId) {
        Context context = AppContext.getContext();
        // A resId of 0 or below is skipped; a positive id is turned into text and sent through the
        // string overload, which checks for emptiness again.
        if (resId > 0 && context != null) {
            showToastProgress(context.getString(resId));
        }
    }

    /**
     * 成功
     *
     * @param message 要显示的信息
     */
    public static void showToastOK(String message) {
        Context context = AppContext.getContext();
        if (!StringUtils.isEmpty(message) && context != null) {
            showToast(context, STATUS_OK, message);
        }
    }

    /**
     * 失败
     *
     * @param message 要显示的信息
     */
    public static void showToastError(String message) {
        Context context = AppContext.getContext();
        if (!StringUtils.isEmpty(message) && context != null) {
            showToast(context, STATUS_ERROR, message);
        }
    }

    /**
     * 失败
     *
     * @param resId 要显示的信息
     */
    public static void showToastError(int resId) {
        Context context = AppContext.getContext();
        if (resId > 0 && context != null) {
            showToastError(context.getString(resId));
        }
    }

}
