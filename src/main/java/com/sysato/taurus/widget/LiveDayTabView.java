/*
 * Shows one day tab: a title above a day-of-month number, styled as selected or not. Every
 * constructor runs init, which caches four colours, inflates the tab layout into this view and
 * then applies the current selection. updateSelect can be called later to restyle the tab. The
 * title is a today label for index 0 and otherwise a weekday label taken from mDate.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

import java.util.Calendar;
import java.util.Date;

public class LiveDayTabView extends LinearLayout {
    private Context mContext;
    private int mColorRed;
    private int mColor3;
    private int mColor9;
    private int mColorWhite;
    private TextView mTvTitle;
    private TextView mTvDayNumber;
    private boolean mIsSelected;
    private int mIndexDay;
    private long mDate;


    public LiveDayTabView(Context context, int indexDay, long timeMillis) {
        super(context);
        mIndexDay = indexDay;
        mDate = timeMillis;
        // Only the first tab (index 0) starts selected.
        mIsSelected = mIndexDay == 0 ? true : false;
        init(context);

    }


    /**
     * The constructors that take attributes leave mIndexDay and mDate at 0 and mIsSelected false.
     */
    public LiveDayTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveDayTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        mColorRed = mContext.getResources().getColor(R.color.red);
        mColorWhite = mContext.getResources().getColor(R.color.white);
        mColor3 = mContext.getResources().getColor(R.color.fc_333333);
        mColor9 = mContext.getResources().getColor(R.color.fc_999999);
        // updateSelect needs both text views, so it must run after inflation and the findViewById
        // calls.
        LayoutInflater.from(context).inflate(R.layout.item_tab_live_day, this, true);
        mTvTitle = findViewById(R.id.tv_day);
        mTvDayNumber = findViewById(R.id.tv_day_number);
        updateSelect(mIsSelected);
    }

    /**
     * The parameter shadows the field, and the assignment stores it. Each call sets the texts
     * again as well as the colours. Selected gives a red oval with white digits and a red title.
     * Unselected gives a white oval, fc_333333 digits and an fc_999999 title.
     */
    public void updateSelect(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;

        mTvDayNumber.setText(getDayString());
        if (mIsSelected) {
            mTvDayNumber.setBackgroundResource(R.drawable.oval_red);
        } else {
            mTvDayNumber.setBackgroundResource(R.drawable.bg_oval_white);
        }
        mTvDayNumber.setTextColor(mIsSelected ? mColorWhite : mColor3);
        mTvTitle.setText(getTitleString());
        mTvTitle.setTextColor(mIsSelected ? mColorRed : mColor9);

    }

    private String getTitleString() {

        if (mIndexDay == 0) {
            return "今日";
        } else {
            Calendar cld = Calendar.getInstance();
            cld.setTime(new Date(mDate));
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so each case maps one
            // weekday to its label.
            int index = cld.get(Calendar.DAY_OF_WEEK);
            switch (index) {
                case 1:
                    return "日";
                case 2:
                    return "一";
                case 3:
                    return "二";
                case 4:
                    return "三";
                case 5:
                    return "四";
                case 6:
                    return "五";
                case 7:
                    return "六";


            }
        }

        return "今日";
    }

    private String getDayString() {
        Calendar cld = Calendar.getInstance();
        cld.setTime(new Date(mDate));
        // Calendar.DATE is the day of the month in the default time zone, so a timestamp falling
        // on the 7th gives "7".
        return String.valueOf(cld.get(Calendar.DATE));
    }

}
