package unnamed

/**
 * Callbacks for one permission request: start, then complete, cancel or error.
 */
interface PermissionCallback {

    /**
     * 开始执行
     */
    fun onStart()

    /**
     * 执行完成
     */
    fun onComplete()
    /**
     * 应用被取消执行申请
     */
    fun onCancel()

    /**
     * 错误
     * @param error
     */
    fun onError(error: String?)

    /**
     * 权限解析
     */
    fun permissionRationale()
}
