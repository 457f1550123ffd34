/*
 * Plain view model for the 1RM record screen, where finishActivity calls the base class finish.
 */
package com.sysato.taurus.ui.summary;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;

public class FreeMovementRecordViewModel extends BaseViewModel {

    public FreeMovementRecordViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }
}
