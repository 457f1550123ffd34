/*
 * Contract for creating a LoadMoreModule bound to a given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModuleProvider
{
    /**
     * 添加加载更多模块
     */
    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreModule
}
