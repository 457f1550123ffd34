/*
 * Shows the live course list for one Date passed in the fragment arguments, and leaves loading and
 * paging to LiveCoursePageModel. newInstance puts the Date in the Bundle, and initData reads it
 * back into the date field and starts the first load. The refresh layout reloads or pages with
 * that same Date. Results come back through livingEvent, which stops the spinners and toggles the
 * empty state, while two EventBus channels redraw rows of the adapter the view model owns.
 */
package com.sysato.taurus_main.live.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.live.model.LiveCoursePageModel
import unnamed.AppContext
import unnamed.BR
import unnamed.EventBus
import unnamed.FragmentLiveCourseListBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LiveCourseListFragment : BaseFragment<FragmentLiveCourseListBinding, LiveCoursePageModel>() {

    /**
     * Stays null when the arguments carry no Date; then no load is started and refresh and load
     * more do nothing.
     */
    private var date: Date? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = R.layout.main_fragment_live_course_list

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        viewModel.setPageName("livecourse_list")
        arguments?.let {
            val serializable = it.getSerializable(KEY_DATE)
            if (serializable != null) {
                val date = serializable as Date
                this.date = date
                viewModel.initData(date)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.livingEvent.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // first true means there is content to show; when false, second picks the empty
            // message, true giving the no-course text and false the today text.
            if (it.first) {
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.emptyText.text = AppContext.context.getString(
                    if (it.second)
                        R.string.main_empty_states_no_course
                    else
                        R.string.main_empty_states_today_course
                )
            }

        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                date?.apply {
                    viewModel.initData(this)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                date?.apply {
                    // Requests the page after viewModel.pageIndex, e.g. page 3 when pageIndex is
                    // 2; the false argument is passed only on this paging path.
                    viewModel.initData(this, viewModel.pageIndex + 1, false)
                }
            }
        })
        EventBus.get("personal_info_status").observe(this){
            viewModel.livingAdapter.run {
                notifyDataSetChanged()
            }
        }
        EventBus.get("live_button_status", Pair::class.java).observe(
            this
        ) {
            it.first?.run {
                // The event's first value must be a Long id and its second a Boolean, or the casts
                // throw; getContentById yields a position and an item, and only that row is
                // redrawn after its reserved flag is set.
                viewModel.getContentById(this as Long)?.let { content ->
                    content.second?.run {
                        reserved = it.second as Boolean
                        viewModel.livingAdapter.run {
                            notifyItemChanged(content.first)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_DATE = "KEY_DATE"

        fun newInstance(date: Date): LiveCourseListFragment {
            val bundle = Bundle()
            // Same text as KEY_DATE, which initData reads back.
            bundle.putSerializable("KEY_DATE", date)
            val fragment = LiveCourseListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
