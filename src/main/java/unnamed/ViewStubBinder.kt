/*
 * Helpers for ViewStubProxy layouts: show an inflated stub or inflate it on first use, optionally
 * binding data, and hide it with GONE. Each returns at once on a null proxy.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

class ViewStubBinder {
    companion object {
        /**
         * 处理UI展示时进行绑定数据输出的情况,ViewStub ViewDataBinding 自动绑定方式
         */
        fun bindingViewStub(l1: ViewStubProxy?, inflateFun: (binding: ViewDataBinding) -> Unit) {
            if (l1 == null) return
            // Already inflated: the root is bound again and the callback runs before it is shown.
            if (l1.isInflated) {
                DataBindingUtil.bind<ViewDataBinding>(l1.root)?.let { inflateFun(it) }
                l1.root?.visibility = View.VISIBLE
            } else {
                // 添加一个监听器，在VeiwStub 调用 inflate时执行回调函数
                l1.setOnInflateListener { _, view ->
                    DataBindingUtil.bind<ViewDataBinding>(view)?.let { inflateFun(it) }
                }
                // The listener is set first so the callback fires during this inflate().
                l1.viewStub?.inflate()
            }
        }

        /**
         * 隐藏 ViewStub 布局
         */
        fun hideViewStub(l1: ViewStubProxy?) {
            if (l1 == null) return
            if (l1.isInflated) {
                l1.root?.visibility = View.GONE
            }
        }

        /**
         * 展示或添加并展示
         * hideViewStub 搭配使用
         */
        fun inflateViewStub(l1: ViewStubProxy?, inflateFun: () -> Unit) {
            if (l1 == null) return
            if (l1.isInflated) {
                l1.root?.visibility = View.VISIBLE
            } else {
                // inflateFun runs only on the first inflation; later calls only make the root
                // visible.
                l1.viewStub?.inflate()
                inflateFun()
            }
        }
    }
}
