package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout header_fragment_train_record, written as the data-binding compiler writes it,
 * with the views that TrainingRecoredFragment reaches.
 */
public class HeaderFragmentTrainRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_train_goal, 1);
        sViewsWithIds.put(R.id.tv_train_duration, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.week_layout, 4);
        sViewsWithIds.put(R.id.record_title_layout, 5);
    }

    @NonNull
    public final android.widget.TextView tvTrainGoal;

    @NonNull
    public final android.widget.TextView tvTrainDuration;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout weekLayout;

    @NonNull
    public final android.widget.TextView recordTitleLayout;

    @Nullable
    protected com.sysato.taurus.entity.TrainRecordInfo mMRecord;

    @Nullable
    protected com.sysato.taurus.ui.personal.TrainingRecoredViewModel mViewModel;

    private long mDirtyFlags = -1;

    public HeaderFragmentTrainRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HeaderFragmentTrainRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTrainGoal = (android.widget.TextView) bindings[1];
        this.tvTrainDuration = (android.widget.TextView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.weekLayout = (android.widget.LinearLayout) bindings[4];
        this.recordTitleLayout = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.personal.TrainingRecoredViewModel) variable);
            return true;
        }
        return false;
    }

    public void setMRecord(@Nullable com.sysato.taurus.entity.TrainRecordInfo mRecord) {
        this.mMRecord = mRecord;
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.personal.TrainingRecoredViewModel viewModel) {
        this.mViewModel = viewModel;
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
    }
}
