package unnamed;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's option listener (not served by Maven Central):
 * receives the indexes chosen on an {@link OptionsPickerView} when it returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
