package unnamed;

/**
 * 数据访问回调函数.
 */
public interface DataResultCallback<T> {

    /**
     * 返回正确信息.
     *
     * @param data 正确返回数据
     */
    void onSuccess(T data);

    /**
     * 返回错误信息.
     *
     * @param code 错误码
     * @param message 错误描述信息
     */
    void onError(String code, String message);
}
