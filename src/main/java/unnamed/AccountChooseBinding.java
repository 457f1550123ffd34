package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout choose_db_account (the merge-account choice on the change-phone page), written as the
 * data-binding compiler writes it for a layout whose views are bound by id.
 */
public class AccountChooseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTargetAvatar, 1);
        sViewsWithIds.put(R.id.tvTargetName, 2);
        sViewsWithIds.put(R.id.tvTargetPhone, 3);
        sViewsWithIds.put(R.id.ivCurrentAvatar, 4);
        sViewsWithIds.put(R.id.tvCurrentName, 5);
        sViewsWithIds.put(R.id.tvCurrentPhone, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
        sViewsWithIds.put(R.id.tvRefuse, 8);
    }

    @NonNull
    public final ImageView ivTargetAvatar;

    @NonNull
    public final TextView tvTargetName;

    @NonNull
    public final TextView tvTargetPhone;

    @NonNull
    public final ImageView ivCurrentAvatar;

    @NonNull
    public final TextView tvCurrentName;

    @NonNull
    public final TextView tvCurrentPhone;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvRefuse;

    private long mDirtyFlags = -1;

    public AccountChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AccountChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivTargetAvatar = (ImageView) bindings[1];
        this.tvTargetName = (TextView) bindings[2];
        this.tvTargetPhone = (TextView) bindings[3];
        this.ivCurrentAvatar = (ImageView) bindings[4];
        this.tvCurrentName = (TextView) bindings[5];
        this.tvCurrentPhone = (TextView) bindings[6];
        this.tvConfirm = (TextView) bindings[7];
        this.tvRefuse = (TextView) bindings[8];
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
