package unnamed;

import android.content.Context;

/**
 * Stand-in for the Android-PickerView library's option picker builder (not served by Maven
 * Central): the settings of {@link TimePickerBuilder}, building an {@link OptionsPickerView} whose
 * wheels show option lists.
 */
public class OptionsPickerBuilder extends TimePickerBuilder {

    final OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, null);
        this.optionsSelectListener = listener;
    }

    // Wheel styling of the original library; the platform widgets keep their own look.
    public OptionsPickerBuilder setTextXOffset(int option1, int option2, int option3) {
        return this;
    }

    @Override
    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
