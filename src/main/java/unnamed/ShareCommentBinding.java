package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout taurus_dialog_share_comment, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class ShareCommentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.wechat_friends, 2);
        sViewsWithIds.put(R.id.wechat_moments, 3);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle header;
    @NonNull
    public final com.jalderen.taurus_share.ShareView wechatFriends;
    @NonNull
    public final com.jalderen.taurus_share.ShareView wechatMoments;

    private long mDirtyFlags = -1;

    public ShareCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.header = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[1];
        this.wechatFriends = (com.jalderen.taurus_share.ShareView) bindings[2];
        this.wechatMoments = (com.jalderen.taurus_share.ShareView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShareCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.taurus_dialog_share_comment, root, attachToRoot);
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
