package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_complete_birth, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class ActivityCompleteBirthBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_birthday, 1);
        sViewsWithIds.put(R.id.iv_male, 2);
        sViewsWithIds.put(R.id.iv_female, 3);
        sViewsWithIds.put(R.id.tv_height, 4);
        sViewsWithIds.put(R.id.ruler_height, 5);
        sViewsWithIds.put(R.id.tv_weight, 6);
        sViewsWithIds.put(R.id.ruler_weight, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }

    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.ImageView ivMale;
    @NonNull
    public final android.widget.ImageView ivFemale;
    @NonNull
    public final android.widget.TextView tvHeight;
    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView rulerHeight;
    @NonNull
    public final android.widget.TextView tvWeight;
    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView rulerWeight;
    @NonNull
    public final android.widget.TextView btnNext;

    private long mDirtyFlags = -1;
    @Nullable
    protected com.sysato.taurus.ui.login.CompleteBirthViewModel mViewModel;

    public ActivityCompleteBirthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteBirthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBirthday = (android.widget.TextView) bindings[1];
        this.ivMale = (android.widget.ImageView) bindings[2];
        this.ivFemale = (android.widget.ImageView) bindings[3];
        this.tvHeight = (android.widget.TextView) bindings[4];
        this.rulerHeight = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[5];
        this.tvWeight = (android.widget.TextView) bindings[6];
        this.rulerWeight = (com.sysato.taurus_common.widget.DecimalScaleRulerView) bindings[7];
        this.btnNext = (android.widget.TextView) bindings[8];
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
        // 1 is the id the activity hands its view model under (initVariableId); the layout's
        // clicks go to it.
        if (1 == variableId) {
            this.mViewModel = (com.sysato.taurus.ui.login.CompleteBirthViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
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
        final com.sysato.taurus.ui.login.CompleteBirthViewModel viewModel = mViewModel;
        if (viewModel != null) {
            ivMale.setOnClickListener(v -> viewModel.changeSex(true));
            ivFemale.setOnClickListener(v -> viewModel.changeSex(false));
            tvBirthday.setOnClickListener(v -> viewModel.showBirthDialog());
            btnNext.setOnClickListener(v -> viewModel.next());
        }
    }
}
