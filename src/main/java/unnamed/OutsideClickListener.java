/*
 * Single-method callback fired when a click lands outside a target area.
 */
package unnamed;

public interface OutsideClickListener {
    void onClickOutside();
}
