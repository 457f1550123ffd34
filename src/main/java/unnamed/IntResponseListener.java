package unnamed;

/**
 * Narrows the generic response callback to deliver a single integer response code.
 */
public interface IntResponseListener extends ResponseListener {

    /**
     * Response.
     *
     * @param responseCode Response code.
     */
    @Override
    void onResponse(int responseCode);
}
