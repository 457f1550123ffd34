/*
 * Row view for a choice list: each constructor inflates item_choice into this layout and keeps its
 * text view and check mark, and setData switches both between the current and the normal look.
 */
package com.sysato.taurus.ui.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sysato.taurus.R;

/**
 * 选择列表 item view
 */

public class ChoiceItemView extends RelativeLayout {
    private TextView textView;
    private View checkedMark;

    public ChoiceItemView(Context context) {
        super(context);
        init(context);
    }

    public ChoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_choice, this, true);
        textView = (TextView) findViewById(R.id.tv_content);
        checkedMark = findViewById(2131362928);
    }

    /**
     * When isCurrent is true, the mark is shown and the first of two resource colours is used for
     * the text. Otherwise the mark is removed from layout and the second colour is used.
     */
    public void setData(String text, boolean isCurrent) {
        checkedMark.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        textView.setText(text);
        textView.setTextColor(isCurrent ? getResources().getColor(2131099753) : getResources().getColor(2131099755));
    }

}
