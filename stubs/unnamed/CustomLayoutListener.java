package unnamed;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's custom-layout callback (not served by Maven
 * Central): receives the inflated custom layout of a {@link TimePickerView}.
 */
public interface CustomLayoutListener {

    void customLayout(View v);
}
