package com.sysato.taurus.ui.personal.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.sysato.taurus.R
import com.sysato.taurus.ui.personal.message.fragment.MessageAlertFragment
import com.sysato.taurus.ui.personal.message.fragment.MessageInteractiveFragment
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import unnamed.MessageCenterBinding

/**
 * The message center: interactive messages and system notifications, one tab each. The unread
 * counts come in the extras KeyExtras (interactive) and KeyExtrasMsg (system); the screen opens
 * on the interactive tab unless only system notifications are unread.
 */
class MessageCenterActivity : BaseActivity<MessageCenterBinding, BaseViewModel>() {

    private val fragments = ArrayList<Fragment>()
    private var containerId = View.NO_ID

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_message_center

    override fun initVariableId(): Int = 81

    override fun initData() {
        super.initData()
        val interactiveCount = intent.getIntExtra("KeyExtras", 0)
        val systemCount = intent.getIntExtra("KeyExtrasMsg", 0)
        fragments.add(supportFragmentManager.findFragmentByTag("0") ?: MessageInteractiveFragment.getInstance())
        fragments.add(supportFragmentManager.findFragmentByTag("1") ?: MessageAlertFragment.getInstance())

        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val tabLayout = TabLayout(this)
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle(R.string.message_center_interactive, interactiveCount)))
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle(R.string.message_center_system, systemCount)))
        val container = FrameLayout(this).apply { id = fragments.firstOrNull { it.isAdded }?.id ?: View.generateViewId() }
        containerId = container.id
        content.addView(tabLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        (binding.root as ViewGroup).addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showFragment(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val start = if (interactiveCount <= 0 && systemCount > 0) 1 else 0
        if (start == 0) {
            showFragment(0)
        } else {
            tabLayout.getTabAt(start)?.select()
        }
    }

    private fun tabTitle(resId: Int, count: Int): String {
        val title = getString(resId)
        return if (count > 0) "$title($count)" else title
    }

    private fun showFragment(position: Int) {
        val target = fragments[position]
        val ft = supportFragmentManager.beginTransaction()
        fragments.filter { it !== target && it.isAdded }.forEach { ft.hide(it) }
        if (target.isAdded) ft.show(target) else ft.add(containerId, target, position.toString())
        ft.commitAllowingStateLoss()
    }
}
