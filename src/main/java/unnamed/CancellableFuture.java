package unnamed;

/**
 * 可取消的Future
 *
 * @param <T>
 */
public interface CancellableFuture<T> extends CallbackFuture<T>, ParentedTask {

    /**
     * 取消任务
     *
     * @return 是否成功
     */
    @Override
    boolean cancel();

    /**
     * 是否已取消
     *
     * @return 是否
     */
    @Override
    boolean isCancelled();

    /**
     * 是否已结束
     *
     * @return 是否
     */
    @Override
    boolean isDone();

    /**
     * 设置回调
     *
     * @param callback 回调
     * @return 返回自身
     */
    @Override
    CallbackFuture<T> setCallback(final TaskCallback<T> callback);

    /**
     * 拦截运行结果
     *
     * @param filter 过滤器
     * @param <C>    回调继承类
     * @return 返回输入参数
     */
    @Override
    <C extends TaskCallback<T>> C then(C filter);

    /**
     * 尝试获取运行结果.
     *
     * @return 返回运行结果
     */
    @Override
    T tryGet();

    /**
     * 尝试获取运行异常
     *
     * @return 返回运行异常
     */
    @Override
    Exception tryGetException();

    /**
     * Attaches this task to a holder so it can be managed as a child; returns the task for
     * chaining.
     */
    @Override
    ParentedTask setParent(TaskCallbackHolder holder);
}
