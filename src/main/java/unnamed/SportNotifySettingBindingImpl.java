package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Binding for the sport notification settings screen. It declares no bound expressions, so only
 * the view references matter.
 */
public class SportNotifySettingBindingImpl extends SportNotifySettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These values are indexes into the bindings array, and the private constructor reads the
     * views back by the same indexes. Index 0 is the root. Both places must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.view_watch_divider, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.controlNotifyScreenBreak, 3);
        sViewsWithIds.put(R.id.controlNotifyScreenBreakView, 4);
        sViewsWithIds.put(R.id.controlNotifyScreenBreakSwitch, 5);
        sViewsWithIds.put(R.id.controlNotifyBrightScreen, 6);
        sViewsWithIds.put(R.id.controlNotifyBrightScreenSwitch, 7);
        sViewsWithIds.put(R.id.controlSportWatchGuide, 8);
        sViewsWithIds.put(R.id.controlSportWatchGuide_Image, 9);
        sViewsWithIds.put(R.id.controlSportWatchGuideView, 10);
        sViewsWithIds.put(R.id.controlWatchMsg, 11);
        sViewsWithIds.put(R.id.controlWatchSportPlayViewContainer, 12);
        sViewsWithIds.put(R.id.controlWatchSportPlayTips, 13);
        sViewsWithIds.put(R.id.controlSportReminder, 14);
        sViewsWithIds.put(R.id.controlSportReminderView, 15);
        sViewsWithIds.put(R.id.controlSportReminderSwitch, 16);
        sViewsWithIds.put(R.id.controlButtonVoice, 17);
        sViewsWithIds.put(R.id.controlButtonVoiceArrow, 18);
        sViewsWithIds.put(R.id.controlButtonVoiceSwitch, 19);
        sViewsWithIds.put(R.id.controlButtonVoiceSwitchView, 20);
        sViewsWithIds.put(R.id.descRecord, 21);
        sViewsWithIds.put(R.id.controlEndNotify, 22);
        sViewsWithIds.put(R.id.controlEndNotifySwitch, 23);
        sViewsWithIds.put(R.id.controlVideoSetting, 24);
        sViewsWithIds.put(R.id.controlVideoSettingArrow, 25);
        sViewsWithIds.put(R.id.controlVideoStopTime, 26);
        sViewsWithIds.put(R.id.controlVideoSettingView, 27);
        sViewsWithIds.put(R.id.controlWristFlickScreen, 28);
        sViewsWithIds.put(R.id.controlWristFlickScreenArrow, 29);
        sViewsWithIds.put(R.id.controlWristFlickScreenSwitch, 30);
        sViewsWithIds.put(R.id.controlWristFlickScreenView, 31);
        sViewsWithIds.put(R.id.errorRetryView, 32);
        sViewsWithIds.put(R.id.child_account_tip, 33);
        sViewsWithIds.put(R.id.arrow_setting, 34);
        sViewsWithIds.put(R.id.none_member_tip, 35);
        sViewsWithIds.put(R.id.notice_layout, 36);
        sViewsWithIds.put(R.id.mirror_repeat_notice_layout, 37);
        sViewsWithIds.put(R.id.voice_notice_layout, 38);
    }

    public SportNotifySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 is the size of the array: the root plus the 38 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks only the pending flag. No variable bits exist to set, so
            // executeBindings just clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 81 is the generated BR ID of the viewModel variable. Any other ID is rejected.
        if (BR.viewModel == variableId) {
            setViewModel((SportNotifySettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SportNotifySettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private SportNotifySettingBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Each argument's position must match the base class constructor's parameter order. The
        // index on each one refers to sViewsWithIds.
        super(component, rootView, 0, (View) bindings[21], (TextView) bindings[5], (ErrorRetryView) bindings[32], (SwitchButton) bindings[6], (SwitchButton) bindings[23], (SwitchButton) bindings[4], (SafeLottieAnimationView) bindings[30], (RelativeLayout) bindings[14], (RelativeLayout) bindings[28], (LinearLayout) bindings[18], (LinearLayout) bindings[22], (LinearLayout) bindings[17], (TextView) bindings[31], (LinearLayout) bindings[7], (CustomSpannableTextView) bindings[3], (NestedScrollView) bindings[2], (RelativeLayout) bindings[11], (TaurusTitleBar) bindings[1], (SafeLottieAnimationView) bindings[27], (LinearLayout) bindings[8], (LinearLayout) bindings[25], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[29], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[12], (TextView) bindings[13], (TaurusTextView) bindings[10], (TextView) bindings[26], (LinearLayout) bindings[24], (View) bindings[33], (View) bindings[34], (View) bindings[35], (View) bindings[36], (View) bindings[37], (View) bindings[38]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag stops the data binding layout tag from being mistaken for an app tag
        // afterwards.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }
}
