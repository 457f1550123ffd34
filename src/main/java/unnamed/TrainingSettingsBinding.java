/*
 * Declares the typed view fields for the dialog_preference_setting data-binding layout. The class
 * is abstract, so instances come from the concrete binding that ViewDataBinding creates for that
 * layout. That subclass finds the views and passes them to the protected constructor, which stores
 * each in a public final field. Every static bind and inflate method routes to
 * ViewDataBinding.bind or inflateInternal with the same layout ID and casts the result to this
 * type. Overloads without a component argument supply DataBindingUtil's default component; the
 * deprecated ones take it explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.view.VoiceGuidFrameLayout;
import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus.widget.SwitchButton;

public abstract class TrainingSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public final VoiceGuidFrameLayout flRoot;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final SwitchButton ivFocusSwitch;

    public final ImageView seventhImage;

    public final ImageView eighthImage;

    public final ImageView ninthImage;

    public final ImageView tenthImage;

    public final LinearLayout llMusicBubble;

    public final LinearLayout llNonLiveSetting;

    public final LinearLayout llVirgoVolumeBubble;

    public final SwitchButton aiControlSwitch;

    public final RelativeLayout rlAiControl;

    public final RelativeLayout rlBluetoothAudio;

    public final RelativeLayout rlFocusModel;

    public final LinearLayout llVoiceCorrect;

    /**
     * Held as a plain View rather than a layout class, as are the five v-prefixed fields further
     * down. Only View methods are available on it without a cast.
     */
    public final View rlLiveBarrageDivider;

    public final RelativeLayout rlPermissionSetting;

    public final RelativeLayout rlQualitySwitch;

    public final SeekBarView seekBarBrightness;

    public final SeekBarView seekBarMusicMixer;

    public final SeekBarView seekBarVirgoVolume;

    public final TextView tvMusicLeftNum;

    public final TextView tvMusicRightNum;

    public final TextView tvQuality;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView tvVirgoVolumeNum;

    public final TextView tvVolumeName;

    public final View vAiControlLine;

    public final View vPermissionRed;

    public final View vQualityLine;

    public final View vQualityRed;

    public final View vVoiceControlRed;

    public final SwitchButton voiceControllerSwitch;

    public final RelativeLayout rlVoiceControl;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Each view
     * argument is assigned to the field of the same name without any check, so a field is null
     * exactly when the subclass passed null.
     */
    protected TrainingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, VoiceGuidFrameLayout flRoot, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            ImageView sixthImage, SwitchButton ivFocusSwitch, ImageView seventhImage, ImageView eighthImage,
            ImageView ninthImage, ImageView tenthImage, LinearLayout llMusicBubble, LinearLayout llNonLiveSetting,
            LinearLayout llVirgoVolumeBubble, SwitchButton aiControlSwitch, RelativeLayout rlAiControl, RelativeLayout rlBluetoothAudio,
            RelativeLayout rlFocusModel, LinearLayout llVoiceCorrect, View rlLiveBarrageDivider, RelativeLayout rlPermissionSetting,
            RelativeLayout rlQualitySwitch, SeekBarView seekBarBrightness, SeekBarView seekBarMusicMixer, SeekBarView seekBarVirgoVolume,
            TextView tvMusicLeftNum, TextView tvMusicRightNum, TextView tvQuality, TextView fourthText, TextView fifthText,
            TextView sixthText, TextView seventhText, TextView tvVirgoVolumeNum, TextView tvVolumeName, View vAiControlLine,
            View vPermissionRed, View vQualityLine, View vQualityRed, View vVoiceControlRed, SwitchButton voiceControllerSwitch,
            RelativeLayout rlVoiceControl) {
        // Java requires the super call first, so ViewDataBinding is set up before any field below
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.flRoot = flRoot;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.ivFocusSwitch = ivFocusSwitch;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.llMusicBubble = llMusicBubble;
        this.llNonLiveSetting = llNonLiveSetting;
        this.llVirgoVolumeBubble = llVirgoVolumeBubble;
        this.aiControlSwitch = aiControlSwitch;
        this.rlAiControl = rlAiControl;
        this.rlBluetoothAudio = rlBluetoothAudio;
        this.rlFocusModel = rlFocusModel;
        this.llVoiceCorrect = llVoiceCorrect;
        this.rlLiveBarrageDivider = rlLiveBarrageDivider;
        this.rlPermissionSetting = rlPermissionSetting;
        this.rlQualitySwitch = rlQualitySwitch;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarMusicMixer = seekBarMusicMixer;
        this.seekBarVirgoVolume = seekBarVirgoVolume;
        this.tvMusicLeftNum = tvMusicLeftNum;
        this.tvMusicRightNum = tvMusicRightNum;
        this.tvQuality = tvQuality;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.tvVolumeName = tvVolumeName;
        this.vAiControlLine = vAiControlLine;
        this.vPermissionRed = vPermissionRed;
        this.vQualityLine = vQualityLine;
        this.vQualityRed = vQualityRed;
        this.vVoiceControlRed = vVoiceControlRed;
        this.voiceControllerSwitch = voiceControllerSwitch;
        this.rlVoiceControl = rlVoiceControl;
    }

    /**
     * Delegates to the deprecated overload with DataBindingUtil's default component, so callers
     * need not pass one.
     */
    public static TrainingSettingsBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot is forwarded unchanged, and inflateInternal performs the attaching itself.
     */
    public static TrainingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingSettingsBinding bind(View root, Object component) {
        // ViewDataBinding.bind looks up the binding registered for this layout ID and applies it
        // to root. The cast succeeds only if that binding is a TrainingSettingsBinding.
        return (TrainingSettingsBinding) ViewDataBinding.bind(component, root, R.layout.dialog_preference_setting);
    }

    @Deprecated
    public static TrainingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates and binds in one step, with the same layout ID that bind uses, so both paths
        // yield the same binding type.
        return (TrainingSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_preference_setting, root, attachToRoot, component);
    }

    public static TrainingSettingsBinding inflate(LayoutInflater inflater) {
        // Same as the overload below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingSettingsBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the root is never added to a container, and its layout
        // params are not resolved against one.
        return (TrainingSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_preference_setting, null, false, component);
    }
}
