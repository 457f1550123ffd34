package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_reserve_result, written as the data-binding compiler writes it,
 * with the views that ReserveResultActivity reaches.
 */
public class ReserveResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paid_status_view, 1);
        sViewsWithIds.put(R.id.paying_status_view, 2);
        sViewsWithIds.put(R.id.paid_tips_view, 3);
        sViewsWithIds.put(R.id.paying_tips_view, 4);
        sViewsWithIds.put(R.id.order_detail_button, 5);
        sViewsWithIds.put(R.id.invitation_code_button, 6);
    }

    @NonNull
    public final android.widget.TextView paidStatusView;

    @NonNull
    public final android.widget.TextView payingStatusView;

    @NonNull
    public final android.widget.TextView paidTipsView;

    @NonNull
    public final android.widget.TextView payingTipsView;

    @NonNull
    public final android.widget.TextView orderDetailButton;

    @NonNull
    public final android.widget.TextView invitationCodeButton;

    private long mDirtyFlags = -1;

    public ReserveResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReserveResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.paidStatusView = (android.widget.TextView) bindings[1];
        this.payingStatusView = (android.widget.TextView) bindings[2];
        this.paidTipsView = (android.widget.TextView) bindings[3];
        this.payingTipsView = (android.widget.TextView) bindings[4];
        this.orderDetailButton = (android.widget.TextView) bindings[5];
        this.invitationCodeButton = (android.widget.TextView) bindings[6];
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
