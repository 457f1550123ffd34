/*
 * Wraps a wheel date picker from TimePickerBuilder. Each constructor stores the initial date, the
 * allowed range and the listener, then builds the picker and shows it at once. The custom layout's
 * confirm button calls returnData and then dismisses, while its cancel button only dismisses. When
 * the device has a navigation bar, the layout is lifted above it.
 */
package com.sysato.taurus.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sysato.taurus.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.CustomLayoutListener;
import unnamed.DatePickerView;
import unnamed.NavigationBarUtils;
import unnamed.OnDateSelectListener;
import unnamed.TimeFormatUtils;
import unnamed.TimePickerBuilder;

public class DatePickDialog implements View.OnClickListener {

    private Activity mContext;
    private DatePickerView mPvCustomTime;
    private Calendar mSelectedDate;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private OnDateSelectListener mSelectListener;

    /**
     * Line spacing multiplier passed to the builder for the wheel rows.
     */
    private static final float TEXT_GAP = 1.8f;

    /**
     * Starts at the current time, with the range from 1 January 1900 (Calendar months count from
     * 0) to the instant given by TimeFormatUtils.todayStart.
     */
    public DatePickDialog(Activity context, OnDateSelectListener selectListener) {
        super();
        this.mContext = context;
        this.mSelectedDate = Calendar.getInstance();
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();

        mStartDate.set(1900, 0, 1);
        mEndDate.setTime(new Date(TimeFormatUtils.todayStart()));
        mSelectListener = selectListener;
        initCustomTimePicker();
        mPvCustomTime.show();
    }


    /**
     * Uses the caller's Calendar objects as given for the selection and both range bounds.
     */
    public DatePickDialog(Activity context, Calendar selectedDate, Calendar startDate, Calendar endDate, OnDateSelectListener selectListener) {
        super();
        this.mSelectedDate = selectedDate;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mContext = context;
        this.mSelectListener = selectListener;
        initCustomTimePicker();
        mPvCustomTime.show();
    }

    /**
     * The caller picks the initial date; the range defaults as in the first constructor.
     */
    public DatePickDialog(Activity context, Calendar selectedDate, OnDateSelectListener selectListener) {
        super();
        this.mSelectedDate = selectedDate;
        this.mStartDate = Calendar.getInstance();
        this.mEndDate = Calendar.getInstance();

        this.mStartDate.set(1900, 0, 1);
        mEndDate.setTime(new Date(TimeFormatUtils.todayStart()));
        this.mContext = context;
        this.mSelectListener = selectListener;
        initCustomTimePicker();
        mPvCustomTime.show();
    }

    /**
     * The click handlers read mPvCustomTime only when clicked, which is after build assigns it at
     * the end of this method.
     */
    private void initCustomTimePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, mSelectListener);
        timePickerBuilder.setDate(mSelectedDate);
        timePickerBuilder.setRangDate(mStartDate, mEndDate);

        timePickerBuilder.setLayoutRes(R.layout.dialog_date_picker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                final View sureView = v.findViewById(R.id.tv_sure);
                final View cancelView = v.findViewById(R.id.tv_cancel);
                sureView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });

                cancelView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomTime.dismiss();
                            }
                        });
                // A bottom margin equal to the navigation bar height keeps the layout, anchored at
                // the bottom, clear of the bar.
                if (NavigationBarUtils.checkHasNavigationBar(mContext)) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(mContext));
                    params.gravity = Gravity.BOTTOM;
                    v.setLayoutParams(params);
                    v.postInvalidate();
                }
            }
        });
        timePickerBuilder.setContentTextSize(16);
        // Enables the first three of six columns; labels and text offsets are blank or zero for
        // all six.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setLabel("", "", "", "", "", "");
        timePickerBuilder.setLineSpacingMultiplier(TEXT_GAP);
        timePickerBuilder.setTextXOffset(0, 0, 0, 0, 0, 0);
        timePickerBuilder.isCenterLabel(false);
        timePickerBuilder.isCyclic(false);
        // Shows seven rows, and tapping outside does not cancel, so only the two buttons close the
        // picker.
        timePickerBuilder.setItemVisibleCount(7);
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.setDividerColor(mContext.getResources().getColor(R.color.fc_bg));
        mPvCustomTime = timePickerBuilder.build();
    }

    @Override
    public void onClick(View v) {

    }
}
