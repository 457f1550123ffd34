package com.sysato.taurus.ui.challenge;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.entity.CoachDetailInfo;
import com.sysato.taurus.entity.UserPageInfo;

import unnamed.RoleUtils;

/**
 * Backs a coach's or user's home page: the coach or user shown, whether the account is deleted, whether a
 * follow request is being sent, and the page's button actions.
 */
public class CoachHomepageViewModel extends BaseViewModel {

    public static class FollowState {
        public ObservableBoolean isSubmitting = new ObservableBoolean();
    }

    /** What the page's buttons ask for: following the user, opening the membership level. */
    public static class Actions {
        public ObservableBoolean followClick = new ObservableBoolean();
        public MutableLiveData<Void> membershipClick = new MutableLiveData<>();
    }

    public CoachDetailInfo coachInfo;
    public UserPageInfo userPageInfo;
    public ObservableBoolean isDeleted = new ObservableBoolean();
    public FollowState followState = new FollowState();
    public Actions actions = new Actions();

    public CoachHomepageViewModel(Application application) {
        super(application);
    }

    /** True for an official account, which has no membership level to open. */
    public boolean isOfficialRole() {
        return userPageInfo != null && RoleUtils.Companion.isOfficialRole(userPageInfo.roles);
    }
}
