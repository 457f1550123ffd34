/*
 * Shows the training statistics screen: a pager with three fragment pages and a MagicIndicator tab
 * strip kept in step with it. initData builds the page list, installs the pager adapter, builds
 * tabs for the same count and then selects the start page. The other overrides supply the layout,
 * binding variable, page name and status bar look.
 */
package com.sysato.taurus.ui.record

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.record.fragment.RecordTrainFragment
import com.sysato.taurus.ui.record.fragment.RecordTrainTotalFragment
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.FragmentListPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import unnamed.StatusBarUtils
import unnamed.ViewPagerBindingBase

class RecordTrainStatisticActivity : BaseActivity<ViewPagerBindingBase,BaseViewModel>() {

    private fun initFragments(): MutableList<Fragment> {
        var fragments: MutableList<Fragment> = mutableListOf()
        // Two RecordTrainFragment pages from getInstance 0 and 1, then the totals page; list order
        // is both page order and tab index order.
        fragments.add(0,RecordTrainFragment.Companion.getInstance(0))
        fragments.add(1,RecordTrainFragment.Companion.getInstance(1))
        fragments.add(2, RecordTrainTotalFragment())
        return fragments
    }

    private fun initTabLayout(size: Int) {
        var commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabNavigatorAdapter(size,this)
        binding.trainRecordMagicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.trainRecordMagicIndicator,binding.trainRecordViewPager)
    }

    override fun pageName(): String {
        return "training_stats"
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_train_statistic
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        var fragments = initFragments()
        var adapter = FragmentListPagerAdapter(supportFragmentManager,fragments)
        binding.trainRecordViewPager.adapter = adapter
        // A limit equal to the page count keeps every page alive once created, so swiping between
        // them does not rebuild fragments.
        binding.trainRecordViewPager.offscreenPageLimit = fragments.size
        initTabLayout(fragments.size)
        // The start page comes from the "position" extra and defaults to the second page (index
        // 1).
        binding.trainRecordViewPager.currentItem = intent.getIntExtra("position",1)
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(this,ContextCompat.getColor(this,R.color.color_21),0)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }
}
