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
 * chosen date to the {@link OnTimeSelectListener}. An option list whose items are lists is linked
 * to the wheels before it, as the library's setPicker lists are: its wheel shows the items of the
 * entries chosen there.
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
        setSelectOptions(option1, option2, selectOptions[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        selectOptions[2] = option3;
        for (int i = 0; i < optionPickers.size(); i++) {
            setLabels(optionPickers.get(i), labels(i));
            setPickerValue(optionPickers.get(i), selectOptions[i]);
        }
    }

    /** The option wheels' chosen indexes. */
    int[] selectedOptions() {
        int[] values = new int[3];
        for (int i = 0; i < optionPickers.size(); i++) {
            values[i] = optionPickers.get(i).getValue();
        }
        return values;
    }

    View getContentView() {
        return contentView;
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
            NumberPicker picker = new NumberPicker(builder.context);
            setLabels(picker, labels(i));
            picker.setWrapSelectorWheel(false);
            final int level = i;
            picker.setOnValueChangedListener((view, oldVal, newVal) -> {
                for (int k = level + 1; k < optionPickers.size(); k++) {
                    NumberPicker next = optionPickers.get(k);
                    int value = next.getValue();
                    setLabels(next, labels(k));
                    next.setValue(Math.min(value, next.getMaxValue()));
                }
                notifyOptionsChanged();
            });
            optionPickers.add(picker);
            setPickerValue(picker, selectOptions[i]);
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    /** The labels of wheel {@code level}: a linked list's items under the entries chosen before it. */
    private String[] labels(int level) {
        List<?> options = optionLists.get(level);
        for (int j = 0; j < level && !options.isEmpty() && options.get(0) instanceof List; j++) {
            int index = j < optionPickers.size() ? optionPickers.get(j).getValue() : selectOptions[j];
            options = index < options.size() ? (List<?>) options.get(index) : new ArrayList<>();
        }
        String[] labels = new String[options.size()];
        for (int j = 0; j < labels.length; j++) {
            Object option = options.get(j);
            labels[j] = option instanceof PickerItem ? ((PickerItem) option).getPickerViewText() : String.valueOf(option);
        }
        return labels;
    }

    private static void setLabels(NumberPicker picker, String[] labels) {
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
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
            int[] values = selectedOptions();
            builder.optionsSelectChangeListener.onOptionsSelectChanged(values[0], values[1], values[2]);
        }
    }
}
