/*
 * View model for the settings screen that adds only finishActivity, a public wrapper calling the
 * base class finish method.
 */
package com.sysato.taurus.ui.personal;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

public class SettingViewModel extends BaseViewModel {

    public SettingViewModel(Application application) {
        super(application);
    }

    public SettingViewModel(Application application, ViewModelOwner viewModelOwner) {
        super(application, viewModelOwner);
    }

    public void finishActivity() {
        finish();
    }
}
