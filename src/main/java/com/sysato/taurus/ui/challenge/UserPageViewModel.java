/*
 * Holds the page data of one user and an observable follow flag. It opens the follow list, the
 * fans list or the profile info screen. The list screens get the mode string under "KeyExtras" and
 * the page info under "KeyExtrasData". They are not opened while pageInfo is null.
 */
package com.sysato.taurus.ui.challenge;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;

public class UserPageViewModel extends BaseViewModel {

    public class FollowState {
        public ObservableBoolean followed = new ObservableBoolean();
    }

    /**
     * Stays null until set from outside. The list launches check for that and return early.
     */
    public UserPageInfo pageInfo;
    public FollowState followState = new FollowState();

    public UserPageViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Only sets the local flag to true, and nothing here clears it.
     */
    public void followOperation() {
        followState.followed.set(true);
    }

    public void startFollowList() {
        // Both list launches open UserListActivity and differ only in the "FOLLOW" or "FANS"
        // value.
        if (pageInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtras", "FOLLOW");
        bundle.putSerializable("KeyExtrasData", pageInfo);
        startActivity(UserListActivity.class, bundle);
    }

    public void startFansList() {
        if (pageInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyExtras", "FANS");
        bundle.putSerializable("KeyExtrasData", pageInfo);
        startActivity(UserListActivity.class, bundle);
    }

    public void startUserProfileInfo() {
        startActivity(UserProfileInfoActivity.class);
    }
}
