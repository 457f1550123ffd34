/*
 * Builds the four-tab home screen, choosing page set, icons and titles by whether
 * SlimDeviceChecker reports a bound device. setAdapterTab reads that flag first and then calls the
 * four list builders, which must stay index-aligned because tab i takes item i from each list. A
 * posted MessageEvent re-checks the device and rebuilds the tabs when one has just been bound. The
 * inner page listener keeps the tab strip in step with swipes, records an analytics event per tab,
 * and, with a device, switches the status bar style per page.
 */
package com.sysato.taurus.ui.home;

import unnamed.SlimDeviceChecker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.base.BasePagerFragment;
import unnamed.FragmentListPagerAdapter;
import com.sysato.taurus.ui.presale.product.ProductFragment;
import com.sysato.taurus.widget.HomeTabView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.MessageEvent;
import unnamed.StatusBarUtils;

public class HomeViewGroupFragment extends BasePagerFragment {
    /**
     * Assigned only in setAdapterTab and the event handler; the four list builders read it, so it
     * must be set before any of them runs.
     */
    private boolean mHasDevice;

    @Override
    protected List<Fragment> pagerFragment() {
        // Position 0 is always the home page; both branches add three more, giving four pages that
        // line up by index with the icon, checked-icon and title lists.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        if (mHasDevice) {
            fragments.add(new CourseHomeFragment());
            fragments.add(new RecordHomeFragment());
            fragments.add(new com.sysato.taurus.ui.home.PersonalFragment());
        } else {
            fragments.add(new CourseHomeFragment());
            fragments.add(new ProductFragment());
            fragments.add(new com.sysato.taurus.ui.presale.personal.PersonalFragment());
        }
        return fragments;
    }

    @Override
    protected List<Integer> pagerTabIcons() {
        List<Integer> tabIcons = new ArrayList<>();
        tabIcons.add(R.mipmap.icon_home);
        if (mHasDevice) {
            tabIcons.add(R.mipmap.icon_course);
            tabIcons.add(R.mipmap.icon_record);
            tabIcons.add(R.mipmap.icon_personal);
        } else {
            tabIcons.add(R.mipmap.icon_course);
            tabIcons.add(R.mipmap.icon_buy);
            tabIcons.add(R.mipmap.icon_pre_personal);
        }
        return tabIcons;
    }

    @Override
    protected List<Integer> pagerTabIconsChecked() {
        List<Integer> tabIconsChecked = new ArrayList<>();
        tabIconsChecked.add(R.mipmap.icon_home_checked);
        if (mHasDevice) {
            tabIconsChecked.add(R.mipmap.icon_course_checked);
            tabIconsChecked.add(R.mipmap.icon_record_checked);
            tabIconsChecked.add(R.mipmap.icon_personal_checked);
        } else {
            tabIconsChecked.add(R.mipmap.icon_course_checked);
            tabIconsChecked.add(R.mipmap.icon_buy_checked);
            tabIconsChecked.add(R.mipmap.icon_pre_personal_checked);
        }
        return tabIconsChecked;
    }

    @Override
    protected List<String> pagerTabTitle() {
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("首页");
        if (mHasDevice) {
            tabTitle.add("课程");
            tabTitle.add("记录");
            tabTitle.add("我的");
        } else {
            tabTitle.add("课程");
            tabTitle.add("选购");
            tabTitle.add("订单");
        }
        return tabTitle;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setAdapterTab();
        // The superclass moves the tab indicator as pages change; the subclass adds analytics and
        // status bar handling on top.
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(binding.tabLayout));
        binding.viewPager.setCurrentItem(0);
        requestUnReadMsgCount();
    }

    private void setAdapterTab(){
        // Refreshed before the builders run so all four lists come from the same device state.
        mHasDevice = SlimDeviceChecker.getInstance().hasDevice();
        mFragments = pagerFragment();
        mTabIcons = pagerTabIcons();
        mTabIconsChecked = pagerTabIconsChecked();
        mTabTitle = pagerTabTitle();
        // The adapter is created once on the child fragment manager; later rebuilds reuse it and
        // hand over the new page list through updateList.
        if (mPagerAdapter == null) {
            mPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), mFragments);
        } else {
            mPagerAdapter.updateList(mFragments);
        }
        binding.viewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count (4) keeps every page alive while other tabs are shown.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views have to
        // be applied after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            HomeTabView homeTabView = new HomeTabView(getActivity());
            // The checked icon is passed first and the normal icon second.
            homeTabView.setTabIcon(mTabIconsChecked.get(i), mTabIcons.get(i));
            homeTabView.setTabTitle(mTabTitle.get(i));
            binding.tabLayout.getTabAt(i).setCustomView(homeTabView);
        }
    }

    /**
     * POSTING runs the handler on the posting thread; priority 2 puts it ahead of lower-priority
     * subscribers to the same event. Any MessageEvent triggers the check, whatever it carries.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onMessageEventPost(MessageEvent event) {
        try {
            //判断是否绑定设备
            if (!mHasDevice && SlimDeviceChecker.getInstance().hasDevice()) {
                mHasDevice = true;
                // Clears the old custom tabs before setAdapterTab sets up the strip again.
                binding.tabLayout.removeAllTabs();
                setAdapterTab();
            }
        } catch (Exception e) {
            // Any exception during the check or rebuild is printed and not rethrown to the event
            // dispatch.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class PageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public PageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Activity activity = getActivity();
            // Stops before analytics and status bar calls when the fragment is detached or its
            // activity is closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            requestUnReadMsgCount();
            // With a device the positions are 0 home, 1 course, 2 record, 3 personal: home and
            // personal get a translucent status bar, course and record a white one.
            if (mHasDevice){
                if (position == 3) {
                    //我的
                    Analytics.track("click_tab_me");
                    StatusBarUtils.setDarkMode(activity);
                    StatusBarUtils.setTranslucentForImageViewInFragment(activity, 0, null);
                } else if (position == 1) {
                    //课程
                    Analytics.track("click_tab_course");
                    setDarkMode(activity);
                } else if (position == 2) {
                    //记录
                    Analytics.track("click_tab_record");
                    setDarkMode(activity);
                }  else {
                    //首页
                    Analytics.track("click_tab_main");
                    // 每次切回首页做沉浸式处理
                    StatusBarUtils.setDarkMode(activity);
                    StatusBarUtils.setTranslucentForImageViewInFragment(activity, 0, null);
                }
            }else {
                // Without a device only analytics is sent, and position 3 sends no event; the
                // status bar is left unchanged.
                if (position == 0) {
                    //首页
                    Analytics.track("click_tab_main");
                } else if (position == 1) {
                    //课程
                    Analytics.track("click_tab_course");
                } else if (position == 2) {
                    //选购
                    Analytics.track("click_tab_store");
                }
            }
        }

        /**
         * Shared by the course and record tabs: dark status bar content on a white bar.
         */
        private void setDarkMode(Activity activity) {
            StatusBarUtils.setDarkMode(activity);
            StatusBarUtils.setColor(activity, getResources().getColor(R.color.white), 0);
        }
    }
}
