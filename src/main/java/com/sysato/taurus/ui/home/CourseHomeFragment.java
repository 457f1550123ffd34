/*
 * Hosts a ViewPager whose single page is a CourseFragment and colours the course tab label to
 * match the selected page. Everything is built in onLazyCreate, which does nothing when the
 * activity is missing or finishing.
 */
package com.sysato.taurus.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import unnamed.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTabCourseHomeBinding;

public class CourseHomeFragment extends TBaseFragment<FragmentTabCourseHomeBinding, BaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_course_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CourseFragment());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // Sets the offscreen limit to the page count so every page stays alive when it is off
        // screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is first reset to fc3 and set to fc1 only for position 0; with one
                // page, every selection makes it fc1.
                binding.courseTabText.setTextColor(getResources().getColor(R.color.fc3));
                if (position == 0) {
                    binding.courseTabText.setTextColor(getResources().getColor(R.color.fc1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(0);
    }
}
