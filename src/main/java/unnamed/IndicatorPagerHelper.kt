package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Ties a MagicIndicator to a ViewPager2 whose pages have different heights: the indicator follows
 * the pager, and on each page change the pager takes the height of that page's view.
 */
object IndicatorPagerHelper {

    /**
     * pageViews holds the page views in page order; it may still grow after this call.
     */
    fun bind(indicator: MagicIndicator, pager: ViewPager2, pageViews: List<View>) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                pageViews.getOrNull(position)?.let { updatePagerHeightForChild(it, pager) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Measures the page at the pager's width and gives the pager that height.
     */
    fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        view.post {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = pager.layoutParams.also { it.height = view.measuredHeight }
            }
        }
    }
}
