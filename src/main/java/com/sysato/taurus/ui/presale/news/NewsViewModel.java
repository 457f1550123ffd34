/*
 * Holds the news screen's two bound commands. Each command only raises a boolean in uiEvents, and
 * the fragment observing those flags does the loading and then sets them back to false.
 */
package com.sysato.taurus.ui.presale.news;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class NewsViewModel extends BaseViewModel {

    public NewsViewModel.UiEvents uiEvents = new NewsViewModel.UiEvents();
    public NewsViewModel(Application application) {
        super(application);
    }

    public class UiEvents {
        /**
         * ObservableBoolean notifies only on a real change, so a command that fires while its flag
         * is still true produces no new event until the observer resets it.
         */
        public ObservableBoolean refreshRequest = new ObservableBoolean();
        public ObservableBoolean loadMoreRequest = new ObservableBoolean();
    }


    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.refreshRequest.set(true);
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.loadMoreRequest.set(true);
        }
    });

}
