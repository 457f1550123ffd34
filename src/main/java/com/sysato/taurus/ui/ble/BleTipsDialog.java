package com.sysato.taurus.ui.ble;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

/**
 * Tells the user how to get a mirror found over Bluetooth (switched on, Bluetooth on, close to the
 * phone); tapping it closes it.
 */
public class BleTipsDialog extends Dialog {

    public BleTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView tips = new TextView(getContext());
        tips.setText(R.string.ble_open_tips);
        content.addView(tips);
        content.setOnClickListener(v -> dismiss());
        setContentView(content);
    }
}
