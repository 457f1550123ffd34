package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout training_team_reservation, written as the data-binding compiler writes it: a group class open for reservation: label, member badge, reserve button and joined avatars.
 */
public class TrainingTeamReservationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.tv_member, 2);
        sViewsWithIds.put(R.id.btn_reservation, 3);
        sViewsWithIds.put(R.id.iv_overlap, 4);
    }

    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvMember;

    @NonNull
    public final android.widget.TextView btnReservation;

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView ivOverlap;

    @Nullable
    protected com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex mViewModel;

    private long mDirtyFlags = -1;

    public TrainingTeamReservationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrainingTeamReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvLabel = (android.widget.TextView) bindings[1];
        this.tvMember = (com.sysato.taurus_common.widget.TaurusTextView) bindings[2];
        this.btnReservation = (android.widget.TextView) bindings[3];
        this.ivOverlap = (com.sysato.taurus_common.widget.ImageOverlapView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex getViewModel() {
        return mViewModel;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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

    @NonNull
    public static TrainingTeamReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.training_team_reservation, root, attachToRoot);
    }

    @NonNull
    public static TrainingTeamReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.training_team_reservation, null, false);
    }

    @NonNull
    public static TrainingTeamReservationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
