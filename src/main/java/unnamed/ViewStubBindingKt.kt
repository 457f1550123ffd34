/*
 * Binds a ViewStubProxy's layout and runs a callback with the binding. On first use it inflates
 * the stub; later it rebinds the existing root and makes it visible. A null proxy does nothing.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

fun <T : ViewDataBinding> ViewStubProxy?.bindingLayout(
    @LayoutRes layoutId: Int,
    inflateFun: (T) -> Unit
) {
    when {
        this == null -> {
        }
        isInflated -> {
            // The cast to T is unchecked, so the callback receives whatever binding
            // DataBindingUtil finds for the root.
            DataBindingUtil.bind<ViewDataBinding>(root)?.apply { inflateFun.invoke(this as T) }
            root?.visibility = View.VISIBLE
        }
        else -> {
            // The layout and the listener are set before inflate, so the callback runs during
            // inflation.
            viewStub?.layoutResource = layoutId
            setOnInflateListener { _, inflated ->
                DataBindingUtil.bind<ViewDataBinding>(inflated)?.apply {
                    inflateFun.invoke(this as T)
                }
            }
            viewStub?.inflate()
        }
    }

}
