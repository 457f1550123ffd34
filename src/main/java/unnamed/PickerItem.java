/*
 * Single-method contract that returns a String for each implementing item.
 */
package unnamed;

public interface PickerItem {
    String getPickerViewText();
}
