/*
 * Shows the live courses for one date as a refreshable, pageable list inside the date pager.
 * newInstance puts the Date in the fragment arguments. initData reads it back into a field and
 * asks LiveCoursePageModel to load it, and the refresh and load-more callbacks reuse that field.
 * Model events stop the spinners and either hide the content or show it with one of two
 * empty-state texts. Two event-bus keys redraw rows in place.
 */
package com.sysato.taurus.ui.main.live.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel
import com.sysato.taurus_base.base.BaseFragment
import unnamed.AppContext
import unnamed.EventBus
import unnamed.LiveCoursePageBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 直播课列表
 */
class LiveCourseListFragment : BaseFragment<LiveCoursePageBinding, LiveCoursePageModel>() {
    /**
     * This stays null until initData finds the Date argument. While it is null, refresh and
     * load-more request nothing.
     */
    private var date: Date? = null

    companion object {
        private const val KEY_DATE = "KEY_DATE"
        fun newInstance(date: Date): LiveCourseListFragment {
            val bundle = Bundle()
            // Keeping the date in the arguments lets it survive when the pager recreates this
            // fragment from saved state.
            bundle.putSerializable(KEY_DATE, date)
            val fragment = LiveCourseListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.main_fragment_live_course_list
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initData() {
        super.initData()
        viewModel.pageName = "livecourse_list"
        arguments?.let {
            // Without a KEY_DATE argument, nothing is loaded and the date field stays null.
            it.getSerializable(KEY_DATE)?.let { date ->
                this.date = date as Date
                viewModel.initData(date)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.livingEvent.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // it.first set to true hides rootContainer. Otherwise the container is shown, and the
            // empty text is nothing_live_course_date when it.second is true, else
            // nothing_live_course.
            if (it.first) {
                binding.rootContainer.visibility = View.GONE
            } else {
                binding.rootContainer.visibility = View.VISIBLE
                binding.emptyView.text = if (it.second) AppContext.getContext().getString(R.string.nothing_live_course_date) else AppContext.getContext().getString(R.string.nothing_live_course)
            }
        })
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                date?.let {
                    viewModel.initData(it)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                date?.let {
                    viewModel.initData(it, viewModel.pageIndex + 1, false)
                }

            }

        })
        // Any post under this key redraws every row. The payload is ignored.
        EventBus.get("personal_info_status").observe(this, Observer {
            viewModel.livingAdapter.notifyDataSetChanged()
        })
        EventBus.get("live_button_status", Pair::class.java).observe(this, Observer {
            // The payload is read as a Pair of a live id and a reserved flag; a null id is
            // ignored. getContentById yields a row index and a content, and either may be null.
            // Only when both are found is reserved set from second, and only that row is redrawn.
            // A non-Boolean second value throws on the cast.
            val liveId = it.first as Long?
            if (liveId != null) {
                val contentIndex = viewModel.getContentById(liveId)
                if (contentIndex != null) {
                    val content = contentIndex.second
                    if (content != null) {
                        content.reserved = it.second as Boolean
                        viewModel.livingAdapter.notifyItemChanged(contentIndex.first)
                    }
                }
            }
        })
    }
}
