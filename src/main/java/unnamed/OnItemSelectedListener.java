/*
 * Callback that receives the index of a selected item.
 */
package unnamed;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
