package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_preference_setting, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class DialogPreferenceSettingBinding extends TrainingSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.fl_root, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.third_image, 5);
        sViewsWithIds.put(R.id.fourth_image, 6);
        sViewsWithIds.put(R.id.fifth_image, 7);
        sViewsWithIds.put(R.id.sixth_image, 8);
        sViewsWithIds.put(R.id.iv_focus_switch, 9);
        sViewsWithIds.put(R.id.seventh_image, 10);
        sViewsWithIds.put(R.id.eighth_image, 11);
        sViewsWithIds.put(R.id.ninth_image, 12);
        sViewsWithIds.put(R.id.tenth_image, 13);
        sViewsWithIds.put(R.id.ll_music_bubble, 14);
        sViewsWithIds.put(R.id.ll_non_live_setting, 15);
        sViewsWithIds.put(R.id.ll_virgo_volume_bubble, 16);
        sViewsWithIds.put(R.id.ai_control_switch, 17);
        sViewsWithIds.put(R.id.rl_ai_control, 18);
        sViewsWithIds.put(R.id.rl_bluetooth_audio, 19);
        sViewsWithIds.put(R.id.rl_focus_model, 20);
        sViewsWithIds.put(R.id.ll_voice_correct, 21);
        sViewsWithIds.put(R.id.rl_live_barrage_divider, 22);
        sViewsWithIds.put(R.id.rl_permission_setting, 23);
        sViewsWithIds.put(R.id.rl_quality_switch, 24);
        sViewsWithIds.put(R.id.seek_bar_brightness, 25);
        sViewsWithIds.put(R.id.seek_bar_music_mixer, 26);
        sViewsWithIds.put(R.id.seek_bar_virgo_volume, 27);
        sViewsWithIds.put(R.id.tv_music_left_num, 28);
        sViewsWithIds.put(R.id.tv_music_right_num, 29);
        sViewsWithIds.put(R.id.tv_quality, 30);
        sViewsWithIds.put(R.id.fourth_text, 31);
        sViewsWithIds.put(R.id.fifth_text, 32);
        sViewsWithIds.put(R.id.sixth_text, 33);
        sViewsWithIds.put(R.id.seventh_text, 34);
        sViewsWithIds.put(R.id.tv_virgo_volume_num, 35);
        sViewsWithIds.put(R.id.tv_volume_name, 36);
        sViewsWithIds.put(R.id.v_ai_control_line, 37);
        sViewsWithIds.put(R.id.v_permission_red, 38);
        sViewsWithIds.put(R.id.v_quality_line, 39);
        sViewsWithIds.put(R.id.v_quality_red, 40);
        sViewsWithIds.put(R.id.v_voice_control_red, 41);
        sViewsWithIds.put(R.id.voice_controller_switch, 42);
        sViewsWithIds.put(R.id.rl_voice_control, 43);
    }

    private long mDirtyFlags = -1;

    public DialogPreferenceSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private DialogPreferenceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus.ui.course.view.VoiceGuidFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.sysato.taurus.widget.SwitchButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sysato.taurus.widget.SwitchButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.sysato.taurus.widget.SeekBarView) bindings[25]
            , (com.sysato.taurus.widget.SeekBarView) bindings[26]
            , (com.sysato.taurus.widget.SeekBarView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (com.sysato.taurus.widget.SwitchButton) bindings[42]
            , (android.widget.RelativeLayout) bindings[43]
            );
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
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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
