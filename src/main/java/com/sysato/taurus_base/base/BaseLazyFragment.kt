/*
 * Gives ViewPager pages lazy lifecycle hooks driven by userVisibleHint. Both the normal lifecycle
 * callbacks and setUserVisibleHint call onLazyCreate, Start, Resume, Pause and Stop, but only for
 * the visible page. mIsInit keeps onLazyCreate to once per view and is reset in onDestroyView.
 * Page tracking moves into onLazyResume and onLazyStop because BaseFragment's own reporting is
 * turned off.
 */
package com.sysato.taurus_base.base

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import unnamed.BuriedPointTracker
import unnamed.PageTracker

/***
 * 懒加载Fragment 实现 ViewPager+Fragment模式下的Fragment数据懒加载
 **/
abstract class BaseLazyFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>() {
    /**
     * 记录可见状态，供onViewCreated中判断是否需要懒加载
     */
    private var mIsVisible: Boolean = false
    /**
     * This class's own span start, separate from BaseFragment's private field; set in onLazyResume
     * and read in onLazyStop.
     */
    private var pageResumeTime: Long = 0
    /**
     * 加载标记，防止多次加载
     */
    private var mIsInit: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers a hint that became true before the view existed, when setUserVisibleHint only
        // recorded it.
        if (!mIsInit && mIsVisible) {
            onLazyCreate()
        }
    }

    @CallSuper
    protected open fun onLazyPause() {

    }

    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams()
    }

    /**
     * Overrides must call super; without it mIsInit stays false and creation repeats on every
     * resume or show.
     */
    @CallSuper
    protected open fun onLazyCreate() {
        mIsInit = true
    }

    override fun onResume() {
        super.onResume()
        // The first resume of a visible page creates, starts and resumes it; later resumes only
        // resume it.
        if (userVisibleHint) {
            if (!mIsInit) {
                onLazyCreate()
                onLazyStart()
            }
            onLazyResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the visible page gets the lazy pause.
        if (userVisibleHint) {
            onLazyPause()
        }
    }

    @CallSuper
    protected open fun onLazyResume() {
        // Reports the same page_view event as BaseFragment, but only when this page becomes
        // visible.
        if (isLazyReportPoint()){
            pageResumeTime = SystemClock.elapsedRealtime()
            BuriedPointTracker.setCurrentPageName(pageName())
            BuriedPointTracker.buriedPoint(pageName(), "page_view") {
                it.putAll(pageLogParams())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (userVisibleHint) {
            onLazyStop()
        }
    }

    @CallSuper
    protected open fun onLazyStop() {
        // Closes the span that onLazyResume opened.
        if (isLazyReportPoint()){
            PageTracker.pauseFragment(javaClass.name, pageLogParams().apply {
                this["page_name"] = pageName()
                this["action"] = "page_duration"
            }, pageResumeTime)
        }
    }

    open fun isLazyReportPoint() = true

    /**
     * Turned off so pages kept off-screen by the ViewPager do not report through BaseFragment's
     * lifecycle tracking.
     */
    override fun isReportBuriedPoint() = false

    override fun onStart() {
        super.onStart()
        // Restart of an already created visible page; the first start happens together with
        // creation.
        if (userVisibleHint && mIsInit) {
            onLazyStart()
        }
    }

    @CallSuper
    protected open fun onLazyStart() {

    }

    @CallSuper
    protected open fun onLazyDestroy() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a page that is visible when destroyed gets onLazyDestroy.
        if (userVisibleHint) {
            onLazyDestroy()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so a recreated view runs onLazyCreate again.
        mIsInit = false
        mIsVisible = false
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisible = isVisibleToUser
        // The hint can arrive before the view exists; it is kept in mIsVisible for onViewCreated.
        if (view == null) {
            return
        }
        if (isVisibleToUser) {
            if (!mIsInit) {
                onLazyCreate()
                onLazyStart()
                onLazyResume()
            } else {
                //在ViewPager中每次可见都回调一次
                onLazyStart()
                onLazyResume()
            }
        } else {
            // Hiding pauses and stops only pages that were already created.
            if (mIsInit) {
                onLazyPause()
                onLazyStop()
            }
        }
    }
}
