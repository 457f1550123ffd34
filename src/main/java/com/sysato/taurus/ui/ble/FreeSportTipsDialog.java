package com.sysato.taurus.ui.ble;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sysato.taurus.R;

/**
 * Tips shown when free training is turned on from the device list; closing it hands on to the
 * DismissListener (the list screen then closes).
 */
public class FreeSportTipsDialog extends Dialog {

    private final DismissListener listener;

    public FreeSportTipsDialog(Context context, DismissListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_free_sport_tips);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface DismissListener {
        void onDismiss();
    }
}
