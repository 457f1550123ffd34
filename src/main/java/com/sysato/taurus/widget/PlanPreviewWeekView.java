/*
 * Renders one week of a plan preview: a week header, a date string, and one PlanPreviewDayView per
 * day, stacked in layout_plan_week in list order. All content is built in the constructor. index
 * and weekSize only decide whether the gap after the week is shown.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.PlanScheduleWeek;

public class PlanPreviewWeekView extends LinearLayout {

    private String mDate;

    private PlanScheduleWeek mScheduleWeek;

    private int mIndex, mWeekSize;

    private Context mContext;

    public PlanPreviewWeekView(Context context, String date, PlanScheduleWeek scheduleWeek, int weekSize, int index) {
        super(context);
        this.mDate = date;
        this.mWeekSize = weekSize;
        this.mIndex = index;
        this.mScheduleWeek = scheduleWeek;
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.item_plan_preview_week, this, true);

        TextView tvWeek = findViewById(R.id.tv_week);
        tvWeek.setText(String.format(mContext.getString(R.string.week_index), mScheduleWeek.week));

        TextView tvDate = findViewById(R.id.tv_week_date);
        tvDate.setText(mDate);

        LinearLayout layoutPlanWeek = findViewById(R.id.layout_plan_week);

        // mScheduleWeek and its days list must be non-null.
        int size = mScheduleWeek.days.size();
        for (int i = 0; i < size; i++) {
            PlanPreviewDayView dayView = new PlanPreviewDayView(mContext, mScheduleWeek.days.get(i));
            layoutPlanWeek.addView(dayView);
        }

        View viewWeekGap = findViewById(R.id.view_week_gap);
        // Only the last week (index equal to weekSize - 1) hides its gap, and as INVISIBLE it
        // still takes up space. For example, weekSize 4 hides the gap at index 3.
        if (mIndex == mWeekSize - 1) {
            viewWeekGap.setVisibility(INVISIBLE);
        }


    }
}
