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

/**
 * Abstract data binding for one layout. Each public field is a view of that layout and is fixed at
 * construction. Instances come from the static bind and inflate helpers below.
 */
public abstract class TrainingSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public final VoiceGuidFrameLayout voiceGuideLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final SwitchButton firstSwitch;

    public final ImageView seventhImage;

    public final ImageView eighthImage;

    public final ImageView ninthImage;

    public final ImageView tenthImage;

    public final LinearLayout firstPanel;

    public final LinearLayout secondPanel;

    public final LinearLayout thirdPanel;

    public final SwitchButton secondSwitch;

    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    public final RelativeLayout thirdRow;

    public final LinearLayout fourthPanel;

    public final View rlLiveBarrageDivider;

    public final RelativeLayout fourthRow;

    public final RelativeLayout fifthRow;

    public final SeekBarView seekBarBrightness;

    public final SeekBarView secondSeekBar;

    public final SeekBarView thirdSeekBar;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView tvVirgoVolumeNum;

    public final TextView tvVolumeName;

    public final View secondView;

    public final View thirdView;

    public final View vQualityLine;

    public final View vQualityRed;

    public final View sixthView;

    public final SwitchButton voiceControllerSwitch;

    /**
     * Views are matched to fields only by position. Many parameters share a type (ten ImageViews,
     * nine TextViews), so a reordered argument list still compiles but wires the wrong view to a
     * field. Keep this order in step with the subclass that calls it.
     */
    protected TrainingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, VoiceGuidFrameLayout voiceGuideLayout, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            ImageView sixthImage, SwitchButton firstSwitch, ImageView seventhImage, ImageView eighthImage,
            ImageView ninthImage, ImageView tenthImage, LinearLayout firstPanel, LinearLayout secondPanel,
            LinearLayout thirdPanel, SwitchButton secondSwitch, RelativeLayout firstRow, RelativeLayout secondRow,
            RelativeLayout thirdRow, LinearLayout fourthPanel, View rlLiveBarrageDivider, RelativeLayout fourthRow,
            RelativeLayout fifthRow, SeekBarView seekBarBrightness, SeekBarView secondSeekBar, SeekBarView thirdSeekBar,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
            TextView sixthText, TextView seventhText, TextView tvVirgoVolumeNum, TextView tvVolumeName, View secondView,
            View thirdView, View vQualityLine, View vQualityRed, View sixthView, SwitchButton voiceControllerSwitch) {
        // _bindingComponent and _localFieldCount go unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.voiceGuideLayout = voiceGuideLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstSwitch = firstSwitch;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.ninthImage = ninthImage;
        this.tenthImage = tenthImage;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.secondSwitch = secondSwitch;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthPanel = fourthPanel;
        this.rlLiveBarrageDivider = rlLiveBarrageDivider;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.seekBarBrightness = seekBarBrightness;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.tvVirgoVolumeNum = tvVirgoVolumeNum;
        this.tvVolumeName = tvVolumeName;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.vQualityLine = vQualityLine;
        this.vQualityRed = vQualityRed;
        this.sixthView = sixthView;
        this.voiceControllerSwitch = voiceControllerSwitch;
    }

    /**
     * Uses the default component from DataBindingUtil. The deprecated overload takes the component
     * explicitly.
     */
    public static TrainingSettingsBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static TrainingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All three deprecated helpers name the same layout id. Changing it in only one would make
     * bind and inflate disagree on the layout. The cast throws ClassCastException if the binding
     * produced for that id is not a TrainingSettingsBinding.
     */
    @Deprecated
    public static TrainingSettingsBinding bind(View root, Object component) {
        return (TrainingSettingsBinding) ViewDataBinding.bind(component, root, 2131558701);
    }

    /**
     * attachToRoot is forwarded as given, so with a non-null root and true the inflated view is
     * added to root.
     */
    @Deprecated
    public static TrainingSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TrainingSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131558701, root, attachToRoot, component);
    }

    public static TrainingSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view is detached and no parent
     * supplies its layout params.
     */
    @Deprecated
    public static TrainingSettingsBinding inflate(LayoutInflater inflater, Object component) {
        return (TrainingSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131558701, null, false, component);
    }
}
