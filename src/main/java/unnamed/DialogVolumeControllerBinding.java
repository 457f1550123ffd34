package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_volume_controller, written as the data-binding compiler writes it,
 * with the views that VolumeControllerDialog reaches.
 */
public class DialogVolumeControllerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_eq, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.layout_volume, 3);
        sViewsWithIds.put(R.id.seek_bar_volume, 4);
        sViewsWithIds.put(R.id.seek_bar_balance, 5);
        sViewsWithIds.put(R.id.tv_speaker_tip, 7);
        sViewsWithIds.put(R.id.rl_type, 8);
        sViewsWithIds.put(R.id.v_line, 9);
        sViewsWithIds.put(R.id.layout_empty_address, 10);
        sViewsWithIds.put(R.id.layout_address, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_eq_mode, 13);
    }

    @NonNull
    public final android.widget.RelativeLayout layoutEq;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.RelativeLayout layoutVolume;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView seekBarVolume;

    @NonNull
    public final com.sysato.taurus.widget.SeekBarView seekBarBalance;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView tvSpeakerTip;

    @NonNull
    public final android.widget.RelativeLayout rlType;

    @NonNull
    public final android.view.View vLine;

    @NonNull
    public final android.widget.LinearLayout layoutEmptyAddress;

    @NonNull
    public final android.widget.LinearLayout layoutAddress;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvEqMode;

    private long mDirtyFlags = -1;

    public DialogVolumeControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogVolumeControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutEq = (android.widget.RelativeLayout) bindings[1];
        this.titleBar = (com.sysato.taurus_common.widget.CommonBottomDialogTitle) bindings[2];
        this.layoutVolume = (android.widget.RelativeLayout) bindings[3];
        this.seekBarVolume = (com.sysato.taurus.widget.SeekBarView) bindings[4];
        this.seekBarBalance = (com.sysato.taurus.widget.SeekBarView) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.tvSpeakerTip = (android.widget.TextView) bindings[7];
        this.rlType = (android.widget.RelativeLayout) bindings[8];
        this.vLine = (android.view.View) bindings[9];
        this.layoutEmptyAddress = (android.widget.LinearLayout) bindings[10];
        this.layoutAddress = (android.widget.LinearLayout) bindings[11];
        this.tvName = (android.widget.TextView) bindings[12];
        this.tvEqMode = (android.widget.TextView) bindings[13];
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
        return false;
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
