package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_game_setting, as the data-binding compiler writes the abstract class: the views with ids
 * that SeekBarDialogBinding2 maps, and its variables.
 */
public abstract class SeekBarDialogBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivArrow;

    @NonNull
    public final android.widget.ImageView imageView14;

    @NonNull
    public final android.widget.ImageView imageView17;

    @NonNull
    public final android.widget.ImageView imageView16;

    @NonNull
    public final android.widget.ImageView imageView8;

    @NonNull
    public final android.widget.ImageView imageView7;

    @NonNull
    public final android.widget.LinearLayout llVirgoVolumeBubble;

    @NonNull
    public final android.widget.LinearLayout preferenceDialogBg;

    @NonNull
    public final android.widget.RelativeLayout rlAppPermissions;

    @NonNull
    public final android.widget.RelativeLayout rlAudioDevices;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView seekBarBrightness;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView seekBarVolume;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleView;

    @NonNull
    public final android.widget.TextView tvAudioDevices;

    @NonNull
    public final android.widget.TextView tvVirgoBrightness;

    @NonNull
    public final android.widget.TextView tvVirgoVolume;

    @NonNull
    public final android.widget.TextView tvVirgoVolumeNum;

    @NonNull
    public final android.view.View vBrightnessLine;

    @NonNull
    public final android.view.View vPermissionsFlag;

    protected SeekBarDialogBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.ImageView imageView14,
            android.widget.ImageView imageView17,
            android.widget.ImageView imageView16,
            android.widget.ImageView imageView8,
            android.widget.ImageView imageView7,
            android.widget.LinearLayout llVirgoVolumeBubble,
            android.widget.LinearLayout preferenceDialogBg,
            android.widget.RelativeLayout rlAppPermissions,
            android.widget.RelativeLayout rlAudioDevices,
            com.sysato.taurus.widget.SeekBarView seekBarBrightness,
            com.sysato.taurus.widget.SeekBarView seekBarVolume,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleView,
            android.widget.TextView tvAudioDevices,
            android.widget.TextView tvVirgoBrightness,
            android.widget.TextView tvVirgoVolume,
            android.widget.TextView tvVirgoVolumeNum,
            android.view.View vBrightnessLine,
            android.view.View vPermissionsFlag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.imageView14 = imageView14;
        this.imageView17 = imageView17;
        this.imageView16 = imageView16;
        this.imageView8 = imageView8;
        this.imageView7 = imageView7;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.preferenceDialogBg = preferenceDialogBg;
        this.rlAppPermissions = rlAppPermissions;
        this.rlAudioDevices = rlAudioDevices;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarVolume = seekBarVolume;
        this.titleView = titleView;
        this.tvAudioDevices = tvAudioDevices;
        this.tvVirgoBrightness = tvVirgoBrightness;
        this.tvVirgoVolume = tvVirgoVolume;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.vBrightnessLine = vBrightnessLine;
        this.vPermissionsFlag = vPermissionsFlag;
    }

    @NonNull
    public static SeekBarDialogBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SeekBarDialogBase>inflateInternal(inflater, R.layout.dialog_game_setting, root, attachToRoot, null);
    }

    @NonNull
    public static SeekBarDialogBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SeekBarDialogBase>inflateInternal(inflater, R.layout.dialog_game_setting, null, false, null);
    }

    public static SeekBarDialogBase bind(@NonNull View view) {
        return (SeekBarDialogBase) bind(null, view, R.layout.dialog_game_setting);
    }
}
