/*
 * Shows live courses as one pager page per date, with a horizontal date list above the pager, and
 * keeps the pager and the view model's selected date in step both ways. A page swipe calls
 * setSelectDate, and a dateEvent from the view model moves the pager without animation. The
 * starting page comes from the "position" intent extra and is applied in a posted task. The title
 * bar's right button opens the reserved-course list and logs the click.
 */
package com.sysato.taurus_main.live

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.live.fragment.LiveCourseListFragment
import com.sysato.taurus_main.log.HomeLogger
import unnamed.BR
import unnamed.DensityUtils
import unnamed.LambdaClickListener
import unnamed.LiveCourseListViewModel
import unnamed.MainActivityLiveCourseBinding
import unnamed.StatusBarUtils

@Route(path = "/taurusMain/LiveCourseListActivity")
class LiveCourseListActivity : BaseActivity<MainActivityLiveCourseBinding, LiveCourseListViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.main_activity_live_course

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_F4F5FA), 0)
    }

    override fun initVariableId(): Int = BR.vm

    override fun initData() {
        super.initData()
        val fragmentStateAdapter = LiveCourseTabsAdapter(this, viewModel.dateList)
        binding.viewPager.adapter = fragmentStateAdapter
        // Every date item gets a 12dp left gap, the first gets 16dp on the left and the last gets
        // 16dp on the right. With a single item the last-item branch matches first, so that item
        // gets 12dp left and 16dp right.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val smallOffset = DensityUtils.dp2px(this@LiveCourseListActivity, 12)
                val bigOffset = DensityUtils.dp2px(this@LiveCourseListActivity, 16)
                outRect.left = smallOffset
                parent.adapter?.let {
                    when {
                        parent.getChildAdapterPosition(view) == it.itemCount - 1 -> {
                            //最后一项加大右边距
                            outRect.right = bigOffset
                        }
                        parent.getChildAdapterPosition(view) == 0 -> {
                            outRect.left = bigOffset
                        }
                    }
                }
            }
        })
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        // Defaults to 0, the first date, when the extra is absent.
        val position = intent.getIntExtra("position", 0)
        // Deferred with post so it runs after this setup pass. setSelectDate is also called
        // directly so the selected date follows the start page.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(position, false)
            viewModel.setSelectDate(position)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // it.index is used as a pager position, so date indexes must match positions in dateList.
        viewModel.dateEvent.observe(this) {
            binding.viewPager.setCurrentItem(it.index, false)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setSelectDate(position)
            }
        })
        binding.titleBar.mRightBtnTxt.setOnClickListener(LambdaClickListener {
            startActivity(LiveReserveListActivity::class.java)
            HomeLogger.clickReserve()
        })
    }

    override fun pageName(): String = "livecourse_list"

    /**
     * Page n is built from dates[n] and the page count is the list size, so pager positions are
     * the same indexes that setSelectDate receives.
     */
    class LiveCourseTabsAdapter(fragmentActivity: FragmentActivity, val dates: List<Date>) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Each request makes a new fragment for the date at that position, as FragmentStateAdapter
         * requires; the pager restores a removed page's saved state into the new instance.
         */
        override fun createFragment(position: Int): Fragment = LiveCourseListFragment.newInstance(dates[position])
        override fun getItemCount(): Int = dates.size
    }
}
