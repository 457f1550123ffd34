/*
 * Shows a pager of plan lists with a matching tab strip. initData covers the screen with a
 * skeleton while it requests the plan config. On success it builds one untagged fragment plus one
 * fragment per filter tag, then one tab per fragment bound to the pager. On error it shows an
 * error view with the message instead. Page 0 is always the untagged list and page i maps to
 * filter tag i-1; tab titles, tag logging and currentTags all rely on that mapping.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanConfig
import com.sysato.taurus.ui.main.plan.log.PlanLogger
import com.sysato.taurus.ui.main.plan.model.PlanHighQualityViewModel
import com.sysato.taurus_base.base.BaseActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.ApiCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.CourseApi
import unnamed.DensityUtils
import unnamed.FragmentListPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.PlanActivityHighQualityBinding
import unnamed.SafeClickListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.getSafe

/**
 * 好课计划广场
 */
@Route(path = "/taurusMain/PlanHighQualityActivity")
class PlanHighQualityActivity :
    BaseActivity<PlanActivityHighQualityBinding, PlanHighQualityViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.plan_activity_high_quality

    override fun pageName(): String {
        return "boutique_fitness_plan"
    }

    /**
     * Binding variable id under which the base activity binds the view model into the layout.
     */
    override fun initVariableId(): Int = BR.viewModel

    /**
     * Set only by initViewPager after a successful request, and null before that.
     */
    private var config: PlanConfig? = null

    /**
     * Kept as a field so that both request callbacks can hide the placeholder.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * fragmentCount must equal the pager's page count so that each tab index matches its page
     * index; this runs after the adapter is set.
     */
    private fun initTabLayout(fragmentCount: Int, config: PlanConfig) {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own widths instead of sharing the bar width
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentCount
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, here 24dp wide and 2dp high
                // under the selected tab.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dp2pxFloat(context, 24)
                indicator.lineHeight = DensityUtils.dp2pxFloat(context, 2)
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.plan_high_quality_top_tab)
                val tabTxt = commonPagerTitleView.findViewById<TextView>(R.id.tab_txt)
                // Example: with tags [A, B] there are three tabs, and index 2 reads tag 1, giving
                // B. With no tag list, every non-zero title is null.
                val text = when (index) {
                    0 -> {
                        "全部"
                    }
                    else -> {
                        config.plan_pgc_app_filter_tags?.getSafe(index - 1)?.name
                    }
                }
                tabTxt.text = text
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The index here is the listener's own parameter. The tag name is
                        // recomputed with the same index-1 mapping and sent to the logger on every
                        // selection.
                        override fun onSelected(index: Int, totalCount: Int) {
                            tabTxt.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                                )
                            )
                            tabTxt.setTypeface(Typeface.DEFAULT_BOLD)
                            val tagName = when (index) {
                                0 -> {
                                    "全部"
                                }
                                else -> {
                                    config.plan_pgc_app_filter_tags?.getSafe(index - 1)?.name
                                }
                            }
                            PlanLogger.clickPlanTags(tagName)
                        }

                        // Restores the unselected colour and normal weight that onSelected
                        // changed.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            tabTxt.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorWhite75
                                )
                            )
                            tabTxt.setTypeface(Typeface.DEFAULT)
                        }

                        // Left empty, so the title style changes only on select and deselect, not
                        // gradually during a swipe.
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
                // Tapping a tab only moves the pager; the bound indicator then drives onSelected.
                commonPagerTitleView.setOnClickListener(SafeClickListener {
                    binding.viewPager.setCurrentItem(index)
                })
                return commonPagerTitleView
            }

        }
        // Set before the navigator is attached, so layout passes do not re-run selection for the
        // current tab.
        commonNavigator.isReselectWhenLayout = false
        binding.magicIndicator.navigator = commonNavigator
        // Keeps the indicator's position and selection in step with pager scrolls and page
        // changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun initViewPager(config: PlanConfig) {
        // Stored first because currentTags reads this field to map the current page back to a tag.
        this.config = config
        val fragments: MutableList<Fragment> = ArrayList()
        // A null tag gives the untagged list that always sits at page 0.
        fragments.add(PlanHighQualityFragment.getInstance(null))

        config.plan_pgc_app_filter_tags?.forEach { tag ->
            fragments.add(PlanHighQualityFragment.getInstance(tag))
        }
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.apply {
            setAdapter(adapter)
            // Keeps every page alive, so switching tabs does not rebuild fragments; with three
            // tags the limit is 4.
            offscreenPageLimit = fragments.size
        }
        initTabLayout(fragments.size, config)
    }

    /**
     * Gives the selected tag's code, not its display name. Page 0, or a config not yet loaded,
     * gives null.
     */
    val currentTags: String?
        get() = if (binding.viewPager.currentItem == 0) {
            null
        } else config?.plan_pgc_app_filter_tags?.getSafe(
            binding.viewPager.currentItem - 1
        )?.code
    override fun initData() {
        // The skeleton stays visible until the request fails or succeeds. Both callbacks hide
        // it.
        skeletonScreen = Skeleton.bind(binding.skeletonContainer)
            .shimmer(false)
            .load(R.layout.plan_high_quality_skeleton)
            .show()
        // Both callbacks hide the skeleton; the pager and tabs are built only on the success path.
        CourseApi.requestPlanConfig(object : ApiCallback<PlanConfig>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                skeletonScreen?.hide()
                // The error message is shown as the error view's title text.
                binding.errorView.binding.titleBar.mTitleTxt.text = errorMsg
                binding.errorView.show()
            }

            override fun onSuccess(data: PlanConfig?) {
                super.onSuccess(data)
                skeletonScreen?.hide()
                // A null result hides the skeleton but builds no pages and shows no error view.
                data?.let { initViewPager(it) }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Logs the click before opening PlanMineActivity.
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {
            PlanLogger.clickMyPlan()
            startActivity(PlanMineActivity::class.java)
        })
    }
}
