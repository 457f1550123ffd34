package unnamed;

/**
 * 回调接口
 */
public interface TaskCallback<T> {
    /**
     * 完成请求(成功,异常都返回)
     *
     * @param e      异常信息
     * @param result 回调结果
     */
    public void onCompleted(Exception e, T result);
}
