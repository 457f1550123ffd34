/*
 * Holds an observable item list, a row layout and a recycler adapter for a data-bound list, plus a
 * way to close the screen.
 */
package com.sysato.taurus.ui.summary;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PowerEvaluationViewModel extends BaseViewModel {
    public ObservableList<Object> items = new ObservableArrayList<>();
    /**
     * Binds each item to binding variable id 1 in item_power_evaluation.
     */
    public ItemBinding<Object> itemBinding = ItemBinding.of(1, R.layout.item_power_evaluation);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<Object> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public PowerEvaluationViewModel(Application application) {
        super(application);
    }

    /**
     * Delegates to BaseViewModel.finish.
     */
    public void finishActivity() {
        finish();
    }
}
