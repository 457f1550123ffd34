/*
 * Exposes refresh and load-more commands that do nothing but set flags in uiEvents to true.
 * CourseListActivity observes those flags, performs the loading and resets them to false.
 */
package com.sysato.taurus.ui.course;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class CourseListViewModel extends BaseViewModel {
    /**
     * Bound as an action that only raises refreshEvent; the page reset and the request happen in
     * the activity.
     */
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.refreshEvent.set(true);
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.loadMoreEvent.set(true);
        }
    });

    public CourseListUiEvents uiEvents = new CourseListUiEvents();

    public CourseListViewModel(@NonNull Application application) {
        super(application);
    }

    public CourseListViewModel(@NonNull Application application, ViewModelOwner model) {
        super(application, model);
    }

    /**
     * The flags must be reset after handling, because ObservableBoolean notifies only when its
     * value changes.
     */
    public class CourseListUiEvents {
        public ObservableBoolean refreshEvent = new ObservableBoolean();
        public ObservableBoolean loadMoreEvent = new ObservableBoolean();
    }
}
