/*
 * Renders one day of a plan preview: the day number, course name, level, an optional exclusive tag
 * and the duration. Everything is filled once in the constructor from the given PlanScheduleDay,
 * and nothing updates it afterwards.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.PlanScheduleDay;
import unnamed.StringUtils;

import unnamed.NumberFormatUtils;
import unnamed.ImageLoader;
import unnamed.TimeFormatUtils;

public class PlanPreviewDayView extends LinearLayout {

    private PlanScheduleDay mScheduleDay;
    private Context mContext;

    public PlanPreviewDayView(Context context, PlanScheduleDay scheduleDay) {
        super(context);
        this.mScheduleDay = scheduleDay;
        this.mContext = context;
        init();
    }

    private void init() {
        // Returns before inflating, leaving the layout empty, if the context, the day or its
        // course is missing.
        if (mContext == null || mScheduleDay == null || mScheduleDay.course == null) {
            return;
        }

        LayoutInflater.from(mContext).inflate(R.layout.item_plan_preview_day, this, true);

        TextView tvDay = findViewById(R.id.tv_day);
        tvDay.setText(String.format(mContext.getString(R.string.day_index), mScheduleDay.day));

        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(mScheduleDay.course.name);

        TextView tvLevel = findViewById(R.id.tv_level);
        // The intensity is turned into display text by NumberFormatUtils.getCourseLevel.
        tvLevel.setText(NumberFormatUtils.getCourseLevel(mScheduleDay.course.intensity));

        View layoutDes = findViewById(R.id.layout_des);
        // The tag block appears only when both the icon and the description are non-empty.
        if (!StringUtils.isEmpty(mScheduleDay.course.exclusiveIcon) && !StringUtils.isEmpty(mScheduleDay.course.exclusiveDesc)) {

            ImageView imgTag = findViewById(R.id.img_tag);
            ImageLoader.loadDefault(imgTag, mScheduleDay.course.exclusiveIcon, -1, -1, 8f, false, null);

            TextView tvDes = findViewById(R.id.tv_des);
            tvDes.setText(mScheduleDay.course.exclusiveDesc);
            layoutDes.setVisibility(VISIBLE);

        } else {
            // INVISIBLE rather than GONE, so the block still takes up its space.
            layoutDes.setVisibility(INVISIBLE);
        }

        TextView tvDuration = findViewById(R.id.tv_duration);
        // course.period passes through millis2MinuteString and is inserted into the mins_format
        // string.
        tvDuration.setText(String.format(mContext.getString(R.string.mins_format), TimeFormatUtils.millis2MinuteString(mScheduleDay.course.period)));
    }

}
