/*
 * Shows a centered loading dialog that cannot be cancelled, with an optional message. A
 * constructor stores the message, and onCreate inflates the layout, makes the window undimmed and
 * 70% opaque, then shows or hides the text view. setMsgString changes the text only after onCreate
 * has found the view.
 */
package com.sysato.taurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysato.taurus.R;
import unnamed.StringUtils;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context);
        mMsgString = msg;
    }

    public LoadingDialog(Context context, int msgRedId) {
        super(context);
        // The resource id is resolved at once, so the stored message is always a plain string.
        mMsgString = context.getString(msgRedId);
    }

    public TextView mTv;
    public String mMsgString;

    public void setMsgString(String msg) {
        // Before onCreate mTv is null and the call does nothing; mMsgString is not updated either,
        // and an empty msg keeps the current text. Visibility is left unchanged.
        if (!StringUtils.isEmpty(msg) && mTv != null) {
            mTv.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //去掉背景虚化
        params.dimAmount = 0.0f;
        // Alpha 0.7 makes the whole dialog window partly transparent.
        params.alpha = 0.7f;
        this.getWindow().setAttributes(params);
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back key and outside touches do not dismiss it; the caller must call dismiss.
        this.setCancelable(false);
        mTv = findViewById(R.id.tv_msg);


        // With an empty message the text view is GONE, so the layout is shown without text.
        if (!StringUtils.isEmpty(mMsgString)) {
            mTv.setText(mMsgString);
            mTv.setVisibility(View.VISIBLE);
        } else {
            mTv.setVisibility(View.GONE);
        }
    }

}
