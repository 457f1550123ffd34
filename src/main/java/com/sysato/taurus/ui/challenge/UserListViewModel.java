/*
 * Backs a user list screen with a bindable list of FollowItemViewModel rows laid out with
 * item_user_follow. It also has two observable tab flags, followTab and fansTab, which both start
 * false. The two commands set one flag and clear the other, so after either has run exactly one
 * tab is marked.
 */
package com.sysato.taurus.ui.challenge;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.FollowItemViewModel;

public class UserListViewModel extends BaseViewModel {
    public ObservableList<FollowItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<FollowItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_user_follow);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public class TabFlags {
        /**
         * Both flags start false until one of the commands runs.
         */
        public ObservableBoolean followTab = new ObservableBoolean();
        public ObservableBoolean fansTab = new ObservableBoolean();
    }

    public TabFlags tabFlags = new TabFlags();

    public UserListViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Sets the follow flag and clears the fans flag, so only one tab is selected.
     */
    public BindingCommand showFollowsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            tabFlags.followTab.set(true);
            tabFlags.fansTab.set(false);
        }
    });

    /**
     * Mirrors showFollowsCommand: it sets the fans flag and clears the follow flag.
     */
    public BindingCommand showFansCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            tabFlags.fansTab.set(true);
            tabFlags.followTab.set(false);
        }
    });
}
