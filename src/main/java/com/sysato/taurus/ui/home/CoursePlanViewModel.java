/*
 * Turns its two binding commands into boolean flags in state: refreshCommand sets refreshTrigger
 * to true and loadMoreCommand sets loadMoreTrigger to true, and code that watches a flag must
 * reset it.
 */
package com.sysato.taurus.ui.home;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class CoursePlanViewModel extends BaseViewModel {

    /**
     * PlanState is an inner class, so each instance holds a reference to this view model.
     */
    public CoursePlanViewModel.PlanState state = new CoursePlanViewModel.PlanState();
    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;

    public CoursePlanViewModel(Application application) {
        super(application);
        refreshCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // ObservableBoolean notifies only on a change, so if a watcher never resets the
                // flag to false, later refresh commands send no notification.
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

    public class PlanState {
        public ObservableBoolean refreshTrigger = new ObservableBoolean();
        public ObservableBoolean loadMoreTrigger = new ObservableBoolean();
    }
}
