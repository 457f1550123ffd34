/*
 * Shows a training plan preview and lets the user join it, restart the plan questionnaire, or
 * leave. The plan arrives either as a serialized CoursePlanDetail under "KeyExtras" or is fetched
 * by the "id" extra. init runs again on onNewIntent, so a reused instance redraws for the new
 * plan. initUIData rebuilds one PlanPreviewWeekView per week. Joining, restarting and confirmed
 * exit all end in finishAllActivity, which asks AppManager to finish the listed personalized-plan
 * screens and then closes this one.
 */
package com.sysato.taurus.ui.plan;

import android.content.Intent;
import android.os.Bundle;

import unnamed.AppManager;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.CoursePlanDetail;
import com.sysato.taurus.entity.PlanScheduleWeek;
import com.sysato.taurus.ui.course.CourseTrainPlanActivity;
import com.sysato.taurus.ui.planindividuation.AssessmentCourseActivity;
import com.sysato.taurus.ui.planindividuation.AssessmentRecordActivity;
import com.sysato.taurus.ui.planindividuation.PlanInformationActivity;
import com.sysato.taurus.ui.planindividuation.ui.BasicInfoPlan1Activity;
import com.sysato.taurus.ui.planindividuation.ui.CoursePreferencePlan4Activity;
import com.sysato.taurus.ui.planindividuation.ui.SportsStylePlan2Activity;
import com.sysato.taurus.ui.planindividuation.ui.TargetPlan3Activity;
import com.sysato.taurus.ui.planindividuation.ui.TrainingFrequencyPlan5Activity;
import com.sysato.taurus.ui.planindividuation.ui.questionnaire.SportStyleQuestionnaireActivity;
import com.sysato.taurus.ui.planindividuation.ui.questionnaire.SportStyleQuestionnaireResultActivity;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.PlanPreviewWeekView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.ToastTipsView;
import com.sysato.taurus.widget.dialog.NotifyDialog;

import unnamed.ActivityPlanPreviewBinding;
import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.StatusBarUtils;

/**
 * 计划预览
 */
