/*
 * Callback for a new selection of type S; the incomplete-selection hook does nothing unless
 * overridden.
 */
package unnamed;

public abstract class OnSelectionChangedListener<S> {
    public abstract void onSelectionChanged(S selection);

    public void onIncompleteSelectionChanged() {
    }
}
