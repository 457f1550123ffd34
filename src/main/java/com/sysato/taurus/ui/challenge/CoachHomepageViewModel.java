package com.sysato.taurus.ui.challenge;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.entity.CoachDetailInfo;

/**
 * Backs a coach's or user's home page: the coach shown, and whether a follow request is being sent.
 */
public class CoachHomepageViewModel extends BaseViewModel {

    public static class FollowState {
        public ObservableBoolean isSubmitting = new ObservableBoolean();
    }

    public CoachDetailInfo coachInfo;
    public FollowState followState = new FollowState();

    public CoachHomepageViewModel(Application application) {
        super(application);
    }
}
