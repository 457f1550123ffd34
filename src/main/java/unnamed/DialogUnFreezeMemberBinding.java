package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_un_freeze_member, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable it is given.
 */
public class DialogUnFreezeMemberBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm, 1);
        sViewsWithIds.put(R.id.img_un_freeze_succ, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.un_freeze_layout, 4);
        sViewsWithIds.put(R.id.un_freeze_layout_confirm, 5);
        sViewsWithIds.put(R.id.un_freeze_member, 6);
        sViewsWithIds.put(R.id.un_freeze_member_tip, 7);
    }

    @NonNull
    public final android.widget.TextView confirm;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgUnFreezeSucc;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.view.View unFreezeLayout;

    @NonNull
    public final android.view.View unFreezeLayoutConfirm;

    @NonNull
    public final android.view.View unFreezeMember;

    @NonNull
    public final android.widget.TextView unFreezeMemberTip;

    private long mDirtyFlags = -1;

    public DialogUnFreezeMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogUnFreezeMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirm = (android.widget.TextView) bindings[1];
        this.imgUnFreezeSucc = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[3];
        this.unFreezeLayout = (android.view.View) bindings[4];
        this.unFreezeLayoutConfirm = (android.view.View) bindings[5];
        this.unFreezeMember = (android.view.View) bindings[6];
        this.unFreezeMemberTip = (android.widget.TextView) bindings[7];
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
