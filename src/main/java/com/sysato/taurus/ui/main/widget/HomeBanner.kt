/*
 * A Banner of HomeCard items whose adapter, page listener and remembered selection come from a
 * HomeBannerFactory. setBannerAdapter must be called to wire them up. After that, each
 * reattachment jumps back to the position the factory stored.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.sysato.taurus.ui.main.datasource.data.banner.HomeBannerFactory
import com.sysato.taurus.ui.main.datasource.entity.HomeCard
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.RectangleIndicator

/**
 *包名: com.sysato.taurus.ui.main.widget
 */
class HomeBanner : Banner<HomeCard, BannerImageAdapter<HomeCard>> {

    /**
     * Stays null until setBannerAdapter runs. While it is null, reattaching leaves the current
     * page unchanged.
     */
    var mHomeBannerFactory: HomeBannerFactory? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 重新挂载时恢复到之前选中的Banner位置
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val bannerFactory = mHomeBannerFactory
        // Skipped during a fake drag so the jump does not fight the drag. The stored position is
        // shifted by one, so a stored 0 selects item 1, with no smooth scroll.
        if (bannerFactory != null && !viewPager2.isFakeDragging()) {
            setCurrentItem(bannerFactory.mSelectedBannerPosition + 1, false)
        }

    }

    fun setBannerAdapter(lifecycleOwner: LifecycleOwner?, homeBannerFactory: HomeBannerFactory) {
        mHomeBannerFactory = homeBannerFactory
        // Wiring happens only while no adapter is set. A later call with another factory swaps
        // only the reference used on reattach, while the first factory's listener and adapter stay
        // attached.
        if (adapter == null) {
            addOnPageChangeListener(homeBannerFactory.mBannerPageListener)
            setAdapter(homeBannerFactory.mBannerAdapter)
                .addBannerLifecycleObserver(lifecycleOwner)
                .setIndicator(RectangleIndicator(context))
        }
    }

}
