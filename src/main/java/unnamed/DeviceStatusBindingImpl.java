/*
 * Implements data binding for a device status screen. A static id table and mapBindings fill a
 * 38-slot array, which the constructor hands to the superclass fields; the root LinearLayout is
 * kept in its own field. setViewModel and invalidateAll set bits in mDirtyFlags (0x1 for a new
 * model, 0x2 for invalidate-all) and request a rebind. executeBindings copies and clears those
 * bits, reads seven values from DeviceViewModel and applies them. It sets the visibility of two
 * animation views, two backgrounds, a text, a text color and an alpha.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.FingersPressView;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public class DeviceStatusBindingImpl extends DeviceStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists slots 7 to 37; slots 0 to 6 are not in the table, and slot 0 is the root layout
        // kept in mboundView0.
        sViewsWithIds.put(R.id.title_header_bar, 7);
        sViewsWithIds.put(2131362642, 8);
        sViewsWithIds.put(2131362920, 9);
        sViewsWithIds.put(2131362377, 10);
        sViewsWithIds.put(R.id.volume_set_img, 11);
        sViewsWithIds.put(2131363426, 12);
        sViewsWithIds.put(2131362840, 13);
        sViewsWithIds.put(2131362357, 14);
        sViewsWithIds.put(2131362354, 15);
        sViewsWithIds.put(R.id.progress_loading, 16);
        sViewsWithIds.put(2131362355, 17);
        sViewsWithIds.put(R.id.mirror_name, 18);
        sViewsWithIds.put(R.id.tv_title1, 19);
        sViewsWithIds.put(R.id.arrow, 20);
        sViewsWithIds.put(R.id.wifi_name, 21);
        sViewsWithIds.put(R.id.tv_title2, 22);
        sViewsWithIds.put(R.id.wifi_detail, 23);
        sViewsWithIds.put(R.id.arrow2, 24);
        sViewsWithIds.put(2131363493, 25);
        sViewsWithIds.put(R.id.sb_bluetooth, 26);
        sViewsWithIds.put(R.id.tv_bluetooth_status, 27);
        sViewsWithIds.put(R.id.network_check, 28);
        sViewsWithIds.put(R.id.tv_title3, 29);
        sViewsWithIds.put(R.id.arrow3, 30);
        sViewsWithIds.put(R.id.storage_space, 31);
        sViewsWithIds.put(R.id.tv_storage_space, 32);
        sViewsWithIds.put(2131363040, 33);
        sViewsWithIds.put(2131362488, 34);
        sViewsWithIds.put(R.id.more_info, 35);
        sViewsWithIds.put(R.id.more_info_txt, 36);
        sViewsWithIds.put(R.id.notify_flag, 37);
    }
    /**
     * The root layout from slot 0. It has no field in the superclass, so this class keeps it only
     * to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public DeviceStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one more than the highest slot, 37, so every index in the table fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DeviceStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (SafeLottieAnimationView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (ImageView) bindings[30]
            , (TaurusButtonContainer) bindings[15]
            , (TextView) bindings[17]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (View) bindings[34]
            , (FingersPressView) bindings[8]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[33]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[35]
            , (TextView) bindings[36]
            , (RelativeLayout) bindings[28]
            , (View) bindings[37]
            , (ProgressBar) bindings[16]
            , (SwitchButton) bindings[26]
            , (RelativeLayout) bindings[31]
            , (TaurusTitleBar) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[29]
            , (ImageView) bindings[11]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[21]
            );
        // Clears the tags that were used to locate these bound views while mapping.
        this.lottieDeviceAni.setTag(null);
        this.ivDeviceImgAni.setTag(null);
        this.layoutStatusHeader.setTag(null);
        this.tvStatusTips.setTag(null);
        this.tvDeviceName.setTag(null);
        this.ivDevice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so the views get default values even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites the all-ones initial value; 0x2 is inside the 0x3 mask,
                // so the next pass still applies all values.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false. A value that is not a
        // DeviceViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceViewModel viewModel) {
        // Stored before setting bit 0x1, so the bind pass it triggers reads this model.
        this.deviceViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under one lock, so flags set during binding stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null. The status tips are null and both
        // animations are GONE. The text color is 0, which as an ARGB int is fully transparent, and
        // ivDevice gets alpha 0f, so it is invisible.
        String deviceViewModelStatusTips = null;
        int deviceViewModelTextColorValue = 0;
        Drawable deviceViewModelDeviceImage = null;
        float deviceViewModelDeviceAlpha = 0f;
        boolean deviceViewModelShowAni = false;
        Drawable deviceViewModelStatusBg = null;
        boolean deviceViewModelShowImgAni = false;
        DeviceViewModel deviceViewModel = this.deviceViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (deviceViewModel != null) {
                    // read deviceViewModel.statusTips
                    deviceViewModelStatusTips = deviceViewModel.getStatusTips();
                    // read deviceViewModel.textColorValue
                    deviceViewModelTextColorValue = deviceViewModel.getTextColorValue();
                    // read deviceViewModel.showImgAni
                    deviceViewModelShowImgAni = deviceViewModel.isShowImgAni();
                    // read deviceViewModel.showAni
                    deviceViewModelShowAni = deviceViewModel.isShowAni();
                    // read deviceViewModel.deviceImage
                    deviceViewModelDeviceImage = deviceViewModel.getDeviceImage();
                    // read deviceViewModel.statusBg
                    deviceViewModelStatusBg = deviceViewModel.getStatusBg();
                    // read deviceViewModel.deviceAlpha
                    deviceViewModelDeviceAlpha = deviceViewModel.getDeviceAlpha();
                }
            // Bits 0x4/0x8 record which way showImgAni went and 0x10/0x20 which way showAni went.
            // They change only the local copy and are not tested further in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceViewModelShowImgAni) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceViewModelShowAni) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden animation view takes no space in the layout.
            this.lottieDeviceAni.setVisibility((deviceViewModelShowAni) ? View.VISIBLE : View.GONE);
            this.ivDeviceImgAni.setVisibility((deviceViewModelShowImgAni) ? View.VISIBLE : View.GONE);
            ViewBindingAdapter.setBackground(this.layoutStatusHeader, deviceViewModelStatusBg);
            TextViewBindingAdapter.setText(this.tvStatusTips, deviceViewModelStatusTips);
            this.tvDeviceName.setTextColor(deviceViewModelTextColorValue);
            // ivDevice receives the device image as its background and the device alpha as its
            // opacity.
            ViewBindingAdapter.setBackground(this.ivDevice, deviceViewModelDeviceImage);
            // View.setAlpha exists only from API 11. On older builds the alpha is skipped and
            // ivDevice keeps its current opacity.
            if (getBuildSdkInt() >= 11) {
                this.ivDevice.setAlpha(deviceViewModelDeviceAlpha);
            }
        }
    }

    /**
     * No observable fields are registered, so no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