public class PlanPreviewActivity extends TBaseActivity<ActivityPlanPreviewBinding, PlanPreviewViewModel> implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Current plan, replaced by the intent extra, a fetched detail or the join response, and read
     * by the join and restart actions.
     */
    private CoursePlanDetail mCoursePlanDetail;
    /**
     * Exit confirmation, built once in showExitTips and reused on later back presses.
     */
    private NotifyDialog mExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is set up before init, which may finish the activity right away when the
        // intent carries no plan.
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.setDarkMode(this);


        init(getIntent());
    }

    @Override
    public void initData() {
        super.initData();

        // 80dp converted to pixels for the device density and handed to the title bar, which also
        // receives the scroll offsets forwarded below.
        int heightTop = DisplayUtils.dp2px(this, 80);


        binding.titleBar.initView(this, heightTop, binding.backButton, new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showExitTips();
            }
        });
        binding.titleBar.setTitleEllipsizeMid();

        binding.scrollView.setOnObservableScrollViewListener(this);
    }

    private void init(Intent intent) {
        // -1 is the missing-extra default, and any negative id counts as absent.
        long planId = intent.getLongExtra("id", -1);


        mCoursePlanDetail = (CoursePlanDetail) intent.getSerializableExtra("KeyExtras");


        // With neither a plan object nor a usable id there is nothing to show, so the screen
        // closes.
        if (planId < 0 && mCoursePlanDetail == null) {

            finish();
            return;
        }

        // A passed-in plan takes priority over the id and avoids a request; otherwise the detail
        // is fetched with -1 as userPlanId.
        if (mCoursePlanDetail != null) {
            initUIData();
        } else {
            getDetail(planId, -1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        init(intent);
    }

    private void initUIData() {
        binding.setPlanDetail(mCoursePlanDetail);

        // Cleared first so that a second render, after onNewIntent or a fetch, does not append
        // duplicate weeks.
        binding.weekContainer.removeAllViews();

        // A null or empty week list leaves the container empty, but the title and scroll reset
        // below still run.
        if (!CollectionUtils.isEmpty(mCoursePlanDetail.weeks)) {

            int weekNums = mCoursePlanDetail.weeks.size();
            int index = 0;

            for (PlanScheduleWeek planScheduleWeek : mCoursePlanDetail.weeks) {
                // one week in milliseconds per index
                String planDate = mCoursePlanDetail.getPlanDate(mCoursePlanDetail.joinDate + index * 604800000L, 1);

                // Each view receives the total week count and its own zero-based position.
                PlanPreviewWeekView planPreviewWeekView = new PlanPreviewWeekView(this, planDate, planScheduleWeek, weekNums, index);
                binding.weekContainer.addView(planPreviewWeekView);

                index++;
            }
        }


        binding.titleBar.setTitle(mCoursePlanDetail.name);
        // Returns to the top so a reused screen does not keep the previous plan's scroll offset.
        binding.scrollView.scrollTo(0, 0);


    }


    /**
     * A null result shows an error toast and closes the screen, and a failed request also closes
     * it after the callback's own error handling.
     */
    private void getDetail(long planId, long userPlanId) {

        //获取详情
        DataManager.getInstance()
                .getPlanDetail(planId, userPlanId, new ApiCallback<CoursePlanDetail>(viewModel) {
                    @Override
                    public void onSuccess(CoursePlanDetail entity) {

                        if (entity != null) {
                            mCoursePlanDetail = entity;
                            initUIData();
                        } else {
                            ToastTipsView.showToastError("获取数据失败,请重试.");
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        super.onError(message, errorCode);
                        finish();
                    }
                });
    }


    private void showChangePlanDialog() {
        NotifyDialog dialog = new NotifyDialog(PlanPreviewActivity.this, R.string.restart_plan_tips, R.mipmap.ic_replan_tips);
        dialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
            @Override
            public void sure() {
                // A plan with a positive userPlanId is deleted on the server first, and only a
                // successful delete moves on; otherwise the flow restarts directly.
                if (mCoursePlanDetail != null && mCoursePlanDetail.userPlanId > 0) {

                    DataManager.getInstance()
                            .deletePlan(mCoursePlanDetail.userPlanId, new ApiCallback<Object>(viewModel) {
                                @Override
                                public void onSuccess(Object result) {
                                    // Restart opens the first questionnaire step and then tears
                                    // down the plan screens.
                                    startActivity(BasicInfoPlan1Activity.class);
                                    finishAllActivity();
                                }
                            });
                } else {
                    startActivity(BasicInfoPlan1Activity.class);
                    finishAllActivity();
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }

    private void finishAllActivity() {
        if (mExitDialog != null && !mExitDialog.isShowing()) {
            mExitDialog.dismiss();
        }

        // Each call asks AppManager to finish a personalized-plan screen by class, so earlier
        // questionnaire and assessment steps do not remain behind the next screen.
        AppManager.getAppManager().finishActivity(SportStyleQuestionnaireActivity.class);
        AppManager.getAppManager().finishActivity(SportStyleQuestionnaireResultActivity.class);
        AppManager.getAppManager().finishActivity(BasicInfoPlan1Activity.class);
        AppManager.getAppManager().finishActivity(CoursePreferencePlan4Activity.class);
        AppManager.getAppManager().finishActivity(SportsStylePlan2Activity.class);
        AppManager.getAppManager().finishActivity(TrainingFrequencyPlan5Activity.class);
        AppManager.getAppManager().finishActivity(TargetPlan3Activity.class);
        AppManager.getAppManager().finishActivity(AssessmentRecordActivity.class);
        AppManager.getAppManager().finishActivity(AssessmentCourseActivity.class);
        AppManager.getAppManager().finishActivity(PlanInformationActivity.class);

        // This screen closes itself last.
        finish();
    }


    private void joinPlan() {
        // Without a loaded plan there is no id to join, so the tap does nothing.
        if (mCoursePlanDetail == null) {
            return;
        }
        //加入计划
        DataManager.getInstance()
                .joinTrainPlan(mCoursePlanDetail.id, new ApiCallback<CoursePlanDetail>(viewModel) {
                    @Override
                    public void onSuccess(CoursePlanDetail entity) {

                        // When the response has no progress object nothing happens and the user
                        // stays on the preview.
                        if (entity != null && entity.progress != null) {

                            mCoursePlanDetail = entity;

                            Bundle bundle = new Bundle();
                            // The joined plan, including its progress, goes to
                            // CourseTrainPlanActivity under "KeyExtrasData".
                            bundle.putSerializable("KeyExtrasData", mCoursePlanDetail);

                            startActivity(CourseTrainPlanActivity.class, bundle);
                            finishAllActivity();

                        }
                    }
                });


    }

    @Override
    public void initViewObservable() {
        binding.joinButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                joinPlan();


            }
        });
        binding.changePlanButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showChangePlanDialog();
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                showExitTips();

            }
        });
    }

    private void showExitTips() {

        // Built lazily on the first back press; later calls reuse the same dialog and callback.
        if (mExitDialog == null) {
            mExitDialog = new NotifyDialog(this, R.string.exit_plan_pre, R.mipmap.ic_replan_tips);
            mExitDialog.setFinishCallBack(new NotifyDialog.FinishCallBack() {
                @Override
                public void sure() {
                    finishAllActivity();
                }

                @Override
                public void cancel() {

                }
            });

            mExitDialog.create();
        }
        // Prevents a second show when back is pressed while the dialog is already open.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly and leaving requires
        // confirming the dialog.
        showExitTips();
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        binding.titleBar.onObservableScrollViewListener(l, t, oldl, oldt);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plan_preview;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
