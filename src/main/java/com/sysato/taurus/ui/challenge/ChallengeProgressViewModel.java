package com.sysato.taurus.ui.challenge;

import android.app.Application;

import com.sysato.mvvm.base.BaseViewModel;

/**
 * The challenge progress page's view model: it carries the page's loading dialogs.
 */
public class ChallengeProgressViewModel extends BaseViewModel {

    public ChallengeProgressViewModel(Application application) {
        super(application);
    }
}
