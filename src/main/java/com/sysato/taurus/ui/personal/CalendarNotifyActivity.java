/*
 * Lets the user pick a course reminder time on an hour and five-minute wheel picker embedded in
 * the page's picker container. The starting time comes from the intent extra in "HH:mm" form, and
 * a missing extra closes the screen. Every wheel change updates mRemindTime and enables the
 * confirm button. Confirming logs the chosen time, posts it on the "sport_notify_event" bus and
 * closes the screen.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import unnamed.BuriedPointTracker;
import unnamed.CalendarNotifyBinding;
import unnamed.DateFormatter;
import unnamed.EventBus;
import unnamed.SportNotifyEvent;
import unnamed.StringUtils2;
import unnamed.TimePickerBuilder;
import unnamed.TimePickerView;

public class CalendarNotifyActivity extends BaseActivity<CalendarNotifyBinding, BaseViewModel> {

    /**
     * Starts as the raw intent extra and is replaced in initCustomTimePicker with the picker's
     * labels, so from then on it is "HH:mm" with minutes in steps of five.
     */
    private String mRemindTime;

    private void initCustomTimePicker(String remindTime) {
        // 小时
        ArrayList<String> hours = new ArrayList<>();
        // Builds 24 zero-padded labels, "00" to "23", so each list index equals the hour from
        // Calendar.
        for (int i = 0; i < 24; i++) {
            if ( i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        // 分钟
        ArrayList<String> minutes = new ArrayList<>();
        // Builds 12 labels, "00", "05" … "55", so index i stands for i times five minutes.
        for (int i = 0; i < 60; i += 5) {
            if ( i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }



        // The picker is drawn inside pickerContainer rather than as a dialog, and tapping outside
        // does not cancel it.
        TimePickerView pvTime = new TimePickerBuilder(this, null).setLayoutRes(R.layout.layout_custom_time_picker, (v) -> {
        }).setContentTextSize(16).setLineSpacingMultiplier(3f)
                .setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_medium))
                .isCenterLabel(false)
                .isAlphaGradient(false)
                .setItemVisibleCount(5)
                .setOutSideCancelable(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.activity_decoration_divider_line))
                .isDialog(false)
                .setDecorView(binding.pickerContainer)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.rgba_white))
                .setTextColorOut(ContextCompat.getColor(this, R.color.activity_decoration_divider_line))
                .setBgColor(ContextCompat.getColor(this, R.color.account_default_bg))
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    // Each wheel move rebuilds the time from the selected labels.
                    mRemindTime = hours.get(options1) + ":" + minutes.get(options2);
                    binding.tvConfirm.setEnabled(true);
                })
                .build();
        pvTime.setNPicker(hours, minutes, null);
        // The default is 20:00 when the extra is empty or cannot be parsed.
        int selectHour = 20;
        int selectMinutes = 0;
        try {
            if (!StringUtils2.isEmpty(remindTime)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DateFormatter.convert2Millis(remindTime, "HH:mm"));
                selectHour = calendar.get(Calendar.HOUR_OF_DAY);
                // Integer division snaps the minute down to a wheel index: "07:38" gives hour 7
                // and 38 / 5 = 7, which is "35", so the picker opens on 07:35.
                selectMinutes = calendar.get(Calendar.MINUTE) / 5;
            }
        } catch (ParseException e) {
            // On a parse failure the 20:00 default stays in place.
            e.printStackTrace();
        }

        pvTime.setSelectOptions(selectHour, selectMinutes);
        // Normalises mRemindTime to the snapped selection, so confirming without touching the
        // wheels sends 07:35 rather than 07:38.
        mRemindTime = hours.get(selectHour) + ":" + minutes.get(selectMinutes);
        // The back key does not dismiss the picker.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(false);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_calendar_notify;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        mRemindTime = getIntent().getStringExtra("KeyExtras");
        // Leaves before the picker is built when no reminder time was passed.
        if (StringUtils2.isNullOrEmpty(mRemindTime)) {
            finish();
            return;
        }
        initCustomTimePicker(mRemindTime);

    }

    @Override
    public void initViewObservable() {
        binding.tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BuriedPointTracker.buriedPoint(
                        "course_alert_time_setting", "click",
                        params -> {
                            params.put("element_name", "set_course_alert_time");
                            params.put("alert_time", mRemindTime);
                            return null;
                        });
                // Only the reminder time is set on the event; its other three fields are null.
                EventBus.get("sport_notify_event")
                        .post(new SportNotifyEvent(null, null, null, mRemindTime));
                finish();
            }
        });
    }

    @Override
    public String pageName() {
        // The same name is used as the tracking event name for the confirm click.
        return "course_alert_time_setting";
    }
}
