package unnamed;

/**
 * 结果回调
 *
 * @param <T> 结果类型
 */
public interface ResponseCodeCallback<T> {
    /**
     * Result callback; responseCode gives the outcome along with the response.
     */
    void onResponse(int responseCode, T response);
}
