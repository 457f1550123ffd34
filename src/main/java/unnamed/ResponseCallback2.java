/*
 * Narrows ResponseCodeCallback by redeclaring onResponse with an error code and an argument.
 */
package unnamed;

public interface ResponseCallback2 extends ResponseCodeCallback {

    @Override
    void onResponse(int errorCode, Object args);
}
