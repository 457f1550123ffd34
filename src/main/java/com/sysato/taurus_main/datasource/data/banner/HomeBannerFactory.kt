/*
 * Turns a home module's JSON into a carousel of banner cards and reports banner clicks and
 * exposures. initData parses the payload, takes the cards of the first bundle, hands them to
 * mBannerAdapter and returns a HomeBannerItem; with no cards it falls back to the base factory.
 * The page listener stores the selected page in mSelectedBannerPosition, which later initData
 * calls clamp. Exposure is logged through bannerLog only while homeModel reports resume.
 */
package com.sysato.taurus_main.datasource.data.banner

import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.sysato.taurus_main.datasource.entity.HomeBanner
import com.sysato.taurus_main.datasource.entity.HomeCard
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.log.HomeLogger
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import unnamed.GsonHelper
import unnamed.HomeBannerItem
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.ImageLoader
import unnamed.LambdaClickListener

class HomeBannerFactory(
        var cards: MutableList<HomeCard> = mutableListOf(),
        private val homeModel: HomeModel? = null
) : HomeBaseFactory() {

    var mSelectedBannerPosition = 0

    /**
     * Built once from the initial cards list; later data reaches it only through setDatas in
     * initData.
     */
    val mBannerAdapter = object : BannerImageAdapter<HomeCard>(cards) {
        override fun onBindView(holder: BannerImageHolder, data: HomeCard?, position: Int, size: Int) {
            ImageLoader.loadDefault(
                    holder.imageView,
                    NetImageUrlUtil.getScreenWidthThumbUrl(data?.bgImgUrl),
                    -1,
                    -1,
                    8f
            )

            // The click opens the card's link only when one is present, but the click is logged
            // either way; positions are logged one-based.
            holder.itemView.setOnClickListener(LambdaClickListener {
                data?.link?.let {
                    TaurusRouter.open(holder.itemView.context, it)
                }

                // 埋点
                HomeLogger.clickBanner(data?.id, data?.link, position + 1, moduleSort)
            })
        }
    }

    val mBannerPageListener = object : OnPageChangeListener {
        override fun onPageScrollStateChanged(position: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Each page change both records the index for the next data refresh and logs an exposure
        // for that card.
        override fun onPageSelected(position: Int) {
            mSelectedBannerPosition = position

            // 轮播图日志记录
            bannerLog(position)
        }
    }

    fun bannerLog(position: Int) {
        // 页面处于 resume 状态时才上报曝光
        if (homeModel?.isResume == true) {
            // getOrNull returns null when the index lies beyond the current list, so that exposure
            // is skipped.
            cards.getOrNull(position)?.let {
                HomeLogger.bannerExposure(it.id, it.link, position + 1, moduleSort)
            }
        }
    }

    override fun initData(moduleData: String?, moduleInfo: HomeIndex.HomeModule?): HomeBaseItem {
        // Stored for the click and exposure logs, which tag every event with this module's sort.
        moduleSort = moduleInfo?.sort
        val homeBanner = GsonHelper.getParser().fromJson(moduleData, HomeBanner::class.java)
        if (homeBanner != null && !homeBanner.bundles.isNullOrEmpty()) {
            // Only the first bundle is shown; any further bundles are ignored.
            val cardList = homeBanner.bundles[0].cards
            if (!cardList.isNullOrEmpty()) {
                // 如果上一次选择的轮播图索引，超出当前列表大小，就设置为 0
                if (cardList.size <= mSelectedBannerPosition) {
                    mSelectedBannerPosition = 0
                }
                cards.clear()
                this.cards = cardList
                // The adapter gets the same list that cards now holds, so bannerLog indexes the
                // cards being displayed.
                mBannerAdapter.setDatas(cardList)
                mBannerAdapter.notifyItemRangeChanged(0, cards.size)
                return HomeBannerItem(this)
            }
        }
        return super.initData(moduleData, moduleInfo)

    }
}
