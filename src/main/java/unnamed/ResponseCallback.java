package unnamed;

public interface ResponseCallback extends ResultCallback7 {
    /**
     * Redeclares the onResponse inherited from ResultCallback7, with a response code and response
     * data.
     */
    @Override
    void onResponse(int responseCode, Object responseData);
}
