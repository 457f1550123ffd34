package com.sysato.taurus.ui.course;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user during a session on the mirror: by default, when the mirror stops reporting,
 * whether to keep waiting for it or end the session; with its own texts, any other two-way
 * choice (the first button calls keepWait, the second exitTrain). The listener does the rest.
 * After a play error it shows that error instead.
 */
public class CourseAlertDialog extends Dialog {

    public interface Listener {
        void keepWait(Dialog dialog);

        void exitTrain(Dialog dialog);
    }

    private final Listener listener;
    private final int tipRes;
    private final int keepWaitRes;
    private final int exitRes;
    private TextView tip;
    private boolean error;

    private static final String ERROR_TEXT = "The mirror could not play the session.";

    public CourseAlertDialog(Context context, Listener listener) {
        this(context, 0, 0, 0, listener);
    }

    /** Texts as string resources; 0 keeps the waiting tip's own text. */
    public CourseAlertDialog(Context context, int tipRes, int keepWaitRes, int exitRes, Listener listener) {
        super(context);
        this.tipRes = tipRes;
        this.keepWaitRes = keepWaitRes;
        this.exitRes = exitRes;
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
        tip.setText(error ? ERROR_TEXT : text(tipRes, "The mirror is not answering."));
        content.addView(tip);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView exit = new TextView(context);
        exit.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        exit.setText(text(exitRes, "Exit"));
        exit.setOnClickListener(v -> listener.exitTrain(this));
        TextView wait = new TextView(context);
        wait.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        wait.setText(text(keepWaitRes, "Keep waiting"));
        wait.setOnClickListener(v -> listener.keepWait(this));
        buttons.addView(exit);
        buttons.addView(wait);
        content.addView(buttons);
        setContentView(content);
    }

    private CharSequence text(int res, String waitingText) {
        return res != 0 ? getContext().getText(res) : waitingText;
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
