/*
 * Parses a banner module's JSON into a list of cards, feeds them to an image banner adapter, and
 * logs clicks on cards and exposure of the card on screen. initData fills cards and the adapter,
 * then returns a HomeBannerDataSource wrapping this object, or the parent's result when no card is
 * found. The page listener stores the selected page in mSelectedBannerPosition, which bannerLog
 * reads to log that card, so the position must stay a valid index into cards.
 */
package com.sysato.taurus.ui.main.datasource.data.banner

import com.sysato.taurus.ui.main.datasource.entity.HomeBanner
import com.sysato.taurus.ui.main.datasource.entity.HomeCard
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import unnamed.HomeBannerDataSource
import unnamed.HomeCourseCardBinder
import unnamed.ModuleInfo
import unnamed.JsonParserHolder
import unnamed.SafeClickListener2
import unnamed.loadDefault

class HomeBannerFactory(var cards : MutableList<HomeCard> = arrayListOf(), private val homeModel: HomeModel? = null) : HomeCourseCardBinder() {
    /**
     * Zero-based index of the page on screen. It is kept across initData calls and reset to 0 only
     * when the new list is too short.
     */
    var mSelectedBannerPosition: Int = 0

    val mBannerAdapter = object  : BannerImageAdapter<HomeCard>(cards) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: HomeCard?,
            position: Int,
            size: Int
        ) {

            // Images load at a screen-width thumbnail size. A null card passes a null URL through.
            holder.imageView.loadDefault(NetImageUrlUtil.getScreenWidthThumbUrl(data?.bgImgUrl), -1, -1, 8f)
            holder.itemView.setOnClickListener(SafeClickListener2 {
                data?.link?.let {
                    TaurusRouter.open(holder.itemView.context, it)
                }
                // The click is logged even when the card has no link. Positions are 1-based, so
                // the first card logs as 1.
                HomeLogger.clickBanner(data?.id, data?.link, position + 1, moduleSort)
            })
        }
    }

    val mBannerPageListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            mSelectedBannerPosition = position
            bannerLog()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Logs nothing when homeModel is null, the page is not resumed, or the index is outside cards.
     */
    fun bannerLog() {
        homeModel?.let {
            if (it.isResume && cards.size > mSelectedBannerPosition && mSelectedBannerPosition >= 0) {
                cards[mSelectedBannerPosition]?.let { card ->
                    HomeLogger.bannerExposure(card.id, card.link, mSelectedBannerPosition + 1, moduleSort)
                }
            }

        }

    }

    override fun initData(
        content: String?,
        homeModule: HomeIndex.HomeModule?
    ): ModuleInfo? {
        moduleSort = homeModule?.sort
        val bean = JsonParserHolder.parser.fromJson(content, HomeBanner::class.java)
        bean?.bundles?.let {
            if (it.isNotEmpty()) {
                // Only the first bundle is used. Any later bundles are ignored.
                val banner = it[0] as HomeBanner.Bundle
                banner.cards?.let { temp ->
                    if (temp.isNotEmpty()) {
                        // For example, if page 3 was selected and only 2 cards arrive, the
                        // selection falls back to 0.
                        if (temp.size <= mSelectedBannerPosition) mSelectedBannerPosition = 0
                        cards.clear()
                        cards = temp.toMutableList()
                        // The adapter gets its own data here, so it does not depend on the
                        // reassigned cards field.
                        mBannerAdapter.setDatas(temp)
                        mBannerAdapter.notifyItemRangeChanged(0, cards.size)
                        return HomeBannerDataSource(this)
                    }
                }
            }
        }
        // Reached when the JSON has no bundles or no cards.
        return super.initData(content, homeModule)
    }

}
