/*
 * Turns refresh and load-more commands into the flags in state. CourseFragment watches both flags,
 * acts when one becomes true, and sets it back to false so the next command notifies again.
 */
package com.sysato.taurus.ui.home;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

/**
 * 课程 ViewModel
 */
public class CourseViewModel extends BaseViewModel {

    public CourseViewModel.ViewState state = new CourseViewModel.ViewState();
    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;

    public CourseViewModel(Application application) {
        super(application);
        refreshCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Setting an already-true flag fires no callback, which is why CourseFragment
                // resets it after handling.
                state.refreshTrigger.set(true);
            }
        });
        loadMoreCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                state.loadMoreTrigger.set(true);
            }
        });
    }

    public class ViewState {
       public ObservableBoolean refreshTrigger = new ObservableBoolean();
       public ObservableBoolean loadMoreTrigger = new ObservableBoolean();

    }
}
