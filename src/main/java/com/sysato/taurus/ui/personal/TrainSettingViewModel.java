/*
 * Provides four navigation actions, each opening one separate training settings screen
 * (experience, goal, plan or injury) through the base view model's startActivity, with no state
 * kept between calls.
 */
package com.sysato.taurus.ui.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.mvvm.base.BaseViewModel;

public class TrainSettingViewModel extends BaseViewModel {

    public TrainSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void choiceTrainExper(){
        startActivity(TrainExperienceActivity.class);
    }

    public void choiceTrainGoal(){
        startActivity(TrainGoalActivity.class);
    }

    public void choiceTrainPlan(){
        startActivity(TrainPlanActivity.class);
    }

    public void choiceInjury(){
        startActivity(PersonalInjuryActivity.class);
    }

}
