package unnamed;

public interface ResponseCallback extends ResponseCodeCallback {
    /**
     * Redeclares the onResponse inherited from ResponseCodeCallback, with a response code and response
     * data.
     */
    @Override
    void onResponse(int responseCode, Object responseData);
}
