package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus.R;

/**
 * Binding for layout activity_dev_room_message, written as the data-binding compiler writes it:
 * the root is the container, and the six buttons the screen reaches are found by id.
 */
public class DevRoomMessageBinding extends ActivityDevRoomMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_join, 1);
        sViewsWithIds.put(R.id.btn_leave, 2);
        sViewsWithIds.put(R.id.btn_msg_room_start, 3);
        sViewsWithIds.put(R.id.btn_subscribe, 4);
        sViewsWithIds.put(R.id.btn_publish, 5);
        sViewsWithIds.put(R.id.btn_publish_default_broadcast, 6);
    }

    private long mDirtyFlags = -1;

    public DevRoomMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DevRoomMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4],
            (Button) bindings[5], (Button) bindings[6], null, null, null, null, null, (LinearLayout) bindings[0], null);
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
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        this.mViewModel = viewModel;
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
