package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_device_manage, as the data-binding compiler writes the abstract class: the views with ids
 * that DeviceStatusBindingImpl maps, and its variables.
 */
public abstract class DeviceStatusBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView lottieDeviceAni;

    @NonNull
    public final android.widget.ImageView ivDeviceImgAni;

    @NonNull
    public final android.widget.ImageView ivDeviceNameArrow;

    @NonNull
    public final android.widget.ImageView ivWifiArrow;

    @NonNull
    public final android.widget.ImageView ivNetworkCheckArrow;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButtonContainer btnConnect;

    @NonNull
    public final android.widget.TextView tvConnect;

    @NonNull
    public final android.widget.ImageView layoutStatusHeader;

    @NonNull
    public final android.widget.LinearLayout layoutLightEffect;

    @NonNull
    public final android.widget.TextView tvStatusTips;

    @NonNull
    public final android.widget.LinearLayout linearLayout10;

    @NonNull
    public final android.widget.TextView tvDeviceName;

    @NonNull
    public final android.view.View dividerStorageSpace;

    @NonNull
    public final com.sysato.taurus.widget.FingersPressView fingersPressView;

    @NonNull
    public final android.widget.ImageView ivHrm;

    @NonNull
    public final android.widget.ImageView ivDevice;

    @NonNull
    public final android.widget.ImageView statusClickArea;

    @NonNull
    public final android.widget.ImageView ivStorageArrow;

    @NonNull
    public final android.widget.ImageView ivLight;

    @NonNull
    public final android.widget.LinearLayout layoutSpeaker;

    @NonNull
    public final android.widget.RelativeLayout layoutDeviceName;

    @NonNull
    public final android.widget.RelativeLayout layoutDeviceInfo;

    @NonNull
    public final android.widget.TextView moreInfoTxt;

    @NonNull
    public final android.widget.RelativeLayout layoutNetworkCheck;

    @NonNull
    public final android.view.View ivUpdateDot;

    @NonNull
    public final android.widget.ProgressBar pbConnecting;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton switchSpeaker;

    @NonNull
    public final android.widget.RelativeLayout layoutStorageSpace;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvSpeakerTips;

    @NonNull
    public final android.widget.TextView tvStorageTitle;

    @NonNull
    public final android.widget.TextView tvDeviceNameTitle;

    @NonNull
    public final android.widget.TextView tvWifiTitle;

    @NonNull
    public final android.widget.TextView tvNetworkCheckTitle;

    @NonNull
    public final android.widget.ImageView ivVolume;

    @NonNull
    public final android.widget.TextView tvWifiName;

    @NonNull
    public final android.widget.RelativeLayout layoutWifi;

    @Nullable
    protected DeviceViewModel deviceViewModel;

    protected DeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.SafeLottieAnimationView lottieDeviceAni,
            android.widget.ImageView ivDeviceImgAni,
            android.widget.ImageView ivDeviceNameArrow,
            android.widget.ImageView ivWifiArrow,
            android.widget.ImageView ivNetworkCheckArrow,
            com.sysato.taurus_common.widget.TaurusButtonContainer btnConnect,
            android.widget.TextView tvConnect,
            android.widget.ImageView layoutStatusHeader,
            android.widget.LinearLayout layoutLightEffect,
            android.widget.TextView tvStatusTips,
            android.widget.LinearLayout linearLayout10,
            android.widget.TextView tvDeviceName,
            android.view.View dividerStorageSpace,
            com.sysato.taurus.widget.FingersPressView fingersPressView,
            android.widget.ImageView ivHrm,
            android.widget.ImageView ivDevice,
            android.widget.ImageView statusClickArea,
            android.widget.ImageView ivStorageArrow,
            android.widget.ImageView ivLight,
            android.widget.LinearLayout layoutSpeaker,
            android.widget.RelativeLayout layoutDeviceName,
            android.widget.RelativeLayout layoutDeviceInfo,
            android.widget.TextView moreInfoTxt,
            android.widget.RelativeLayout layoutNetworkCheck,
            android.view.View ivUpdateDot,
            android.widget.ProgressBar pbConnecting,
            com.sysato.taurus.widget.SwitchButton switchSpeaker,
            android.widget.RelativeLayout layoutStorageSpace,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBar,
            android.widget.TextView tvSpeakerTips,
            android.widget.TextView tvStorageTitle,
            android.widget.TextView tvDeviceNameTitle,
            android.widget.TextView tvWifiTitle,
            android.widget.TextView tvNetworkCheckTitle,
            android.widget.ImageView ivVolume,
            android.widget.TextView tvWifiName,
            android.widget.RelativeLayout layoutWifi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieDeviceAni = lottieDeviceAni;
        this.ivDeviceImgAni = ivDeviceImgAni;
        this.ivDeviceNameArrow = ivDeviceNameArrow;
        this.ivWifiArrow = ivWifiArrow;
        this.ivNetworkCheckArrow = ivNetworkCheckArrow;
        this.btnConnect = btnConnect;
        this.tvConnect = tvConnect;
        this.layoutStatusHeader = layoutStatusHeader;
        this.layoutLightEffect = layoutLightEffect;
        this.tvStatusTips = tvStatusTips;
        this.linearLayout10 = linearLayout10;
        this.tvDeviceName = tvDeviceName;
        this.dividerStorageSpace = dividerStorageSpace;
        this.fingersPressView = fingersPressView;
        this.ivHrm = ivHrm;
        this.ivDevice = ivDevice;
        this.statusClickArea = statusClickArea;
        this.ivStorageArrow = ivStorageArrow;
        this.ivLight = ivLight;
        this.layoutSpeaker = layoutSpeaker;
        this.layoutDeviceName = layoutDeviceName;
        this.layoutDeviceInfo = layoutDeviceInfo;
        this.moreInfoTxt = moreInfoTxt;
        this.layoutNetworkCheck = layoutNetworkCheck;
        this.ivUpdateDot = ivUpdateDot;
        this.pbConnecting = pbConnecting;
        this.switchSpeaker = switchSpeaker;
        this.layoutStorageSpace = layoutStorageSpace;
        this.titleBar = titleBar;
        this.tvSpeakerTips = tvSpeakerTips;
        this.tvStorageTitle = tvStorageTitle;
        this.tvDeviceNameTitle = tvDeviceNameTitle;
        this.tvWifiTitle = tvWifiTitle;
        this.tvNetworkCheckTitle = tvNetworkCheckTitle;
        this.ivVolume = ivVolume;
        this.tvWifiName = tvWifiName;
        this.layoutWifi = layoutWifi;
    }

    public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

    @Nullable
    public DeviceViewModel getViewModel() {
        return deviceViewModel;
    }

    @NonNull
    public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, null);
    }

    @NonNull
    public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, null);
    }

    public static DeviceStatusBinding bind(@NonNull View view) {
        return (DeviceStatusBinding) bind(null, view, R.layout.activity_device_manage);
    }
}
