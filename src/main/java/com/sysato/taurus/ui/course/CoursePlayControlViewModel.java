/*
 * Holds the play button's text as an observable string and raises playEvent when playControl is
 * invoked. The flag is only ever set to true here, so whoever observes it must reset it to catch
 * the next press.
 */
package com.sysato.taurus.ui.course;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;

public class CoursePlayControlViewModel extends BaseViewModel {

    /**
     * Starts as an empty string, so bound views never receive null.
     */
    public ObservableField<String> playText = new ObservableField<>("");

    public PlayControlUiEvents uiEvents = new PlayControlUiEvents();

    public CoursePlayControlViewModel(@NonNull Application application) {
        super(application);
    }

    public CoursePlayControlViewModel(@NonNull Application application, ViewModelOwner model) {
        super(application, model);
    }
    /**
     * The View parameter fits a data-binding click handler; it is not read.
     */
    public void playControl(View view) {
        uiEvents.playEvent.set(true);
    }

    public class PlayControlUiEvents {
        public ObservableBoolean playEvent = new ObservableBoolean();
    }
}
