/*
 * Single-method callback that hands a package name string to onConfirm.
 */
package unnamed;

public interface ConfirmListener {

    void onConfirm(String packageName);

}
