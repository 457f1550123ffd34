package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout level_upgrade, written as the data-binding compiler writes it,
 * with the views that LevelUpgradeDialog reaches.
 */
public class LevelUpgradeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_image, 1);
        sViewsWithIds.put(R.id.level_forward_percent_tip, 2);
        sViewsWithIds.put(R.id.exit_button, 3);
        sViewsWithIds.put(R.id.check_privilege_button, 4);
    }

    @NonNull
    public final android.widget.ImageView levelImage;
    @NonNull
    public final android.widget.TextView levelForwardPercentTip;
    @NonNull
    public final View exitButton;
    @NonNull
    public final View checkPrivilegeButton;

    private long mDirtyFlags = -1;

    public LevelUpgradeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LevelUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.levelImage = (android.widget.ImageView) bindings[1];
        this.levelForwardPercentTip = (android.widget.TextView) bindings[2];
        this.exitButton = (View) bindings[3];
        this.checkPrivilegeButton = (View) bindings[4];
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
