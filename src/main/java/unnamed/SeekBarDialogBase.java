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
 * that DialogGameSettingBindingImpl maps, and its variables.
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
    public final android.widget.RelativeLayout permissionSetting;

    @NonNull
    public final android.widget.RelativeLayout bluetoothAudioEntry;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView brightnessSeekBar;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView volumeSeekBar;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.TextView tvAudioDevices;

    @NonNull
    public final android.widget.TextView tvVirgoBrightness;

    @NonNull
    public final android.widget.TextView volumeName;

    @NonNull
    public final android.widget.TextView volumeBubbleText;

    @NonNull
    public final android.view.View vBrightnessLine;

    @NonNull
    public final android.view.View permissionRedDot;

    protected SeekBarDialogBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivArrow,
            android.widget.ImageView imageView14,
            android.widget.ImageView imageView17,
            android.widget.ImageView imageView16,
            android.widget.ImageView imageView8,
            android.widget.ImageView imageView7,
            android.widget.LinearLayout llVirgoVolumeBubble,
            android.widget.LinearLayout preferenceDialogBg,
            android.widget.RelativeLayout permissionSetting,
            android.widget.RelativeLayout bluetoothAudioEntry,
            com.sysato.taurus.widget.SeekBarView brightnessSeekBar,
            com.sysato.taurus.widget.SeekBarView volumeSeekBar,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar,
            android.widget.TextView tvAudioDevices,
            android.widget.TextView tvVirgoBrightness,
            android.widget.TextView volumeName,
            android.widget.TextView volumeBubbleText,
            android.view.View vBrightnessLine,
            android.view.View permissionRedDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.imageView14 = imageView14;
        this.imageView17 = imageView17;
        this.imageView16 = imageView16;
        this.imageView8 = imageView8;
        this.imageView7 = imageView7;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.preferenceDialogBg = preferenceDialogBg;
        this.permissionSetting = permissionSetting;
        this.bluetoothAudioEntry = bluetoothAudioEntry;
        this.brightnessSeekBar = brightnessSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.titleBar = titleBar;
        this.tvAudioDevices = tvAudioDevices;
        this.tvVirgoBrightness = tvVirgoBrightness;
        this.volumeName = volumeName;
        this.volumeBubbleText = volumeBubbleText;
        this.vBrightnessLine = vBrightnessLine;
        this.permissionRedDot = permissionRedDot;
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
