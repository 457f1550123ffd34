/*
 * Minimal view model for the plan preview, whose finishActivity only delegates to the base finish.
 */
package com.sysato.taurus.ui.plan;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;

/**
 * 计划预览
 */
public class PlanPreviewViewModel extends BaseViewModel {
    public PlanPreviewViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

}
