package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_train_plan, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class TrainPlanBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_recycler_view, 1);
        sViewsWithIds.put(R.id.minutes_recycler_view, 2);
        sViewsWithIds.put(R.id.minutes_unit_view, 3);
        sViewsWithIds.put(R.id.right_button, 4);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView daysRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView minutesRecyclerView;

    @NonNull
    public final android.view.View minutesUnitView;

    @NonNull
    public final android.view.View rightButton;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    private long mDirtyFlags = -1;

    public TrainPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrainPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.daysRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.minutesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.minutesUnitView = (android.view.View) bindings[3];
        this.rightButton = (android.view.View) bindings[4];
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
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
