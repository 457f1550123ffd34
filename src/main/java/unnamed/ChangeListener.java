/*
 * Callback interface with a single no-argument onChange notification.
 */
package unnamed;

public interface ChangeListener {

    void onChange();
}
