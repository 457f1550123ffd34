/*
 * A single weekday cell inflated from a layout: a text label plus a marker whose image shows
 * whether the day is suggested. All three constructors inflate the same layout, so setData works
 * however the view was created.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class WeekDayView extends LinearLayout {
    private TextView mTvWeekText;
    private View mViewSelect;
    public WeekDayView(Context context) {
        super(context);
        init(context);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeekDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_week_day, this, true);
        mTvWeekText = (TextView) findViewById(R.id.tv_weekday);
        mViewSelect = findViewById(R.id.oval);
    }

    /**
     * Sets the label and uses the selected marker when isSuggest is true, otherwise the unselected
     * one; each call replaces the previous image.
     */
    public void setData(String weekInfo, boolean isSuggest) {
        mTvWeekText.setText(weekInfo);
        mViewSelect.setBackgroundResource(isSuggest ? R.mipmap.icon_choice_selected
                : R.mipmap.icon_unselected);
    }
}
