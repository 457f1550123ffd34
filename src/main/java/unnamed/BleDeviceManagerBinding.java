package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_ble_device_manager, written as the data-binding compiler writes it,
 * with the views that BleDeviceManagerActivity reaches.
 */
public class BleDeviceManagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_time_text, 1);
        sViewsWithIds.put(R.id.heart_rate_image, 2);
        sViewsWithIds.put(R.id.volume_view, 3);
        sViewsWithIds.put(R.id.brightness_view, 4);
    }

    @NonNull
    public final android.widget.TextView systemTimeText;

    @NonNull
    public final android.widget.ImageView heartRateImage;

    @NonNull
    public final android.view.View volumeView;

    @NonNull
    public final android.view.View brightnessView;

    @Nullable
    protected com.sysato.taurus.entity.DeviceInfo mDeviceInfo;

    @Nullable
    protected java.lang.String mSerial;

    @Nullable
    protected java.lang.String mVersionName;

    @Nullable
    protected java.lang.String mWifiName;

    private long mDirtyFlags = -1;

    public BleDeviceManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BleDeviceManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.systemTimeText = (android.widget.TextView) bindings[1];
        this.heartRateImage = (android.widget.ImageView) bindings[2];
        this.volumeView = (android.view.View) bindings[3];
        this.brightnessView = (android.view.View) bindings[4];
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

    public void setDeviceInfo(@Nullable com.sysato.taurus.entity.DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    public void setSerial(@Nullable java.lang.String serial) {
        this.mSerial = serial;
    }

    public void setVersionName(@Nullable java.lang.String versionName) {
        this.mVersionName = versionName;
    }

    public void setWifiName(@Nullable java.lang.String wifiName) {
        this.mWifiName = wifiName;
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
