package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_body_injury, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class ActivityBodyInjuryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_injury, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInjury;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.Button btnNext;

    private long mDirtyFlags = -1;
    @Nullable
    protected com.sysato.taurus.ui.login.BodyInjuryViewModel mViewModel;

    public ActivityBodyInjuryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBodyInjuryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvInjury = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.ivCheck = (android.widget.ImageView) bindings[2];
        this.btnNext = (android.widget.Button) bindings[3];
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
            this.mViewModel = (com.sysato.taurus.ui.login.BodyInjuryViewModel) variable;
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
        final com.sysato.taurus.ui.login.BodyInjuryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            btnNext.setOnClickListener(v -> viewModel.next());
        }
    }
}
