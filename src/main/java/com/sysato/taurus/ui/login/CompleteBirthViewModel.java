/*
 * Holds the PersonalInfo that CompleteBirthActivity fills and turns taps into UiState flags that
 * the activity observes. next forwards the profile to ExerciseGoalActivity under "KeyExtras".
 */
package com.sysato.taurus.ui.login;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.entity.PersonalInfo;

public class CompleteBirthViewModel extends BaseViewModel {

    /**
     * Null until CompleteBirthActivity.initData assigns it, so changeSex and next must not run
     * before that.
     */
    public PersonalInfo personalInfo = null;
    public UiState state = new UiState();

    public CompleteBirthViewModel(Application application) {
        super(application);
    }

    public void changeSex(boolean isMale) {
        personalInfo.gender = isMale ? "MALE" : "FEMALE";
        // Gender is written before the flag is raised, so the observer, which reads isMale(), sees
        // the new value.
        state.genderChanged.set(true);
    }

    public void showBirthDialog() {
        state.birthDialogRequested.set(true);
    }

    public void startLogin() {
        state.loginRequested.set(true);
    }

    public void next() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtras", personalInfo);
        startActivity(ExerciseGoalActivity.class, bundle);
    }

    public class UiState {
        ObservableBoolean genderChanged = new ObservableBoolean();
        ObservableBoolean birthDialogRequested = new ObservableBoolean();
        ObservableBoolean loginRequested = new ObservableBoolean();
    }
}
