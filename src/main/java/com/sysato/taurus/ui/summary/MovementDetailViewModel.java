/*
 * Backs the movement detail list: items holds one view model per set, rendered with item_movement
 * through itemBinding and itemAdapter, and linear supplies the list's layout manager.
 * standMovementInfo, set by the activity, feeds the 1RM text and the jump to the 1RM record
 * screen.
 */
package com.sysato.taurus.ui.summary;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.mvvm.base.BaseViewModel;
import com.sysato.mvvm.base.ViewModelOwner;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.StandMovementInfo;

public class MovementDetailViewModel extends BaseViewModel {
    /**
     * An ObservableArrayList reports each addition to its listeners, such as a bound adapter.
     */
    public ObservableList<MovementSetItemViewModel> items = new ObservableArrayList<>();
    public me.tatarka.bindingcollectionadapter2.ItemBinding<MovementSetItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(1, R.layout.item_movement);

    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<MovementSetItemViewModel> itemAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public StandMovementInfo standMovementInfo;

    public boolean isShowRankRM() {
        return false;
    }

    public MovementDetailViewModel(Application application) {
        super(application);
    }

    public MovementDetailViewModel(Application application, ViewModelOwner owner) {
        super(application, owner);
    }

    public void rankRMDetail() {
        Bundle bundle = new Bundle();
        // FreeMovementRecordActivity reads the movement back from the KeyExtras key.
        bundle.putSerializable("KeyExtras", standMovementInfo);
        startActivity(FreeMovementRecordActivity.class, bundle);
    }

    /**
     * 获取运动动作 RM 值
     */
    public String get1RMString() {
        // Requires standMovementInfo to be set; the result and position are joined exactly as they
        // are, with no unit or number formatting.
        return "1RM预测" + standMovementInfo.result + "  超过全球" + standMovementInfo.position + "的人";
    }

    public static me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory linear() {
        return new me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
                // Auto-measure lets the list size itself to its content.
                layoutManager.setAutoMeasureEnabled(true);
                return layoutManager;
            }
        };
    }
}
