package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout layout_summary_free_info, the free training block that activity_training_summary includes, written as
 * the data-binding compiler writes it, with the views that TrainingSummaryActivity reaches.
 */
public class SummaryFreeInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movement_recycler, 1);
    }

    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView movementRecycler;

    private long mDirtyFlags = -1;

    @Nullable
    private com.sysato.taurus.ui.summary.TrainingSummaryViewModel mViewModel;

    public SummaryFreeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SummaryFreeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) root;

        this.movementRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** The summary's view model, whose lists this block's recyclers show. */
    public void setViewModel(@Nullable com.sysato.taurus.ui.summary.TrainingSummaryViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            setViewModel((com.sysato.taurus.ui.summary.TrainingSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.summary.TrainingSummaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            BindingRecyclerViewAdapters.setAdapter(this.movementRecycler, viewModel.freeMovementBinding, viewModel.freeMovements, viewModel.freeMovementAdapter, null, null, null);
        }
    }
}
