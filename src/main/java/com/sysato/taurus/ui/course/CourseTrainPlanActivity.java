/*
 * Shows a training plan as one tab per week, with the selected week's course list and start date.
 * The plan comes either as a CoursePlanDetail in the intent or is fetched from a course id and
 * user plan id. initData(CoursePlanDetail) stores the detail, fills the header, rebuilds the tabs
 * and sets each week's lock status from progress. Tab changes, including the preselected current
 * week, go through setCurrentItem, which creates or updates the course adapter. Each resume after
 * the first silently refetches the plan unless onNewIntent has just supplied one. The restart
 * button deletes the plan after confirmation and opens the basic info screen.
 */
package com.sysato.taurus.ui.course;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CoursePlanDetail;
import com.sysato.taurus.entity.CourseRecommend;
import com.sysato.taurus.entity.PlanScheduleWeek;
import com.sysato.taurus.ui.challenge.PlanCourseAdapter;
import com.sysato.taurus.ui.planindividuation.ui.BasicInfoPlan1Activity;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.PlanTabView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;
import unnamed.StringUtils;
import com.google.android.material.tabs.TabLayout;

import unnamed.ActivityCourseTrainPlanBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;

public class CourseTrainPlanActivity extends TBaseActivity<ActivityCourseTrainPlanBinding, CourseTrainPlanViewModel>
        implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Detail currently shown; it stays null until a load or refresh succeeds, and setCurrentItem,
     * the resume refresh and the restart button all do nothing while it is null.
     */
    private CoursePlanDetail mPlanDetail;
    private PlanCourseAdapter mPlanAdapter;//课程列表

    private String mCourseId;
    private long mPlanId;
    /**
     * Set by onNewIntent and cleared by the next non-first onResume, so that resume does not
     * refetch right after a new detail arrived.
     */
    private boolean mIsNewIntent = false;
    /**
     * Starts false; the first onResume only flips it, because initData has just loaded or
     * requested the data.
     */
    private boolean mIsFirstResume = false;

    @Override
    public void initData() {
        // The title bar gets an 80dp height and the header view; scroll offsets reach it later
        // through onObservableScrollViewListener.
        int heightTrans = DisplayUtils.dp2px(this, 80);
        //基本信息
        binding.titleBar.initView(this, heightTrans, binding.headerView, new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                finish();
            }
        });
        binding.titleBar.setTitleEllipsizeMid();
        binding.scrollView.setOnObservableScrollViewListener(this);

        Intent intent = getIntent();
        // A full detail under "KeyExtrasData" wins over a recommendation under "KeyExtras", which
        // needs a network fetch; with neither extra the screen closes.
        CourseRecommend courseRecommend = (CourseRecommend) intent.getSerializableExtra("KeyExtras");
        CoursePlanDetail planDetail = (CoursePlanDetail) intent.getSerializableExtra("KeyExtrasData");
        if (planDetail != null) {
            mCourseId = String.valueOf(planDetail.id);
            mPlanId = planDetail.userPlanId;
            initData(planDetail);
        } else if (courseRecommend != null) {
            StatusBarUtils.setTranslucentForImageView(this, 0, null);
            mCourseId = courseRecommend.id;
            mPlanId = courseRecommend.userPlanId;
            // getDetail and updatePlanInfo parse mCourseId with Long.parseLong, so the
            // recommendation id must be numeric.
            getDetail(mCourseId, mPlanId);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIsNewIntent = true;
        // Only the detail extra is read; a new intent without it leaves the screen as it was but
        // still sets mIsNewIntent, so the next resume skips its refresh.
        CoursePlanDetail planDetail = (CoursePlanDetail) intent.getSerializableExtra("KeyExtrasData");
        if (planDetail != null) {
            mCourseId = String.valueOf(planDetail.id);
            // Later refreshes pass the userPlanId carried by this new plan.
            mPlanId = planDetail.userPlanId;
            initData(planDetail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsFirstResume) {
            mIsFirstResume = true;
            return;
        }
        //防止onResume和onNewIntent同时回调
        if (mPlanDetail != null && !mIsNewIntent) {
            updatePlanInfo(mCourseId);
        }
        // Reset on every resume after the first, so only the resume that directly follows
        // onNewIntent is skipped.
        mIsNewIntent = false;
    }

    private void getDetail(String id, long userPlanId) {
        // A null result, an error or a fault all close the screen, since there is nothing to
        // display.
        DataManager.getInstance().getPlanDetail(Long.parseLong(id), userPlanId, new ApiCallback<CoursePlanDetail>(viewModel) {
            @Override
            public void onSuccess(CoursePlanDetail planDetail) {
                if (planDetail != null) {
                    initData(planDetail);
                } else {
                    ToastTipsView.showToastError(getString(R.string.toast_get_data_failed));
                    finish();
                }
            }

            @Override
            public void onError(String status, String errCode) {
                super.onError(status, errCode);
                finish();
            }

            @Override
            public void onFault(String errTips) {
                super.onFault(errTips);
                finish();
            }
        });
    }

    private void initData(CoursePlanDetail planDetail) {
        mPlanDetail = planDetail;
        binding.setPlanDetail(planDetail);
        binding.notifyChange();
        binding.tvFrequency.setText(String.format(getString(R.string.plan_frequency_week), planDetail.frequency));
        binding.tvWeekSum.setText(String.format(getString(R.string.week_sum), planDetail.cycle));
        binding.titleBar.setTitle(planDetail.name);

        //初始化控件
        binding.tabLayout.removeAllTabs();//先清空
        if (!CollectionUtils.isEmpty(planDetail.weeks)) {
            binding.tabLayout.setSmoothScrollingEnabled(true);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            for (PlanScheduleWeek week : planDetail.weeks) {
                // Tabs are added in the order of planDetail.weeks, so tab position i matches
                // weeks.get(i) in the loops below and in setCurrentItem.
                PlanTabView itemView = new PlanTabView(this, week.week);
                TabLayout.Tab tab = binding.tabLayout.newTab();
                tab.view.setBackgroundResource(R.color.transparent);
                tab.setCustomView(itemView);
                binding.tabLayout.addTab(tab);
            }
        }
        //设置锁释放
        int selectIndex = 0;
        // Only joined plans with progress get lock statuses and a preselected week. The progress
        // week gets 3 if locked, else 2; later weeks get 1; earlier weeks get 3 if completed, else
        // 2.
        if (planDetail.isJoined() && planDetail.progress != null) {
            int position = 0;
            for (PlanScheduleWeek week : planDetail.weeks) {
                PlanTabView itemView = (PlanTabView) binding.tabLayout.getTabAt(position).getCustomView();
                if (itemView.getIndexWeek() == planDetail.progress.week) {
                    int lockStatus = planDetail.progress.locked ? 3 : 2;
                    itemView.setStatus(lockStatus);
                } else if (itemView.getIndexWeek() > planDetail.progress.week) {
                    itemView.setStatus(1);
                } else {
                    int lockStatus = week.completed ? 3 : 2;
                    itemView.setStatus(lockStatus);
                }
                if (planDetail.progress.week == week.week) {
                    selectIndex = position;
                    // Example: weeks 1 to 4, progress week 2 locked: week 2 is at position 1, so
                    // selectIndex becomes 2 (week 3). Locked at week 4, the last week stays
                    // selected.
                    if (planDetail.progress.locked && planDetail.progress.week < planDetail.weeks.get(planDetail.weeks.size() - 1).week) {
                        selectIndex = position + 1;//完成最后一周就不跳转了
                    }
                }
                position++;
            }
            setCurrentItem(selectIndex);
        }
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
        binding.tabLayout.setTabIndicatorFullWidth(false);
        binding.tabLayout.setSelectedTabIndicatorHeight(DisplayUtils.dp2px(this, 2));
    }

    private void setCurrentItem(int index) {
        // An out-of-range index is ignored, such as -1 from getSelectedTabPosition when there are
        // no tabs.
        if (mPlanDetail != null && index >= 0 && index < mPlanDetail.weeks.size()) {
            // The first call builds the adapter and list; later calls hand the existing adapter
            // the current detail and week number.
            if (mPlanAdapter == null) {
                mPlanAdapter = new PlanCourseAdapter(this, mPlanDetail.weeks.get(index).week, mPlanDetail);
                LinearLayoutManager headMemberManager = new LinearLayoutManager(this);
                headMemberManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.rvCourse.setNestedScrollingEnabled(false);
                binding.rvCourse.setLayoutManager(headMemberManager);
                binding.rvCourse.setAdapter(mPlanAdapter);
            } else {
                mPlanAdapter.updateCourseInfo(mPlanDetail, mPlanDetail.weeks.get(index).week);
            }
            // For a tab not yet selected, select() fires onTabSelected, which calls back here once
            // with the same index; that inner select() is a reselect, whose callback does nothing,
            // so the recursion stops.
            binding.tabLayout.getTabAt(index).select();
            // 604800000 ms is seven days, so week index 2 starts at joinDate + 1,209,600,000 ms;
            // the long literal makes the product long, not int.
            long planDate = mPlanDetail.joinDate + index * 604800000L;
            binding.tvPlanDate.setText(mPlanDetail.getPlanDate(planDate, 1));
            binding.rvCourse.postInvalidate();
        }
    }

    @Override
    public void initViewObservable() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both user taps and programmatic selects land here, keeping the course list and
                // date in step with the tab.
                int position = tab.getPosition();
                setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.restartPlanButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Clicks are ignored until a plan detail has loaded.
                if (null != mPlanDetail) {
                    showChangePlanDialog();
                }
            }
        });
    }

    private void showChangePlanDialog() {
        NotifyDialog dialog = new NotifyDialog(this, R.string.restart_plan_tips, R.mipmap.ic_replan_tips);
        dialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
            @Override
            public void sure() {
                // Deletes by the shown plan's userPlanId; only on success does it open the basic
                // info screen and close this one.
                DataManager.getInstance().deletePlan(mPlanDetail.userPlanId, new ApiCallback(viewModel) {
                    @Override
                    public void onSuccess(Object data) {
                        startActivity(BasicInfoPlan1Activity.class);
                        finish();
                    }
                });
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
    }

    /**
     * 更新计划信息，通过id，不携带coursePlanDetail对象
     */
    private void updatePlanInfo(String id) {
        // An empty id skips the refresh; the request uses the stored mPlanId with this id.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        DataManager.getInstance().getPlanDetail(Long.parseLong(id), mPlanId, new ApiCallback<CoursePlanDetail>(viewModel) {
            // Toast and progress dialog are turned off, so this resume-time refresh runs silently.
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(CoursePlanDetail plan) {
                if (plan != null) {
                    // Tabs and their lock statuses are not rebuilt here; only the bound detail,
                    // course list and date are updated.
                    mPlanDetail = plan;
                    binding.setPlanDetail(plan);
                    // Re-applying the selected tab passes the fresh detail to the adapter.
                    setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_train_plan;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean isStatusBarImmerse() {
        return true;
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Forwards scroll offsets to the title bar that was set up with the header view in
        // initData.
        binding.titleBar.onObservableScrollViewListener(l, t, oldl,oldt);
    }
}
