/*
 * Drives the home screen's bottom navigation by mapping each menu item id to an index in a fixed
 * list of six fragments and showing that fragment inside R.id.flMain. Each switch hides the
 * previous fragment and then either adds or shows the target. Construction first clears any
 * fragments the manager already holds, then selects the coach item, which runs the selection
 * listener and shows index 1. External callers switch through setCurrentTag, which only changes
 * the selected item and lets the listeners do the work, while position, currentFragment and
 * isChangeFromRouter carry state between switches.
 */
package com.sysato.taurus.ui.main.home.tab

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.R
import com.sysato.taurus.ui.bpk.beginner.BpkBackgroundService
import com.sysato.taurus.ui.home.PersonalFragment
import com.sysato.taurus.ui.main.home.fragment.HomeFragment
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.sysato.taurus_common.widget.BottomTipView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import unnamed.FlutterBridgeCaller
import unnamed.FlutterContainerFragment
import unnamed.MineGradeRedDotStore
import unnamed.MineTabRedDotStore
import unnamed.RouterFacade
import unnamed.WebViewFlutterFragment

class NavigationFactory(
    private val fragmentManager: FragmentManager,
    private val navigationView: BottomNavigationView
) : BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * Set from outside; when non-null, each fresh selection dismisses its tip for the chosen item
     * id.
     */
    var bottomTipView: BottomTipView? = null

    /**
     * Index last shown, null until the first showFragment; setCurrentItem compares against it to
     * detect a repeat of index 2.
     */
    var position: Int? = null

    /**
     * True only between setCurrentTag and the next setCurrentItem, which clears it; it suppresses
     * the refresh call for a router-driven switch to index 2.
     */
    var isChangeFromRouter: Boolean = false

    var currentFragment: Fragment? = null
        private set

    /**
     * The item-id mappings and the scene-id table refer to this index order, e.g. index 5 is
     * PersonalFragment. This property must stay above the init block, because Kotlin runs
     * initializers in declaration order and the first selection in init reads this list.
     */
    private val fragments = mutableListOf<Fragment>(
        HomeFragment(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterContainerFragment::class.java)
            .url("bpk_home")
            .build(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterContainerFragment::class.java)
            .url("course_home")
            .build(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(WebViewFlutterFragment::class.java)
            .url("community_index")
            .build(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterContainerFragment::class.java)
            .url("schedule_home")
            .build(),
        PersonalFragment()
    )

    init {
        // Stale fragments, e.g. ones the manager restored, are removed first; the removal is only
        // committed, and showFragment's executePendingTransactions applies it before the tag
        // lookup.
        removeAllFragment()
        initBottomNavigationView()
    }

    private fun handleNavigationItem(menuItem: MenuItem) {
        handlePlayLottieAnimation(menuItem)
    }

    private fun initBottomNavigationView() {
        // A null tint list keeps the menu icons in their own colors instead of tinting them by
        // state.
        navigationView.itemIconTintList = null
        initEvent()
    }

    private fun initEvent() {
        navigationView.setOnNavigationItemSelectedListener(this)
        navigationView.setOnNavigationItemReselectedListener(this)
        // The listeners are set before this line so that the initial selection reaches
        // onNavigationItemSelected.
        navigationView.selectedItemId = R.id.tab_item_coach
    }

    private fun setCurrentItem(position: Int) {
        if (position == 2) {
            // Refresh fires only when index 2 is shown again by a user action, e.g. tapping the
            // already selected item; a first visit or a setCurrentTag switch skips it.
            if (this.position != null && this.position == position && !isChangeFromRouter) {
                FlutterBridgeCaller.call(
                    "FlutterSystem",
                    "tabRefresh",
                    MainTab.TAB_COMMUNITY.tabName
                )
            }
        }

        // Cleared here so the router flag affects only the one switch that setCurrentTag started.
        isChangeFromRouter = false

        // Opening index 5 clears each of the two red-dot flags, and posts its hide event, only
        // when that flag was set.
        if (position == 5) {//我的tab
            val store = MineTabRedDotStore
            if (store.hasIsShowMineTabRedDotKey()) {
                store.setIsShowMineTabRedDot(false)
                RouterFacade.get("mine_tab_medal_red_dot_hide").post(null)
            }
            val mineStore = MineGradeRedDotStore
            if (mineStore.mineIsShow) {
                mineStore.mineIsShow = false
                RouterFacade.get("mine_tab_grade_red_dot_hide").post(null)
            }
        }

        showFragment(position)
    }

    private fun showFragment(position: Int) {
        this.position = position
        val target = fragments[position]

        val ft = fragmentManager.beginTransaction()
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }
        currentFragment = target

        // Flushes earlier commits so isAdded and the tag lookup see the real state. The tag is the
        // index as a string, e.g. "3", so each slot is added once and only shown afterwards.
        fragmentManager.executePendingTransactions()
        if (target.isAdded || fragmentManager.findFragmentByTag(
                position.toString()
            ) != null
        ) {
            ft.show(target)
        } else {
            ft.add(R.id.flMain, target, position.toString())
        }

        // Allowing state loss keeps a switch after the activity saved its state from throwing.
        ft.commitAllowingStateLoss()

        // Scene ids follow list positions.
        val sceneId: String? = when (position) {
            0 -> "tab_main"
            1 -> "tab_coach"
            2 -> "tab_course"
            3 -> "tab_community"
            4 -> "tab_schedule"
            5 -> "tab_mine"
            else -> null
        }

        // The key joins the class name, "main" and the index, e.g. HomeFragment at index 0 gives
        // its class name followed by "main0".
        currentFragment?.let {
            DialogHook.preGetDialog(
                it.lifecycleScope,
                target.javaClass.name + "main" + position,
                sceneId
            )
        }

        if (position == 4) {
            RouterFacade.get("ai_coach_push").post(false)
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        handleNavigationItem(item)
        // Unknown ids fall back to 0; this table must stay the reverse of setCurrentTag's table.
        val position = when (item.itemId) {
            R.id.tab_item_home -> 0
            R.id.tab_item_coach -> 1
            R.id.tab_item_course -> 2
            R.id.tab_item_schedule -> 3
            R.id.tab_item_mine -> 5
            R.id.tab_item_personal -> 4
            else -> 0
        }
        setCurrentItem(position)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Only fresh selections dismiss the tip and start the config load below; reselection skips
        // both.
        bottomTipView?.disMissView(item.itemId)

        handleNavigationItem(item)
        val position = when (item.itemId) {
            R.id.tab_item_home -> 0
            R.id.tab_item_coach -> 1
            R.id.tab_item_course -> 2
            R.id.tab_item_schedule -> 3
            R.id.tab_item_mine -> 5
            R.id.tab_item_personal -> 4
            else -> 0
        }
        setCurrentItem(position)
        BpkBackgroundService.loadBpkConfigAsync()
        return true
    }

    /**
     * With no fragments in the manager, no transaction is created.
     */
    fun removeAllFragment() {
        val fragments = fragmentManager.fragments
        if (fragments.size > 0) {
            val transaction = fragmentManager.beginTransaction()
            for (f in fragments) {
                transaction.remove(f)
            }
            transaction.commit()
        }
    }

    //外部跳转修改当前完成本地切换
    fun setCurrentTag(position: Int, isFromRouter: Boolean = false) {
        // Setting selectedItemId dispatches to this class's listeners, which map the id back to
        // the same index, e.g. 5 gives tab_item_mine and then index 5; indexes outside 0..5 select
        // home.
        isChangeFromRouter = isFromRouter
        val id = when (position) {
            0 -> R.id.tab_item_home
            1 -> R.id.tab_item_coach
            2 -> R.id.tab_item_course
            3 -> R.id.tab_item_schedule
            5 -> R.id.tab_item_mine
            4 -> R.id.tab_item_personal
            else -> R.id.tab_item_home
        }
        navigationView.selectedItemId = id
    }

    private fun handlePlayLottieAnimation(menuItem: MenuItem) {
    }

    /**
     * Names match the scene ids in showFragment; the refresh call sends TAB_COMMUNITY's name.
     */
    enum class MainTab(var tabName: String) {
        TAB_HOME("tab_main"),
        TAB_COURSE("tab_course"),
        TAB_COACH("tab_coach"),
        TAB_COMMUNITY("tab_community"),
        TAB_SCHEDULE("tab_schedule"),
        TAB_MINE("tab_mine")
    }

    companion object {
        /**
         * Construction has side effects: it clears fragments, registers listeners and selects the
         * coach item.
         */
        fun setupWithNavigation(
            fragmentManager: FragmentManager,
            navigationView: BottomNavigationView
        ): NavigationFactory {
            return NavigationFactory(fragmentManager, navigationView)
        }
    }
}
