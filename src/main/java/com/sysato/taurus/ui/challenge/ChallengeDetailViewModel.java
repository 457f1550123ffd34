/*
 * Holds the loaded challenge detail and a start signal; startChallege sets the signal's flag to
 * true, and the activity observes that flag to run its start checks and then resets it.
 */
package com.sysato.taurus.ui.challenge;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.entity.ChallengeDetail;

public class ChallengeDetailViewModel extends BaseViewModel {

    public ChallengeDetail challengeDetail;

    public StartSignal startSignal=new StartSignal();

    public ChallengeDetailViewModel(Application application) {
        super(application);
    }

    public void startChallege() {
        startSignal.flag.set(true);
    }

    public void finishActivity(){
        finish();
    }

    public void doNothing(){

    }

    public class StartSignal {
        ObservableBoolean flag = new ObservableBoolean();
    }

}
