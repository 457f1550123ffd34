package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout plan_self_build_item, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class PlanSelfBuildItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_root, 1);
        sViewsWithIds.put(R.id.img_cover, 2);
        sViewsWithIds.put(R.id.img_edit, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tv_train_count, 7);
    }

    @NonNull
    public final android.view.View cardRoot;

    @NonNull
    public final android.widget.ImageView imgCover;

    @NonNull
    public final android.widget.ImageView imgEdit;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTrainCount;

    private long mDirtyFlags = -1;

    @Nullable

    private Object mSelfBuildPlan;

    public PlanSelfBuildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlanSelfBuildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardRoot = (android.view.View) bindings[1];
        this.imgCover = (android.widget.ImageView) bindings[2];
        this.imgEdit = (android.widget.ImageView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvEdit = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvTrainCount = (android.widget.TextView) bindings[7];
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
        if (BR.selfBuildPlan == variableId) {
            setSelfBuildPlan(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelfBuildPlan(@Nullable Object selfBuildPlan) {
        this.mSelfBuildPlan = selfBuildPlan;
    }

    @Nullable
    public Object getSelfBuildPlan() {
        return mSelfBuildPlan;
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
