/*
 * Shows training records as a pager of 100 weekly pages, where the last page is the current week
 * and each earlier page is one week further back. initData builds every page up front and stores
 * each page's week range in a map keyed by page position. The page listener reads that map to set
 * the title and the visibility of the arrows. Swipes and arrow taps share mCurrentIndex, so both
 * step through the same position.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.entity.RecordWeekBean;
import unnamed.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityTrainRecordBinding;
import unnamed.PageTracker;
import unnamed.Analytics;
import unnamed.NumberFormatUtils;
import unnamed.StatusBarUtils;
import unnamed.TimeFormatUtils;

public class TrainingRecoredActivity extends TBaseActivity<ActivityTrainRecordBinding, TrainingRecoredViewModel> {
    /**
     * Pager position to week range; filled in initData and read only by onPageSelected, so its
     * keys must match the order of the fragment list.
     */
    private HashMap<Integer, RecordWeekBean> mRecordWeekBeanHashMap = new HashMap<>();

    /**
     * Number of weekly pages, so valid positions run from 0 to 99.
     */
    private static final int DEFAULT_SIZE = 100;
    /**
     * Starts on the last page, 99, which holds the current week.
     */
    private int mCurrentIndex = DEFAULT_SIZE  - 1;


    @Override
    public void initData() {
        super.initData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Analytics.track("page_train_record_list");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtils.setDarkMode(this);

        final ViewPager viewPager = binding.viewPager;
        List<Fragment> fragments = new ArrayList<>();
        long startDate = TimeFormatUtils.weekStart();

        long endDate = TimeFormatUtils.weekEnd();
        mRecordWeekBeanHashMap.clear();

        // one page per week, going back from the current week
        for (int i = DEFAULT_SIZE - 1; i >= 0; i--) {
            // Keys count down as weeks go back: i = 99 gets the current week, i = 98 the week
            // before, and so on down to 0.
            mRecordWeekBeanHashMap.put(i, new RecordWeekBean(startDate, endDate));
            TrainingRecoredFragment trainRecordFragment = TrainingRecoredFragment.newInstance(i, startDate, endDate);
            // 604800000 ms is exactly seven days (7 × 86400000), so each pass moves both bounds
            // back one whole week.
            startDate = startDate - 604800000L;
            endDate = endDate - 604800000L;
            // The first fragment is added and each later, older one is inserted at the front, so
            // the final list runs oldest to newest and list position i matches map key i.
            if (fragments.size() <= 0) {
                fragments.add(trainRecordFragment);
            } else {
                fragments.add(0, trainRecordFragment);
            }

        }


        // Registered before the adapter and setCurrentItem, so the initial jump to the last page
        // can already update the title and arrows.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                RecordWeekBean recordWeekBean = mRecordWeekBeanHashMap.get(position);
                if (recordWeekBean == null) {
                    return;
                }
                // The week is "this week" only when its start equals weekStart() exactly; the
                // title is then "本周" and otherwise a range built from both bounds.
                boolean isThisWeek = recordWeekBean.startDate == TimeFormatUtils.weekStart();
                binding.tvTitle.setText(isThisWeek ? "本周" : NumberFormatUtils.getDurtionTitle(recordWeekBean.startDate, recordWeekBean.endDate));

                // The next arrow hides on the current week and the previous arrow on page 0, since
                // no page lies beyond either end.
                binding.imgNext.setVisibility(isThisWeek ? View.INVISIBLE : View.VISIBLE);
                binding.imgPrevious.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(mCurrentIndex);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("click_train_change_scope");
                // mCurrentIndex is also updated in onPageSelected, so after a swipe the arrows
                // step from the page that is shown.
                if (mCurrentIndex > 0) {
                    mCurrentIndex = mCurrentIndex - 1;
                    viewPager.setCurrentItem(mCurrentIndex);
                }
            }
        });
        binding.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("click_train_change_scope");
                // Upper bound is the last page, 99, mirroring the lower bound of 0 in the previous
                // arrow.
                if (mCurrentIndex < DEFAULT_SIZE - 1) {
                    mCurrentIndex = mCurrentIndex + 1;
                    viewPager.setCurrentItem(mCurrentIndex);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pauseActivity in onPause under the same class name, so each visible stretch
        // of this screen is reported once.
        PageTracker.Companion.resumeActivity(TrainingRecoredActivity.class.getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.Companion.pauseActivity(TrainingRecoredActivity.class.getName());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_train_record;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
