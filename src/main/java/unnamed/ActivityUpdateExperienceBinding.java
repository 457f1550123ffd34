package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_update_experience, written as the data-binding compiler writes it,
 * with the views that UpdateExperienceActivity reaches.
 */
public class ActivityUpdateExperienceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.layout_novice, 2);
        sViewsWithIds.put(R.id.layout_veteran, 3);
        sViewsWithIds.put(R.id.layout_expert, 4);
        sViewsWithIds.put(R.id.tv_novice, 5);
        sViewsWithIds.put(R.id.tv_novice_desc, 6);
        sViewsWithIds.put(R.id.tv_veteran, 7);
        sViewsWithIds.put(R.id.tv_veteran_desc, 8);
        sViewsWithIds.put(R.id.tv_expert, 9);
        sViewsWithIds.put(R.id.tv_expert_desc, 10);
    }

    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.view.View layoutNovice;
    @NonNull
    public final android.view.View layoutVeteran;
    @NonNull
    public final android.view.View layoutExpert;
    @NonNull
    public final android.widget.TextView tvNovice;
    @NonNull
    public final android.widget.TextView tvNoviceDesc;
    @NonNull
    public final android.widget.TextView tvVeteran;
    @NonNull
    public final android.widget.TextView tvVeteranDesc;
    @NonNull
    public final android.widget.TextView tvExpert;
    @NonNull
    public final android.widget.TextView tvExpertDesc;

    private long mDirtyFlags = -1;

    public ActivityUpdateExperienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateExperienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnNext = (android.widget.Button) bindings[1];
        this.layoutNovice = (android.view.View) bindings[2];
        this.layoutVeteran = (android.view.View) bindings[3];
        this.layoutExpert = (android.view.View) bindings[4];
        this.tvNovice = (android.widget.TextView) bindings[5];
        this.tvNoviceDesc = (android.widget.TextView) bindings[6];
        this.tvVeteran = (android.widget.TextView) bindings[7];
        this.tvVeteranDesc = (android.widget.TextView) bindings[8];
        this.tvExpert = (android.widget.TextView) bindings[9];
        this.tvExpertDesc = (android.widget.TextView) bindings[10];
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
    }
}
