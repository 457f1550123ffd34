package unnamed;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library's option picker (not served by Maven Central): the
 * picker of {@link TimePickerView} showing linked option lists, handing the chosen indexes to the
 * builder's {@link OnOptionsSelectListener}.
 */
public class OptionsPickerView extends DatePickerView {

    private final OptionsPickerBuilder builder;

    OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    public void setPicker(List<?> options1, List<?> options2) {
        setNPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        setNPicker(options1, options2, options3);
    }

    @Override
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            int[] options = selectedOptions();
            builder.optionsSelectListener.onOptionsSelect(options[0], options[1], options[2], getContentView());
        }
    }
}
