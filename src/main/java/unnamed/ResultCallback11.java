/*
 * Reports a w53 response as success, or as failure with a Throwable.
 */
package unnamed;

public interface ResultCallback11 {
    public void onSuccess(w53 response);

    public void onFailure(w53 response, Throwable throwable);
}
