package unnamed;

/**
 * Stand-in for the Android-PickerView library's time-select callback under the name the date
 * dialog uses (not served by Maven Central): the same callback as {@link OnTimeSelectListener}.
 */
public interface OnDateSelectListener extends OnTimeSelectListener {
}
