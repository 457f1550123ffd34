/*
 * Holds observable flags for a power tab and a slim tab, each set to true by its own binding
 * command; no shown code resets either to false.
 */
package com.sysato.taurus.ui.presale.product;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.sysato.mvvm.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class ProductViewModel extends BaseViewModel {
    public ProductViewModel(Application application) {
        super(application);
    }

    public class TabState {
        public ObservableBoolean powerSelected = new ObservableBoolean();
        public ObservableBoolean slimSelected = new ObservableBoolean();

    }

    public TabState tabState = new TabState();


    /**
     * Setting only powerSelected leaves slimSelected unchanged, so both flags can be true at once.
     */
    public BindingCommand powerClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            tabState.powerSelected.set(true);
        }
    });

    public BindingCommand slimClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            tabState.slimSelected.set(true);
        }
    });


}
