/*
 * Builds a seven-day live course schedule starting today, with one custom tab and one
 * LiveCourseListFragment page per day. initData creates tab i and page i in the same loop pass, so
 * both always refer to the same day. initViewObservable then wires listeners that keep tab
 * selection and pager position in step in both directions.
 */
package com.sysato.taurus.ui.live;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import unnamed.FragmentListPagerAdapter;
import com.sysato.taurus.widget.LiveDayTabView;
import com.sysato.taurus.widget.SafeClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.ActivityLiveCourseListBinding;
import unnamed.TimeFormatUtils;

public class LiveCourseListActivity extends TBaseActivity<ActivityLiveCourseListBinding, BaseViewModel> {

    @Override
    public void initData() {
        // Start of today in milliseconds. Each loop pass moves it forward one day, so it serves as
        // each page's start time.
        long timeToday = TimeFormatUtils.todayStart();

        ArrayList<Fragment> courseListFragments = new ArrayList<>();

        // one tab and one page per day, starting today
        for (int i = 0; i < 7; i++) {
            LiveDayTabView tabView = new LiveDayTabView(this, i, timeToday);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // The tab's own background is cleared so only the LiveDayTabView draws the tab.
            tab.view.setBackgroundResource(R.color.transparent);
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);

            // One day is 1000 * 3600 * 24 = 86,400,000 ms, which still fits in an int. With a
            // start of T, the page covers T through T + 86,399,999, so adjacent days never
            // overlap.
            long endTime = timeToday + 1000 * 3600 * 24 - 1;
            LiveCourseListFragment
                    courseListFragment = LiveCourseListFragment.newInstance(binding.viewPager, i, timeToday, endTime);
            timeToday = timeToday + 1000 * 3600 * 24;
            courseListFragments.add(courseListFragment);
        }

        // The built-in indicator is hidden; updateSelect on the custom tab views shows the
        // selection instead.
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));

        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
                courseListFragments);
        binding.viewPager.setScrollEnable(true);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initViewObservable() {
        binding.btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });

        binding.btnBooked.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(LiveCourseBookedActivity.class);
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager, and the page listener below does the reverse, so
                // either control drives the other.
                binding.viewPager.setCurrentItem(tab.getPosition());
                // The cast relies on every tab having a LiveDayTabView as its custom view, which
                // initData sets for all seven tabs.
                LiveDayTabView dayTabView = (LiveDayTabView) tab.getCustomView();
                dayTabView.updateSelect(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LiveDayTabView dayTabView = (LiveDayTabView) tab.getCustomView();
                dayTabView.updateSelect(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping selects the matching tab, which runs onTabSelected above to restyle the
                // tab views.
                binding.tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_course_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
