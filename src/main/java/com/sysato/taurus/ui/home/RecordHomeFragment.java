/*
 * Shows training records one week per page in a pager of 100 pages, where the last page is the
 * current week and each lower index is one week earlier. onLazyCreate builds the pages and an
 * index-to-week map together; the page listener uses that map to set the date label and arrow
 * visibility, and both arrows move by one from mCurrentIndex, which the listener keeps equal to
 * the selected page.
 */
package com.sysato.taurus.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseFragment;
import com.sysato.taurus.entity.RecordWeekBean;
import unnamed.FragmentListPagerAdapter;
import com.sysato.taurus.ui.personal.TrainingRecoredFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Analytics;
import unnamed.NumberFormatUtils;
import unnamed.ObjectUtils;
import unnamed.RecordHomeBinding;
import unnamed.TimeFormatUtils;

/**
 * 首页里的训练记录Fragment
 */
public class RecordHomeFragment extends TBaseFragment<RecordHomeBinding, BaseViewModel> {
    /**
     * Number of weekly pages, so the pager reaches 99 weeks before the current one.
     */
    private static final int DEFAULT_SIZE = 100;
    /**
     * Starts on the last index, the current week, and follows the selected page afterwards.
     */
    private int mCurrentIndex = DEFAULT_SIZE - 1;
    /**
     * Maps a page index to its week range for the label update in onPageSelected.
     */
    private HashMap<Integer, RecordWeekBean> mRecordWeekBeanHashMap = new HashMap<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_record_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();
        // Pages are only built while attached to an activity; the arrow listeners below are set
        // either way.
        if (ObjectUtils.isNotNull(getActivity())) {
            List<Fragment> fragments = new ArrayList<>();
            long startDate = TimeFormatUtils.weekStart();
            long endDate = TimeFormatUtils.weekEnd();
            mRecordWeekBeanHashMap.clear();
            // Walks i from 99 down to 0, moving both dates back one week (7 × 24 × 60 × 60 × 1000
            // = 604,800,000 ms) each time. Inserting each new fragment at the front keeps list
            // position equal to i: i=99, the current week, ends at position 99 and i=0, the
            // oldest, at position 0.
            for (int i = DEFAULT_SIZE - 1; i >= 0; i--) {
                mRecordWeekBeanHashMap.put(i, new RecordWeekBean(startDate, endDate));
                // Created before the dates shift, so fragment i gets the same range that the map
                // stores for i.
                TrainingRecoredFragment fragment = TrainingRecoredFragment.newInstance(i, startDate, endDate);
                startDate -= (7 * 24 * 60 * 60 * 1000L);
                endDate -= (7 * 24 * 60 * 60 * 1000L);
                if (fragments.size() <= 0) {
                    fragments.add(fragment);
                } else {
                    fragments.add(0, fragment);
                }
            }
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentIndex = position;
                    RecordWeekBean recordWeekBean = mRecordWeekBeanHashMap.get(position);
                    if (null != recordWeekBean) {
                        // True only on the page whose start equals the current week's start; that
                        // page shows its own label and hides the next arrow, since no later week
                        // exists.
                        boolean needsTruncate = recordWeekBean.startDate == TimeFormatUtils.weekStart();
                        binding.dateText.setText(needsTruncate ? "本周" : NumberFormatUtils.getDurtionTitle(recordWeekBean.startDate, recordWeekBean.endDate));
                        binding.nextButton.setVisibility(needsTruncate ? View.INVISIBLE : View.VISIBLE);
                        // Page 0 is the oldest week, so it hides the previous arrow.
                        binding.previousButton.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
            binding.viewPager.setAdapter(pagerAdapter);
            // The page listener is attached before this jump from page 0 to 99, so the change from
            // the new adapter's page 0 fires onPageSelected and sets the label and arrows for the
            // current week.
            binding.viewPager.setCurrentItem(mCurrentIndex);
        }

        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录训练记录切换上一个次数
                Analytics.track("click_train_change_scope");
                // mCurrentIndex follows the selected page, so after a swipe the buttons step
                // from the visible week.
                if (mCurrentIndex > 0) {
                    mCurrentIndex--;
                    binding.viewPager.setCurrentItem(mCurrentIndex);
                }
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录训练记录切换下一个次数
                Analytics.track("click_train_change_scope");
                // Bounded by the last page, as the previous arrow is bounded by page 0.
                if (mCurrentIndex < DEFAULT_SIZE - 1) {
                    mCurrentIndex++;
                    binding.viewPager.setCurrentItem(mCurrentIndex);
                }
            }
        });
    }

}
