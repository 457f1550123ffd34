/*
 * Drives a five-tab bottom navigation bar. It adds menu items whose ids 0 to 4 double as indexes
 * into the Lottie icon list and the fragment list, then swaps fragments in one container as tabs
 * are chosen. The selected and reselected callbacks both go through handleNavigationItem, which
 * animates icons, and then setCurrentItem, which runs per-tab side effects before showFragment
 * hides the old fragment and adds or shows the new one. These steps share preClickPosition for
 * icons, position for the shown tab, and isChangeFromRouter, which setCurrentTag sets just before
 * it selects a tab in code.
 */
package com.sysato.taurus_main.home.tab

import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus_base.base.wndialog.DialogHook
import com.sysato.taurus_common.widget.BottomTipView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.home.fragment.HomeFragment
import com.sysato.taurus_main.home.fragment.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import unnamed.CommunityRootFragment
import unnamed.FlutterCaller
import unnamed.GradeRedDotStore
import unnamed.HeavyDiscoveryFragment
import unnamed.LottieIconFactory
import unnamed.MineTabRedDotStore
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.airbnb.lottie.LottieDrawable

class NavigationFactory(fragmentManager: FragmentManager,navigationView: BottomNavigationView) :
    BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * Building the factory is enough to wire the listeners and show tab 0.
     */
    companion object NavigationFactoryCompanion {
        fun setupWithNavigation(
            fragmentManager: FragmentManager,
            navigationView: BottomNavigationView
        ): NavigationFactory {
            return NavigationFactory(fragmentManager,navigationView)
        }
    }

    private val navigationView = navigationView
    private val fragmentManager = fragmentManager
    var currentFragment: Fragment? = null
        private set
    /**
     * Index of the tab last shown, or null before the first one. setCurrentItem compares against
     * it before showFragment overwrites it.
     */
    var position: Int? = null
    /**
     * True only for the one selection started by setCurrentTag(pos, true), because setCurrentItem
     * clears it after reading it.
     */
    var isChangeFromRouter = false

    /**
     * Menu id of the tab tapped last, used to swap its icon when another tab is chosen. It starts
     * at 0 to match the initial selection.
     */
    private var preClickPosition = 0

    private val navigationAnimationList = arrayListOf(
        TabLottieAnimation.HOME, TabLottieAnimation.COURSE, TabLottieAnimation.COMMUNITY,
        TabLottieAnimation.SCHEDULE, TabLottieAnimation.MINE
    )

    /**
     * All five fragments are created when the factory is built, in tab order. The fifth is
     * whatever ARouter returns for the personal path, or a MineFragment when that result is null
     * or not a Fragment.
     */
    private val fragments: MutableList<Fragment> = mutableListOf<Fragment>(
        HomeFragment(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(HeavyDiscoveryFragment::class.java).url("course_home").build(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(CommunityRootFragment::class.java).url("community_index").build(),
        FlutterBoostFragment.CachedEngineFragmentBuilder(HeavyDiscoveryFragment::class.java).url("schedule_home").build(),
        ARouter.getInstance().build("/taurus/PersonalFragment").navigation() as? Fragment ?: MineFragment()
    )

    enum class MainTab(var tabName: String) {
        TAB_HOME("tab_main"),
        TAB_COURSE("tab_course"),
        TAB_COMMUNITY("tab_community"),
        TAB_SCHEDULE("tab_schedule"),
        TAB_MINE("tab_mine")
    }

    var bottomTipView: BottomTipView? = null

    /**
     * Runs after the property initializers above it, so the lists and preClickPosition are already
     * set when the menu is built.
     */
    init{
        initBottomNavigationView()
    }

    /**
     * The animation step runs first because it compares the new id with preClickPosition, which is
     * updated only afterwards.
     */
    private fun handleNavigationItem(item: MenuItem) {
        handlePlayLottieAnimation(item)
        preClickPosition = item.itemId
    }

    private fun handlePlayLottieAnimation(item: MenuItem) {
        (item.icon as? LottieDrawable)?.playAnimation()
        // Tapping the same tab again only replays its animation. Switching from tab 1 to tab 3
        // replaces tab 1's played icon with a new drawable from LottieIconFactory.
        if (item.itemId != preClickPosition) {
            val targetItem = navigationView.menu.findItem(preClickPosition)
            targetItem.icon = LottieIconFactory.getLottieDrawable(navigationAnimationList[preClickPosition], navigationView)
        }
    }

    private fun initBottomNavigationView() {
        val menu = navigationView.menu
        for (index in navigationAnimationList.indices) {
            // Item ids are the indexes 0 to 4, with empty titles. Every other method relies on the
            // id being equal to the list index.
            menu.add(Menu.NONE, index, Menu.NONE, "")
        }
        menu.setLottieDrawable(navigationAnimationList)
        initEvent()
    }

    private fun initEvent() {
        navigationView.setOnNavigationItemSelectedListener(this)
        navigationView.setOnNavigationItemReselectedListener(this)
        // Selecting through the view runs the listeners registered just above, so the home
        // fragment is shown at startup.
        navigationView.setSelectedItemId(0)
    }

    private fun setCurrentItem(position: Int) {
        if (position == 2) {
            // Reselecting the community tab by hand asks Flutter to refresh it. Here this.position
            // still holds the old tab, and a selection from setCurrentTag(2, true) skips the
            // refresh.
            if (this.position == position && !isChangeFromRouter) {
                 FlutterCaller.call("FlutterSystem", "tabRefresh", MainTab.TAB_COMMUNITY.tabName)
            }
        }
        // Cleared on every selection so a router flag never carries over to later taps.
        isChangeFromRouter = false
        // 点击我的时，先给消失
        if (position == 4) {
            // For each red dot, the flag is reset and a hide event is posted only when its store
            // check passes.
            if (MineTabRedDotStore.hasIsShowMineTabRedDotKey()) {
                MineTabRedDotStore.setIsShowMineTabRedDot(false)
                LiveEventBus.get<Any>("mine_tab_medal_red_dot_hide").post(null)
            }
            if (GradeRedDotStore.getMineIsShow()) {
                GradeRedDotStore.setMineIsShow(false)
                LiveEventBus.get<Any>("mine_tab_grade_red_dot_hide").post(null)
            }
        }
        showFragment(position)
    }

    private fun Menu.setLottieDrawable(list: ArrayList<TabLottieAnimation>) {
        for (index in list.indices) {
            val item = this.findItem(index)
            item?.icon = LottieIconFactory.getLottieDrawable(list[index], navigationView)
        }
    }

    private fun showFragment(pos: Int) {
        position = pos
        val fragment = fragments[pos]
        val transaction = fragmentManager.beginTransaction()
        // The old fragment is hidden in the same transaction that adds or shows the new one.
        // Reselecting a tab hides and then shows that same fragment.
        currentFragment?.let(transaction::hide)
        currentFragment = fragment
        // Flushes earlier commits so isAdded and the tag lookup reflect fragments added by
        // previous switches.
        fragmentManager.executePendingTransactions()
        // Fragments are tagged with their index as text, such as "2" for community.
        if (!fragment.isAdded && null == fragmentManager.findFragmentByTag(pos.toString())) {
            transaction.add(R.id.fl_fragment, fragment, pos.toString())
        } else {
            transaction.show(fragment)
        }

        transaction.commitAllowingStateLoss()

        // The names follow the fragments list, as in MainTab.
        val businessName = when(pos) {
            0 -> { "tab_main" }
            1 -> { "tab_course"}
            2 -> { "tab_community" }
            3 -> { "tab_schedule" }
            4 -> { "tab_mine" }
            else -> null
        }

        currentFragment?.let {
            // The key joins the fragment's class name, "main" and the index. The index keeps tabs
            // 1 and 3 apart, since both are built from HeavyDiscoveryFragment.
            DialogHook.preGetDialog(
                it.lifecycleScope,
                fragment::class.java.name + "main" + pos,
                businessName,
            )
        }
    }

    /**
     * Follows the same path as a selection, so a reselect replays the icon and can trigger the
     * community refresh, but it does not touch bottomTipView.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        handleNavigationItem(item)
        setCurrentItem(item.itemId)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        bottomTipView?.disMissView(item.itemId)
        handleNavigationItem(item)
        setCurrentItem(item.itemId)
        return true
    }

    fun setCurrentTag(pos: Int, fromRouter: Boolean = false) {
        // Set before selecting, because the selection runs setCurrentItem, which reads and then
        // clears the flag.
        isChangeFromRouter = fromRouter
        navigationView.setSelectedItemId(pos)
    }
}
