package com.sysato.taurus.ui.challenge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sysato.taurus.R;

/**
 * A titled list of options, one {@link ChoiceItemView} each, with the current option marked. A tap
 * reports the option's index and closes the dialog; closing it otherwise reports a cancel.
 */
public class ChoiceDialog extends Dialog {
    private final String mTitle;
    private final String mCurrent;
    private final String[] mItems;
    private ChoiceCallBack mChoiceCallBack;

    public ChoiceDialog(Context context, String title, String current, String[] items) {
        super(context);
        mTitle = title;
        mCurrent = current;
        mItems = items;
    }

    public void setChoiceCallBack(ChoiceCallBack choiceCallBack) {
        mChoiceCallBack = choiceCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_choice);
        setTitle(mTitle);
        setOnCancelListener(dialog -> {
            if (mChoiceCallBack != null) {
                mChoiceCallBack.cancel();
            }
        });
        LinearLayout layout = findViewById(R.id.layout);
        for (int i = 0; i < mItems.length; i++) {
            ChoiceItemView itemView = new ChoiceItemView(getContext());
            itemView.setData(mItems[i], mItems[i].equals(mCurrent));
            final int position = i;
            itemView.setOnClickListener((View v) -> {
                dismiss();
                if (mChoiceCallBack != null) {
                    mChoiceCallBack.choice(position);
                }
            });
            layout.addView(itemView);
        }
    }

    public interface ChoiceCallBack {
        void cancel();

        void choice(int item);
    }
}
