package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout layout_summary_personal_info, the personal course block that activity_training_summary includes, written as
 * the data-binding compiler writes it, with the views that TrainingSummaryActivity reaches.
 */
public class SummaryPersonalInfoBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.completeness_view, 1);
        sViewsWithIds.put(R.id.section_recycler, 2);
        sViewsWithIds.put(R.id.movement_recycler, 3);
    }

    @NonNull
    public final android.widget.LinearLayout root;

    @NonNull
    public final com.sysato.taurus.widget.CircleRingProgress completenessView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionRecycler;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView movementRecycler;

    private long mDirtyFlags = -1;

    @Nullable
    private com.sysato.taurus.ui.summary.TrainingSummaryViewModel mViewModel;

    public SummaryPersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SummaryPersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) root;
        this.completenessView = (com.sysato.taurus.widget.CircleRingProgress) bindings[1];
        this.sectionRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.movementRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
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
            BindingRecyclerViewAdapters.setAdapter(this.sectionRecycler, viewModel.personalSegmentBinding, viewModel.personalSegments, viewModel.personalSegmentAdapter, null, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.movementRecycler, viewModel.personalMovementBinding, viewModel.personalMovements, viewModel.personalMovementAdapter, null, null, null);
        }
    }
}
