package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library's time-select callback (not served by Maven Central):
 * receives the date chosen in a {@link TimePickerView}.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
