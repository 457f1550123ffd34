/*
 * Backs a record list: the bound RecyclerView shows the records list, ItemBinding pairs each
 * MeasureItemViewModel with the item_sport_ability_record layout, and the shared adapter is
 * exposed for the layout.
 */
package com.sysato.taurus.ui.planindividuation;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.taurus.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AssessmentRecordViewModel extends BaseViewModel {
    /**
     * Observable, so adding or removing items updates the bound list without extra calls.
     */
    public ObservableList<MeasureItemViewModel> records = new ObservableArrayList<>();
    public ItemBinding<MeasureItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_sport_ability_record);
    //适配器
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<MeasureItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public AssessmentRecordViewModel(Application application) {
        super(application);

    }
}
