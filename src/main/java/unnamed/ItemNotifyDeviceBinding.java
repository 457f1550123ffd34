package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceListDialog;

/**
 * Binding for layout item_notify_device, a row of NotifyDeviceListDialog: the device's name, a mark while it is the
 * selected one, and a tap that hands it to the dialog's listener (personal devices only; public rows get none).
 */
public class ItemNotifyDeviceBinding extends ViewDataBinding {

    private final TextView nameView;
    private final View selectedMark;
    private long mDirtyFlags = -1;

    @Nullable
    private SportNotificationDeviceEntity mNotifyDeviceEntity;
    @Nullable
    private NotifyDeviceListDialog.DeviceSelectListener mListener;

    public ItemNotifyDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemNotifyDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        selectedMark = (View) bindings[2];
        selectedMark.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (mListener != null && mNotifyDeviceEntity != null) {
                mListener.onSelect(mNotifyDeviceEntity);
            }
        });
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
        if (BR.notifyDeviceEntity == variableId) {
            setNotifyDeviceEntity((SportNotificationDeviceEntity) variable);
        } else if (BR.listener == variableId) {
            mListener = (NotifyDeviceListDialog.DeviceSelectListener) variable;
        } else {
            return false;
        }
        return true;
    }

    public void setNotifyDeviceEntity(@Nullable SportNotificationDeviceEntity notifyDeviceEntity) {
        this.mNotifyDeviceEntity = notifyDeviceEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public SportNotificationDeviceEntity getNotifyDeviceEntity() {
        return mNotifyDeviceEntity;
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
        SportNotificationDeviceEntity entity = mNotifyDeviceEntity;
        nameView.setText(entity == null ? null : entity.getDeviceName());
        selectedMark.setVisibility(entity != null && entity.getSelectItem() ? View.VISIBLE : View.INVISIBLE);
    }
}
