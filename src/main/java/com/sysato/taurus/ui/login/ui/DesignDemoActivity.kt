/*
 * Shows four demo pages in a ViewPager2 with a tab strip. The lazy data list pairs each tab title
 * with a fragment. The adapter takes its page count from the list size, and the mediator labels
 * tabs by position, so list order sets both the tab order and the page order.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityDesignDemoBinding

class DesignDemoActivity : BaseActivity<ActivityDesignDemoBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_design_demo
    }

    override fun initVariableId(): Int {
        return 81
    }

    /**
     * These instances act only as class templates. createFragment builds new objects from their
     * classes, so each class needs a public no-argument constructor.
     */
    private val data: List<Pair<String, BaseFragment<out ViewDataBinding, BaseViewModel>>> by lazy {
        listOf(
            Pair("Components", DesignComponentsFragment()),
            Pair("Color", DesignTabColorFragment()),
            Pair("Font", DesignTabFontFragment()),
            Pair("Icon", DesignTabIconFragment())
        )
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        binding.viewPager.adapter = DesignDemoPagerAdapter()
        // The adapter is set on the previous line because attach() throws if the pager has no
        // adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = data[position].first
        }.attach()
    }

    inner class DesignDemoPagerAdapter : FragmentStateAdapter(this@DesignDemoActivity) {
        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * This returns a new instance of the stored fragment's class each time, so if the adapter
         * asks again for a page it has dropped, it gets a fresh fragment.
         */
        override fun createFragment(position: Int) = data[position].second.javaClass.newInstance()
    }
}
