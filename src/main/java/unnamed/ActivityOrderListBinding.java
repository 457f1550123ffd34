package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_order_list, written as the data-binding compiler writes it,
 * with the views that OrderListActivity reaches.
 */
public class ActivityOrderListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.order_recycler_view, 2);
        sViewsWithIds.put(R.id.customer_service_button, 3);
        sViewsWithIds.put(R.id.invitation_code_layout, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.empty_tip, 6);
        sViewsWithIds.put(R.id.order_header, 7);
        sViewsWithIds.put(R.id.invitation_code_text, 8);
        sViewsWithIds.put(R.id.im_icon, 9);
    }

    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderRecyclerView;

    @NonNull
    public final android.view.View customerServiceButton;

    @NonNull
    public final android.view.View invitationCodeLayout;

    @NonNull
    public final com.sysato.taurus.widget.EmptyView emptyView;

    @NonNull
    public final android.view.View emptyTip;

    @NonNull
    public final android.view.View orderHeader;

    @NonNull
    public final android.widget.TextView invitationCodeText;

    @NonNull
    public final android.view.View imIcon;

    private long mDirtyFlags = -1;

    public ActivityOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.orderRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.customerServiceButton = (android.view.View) bindings[3];
        this.invitationCodeLayout = (android.view.View) bindings[4];
        this.emptyView = (com.sysato.taurus.widget.EmptyView) bindings[5];
        this.emptyTip = (android.view.View) bindings[6];
        this.orderHeader = (android.view.View) bindings[7];
        this.invitationCodeText = (android.widget.TextView) bindings[8];
        this.imIcon = (android.view.View) bindings[9];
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
