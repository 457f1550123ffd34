package unnamed

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.log.HomeLogger

class HomeRankCourseDetailAdapter(
    mData: MutableList<HomeContent> = arrayListOf(),
    var mRankIndex: Int? = null,
    var mRankCode: String? = null,
    var mModuleSort: Long? = null
) :
    BaseQuickAdapter<HomeContent, BaseDataBindingHolder<HomeContentBinding>>(
        layoutResId = R.layout.main_rank_course_detail_card_view,
        data = mData
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<HomeContentBinding>,
        item: HomeContent
    ) {
        holder.dataBinding?.run {
            homeContent = item
            // Only the first three positions get a medal; all other rows set the background to
            // null so a recycled view does not keep a stale medal.
            iconImage.background = when (getItemPosition(item)) {
                0 -> {
                    ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_number_one)
                }
                1 -> {
                    ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_number_two)
                }
                2 -> {
                    ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_number_three)
                }
                else -> {
                    null
                }
            }
            root.setOnClickListener {
                // Position is read at click time and logged 1-based, so the first row is logged as
                // rankItemIndex 1.
                HomeLogger.logRankingList(
                    action = "click",
                    elementName = "content_card",
                    contentId = item.contentId,
                    seqNum = getItemPosition(item) + 1,
                    rankingListCode = mRankCode,
                    moduleSort = mModuleSort
                )
                // The content id travels as a string extra, not as a number.
                Router
                    .getInstance()
                    .build("/taurus/NewCourseDetailActivity")
                    .withString("contentId", item.contentId.toString())
                    .navigation()

            }
            with(CardInfoFormatter) {
                courseListTip.setUpCommonCardInfo(
                    item.period,
                    item.coachName(),
                    item.intensity
                )
            }
            // Runs on every bind, so a display event is logged again whenever the row is rebound,
            // such as after scrolling back.
            HomeLogger.logRankingList(
                action = "display",
                elementName = "content_card",
                contentId = item.contentId,
                rankingListIndex = mRankIndex,
                rankingListCode = mRankCode,
                moduleSort = mModuleSort
            )
        }
    }
}
