package com.sysato.taurus.ui.course;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when the mirror stops reporting during a session: the user keeps waiting for it or ends
 * the session; the listener does the rest. After a play error it shows that error instead.
 */
public class VirgoNetTipDialog extends Dialog {

    public interface Listener {
        void keepWait(Dialog dialog);

        void exitTrain(Dialog dialog);
    }

    private final Listener listener;
    private TextView tip;
    private boolean error;

    private static final String ERROR_TEXT = "The mirror could not play the session.";

    public VirgoNetTipDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        tip = new TextView(context);
        tip.setText(error ? ERROR_TEXT : "The mirror is not answering.");
        content.addView(tip);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView exit = new TextView(context);
        exit.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        exit.setText("Exit");
        exit.setOnClickListener(v -> listener.exitTrain(this));
        TextView wait = new TextView(context);
        wait.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        wait.setText("Keep waiting");
        wait.setOnClickListener(v -> listener.keepWait(this));
        buttons.addView(exit);
        buttons.addView(wait);
        content.addView(buttons);
        setContentView(content);
    }

    /** Shows the dialog with the play error in place of the waiting tip. */
    public void showError() {
        error = true;
        if (tip != null) {
            tip.setText(ERROR_TEXT);
        }
        show();
    }
}
