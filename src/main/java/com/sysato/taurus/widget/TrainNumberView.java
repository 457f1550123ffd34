/*
 * Shows a number with a unit and a selected state. Every constructor inflates the item layout.
 * setData and setSelect color the number fc1 when selected and fc3 otherwise, show the unit only
 * when selected, and store the flag that isSelect returns.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class TrainNumberView extends LinearLayout {

    private TextView mTvNumber;
    private TextView mTvUnit;
    private boolean mIsSelect;

    public TrainNumberView(Context context) {
        super(context);
        init(context);
    }

    public TrainNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrainNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true for attachToRoot adds the inflated views under this layout, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.item_train_number_view, this, true);
        mTvNumber = (TextView) findViewById(R.id.tv_number);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
    }

    /**
     * Unlike setSelect, this also replaces both texts; setSelect leaves the texts as they are.
     */
    public void setData(String msg, String unit, boolean isSelect) {
        mTvNumber.setText(msg);
        mTvUnit.setText(unit);
        mTvNumber.setTextColor(isSelect ? getResources().getColor(R.color.fc1) : getResources()
                .getColor(R.color.fc3));
        mTvUnit.setVisibility(isSelect ? VISIBLE : GONE);
        mIsSelect = isSelect;
    }

    public void setSelect(boolean isSelect) {
        mTvNumber.setTextColor(isSelect ? getResources().getColor(R.color.fc1) : getResources()
                .getColor(R.color.fc3));
        mTvUnit.setVisibility(isSelect ? VISIBLE : GONE);
        mIsSelect = isSelect;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    /**
     * Returns the number text only, not the unit.
     */
    public String getValue() {
        return mTvNumber.getText().toString();
    }
}
