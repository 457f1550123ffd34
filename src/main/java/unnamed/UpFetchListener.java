/*
 * Declares one no-argument callback, onUpFetch, for implementers to supply.
 */
package unnamed;

public interface UpFetchListener {
    void onUpFetch();
}
