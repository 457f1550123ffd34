/*
 * Binds a course-summary list item that shows a tab strip above a ViewPager2 of summary pages,
 * plus an optional rare-achievement badge. On each bind the lazily built SummaryTab gets a fresh
 * listener, which resizes the pager to each page view it is handed and adds that view to a list.
 * That same list is passed to IndicatorPagerHelper.bind along with the indicator and the pager.
 * The navigator adapter builds one title per tab type and sizes it by the tab count; taps switch
 * the page and log the click. The badge is sized inside a post callback on its title.
 */
package com.sysato.taurus.ui.summary.model.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.sysato.taurus.R
import com.sysato.taurus.entity.SummaryTab
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.SummaryTabType
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.DensityUtils
import unnamed.GlideImageLoader
import unnamed.IndicatorPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView

class SummaryTabItemModel(summaryModel: CourseSummaryModel) :
    AbstractSummaryItemModel(summaryModel) {
    /**
     * Built once per model instance from the course summary, so repeated binds reuse the same
     * SummaryTab and only replace its listener.
     */
    val summary: SummaryTab by lazy {
        SummaryTab((viewModel as CourseSummaryModel).courseSummary)
    }
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val list = mutableListOf<View>()
        summary.listener = SummaryTabListenerImpl(view,list)
        val indicator = view.findViewById<MagicIndicator>(R.id.summary_indicator)
        indicator.navigator = summaryNavigator(holder.itemView.context, summary.tabTypeList,holder.itemView.findViewById(R.id.vp_summary_tab_view))
        IndicatorPagerHelper.bind(indicator, holder.itemView.findViewById(R.id.vp_summary_tab_view), list)
        // With the limit equal to the tab count, every page stays attached, so switching tabs does
        // not rebuild pages.
        holder.itemView.findViewById<ViewPager2>(R.id.vp_summary_tab_view).offscreenPageLimit =
            summary.tabTypeList.size
        val trainingGrade = summary.courseSummary?.trainingGrade
        // TextUtils.isEmpty treats null as empty, so the badge is set up only when a non-blank
        // rareAchievement exists.
        if (TextUtils.isEmpty(trainingGrade?.rareAchievement).not()) {
            val tvName = view.findViewById<TextView>(R.id.tv_achievement)
            val imgBg = view.findViewById<ImageView>(R.id.img_achievement_bg)
            tvName.text = summary.courseSummary?.trainingGrade?.handleRareAchievement()
            // Size the badge background once the title has been measured
            tvName.post {
                val tvLp = tvName.layoutParams as ConstraintLayout.LayoutParams
                val margin = DensityUtils.dp2px(tvName.context, 40)
                val maxWidth = DensityUtils.dp2px(tvName.context, 260)
                val bgLp = imgBg.layoutParams
                // The text plus a 40dp margin is compared with 260dp. A 180dp title gives 220dp,
                // so the background is 260dp and the text 220dp. A 240dp title gives 280dp, so the
                // background widens to 316dp and the text to 276dp.
                if (tvName.width + margin > maxWidth) {
                    bgLp.width = DensityUtils.dp2px(tvName.context, 316)
                    tvLp.width = DensityUtils.dp2px(tvName.context, 276)
                } else {
                    bgLp.width = maxWidth
                    tvLp.width = maxWidth - margin
                }
                bgLp.height = DensityUtils.dp2px(tvName.context, 70)
                imgBg.layoutParams = bgLp
                imgBg.scaleType = ImageView.ScaleType.FIT_XY
                // A null or empty background URL falls back to the bundled rare-achievement image.
                if (TextUtils.isEmpty(summary.courseSummary?.trainingGrade?.achievementBackground)){
                    imgBg.setImageResource(R.mipmap.icon_rare_achievement_normal)
                }else{
                    GlideImageLoader.loadDefault(
                        imgBg, summary.courseSummary?.trainingGrade?.achievementBackground, -1, -1, 8f
                    )
                }
                // The pendant and the text width changes are applied only when an animation value
                // is present.
                summary.courseSummary?.trainingGrade?.achievementAnimation?.let {
                    tvName.layoutParams = tvLp
                    val imgPendant = view.findViewById<SafeLottieAnimationView>(R.id.img_pendant)
                    val ivLp = imgPendant.layoutParams as ConstraintLayout.LayoutParams
                    ivLp.width = DensityUtils.dp2px(tvName.context, 60)
                    ivLp.height = ivLp.width
                    // The pendant is a 60dp square whose start margin is the background width
                    // minus 30dp; a 260dp background gives a 230dp margin.
                    ivLp.setMarginStart(bgLp.width - DensityUtils.dp2px(tvName.context, 30))
                    imgPendant.layoutParams = ivLp
                    // Values containing ".json" are played as Lottie animations; any other value
                    // is loaded as a plain image.
                    if (it.contains(".json")) {
                        try {
                            imgPendant.setAnimationFromUrl(it)
                            imgPendant.repeatCount = LottieDrawable.INFINITE
                            imgPendant.playAnimation()
                            // The first loop plays the whole animation. Every repeat after it is
                            // limited to the 0.25–1 progress range, so later loops skip the first
                            // quarter.
                            imgPendant.addAnimatorListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationRepeat(animation: Animator) {
                                    imgPendant.setMinAndMaxProgress(0.25f, 1f)
                                }
                            })
                        } catch (e: Exception) {
                            // A failure while setting up the animation is only printed, so the
                            // badge still shows, without a running pendant.
                            e.printStackTrace()
                        }
                    } else {
                        GlideImageLoader.loadDefault(imgPendant, it)
                    }
                }
            }
        }
    }
    /**
     * The model itself is passed to the adapter so that tab clicks can read its training record
     * for logging.
     */
    private fun summaryNavigator(
        context: Context,
        tabTypeList: List<SummaryTabType>,
        pager: ViewPager2
    ): CommonNavigator {
        val navigator = CommonNavigator(context)
        navigator.adapter = TabNavigatorAdapter(tabTypeList, pager,this)
        return navigator
    }

    /**
     * Each view reported through summaryTab first resizes the pager to fit that view, then joins
     * the list shared with IndicatorPagerHelper.
     */
    class SummaryTabListenerImpl(private val itemView: View, private val list: MutableList<View>) : SummaryTab.SummaryTabListener {
        override fun summaryTab(v: View) {
            IndicatorPagerHelper.updatePagerHeightForChild(v,itemView.findViewById(R.id.vp_summary_tab_view))
            list.add(v)
        }

    }

    class TabNavigatorAdapter(
        private val tabTypeList: List<SummaryTabType>,
        private val pager: ViewPager2,
        private val model:SummaryTabItemModel
    ) : NavigatorAdapter() {
        override fun getCount(): Int {
            return tabTypeList.size
        }

        override fun getIndicator(context: Context): PagerIndicator? {
            // The underline indicator exists only when there is more than one tab; a single tab
            // gets none.
            return if (count > 1) {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineWidth = DensityUtils.dp2px(context, 24).toFloat()
                indicator.lineHeight = DensityUtils.dp2px(context, 2).toFloat()
                indicator.setColors(ContextCompat.getColor(context, 2131099751))
                indicator
            } else null
        }

        override fun getTitleView(context: Context, index: Int): PagerTitleView {
            val commonTitleView = CommonPagerTitleView(context)
            val size = tabTypeList.size
            val tabWidth: Int
            val gravity: Int
            // For two to four tabs, the screen width minus 64dp is split equally and each title is
            // centred. With a 360dp screen and 3 tabs, (360−64)/3 gives about 98dp each, using
            // integer division in pixels. One tab or five or more get a fixed 101dp width, aligned
            // to the start.
            if (size in 2..4) {
                tabWidth =
                    (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(
                        context,
                        64
                    )) / tabTypeList.size
                gravity = Gravity.CENTER
            } else {
                tabWidth = DensityUtils.dp2px(context, 101)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            val title = TextView(context)
            title.gravity = gravity
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            if (count == 1) {
                title.setTextColor(ContextCompat.getColor(context, 2131099753))
                title.typeface = Typeface.DEFAULT_BOLD
            }
            title.text = context.getString(tabTypeList[index].resId)
            commonTitleView.setContentView(title, FrameLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT))
            // Only multi-tab strips react to selection and clicks. A click moves the pager to that
            // page and logs the tab type with the training record id, which may be null.
            if (tabTypeList.size > 1) {
                commonTitleView.onPagerTitleChangeListener = TitleColorListener(title, context)
                commonTitleView.setOnClickListener {
                    pager.setCurrentItem(index)
                    CourseSummaryLog.clickPerformanceTab(model.trainingRecord?.trainingRecordId,tabTypeList[index])
                }
            }
            return commonTitleView
        }

        /**
         * The selected title turns bold in one colour and deselected titles go back to normal
         * weight in another. onLeave and onEnter are empty, so colours switch at once with no fade
         * while swiping.
         */
        class TitleColorListener(private val textView: TextView, private val context: Context) :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                textView.setTextColor(ContextCompat.getColor(context, 2131099751))
                textView.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                textView.setTextColor(ContextCompat.getColor(context, 2131099755))
                textView.typeface = Typeface.DEFAULT
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {
            }
        }
    }
}
