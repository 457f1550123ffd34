package com.sysato.taurus.ui.personal.shop;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class ShopMallViewModel extends BaseViewModel {

    public ShopMallViewModel(Application application) {
        super(application);
    }

    public RefreshFlags flags = new RefreshFlags();

    public class RefreshFlags {
        public ObservableBoolean refreshRequested = new ObservableBoolean();
        public ObservableBoolean loadMoreRequested = new ObservableBoolean();
    }

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            flags.refreshRequested.set(true);
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            flags.loadMoreRequested.set(true);
        }
    });
}
