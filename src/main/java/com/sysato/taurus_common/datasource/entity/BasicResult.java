/*
 * Immutable success-or-failure result. fail() carries a message with null data, and success()
 * carries data with a null message, so callers check isSuccess before reading either.
 */
package com.sysato.taurus_common.datasource.entity;

public class BasicResult<T> {
    /**
     * 是否成功
     */
    public final boolean isSuccess;

    /**
     * 错误信息
     */
    public final String errorMsg;

    /**
     * 数据
     */
    public final T data;

    /**
     * Protected so subclasses can build results. Other callers use the two factories.
     */
    protected BasicResult(boolean isSuccess, String errorMsg, T data) {
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public static <T> BasicResult<T> fail(String errorMsg) {
        return new BasicResult<>(false, errorMsg, null);
    }

    public static <T> BasicResult<T> success(T data) {
        return new BasicResult<>(true, null, data);
    }

}
