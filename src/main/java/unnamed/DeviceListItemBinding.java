/*
 * Binds a device list item layout to two variables, a DeviceListInfo and a DeviceMirrorViewModel,
 * and writes the device serial and the device version name into two text views. Setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears the flags under the
 * object's lock and updates only the views whose bits are set. The private constructor receives
 * the views found by ViewDataBinding.mapBindings and hands most of them to BaseDataBinding2.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class DeviceListItemBinding extends BaseDataBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the mapBindings array; the static block fills slots 3 to 31,
     * while slots 0, 1 and 2 have no id entry here and are read by the constructor directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private final TextView deviceSnView;

    /**
     * Bit 1 marks deviceListInfo, bit 2 the view model and bit 4 a full refresh; starting at -1
     * sets every bit, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DeviceListItemBinding(DataBindingComponent container, View rootView) {
        // Sizes the view array at 32, one slot for each index 0 to 31 that the private constructor
        // casts.
        this(container, rootView, ViewDataBinding.mapBindings(container, rootView, 32, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            long dirty = this.mDirtyFlags;
            return dirty != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object field, int trigger) {
        // No observable field is watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step keeps a bit set by a setter on another
        // thread from being wiped between the read and the reset.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DeviceListInfo deviceListInfo = this.deviceListInfo;
        DeviceMirrorViewModel viewModel = this.viewModel;
        String deviceSn = null;
        // Mask 5 is bit 1 plus bit 4, so the serial is refreshed after setDeviceListInfo or
        // invalidateAll; with a null DeviceListInfo the text is set to null.
        if ((5 & dirtyFlags) != 0L && deviceListInfo != null) {
            deviceSn = deviceListInfo.deviceSN;
        }

        String deviceVersion = null;
        // Mask 6 is bit 2 plus bit 4; for example after setViewModel the flags are 2, 2 & 6 is
        // nonzero so the version view is rewritten, while 2 & 5 is zero and the serial view is
        // left untouched.
        if ((6 & dirtyFlags) != 0L && viewModel != null) {
            deviceVersion = viewModel.getDeviceVersionName();
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.deviceSnView, deviceSn);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.deviceVersionView, deviceVersion);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 4 rather than OR-ing it in, which replaces any pending bits; since masks 5
            // and 6 both include 4, both bound text views are still rewritten.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setDeviceListInfo(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property listeners first, then schedules executeBindings through requestRebind.
        this.notifyPropertyChanged(BR.deviceListInfo);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A variable of the wrong class for its id fails the cast with a ClassCastException.
        if (BR.deviceListInfo == variableId) {
            this.setDeviceListInfo((DeviceListInfo)variable);
        } else {
            // Id 81 goes to setViewModel; any other id leaves the binding unchanged and reports
            // false.
            if (81 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setViewModel((DeviceMirrorViewModel)variable);
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DeviceMirrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private DeviceListItemBinding(DataBindingComponent container, View rootView, Object[] objects) {
        // Each array slot is cast to the view type the base constructor expects; the order of the
        // arguments, not the slot numbers, decides which base field receives which view.
        super(container, rootView, 0, (ImageView)objects[11], (ImageView)objects[30], (ImageView)objects[28], (ImageView)objects[16], (TextView)objects[31], (View)objects[12], (ImageView)objects[20], (ImageView)objects[24], (RelativeLayout)objects[5], (RelativeLayout)objects[17], (RelativeLayout)objects[21], (RelativeLayout)objects[29], (RelativeLayout)objects[4], (RelativeLayout)objects[13], (RelativeLayout)objects[25], (View)objects[10], (TextView)objects[7], (TaurusTitleBar)objects[3], (TextView)objects[18], (TextView)objects[19], (TextView)objects[23], (TextView)objects[22], (TextView)objects[6], (TextView)objects[15], (TextView)objects[14], (TextView)objects[9], (TextView)objects[2], (TextView)objects[27], (TextView)objects[26], (RelativeLayout)objects[8]);
        rootLayout = (LinearLayout)objects[0];
        // Clears the binding tags the inflated layout put on these views, now that mapBindings has
        // used them to find the views.
        rootLayout.setTag(null);
        this.deviceSnView = (TextView)objects[1];
        this.deviceSnView.setTag(null);
        this.deviceVersionView.setTag(null);
        // Ties this binding to the root view, and invalidateAll then queues the first full bind.
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.device_mirror, 3);
        sViewsWithIds.put(R.id.device_operate_restore_factory_settings, 4);
        sViewsWithIds.put(R.id.device_operate_restore_factory_settings_layout, 5);
        sViewsWithIds.put(R.id.device_operate_restore_firmware_update, 6);
        sViewsWithIds.put(R.id.device_operate_restore_firmware_update_desc_view, 7);
        sViewsWithIds.put(R.id.device_operate_restore_firmware_update_layout, 8);
        sViewsWithIds.put(R.id.device_operate_restore_firmware_update_left_view, 9);
        sViewsWithIds.put(R.id.device_operate_restore_firmware_underline, 10);
        sViewsWithIds.put(R.id.device_left_arrows, 11);
        sViewsWithIds.put(R.id.device_info_divider, 12);
        sViewsWithIds.put(R.id.device_bind_bracelet_layout, 13);
        sViewsWithIds.put(R.id.device_operate_reset_bind, 14);
        sViewsWithIds.put(R.id.device_operate_reset_bind_pre_describe, 15);
        sViewsWithIds.put(R.id.device_info_bracelet_left_arrows, 16);
        sViewsWithIds.put(R.id.device_bind_bracelet_more_layout, 17);
        sViewsWithIds.put(R.id.device_bind_bracelet_more_view, 18);
        sViewsWithIds.put(R.id.device_bind_bracelet_title_view, 19);
        sViewsWithIds.put(R.id.device_bind_bracelet_describe_view_1, 20);
        sViewsWithIds.put(R.id.device_bind_bracelet_title_layout, 21);
        sViewsWithIds.put(R.id.device_bind_bracelet_title_view_1, 22);
        sViewsWithIds.put(R.id.device_bind_bracelet_describe_view_1_layout, 23);
        sViewsWithIds.put(R.id.device_bind_bracelet_describe_view_2, 24);
        sViewsWithIds.put(R.id.device_bind_bracelet_log_layout, 25);
        sViewsWithIds.put(R.id.device_bind_bracelet_small_desc_view, 26);
        sViewsWithIds.put(R.id.device_bind_bracelet_log, 27);
        sViewsWithIds.put(R.id.device_bind_bracelet_log_left_arrows, 28);
        sViewsWithIds.put(R.id.device_mirror_detail, 29);
        sViewsWithIds.put(R.id.device_sn_view_layout, 30);
        sViewsWithIds.put(R.id.device_sn_left_arrows, 31);
    }
}
