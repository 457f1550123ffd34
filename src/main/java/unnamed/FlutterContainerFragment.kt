/*
 * Maps the Fragment lifecycle and the user-visible hint onto a set of lazy hooks, so the lazy
 * create, start, resume, pause and stop steps run only while the page is visible to the user.
 * lazyCreated records whether the first-visible step has run, and userVisible keeps the last hint.
 * Both are cleared when the view is destroyed, so a recreated view goes through the lazy create
 * step again.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.idlefish.flutterboost.containers.FlutterBoostFragment

open class FlutterContainerFragment : FlutterBoostFragment() {
    /**
     * Set only by onLazyCreate; it keeps the first-visible steps from running twice for the same
     * view.
     */
    private var lazyCreated = false
    /**
     * Keeps the hint so onViewCreated can act on a hint that arrived before the view existed.
     */
    private var userVisible = false

    override fun onDestroy() {
        super.onDestroy()
        if (userVisibleHint) {
            onLazyDestroy()
        }
    }

    open override fun onDestroyView() {
        super.onDestroyView()
        lazyCreated = false
        userVisible = false
    }

    /**
     * 第一次可见(创建)
     */
    protected fun onLazyCreate() {
        lazyCreated = true
    }

    /**
     * 销毁
     */
    protected fun onLazyDestroy() {

    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onLazyPause()
        }
    }

    /**
     * 从屏幕上消失
     */
    protected fun onLazyPause() {}

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            if (!lazyCreated) {
                onLazyCreate()
                onLazyStart()
            }
            onLazyResume()
        }
    }

    /**
     * 显示在屏幕上
     */
    protected fun onLazyResume() {}

    override fun onStart() {
        super.onStart()
        if (userVisibleHint) {
            onLazyStart()
        }
    }

    /**
     * 可见
     */
    protected fun onLazyStart() {}

    override fun onStop() {
        super.onStop()
        if (userVisibleHint) {
            onLazyStop()
        }
    }

    /**
     * 不可见
     */
    protected fun onLazyStop() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!lazyCreated && userVisible) {
            onLazyCreate()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // If the hint comes before the view exists, only the flag is stored, and onViewCreated
        // acts on it later.
        if (view == null) {
            return
        }
        if (isVisibleToUser) {
            if (!lazyCreated) {
                onLazyCreate()
                onLazyStart()
                onLazyResume()
            } else {
                onLazyStart()
                onLazyResume()
            }
        } else {
            // Pause and stop run only after a lazy create, so hiding a page that was never shown
            // does nothing.
            if (lazyCreated) {
                onLazyPause()
                onLazyStop()
            }
        }
    }
}
