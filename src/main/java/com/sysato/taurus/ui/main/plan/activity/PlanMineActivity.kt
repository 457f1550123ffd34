/*
 * Hosts the user's own plans in three pager tabs (collected, practiced and self-built) with a
 * MagicIndicator strip above them. initData first reads the last selected tab from MMKV and then
 * builds the pager. initTabLayout then picks the opening tab: a recognised "tabKey" intent extra
 * wins, otherwise the stored tab is restored. TabTitleChangeListener styles titles on select and
 * deselect, shows the title bar's right button only on the self-built tab, and writes each
 * selected index back to MMKV. That right button either opens the membership purchase flow or,
 * after a tracking event, routes to a plan-creation page.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.fragment.PlanCollectFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanPracticeFragment
import com.sysato.taurus.ui.main.plan.fragment.PlanSelfBuildFragment
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.router.TaurusRouter
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.FragmentListPagerAdapter
import unnamed.MemberBuyHelper
import unnamed.PlanMineBinding
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * @Description 我的计划
 *
 */
@Route(path = "/taurusMain/PlanMineActivity")
class PlanMineActivity : BaseActivity<PlanMineBinding, PlanMineViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_plan_mine
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * Last selected tab index, -1 when none was stored; it is loaded in initData before the pager
     * is built and updated by TabTitleChangeListener on each selection.
     */
    var mLastLocationTag = -1
    override fun initData() {
        mLastLocationTag =  MMKV.defaultMMKV().getInt(LAST_TAB_LOCATION, -1)
        initViewPager()
    }

    override fun initViewObservable() {
        binding.titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener2{
            // Users for whom isMemberMini2 is true go to the membership purchase flow with source
            // "plan"; all others send a tracking event and open the custom plan creation route.
            val isMemberMini2 = UserManager.getInstance().personalInfo?.isMemberMini2() == true
            if(isMemberMini2) {
                MemberBuyHelper.memberBuy(this@PlanMineActivity, "plan", "")
            }else {
                BuriedPointTracker.buriedPointV2("plan_self_create", "click") {
                    it["element_name"] = "create_button"
                }
                TaurusRouter.open(this, "sysato://flutter/custom_plan_title_create")
            }
        })
    }

    private fun initViewPager() {
        // Page order here must match the title indices in initTabLayout and the tabKey mapping: 0
        // collected, 1 practiced, 2 self-built.
        val tabs = ArrayList<Fragment>()
        tabs.add(
            PlanCollectFragment.getInstance()
        )
        tabs.add(
            PlanPracticeFragment.getInstance()
        )
        tabs.add(
            PlanSelfBuildFragment.getInstance()
        )
        val listPagerAdapter = FragmentListPagerAdapter(supportFragmentManager, tabs)
        binding.viewPager.adapter = listPagerAdapter
        // The limit equals the tab count, so all three pages stay created while the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = tabs.size
        initTabLayout(tabs.size)
    }


    /**
     * MMKV key shared by initData, which reads it, and TabTitleChangeListener, which writes it.
     */
    val LAST_TAB_LOCATION = "LAST_TAB_LOCATION"
    private fun initTabLayout(count: Int) {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the full width instead of making them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return count
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Fixed 24dp by 2dp underline in the primary colour, independent of title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dp2pxFloat(context, 24)
                indicator.lineHeight = DensityUtils.dp2pxFloat(context, 2)
                indicator.setColors(ContextCompat.getColor(context, R.color.baseColorPrimary))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = CommonPagerTitleView(context)
                clipPagerTitleView.setContentView(R.layout.plan_mine_item_tab)
                val titleTextView =
                    clipPagerTitleView.findViewById<TextView>(R.id.name)
                // count is 3 from initViewPager, so the empty-string branch is not reached.
                titleTextView.text = when (index) {
                    0 -> getString(R.string.plan_collect_title)
                    1 -> getString(R.string.plan_practice_title)
                    2 -> getString(R.string.plan_self_build_title)
                    else -> ""
                }
                clipPagerTitleView.setOnPagerTitleChangeListener(
                    TabTitleChangeListener(
                        titleTextView,
                        context,
                        this@PlanMineActivity
                    )
                )
                clipPagerTitleView.setOnClickListener(SafeClickListener2{
                    BuriedPointTracker.buriedPointV2("plan_self_create", "click") {
                        // Index 0 reports "trained_tab" and every other index reports "self_tab";
                        // the pager then switches to the tapped page.
                        if(index == 0) {
                            it["element_name"]="trained_tab"
                        }else {
                            it["element_name"]="self_tab"
                        }
                    }
                    binding.viewPager.currentItem = index
                })
                return clipPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binding comes before the opening tab is set, so the indicator follows the page changes
        // made below.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // "collet", "trained" and "custom" map to pages 0, 1 and 2; any other value or no extra
        // leaves tagLocation at -1.
        val tabKey = intent?.getStringExtra("tabKey")
        var tagLocation = -1
        when (tabKey) {
            "collet" -> {
                binding.viewPager.currentItem = 0
                tagLocation = 0
            }
            "trained" -> {
                binding.viewPager.currentItem = 1
                tagLocation = 1
            }
            "custom" -> {
                binding.viewPager.currentItem = 2
                tagLocation = 2
            }
        }
        // The stored tab is used only when the intent chose none; with neither, the pager stays on
        // its first page.
        if(mLastLocationTag != -1 && tagLocation == -1) {
            binding.viewPager.currentItem = mLastLocationTag
        }
    }

    /**
     * Holds the activity to reach its title bar and stored-tab field; each instance restyles the
     * one title view it was built with.
     */
    class TabTitleChangeListener(
        private val textView: TextView,
        private val mContext: Context,
        private val activity: PlanMineActivity
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
        /**
         * Enter and leave progress are ignored, so colour and weight change only on select and
         * deselect, with no gradual transition.
         */
        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onSelected(index: Int, totalCount: Int) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.baseColorPrimary))
            textView.typeface = Typeface.DEFAULT_BOLD
            // The create button in the title bar belongs to the self-built tab only, index 2.
            if (index == 2) {
                activity.binding.titleBar.mRightBtnTxt.visible()
            } else {
                activity.binding.titleBar.mRightBtnTxt.gone()
            }
            // Persisting on each selection lets the next launch without a tabKey reopen this tab.
            activity.mLastLocationTag = index
            MMKV.defaultMMKV().encode(activity.LAST_TAB_LOCATION, activity.mLastLocationTag)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.baseGrayV3))
            textView.typeface = Typeface.DEFAULT
        }
    }
}
