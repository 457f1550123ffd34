/*
 * Shows a date strip above a horizontal pager that has one course-list page per date, and keeps
 * the two in step through the view model. The pager adapter is built from viewModel.dateList. The
 * strip gets spacing decoration, and the starting page comes from the "position" intent extra.
 * Page swipes report the index to setSelectDate. Values posted on dateEvent move the pager, so the
 * selection can flow either way. The title bar's right button opens the reservation list.
 */
package com.sysato.taurus.ui.main.live

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.live.fragment.LiveCourseListFragment
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.base.BaseActivity
import unnamed.DensityUtils
import unnamed.LiveCourseDateViewModel
import unnamed.LiveCourseListBinding
import unnamed.SafeClickListener2
import unnamed.StatusBarUtils

/**
 * 直播课列表
 */
@Route(path = "/taurusMain/LiveCourseListActivity")
class LiveCourseListActivity : BaseActivity<LiveCourseListBinding, LiveCourseDateViewModel>() {
    override fun pageName(): String {
        return "livecourse_list"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.live_course_list
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initData() {
        super.initData()
        // Every page fragment is made for the view model's date at the same index, so the pager's
        // page index and the date index used by setSelectDate are the same number.
        binding.viewPager.adapter = DateFragmentAdapter(this, viewModel.dateList)
        // Every strip item gets a left inset of dp2px(12). The last item's right inset and the
        // first item's left inset use dp2px(16) instead. With a single item, position 0 equals
        // itemCount - 1, so only the first branch runs: the right edge gets 16 and the left keeps
        // 12.
        binding.dateRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemSpace = DensityUtils.dp2px(this@LiveCourseListActivity, 12)
                val headTailSpace = DensityUtils.dp2px(this@LiveCourseListActivity, 16)
                outRect.left = itemSpace
                parent.adapter?.run {
                    if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                        outRect.right = headTailSpace
                    } else if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = headTailSpace
                    }
                }
            }
        })
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val position = intent.getIntExtra("position", 0)
        // Posting waits until the pager has been laid out with its adapter, and false skips the
        // scroll animation. setSelectDate is also called directly so the view model still gets the
        // start index if no page-change callback fires for it.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(position, false)
            viewModel.setSelectDate(position)
        }
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.ttv5_12_100), 0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dateEvent.observe(this, Observer {
            // When this jump changes the page, onPageSelected calls setSelectDate again with the
            // same index.
            binding.viewPager.setCurrentItem(it.index, false)
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setSelectDate(position)
            }
        })
        // Opens the reservation list and records the click through HomeLogger.
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener2 {
            startActivity(LiveReserveListActivity::class.java)
            HomeLogger.clickReserve()
        })
    }

    /**
     * Each request makes a new fragment for the date at that position, as FragmentStateAdapter
     * requires; the pager restores a removed page's saved state into the new instance.
     */
    class DateFragmentAdapter(fragmentActivity: FragmentActivity, private val dates: List<@JvmSuppressWildcards Date>)
        : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = dates.size

        /**
         * Indexing dates[position] works because the pager only asks for positions below
         * getItemCount.
         */
        override fun createFragment(position: Int): Fragment = LiveCourseListFragment.newInstance(dates[position])
    }
}
