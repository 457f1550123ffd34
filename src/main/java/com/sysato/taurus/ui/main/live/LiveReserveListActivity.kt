/*
 * Lists the user's reserved live courses with pull-to-refresh and load-more, fed by
 * LiveCoursePageModel. initData requests page 1, sets the model's pageName and logs an exposure.
 * The refresh layout's callbacks request page 1 again or the page after pageIndex. Both model
 * events stop the refresh and load spinners: one also shows or hides the content area, and the
 * other can disable load-more. A bus message carrying a content id removes that course from the
 * shown list.
 */
package com.sysato.taurus.ui.main.live

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.base.BaseActivity
import unnamed.LiveCoursePageBinding2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StatusBarUtils
import unnamed.EventBus

/**
 * 直播课预约列表
 */
class LiveReserveListActivity : BaseActivity<LiveCoursePageBinding2, LiveCoursePageModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.main_activity_reserve_course
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initData() {
        super.initData()
        viewModel.initReserveList(1)
        viewModel.pageName = "reserved_livecourse_list"
        HomeLogger.reserveListExposure()
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.ttv5_12_100), 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.livingEvent.observe(this, Observer {
            // it.first set to true hides contentLayout, and false shows it. Both loading states
            // are finished, so the spinner stops whichever gesture started the request.
            binding.contentLayout.visibility = if (it.first) View.GONE else View.VISIBLE
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        })
        viewModel.livingEndEvent.observe(this, Observer {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            // When the end event is true, load-more is turned off. A pull-to-refresh turns it back
            // on.
            if (it) binding.refreshLayout.setEnableLoadMore(false)
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.setEnableLoadMore(true)
                viewModel.initReserveList(1, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page number is read from pageIndex when the gesture fires; for example,
                // pageIndex 2 requests page 3.
                viewModel.initReserveList(viewModel.pageIndex + 1, false)
            }

        })
        // The payload is cast to Long, so any other type posted under this key throws. The scan
        // covers the whole list and keeps the last match. Only that one item is removed. With no
        // match, nothing changes.
        EventBus.get("refresh_live_reserve_list").observe(this, Observer {
            val contentId = it as Long
            var item: HomeContent? = null
            viewModel.livingList.forEach { content ->
                if (contentId == content.contentId) item = content
            }
            if (item != null) {
                viewModel.livingList.remove(item)
                viewModel.livingAdapter.notifyDataSetChanged()
            }
        })
    }
}
