package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library's picker builder (not served by Maven Central).
 * Collects the settings its callers give and builds a {@link TimePickerView} on the platform's
 * DatePicker, TimePicker and NumberPicker widgets. Wheel styling settings are accepted and ignored.
 */
public class TimePickerBuilder {

    /** Receives the selected indexes of an option picker (see {@link TimePickerView#setNPicker}). */
    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    final Context context;
    final OnTimeSelectListener timeSelectListener;
    TimeSelectListener timeSelectChangeListener;
    OnOptionsSelectChangeListener optionsSelectChangeListener;
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    boolean[] type = {true, true, true, false, false, false};
    int layoutRes;
    CustomLayoutListener customLayoutListener;
    ViewGroup decorView;
    boolean outSideCancelable = true;
    boolean dialog;
    int bgColor;
    boolean hasBgColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.customLayoutListener = listener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        this.hasBgColor = true;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(TimeSelectListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.optionsSelectChangeListener = listener;
        return this;
    }

    // Wheel styling of the original library; the platform widgets keep their own look.
    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setTypeface(Typeface typeface) {
        return this;
    }

    public DatePickerView build() {
        return new DatePickerView(this);
    }
}
