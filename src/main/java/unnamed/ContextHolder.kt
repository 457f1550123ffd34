/*
 * Process-wide holder for a single Android Context: setContext must run before getContext, and
 * clearContext puts it back to unset.
 */
package unnamed

import android.content.Context

/**
 * Context管理类
 *
 */
object ContextHolder {

    private var context: Context? = null

    /**
     * 清理Context
     */
    fun clearContext() {
        context = null
    }

    /**
     * 获取Context
     *
     * @return context
     */
    fun getContext(): Context {
        // Throws IllegalStateException whenever unset, whether it was never set or was cleared.
        return context ?: throw IllegalStateException("请先调用 ContextManager.setContext（）进行初始化")
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     */
    fun setContext(context: Context) {
        this.context = context
    }
}
