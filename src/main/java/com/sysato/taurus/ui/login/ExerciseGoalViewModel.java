/*
 * Moves from goal selection to the injury step: next loads injury types through DataManager and
 * filters them with InjuryType.fiterNone. It then opens BodyInjuryActivity with that list under
 * "KeyExtrasData" and the profile under "KeyExtras". The activity is opened only from onSuccess.
 */
package com.sysato.taurus.ui.login;

import android.app.Application;
import android.os.Bundle;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.entity.InjuryType;
import com.sysato.taurus.entity.PersonalInfo;

import java.io.Serializable;
import java.util.List;

import unnamed.ApiCallback;

public class ExerciseGoalViewModel extends BaseViewModel {
    public PersonalInfo personalInfo;

    public ExerciseGoalViewModel(Application application) {
        super(application);
    }

    public void next() {
        DataManager.getInstance().getInjuryType(new ApiCallback<List<InjuryType>>(this) {
            @Override
            public void onSuccess(List<InjuryType> datas) {
                List<InjuryType> newTypeList = InjuryType.fiterNone(datas);

                Bundle bundle = new Bundle();
                // The cast needs the filtered list to be Serializable at runtime, otherwise it
                // throws ClassCastException.
                bundle.putSerializable("KeyExtrasData", (Serializable) newTypeList);
                bundle.putSerializable("KeyExtras", personalInfo);
                startActivity(BodyInjuryActivity.class, bundle);
            }

            @Override
            public boolean isShowDialog() {
                return true;
            }
        });
    }
}
