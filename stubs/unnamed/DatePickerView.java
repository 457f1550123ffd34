package unnamed;

/**
 * Stand-in for the Android-PickerView library's picker view under the name the date dialog uses
 * (not served by Maven Central): the same picker as {@link TimePickerView}.
 */
public class DatePickerView extends TimePickerView {

    DatePickerView(TimePickerBuilder builder) {
        super(builder);
    }
}
