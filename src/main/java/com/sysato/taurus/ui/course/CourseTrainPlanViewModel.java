/*
 * View model for the training plan screen; it adds only finishActivity, which calls the base
 * finish().
 */
package com.sysato.taurus.ui.course;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;

public class CourseTrainPlanViewModel extends BaseViewModel {


    public CourseTrainPlanViewModel(Application application) {
        super(application);
    }

    /**finish当前页面*/
    public void finishActivity() {
        finish();
    }
}
