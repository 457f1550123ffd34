/*
 * Shows three demo tabs (Color, Font and Icon) in a ViewPager2, with TabLayoutMediator labelling
 * each tab from the first item of the matching data pair and the adapter creating the page
 * fragment from the second item's class.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseFragment
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_login.R
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityDesignDemoBinding
import unnamed.BR

class DesignDemoActivity : BaseActivity<ActivityDesignDemoBinding, BaseViewModel>() {

    /**
     * The fragments listed here are created once; the adapter builds a new instance of the same
     * class for a position each time it asks.
     */
    private val data: List<Pair<String, BaseFragment<out ViewDataBinding, BaseViewModel>>> by lazy {
        listOf(
            Pair("Color", DesignTabColorFragment()),
            Pair("Font", DesignTabFontFragment()),
            Pair("Icon", DesignTabIconFragment()),
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_design_demo

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewWithHand() {
        super.initViewWithHand()

        // The adapter must be set before the mediator attaches, because attaching reads the
        // pager's adapter.
        binding.vp.adapter = DesignDemoPagerAdapter()

        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, position ->
            tab.text = data[position].first
        }.attach()
    }

    inner class DesignDemoPagerAdapter() : FragmentStateAdapter(this@DesignDemoActivity) {
        override fun getItemCount(): Int {
            // Always 3, the size of the fixed list.
            return data.size
        }

        override fun createFragment(position: Int): BaseFragment<out ViewDataBinding, BaseViewModel> {
            // Uses reflection with the no-argument constructor, so each listed fragment class
            // needs an accessible one or creation throws.
            return data[position].second.javaClass.newInstance()
        }
    }
}
