/*
 * Callback that reports a selected item's position together with a date string.
 */
package unnamed;

public interface OnItemSelectListener {

    void onSelect(int position, String date);
}
