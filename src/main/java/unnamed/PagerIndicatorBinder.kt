/*
 * Links a ViewPager2 to a MagicIndicator by registering a callback that forwards scroll-state,
 * scroll and selection events. The three-argument bind also resizes the pager on every selection
 * to the height of the matching view in the given list, so pages of different heights fit.
 * Resizing posts a measure with exact width and unspecified height, then writes the measured
 * height into the pager's layout params only when it changed.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class PagerIndicatorBinder {
    companion object {
        class IndicatorPageListener(private val magicIndicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        }

        /**
         * Forwards the same events as IndicatorPageListener; views is indexed by page position.
         */
        class PagerHeightSyncListener(
            private val magicIndicator: MagicIndicator,
            private val views: List<View>,
            private val viewPager2: ViewPager2
        ) : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                // A position beyond the list still reaches the indicator but leaves the pager
                // height unchanged.
                if (views.size > position) {
                    updatePagerHeightForChild(views[position], viewPager2)
                }
            }
        }

        fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
            viewPager2.registerOnPageChangeCallback(IndicatorPageListener(magicIndicator))
        }

        /**
         * 重新测量view，调整高度，适应内容高度
         */
        fun updatePagerHeightForChild(view: View, viewPager2: ViewPager2) {
            // Posting lets the view finish layout so width holds its real value rather than 0.
            view.post {
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // 调整高度view measuredHeight=0，需要手动测量
                view.measure(wMeasureSpec, hMeasureSpec)
                // Setting layout params requests a new layout, so equal heights are skipped.
                if (viewPager2.layoutParams.height != view.measuredHeight) {
                    // 高度变化，重新设置pager高度
                    viewPager2.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = view.measuredHeight
                        it.layoutParams = layoutParams
                    }
                }
            }
        }

        /**
         * 适用页面高度适应内容的情况绑定viewpager和indicator
         */
        fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2, views: List<View>) {
            viewPager2.registerOnPageChangeCallback(PagerHeightSyncListener(magicIndicator, views, viewPager2))
        }
    }
}
