/*
 * Binds a PlanHighQualityViewModel to a list screen through a bit mask of pending changes that
 * executeBindings copies and clears. Bit 1 is set when the watched plan list reports a change, bit
 * 2 when a new view model is set, and bit 4 by invalidateAll for the one-time recycler setup. Each
 * pass reads the list, item binding and adapter from the view model, registers the list in slot 0
 * for change callbacks, and hands all three to the recycler adapter helper. The private
 * constructor maps the views and ends with invalidateAll, so the first pass also runs the setup.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.plan.model.PlanHighQualityViewModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class HighQualityPlanListBinding extends PlanHighQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Each entry places the view with that id at the given index of the array returned by
        // mapBindings; indexes 2 to 6 feed the superclass constructor.
        viewsWithIds.put(2131363579, 2);
        viewsWithIds.put(R.id.plan_none_high_quality, 3);
        viewsWithIds.put(2131362844, 4);
        viewsWithIds.put(R.id.v_skeleton, 5);
        viewsWithIds.put(2131362555, 6);
    }

    @SuppressWarnings("RedundantCast")
    public HighQualityPlanListBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6 read by the
        // private constructor.
        this(
            dbComponent,
            root,
            ViewDataBinding.mapBindings(dbComponent, root, 7, includes, viewsWithIds)
        );
    }

    private boolean onChangeViewModelMObservableHighQualityPlanMineList(ObservableList<PlanHighQualityCard> viewmodelmObservableHighQualityPlanMineList, int securityToken) {
        // Only field id 0 marks bit 1; any other id returns false, so no rebind is scheduled for
        // it.
        if (securityToken != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = 0;
        }
        PlanHighQualityViewModel viewModel = this.viewModel;
        ObservableList viewModelMObservableHighQualityPlanMineList = null;
        ItemBinding viewModelMItemHighQualityPlanMineBinding = null;
        BindingRecyclerViewAdapter viewModelMAdapter = null;
        // Mask 0x7 covers a list change, a new view model or a full invalidate, and any of them
        // rereads all three values; with a null view model all three stay null.
        if ((dirtyFlagsLocal & ((0x7L))) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mItemHighQualityPlanMineBinding
                        viewModelMItemHighQualityPlanMineBinding = viewModel.getMItemHighQualityPlanMineBinding();
                        // read viewModel.mAdapter
                        viewModelMAdapter = viewModel.getMAdapter();
                        // read viewModel.mObservableHighQualityPlanMineList
                        viewModelMObservableHighQualityPlanMineList = viewModel.getMObservableHighQualityPlanMineList();
                    }
                    // Slot 0 now watches the current list, and passing null or another list drops
                    // the watch on the old one, so a replaced list no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelMObservableHighQualityPlanMineList);
        }
        // Bit 4 comes only from invalidateAll, so animator removal, the linear layout manager and
        // the vertical line manager are applied once per full invalidate, not on each list change.
        if ((dirtyFlagsLocal & ((0x4L))) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
            RecyclerViewBindingAdapter.setLineManager(this.recyclerView, LineManagers.vertical());
        }
        if ((dirtyFlagsLocal & ((0x7L))) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelMItemHighQualityPlanMineBinding, viewModelMObservableHighQualityPlanMineList, viewModelMAdapter, null, null, null);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, because bit 4 alone also passes both 0x7 checks in
                // executeBindings and so triggers a complete pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMObservableHighQualityPlanMineList((ObservableList) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows this binding does not take
        // it.
        if (BR.viewModel == variableId) {
            setViewModel((PlanHighQualityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlanHighQualityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 falls inside 0x7 but not 0x4, so a new view model rebinds the adapter without
            // repeating the recycler setup.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private HighQualityPlanListBinding(@NonNull DataBindingComponent dbComponent, @NonNull View root, @NonNull final Object[] bindings) {
        // 1 is the number of observable slots, matching the single registration in slot 0; the
        // array indexes are passed in the order of the superclass parameters.
        super(dbComponent, root, 1, (ErrorRetryView) bindings[6], (RecyclerView) bindings[1], (TaurusRefreshLayout) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[3], (View) bindings[5]);
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees a fully built object and performs the one-time
        // recycler setup.
        invalidateAll();
    }
}
