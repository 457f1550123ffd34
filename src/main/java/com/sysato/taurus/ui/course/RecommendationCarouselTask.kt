/*
 * A timer task that moves the recommendation pager on by one page per run and wraps back to the
 * start. It also sends the newly shown recommendation's code to the view model. Because run
 * executes on the timer thread, every view change is posted to the UI thread. recommendPosition is
 * written directly.
 */
package com.sysato.taurus.ui.course

import androidx.viewpager2.widget.ViewPager2
import com.sysato.taurus.entity.RecommendationReasons
import java.util.TimerTask
import unnamed.ThreadUtils2

class RecommendationCarouselTask(val pager: ViewPager2,val pageCount: Int,val activity: NewCourseDetailActivity,val recommendations: List<RecommendationReasons>) : TimerTask() {


    override fun run() {

        // pageCount must be above zero. With pageCount 3, current page 1 gives 2, and current page
        // 2 gives 0, which takes the wrap branch.
        val position = (pager.currentItem + 1) % pageCount
        if (position == 0) {
            // wrapped around: jump back to the first page, then move on to the second one
            activity.recommendPosition = 1
            ThreadUtils2.postToUiThread {
                activity.run { pager.setSafeCurrentItem(0) }
            }
            // The 100 ms delay lets the jump to page 0 finish before the pager scrolls to page 1.
            // This branch needs at least two recommendations.
            ThreadUtils2.postToUiThreadDelayed({
                activity.scrollHelper.setCurrentItem(1)
                recommendations[1]?.code?.also {
                    activity.viewModel.displayRecommend(it)
                }
            },100L)

        } else {
            activity.recommendPosition = position
            ThreadUtils2.postToUiThread {
                activity.scrollHelper.setCurrentItem(position)
                recommendations[position]?.code?.also {
                    activity.viewModel.displayRecommend(it)
                }
            }

        }

    }
}
