/*
 * Intro screen of the personalized plan flow that colours the status bar, closes on back and opens
 * BasicInfoPlan1Activity on start. It stays in the back stack and is later closed by class from
 * PlanPreviewActivity's finishAllActivity.
 */
package com.sysato.taurus.ui.planindividuation;

import android.os.Bundle;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;
import com.sysato.taurus.app.TBaseActivity;
import com.sysato.taurus.ui.planindividuation.ui.BasicInfoPlan1Activity;
import com.sysato.taurus.widget.SafeClickListener;

import unnamed.ActivityPlanInfoBinding;
import unnamed.StatusBarUtils;

/**
 * 个性化计划信息
 */
public class PlanInformationActivity extends TBaseActivity<ActivityPlanInfoBinding, BaseViewModel> {

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.fc_2F2E31), 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initViewObservable() {
        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                finish();
            }
        });
        binding.startButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {

                // Opened without finishing this screen, so back from the first step returns here.
                startActivity(BasicInfoPlan1Activity.class);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plan_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
