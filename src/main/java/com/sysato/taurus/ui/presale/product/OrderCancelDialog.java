package com.sysato.taurus.ui.presale.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to confirm giving something up (cancelling a payment, ending a course): a title,
 * an optional tip, and cancel / confirm buttons whose listeners the caller sets.
 */
public class OrderCancelDialog extends Dialog {

    private final String title;
    private final String tip;
    private View.OnClickListener listenerSure;
    private View.OnClickListener listenerCancel;

    public OrderCancelDialog(Context context, String title, String tip) {
        super(context);
        this.title = title;
        this.tip = tip;
    }

    public void setListenerSure(View.OnClickListener listener) {
        this.listenerSure = listener;
    }

    public void setListenerCancel(View.OnClickListener listener) {
        this.listenerCancel = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        if (!TextUtils.isEmpty(tip)) {
            TextView tipView = new TextView(context);
            tipView.setText(tip);
            content.addView(tipView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(button(context, android.R.string.cancel, listenerCancel));
        buttons.addView(button(context, android.R.string.ok, listenerSure));
        content.addView(buttons);
        setContentView(content);
    }

    private TextView button(Context context, int text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
        return button;
    }
}
