package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library's picker view (not served by Maven Central).
 * Shows the platform's DatePicker (year/month/day), TimePicker (hour/minute) or, after
 * {@link #setNPicker}, one NumberPicker per option list, embedded in the builder's decor view or
 * in a dialog. Changes go to the builder's change listeners; {@link #returnData()} hands the
 * chosen date to the {@link OnTimeSelectListener}.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final Calendar selected = Calendar.getInstance();
    private final List<NumberPicker> optionPickers = new ArrayList<>();
    private final List<List<?>> optionLists = new ArrayList<>();
    private final int[] selectOptions = new int[3];
    private boolean keyBackCancelable = true;
    private View contentView;
    private Dialog dialog;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        optionLists.clear();
        for (List<?> options : new List<?>[]{options1, options2, options3}) {
            if (options != null) {
                optionLists.add(options);
            }
        }
    }

    public void setSelectOptions(int option1, int option2) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        for (int i = 0; i < optionPickers.size() && i < 2; i++) {
            setPickerValue(optionPickers.get(i), selectOptions[i]);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (contentView == null) {
            contentView = createContentView();
        }
        if (builder.decorView != null && !builder.dialog) {
            if (contentView.getParent() == null) {
                builder.decorView.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(builder.context);
            dialog.setContentView(contentView);
            dialog.setCancelable(keyBackCancelable);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /** Hands the selected date to the builder's OnTimeSelectListener. */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(selected.getTime(), contentView);
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.hasBgColor) {
            root.setBackgroundColor(builder.bgColor);
        }
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customLayoutListener != null) {
                builder.customLayoutListener.customLayout(custom);
            }
        }
        if (!optionLists.isEmpty()) {
            root.addView(createOptionPickers());
        } else if (!builder.type[0] && !builder.type[1] && !builder.type[2]) {
            root.addView(createTimePicker());
        } else {
            root.addView(createDatePicker());
        }
        return root;
    }

    private View createDatePicker() {
        DatePicker picker = new DatePicker(builder.context);
        if (builder.startDate != null) {
            picker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            picker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        picker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    selected.set(year, month, day);
                    notifyTimeChanged();
                });
        return picker;
    }

    private View createTimePicker() {
        TimePicker picker = new TimePicker(builder.context);
        picker.setIs24HourView(true);
        picker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(selected.get(Calendar.MINUTE));
        picker.setOnTimeChangedListener((view, hour, minute) -> {
            selected.set(Calendar.HOUR_OF_DAY, hour);
            selected.set(Calendar.MINUTE, minute);
            notifyTimeChanged();
        });
        return picker;
    }

    private View createOptionPickers() {
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        optionPickers.clear();
        for (int i = 0; i < optionLists.size(); i++) {
            List<?> options = optionLists.get(i);
            String[] labels = new String[options.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = String.valueOf(options.get(j));
            }
            NumberPicker picker = new NumberPicker(builder.context);
            if (labels.length > 0) {
                picker.setMinValue(0);
                picker.setMaxValue(labels.length - 1);
                picker.setDisplayedValues(labels);
            }
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((view, oldVal, newVal) -> notifyOptionsChanged());
            optionPickers.add(picker);
            setPickerValue(picker, selectOptions[i]);
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private static void setPickerValue(NumberPicker picker, int value) {
        if (value >= picker.getMinValue() && value <= picker.getMaxValue()) {
            picker.setValue(value);
        }
    }

    private void notifyTimeChanged() {
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    private void notifyOptionsChanged() {
        if (builder.optionsSelectChangeListener != null) {
            int[] values = new int[3];
            for (int i = 0; i < optionPickers.size(); i++) {
                values[i] = optionPickers.get(i).getValue();
            }
            builder.optionsSelectChangeListener.onOptionsSelectChanged(values[0], values[1], values[2]);
        }
    }
}
