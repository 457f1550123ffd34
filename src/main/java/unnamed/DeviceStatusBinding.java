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
    public final com.sysato.taurus.widget.SafeLottieAnimationView lottieAnimation;

    @NonNull
    public final android.widget.ImageView heartImage;

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final android.widget.ImageView arrow2;

    @NonNull
    public final android.widget.ImageView arrow3;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButtonContainer taurusButtonContainer15;

    @NonNull
    public final android.widget.TextView textView17;

    @NonNull
    public final android.widget.ImageView rl;

    @NonNull
    public final android.widget.LinearLayout linearLayout14;

    @NonNull
    public final android.widget.TextView statusTipsText;

    @NonNull
    public final android.widget.LinearLayout linearLayout10;

    @NonNull
    public final android.widget.TextView statusLabel;

    @NonNull
    public final android.view.View view34;

    @NonNull
    public final com.sysato.taurus.widget.FingersPressView fingersPressView8;

    @NonNull
    public final android.widget.ImageView imageView13;

    @NonNull
    public final android.widget.ImageView jumpKcalText;

    @NonNull
    public final android.widget.ImageView imageView9;

    @NonNull
    public final android.widget.ImageView imageView33;

    @NonNull
    public final android.widget.ImageView imageView12;

    @NonNull
    public final android.widget.LinearLayout linearLayout25;

    @NonNull
    public final android.widget.RelativeLayout mirrorName;

    @NonNull
    public final android.widget.RelativeLayout moreInfo;

    @NonNull
    public final android.widget.TextView moreInfoTxt;

    @NonNull
    public final android.widget.RelativeLayout networkCheck;

    @NonNull
    public final android.view.View notifyFlag;

    @NonNull
    public final android.widget.ProgressBar progressLoading;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton sbBluetooth;

    @NonNull
    public final android.widget.RelativeLayout storageSpace;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar;

    @NonNull
    public final android.widget.TextView tvBluetoothStatus;

    @NonNull
    public final android.widget.TextView tvStorageSpace;

    @NonNull
    public final android.widget.TextView tvTitle1;

    @NonNull
    public final android.widget.TextView tvTitle2;

    @NonNull
    public final android.widget.TextView tvTitle3;

    @NonNull
    public final android.widget.ImageView volumeSetImg;

    @NonNull
    public final android.widget.TextView wifiDetail;

    @NonNull
    public final android.widget.RelativeLayout wifiName;

    @Nullable
    protected DeviceViewModel deviceViewModel;

    protected DeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.SafeLottieAnimationView lottieAnimation,
            android.widget.ImageView heartImage,
            android.widget.ImageView arrow,
            android.widget.ImageView arrow2,
            android.widget.ImageView arrow3,
            com.sysato.taurus_common.widget.TaurusButtonContainer taurusButtonContainer15,
            android.widget.TextView textView17,
            android.widget.ImageView rl,
            android.widget.LinearLayout linearLayout14,
            android.widget.TextView statusTipsText,
            android.widget.LinearLayout linearLayout10,
            android.widget.TextView statusLabel,
            android.view.View view34,
            com.sysato.taurus.widget.FingersPressView fingersPressView8,
            android.widget.ImageView imageView13,
            android.widget.ImageView jumpKcalText,
            android.widget.ImageView imageView9,
            android.widget.ImageView imageView33,
            android.widget.ImageView imageView12,
            android.widget.LinearLayout linearLayout25,
            android.widget.RelativeLayout mirrorName,
            android.widget.RelativeLayout moreInfo,
            android.widget.TextView moreInfoTxt,
            android.widget.RelativeLayout networkCheck,
            android.view.View notifyFlag,
            android.widget.ProgressBar progressLoading,
            com.sysato.taurus.widget.SwitchButton sbBluetooth,
            android.widget.RelativeLayout storageSpace,
            com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar,
            android.widget.TextView tvBluetoothStatus,
            android.widget.TextView tvStorageSpace,
            android.widget.TextView tvTitle1,
            android.widget.TextView tvTitle2,
            android.widget.TextView tvTitle3,
            android.widget.ImageView volumeSetImg,
            android.widget.TextView wifiDetail,
            android.widget.RelativeLayout wifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.heartImage = heartImage;
        this.arrow = arrow;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.taurusButtonContainer15 = taurusButtonContainer15;
        this.textView17 = textView17;
        this.rl = rl;
        this.linearLayout14 = linearLayout14;
        this.statusTipsText = statusTipsText;
        this.linearLayout10 = linearLayout10;
        this.statusLabel = statusLabel;
        this.view34 = view34;
        this.fingersPressView8 = fingersPressView8;
        this.imageView13 = imageView13;
        this.jumpKcalText = jumpKcalText;
        this.imageView9 = imageView9;
        this.imageView33 = imageView33;
        this.imageView12 = imageView12;
        this.linearLayout25 = linearLayout25;
        this.mirrorName = mirrorName;
        this.moreInfo = moreInfo;
        this.moreInfoTxt = moreInfoTxt;
        this.networkCheck = networkCheck;
        this.notifyFlag = notifyFlag;
        this.progressLoading = progressLoading;
        this.sbBluetooth = sbBluetooth;
        this.storageSpace = storageSpace;
        this.titleHeaderBar = titleHeaderBar;
        this.tvBluetoothStatus = tvBluetoothStatus;
        this.tvStorageSpace = tvStorageSpace;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.volumeSetImg = volumeSetImg;
        this.wifiDetail = wifiDetail;
        this.wifiName = wifiName;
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
