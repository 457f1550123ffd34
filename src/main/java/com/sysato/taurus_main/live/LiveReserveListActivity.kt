/*
 * Lists reserved live courses with pull-to-refresh and paged load-more, all fetched through the
 * view model's initReserveList. A refresh asks for page 1 and load-more asks for pageIndex + 1.
 * The view model's two events stop the loading indicators, toggle the empty view and switch off
 * load-more after the last page. A bus event carrying a content id removes that course from the
 * list without a reload.
 */
package com.sysato.taurus_main.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.live.model.LiveCoursePageModel
import com.sysato.taurus_main.log.HomeLogger
import unnamed.BR
import unnamed.MainActivityReserveCourseBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.StatusBarUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class LiveReserveListActivity : BaseActivity<MainActivityReserveCourseBinding, LiveCoursePageModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.main_activity_reserve_course

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_F4F5FA), 0)
    }

    override fun initVariableId(): Int = BR.vm

    override fun initData() {
        super.initData()
        viewModel.initReserveList(page = 1)
        viewModel.pageName = "reserved_livecourse_list"
        HomeLogger.reserveListExposure()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.livingEvent.observe(this) {
            // The empty view shows when the event's first value is false.
            binding.emptyView.visibility = if (it.first) View.GONE else View.VISIBLE
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.livingEndEvent.observe(this) { noMoreData ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            // Once the last page arrives, load-more is turned off; a refresh turns it back on.
            if (noMoreData) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.apply {
                    // The next page number comes from the view model's pageIndex, so after page 2
                    // a load-more asks for page 3.
                    initReserveList(page = viewModel.pageIndex + 1, isRefresh = false)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.setEnableLoadMore(true)
                viewModel.apply {
                    initReserveList(page = 1, isRefresh = true)
                }
            }
        })
        LiveEventBus.get<Any>("refresh_live_reserve_list").observe(this) { value ->
            val contentId = value as Long
            // The bus value is cast straight to Long, so the event must carry a Long id. The scan
            // keeps the last matching entry, and at most one item is removed per event.
            var needDeleteHomeContent: HomeContent? = null
            viewModel.livingList.forEach {
                if (contentId == it.contentId) {
                    needDeleteHomeContent = it
                }
            }
            needDeleteHomeContent?.let {
                viewModel.livingList.remove(it)
                // Redraws the whole list rather than one row, which is what the
                // NotifyDataSetChanged lint suppression covers.
                viewModel.livingAdapter.notifyDataSetChanged()
            }
        }
    }
}
