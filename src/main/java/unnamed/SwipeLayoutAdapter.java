/*
 * Supplies a swipe layout resource id per position and a hook for dataset changes.
 */
package unnamed;

public interface SwipeLayoutAdapter {

    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
