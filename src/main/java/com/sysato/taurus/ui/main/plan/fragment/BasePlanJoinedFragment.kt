/*
 * Base for plan pages that own an interceptable list: subclasses supply listView,
 * initViewObservable passes the host's onCantScrollListener on to it, and mInterceptMove only
 * stores a flag for subclasses to read.
 */
package com.sysato.taurus.ui.main.plan.fragment

import androidx.databinding.ViewDataBinding
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.widget.InterceptRecyclerView

/**
 * 带可拦截滚动列表的计划页面基类
 */
abstract class BasePlanJoinedFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>() {
  // 是否拦截滚动事件拦截
  protected var mInterceptMove = false

  /**
   * 刷新计划
   * */
  var onRefreshListener: (() -> Unit)? = null

  /**
   * 滚动位置
   * */
  var onCantScrollListener: ((isTopFirst: Boolean) -> Unit)? = null


  override fun initViewObservable() {
    super.initViewObservable()
    // This copies the listener's current value once, so assigning onCantScrollListener later does
    // not reach the list.
    listView?.onCantScrollListener = onCantScrollListener
  }

  /**
   * 设置是否拦截滚动
   * */
  open fun setInterceptMove(flag: Boolean) {
    mInterceptMove = flag
  }

  protected abstract val listView: InterceptRecyclerView?

  open fun onRefreshData(userPlanDetail: UserPlanDetail) {}
}
