package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_challenge_progress, written as the data-binding compiler writes it,
 * with the views that ChallengeProgressActivity reaches.
 */
public class ChallengeProgressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_control, 1);
        sViewsWithIds.put(R.id.btn_stop, 2);
        sViewsWithIds.put(R.id.reconnect_loading, 3);
        sViewsWithIds.put(R.id.reconnect_mask, 4);
        sViewsWithIds.put(R.id.btn_heart_rate, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.btn_restart, 7);
        sViewsWithIds.put(R.id.btn_exit, 8);
        sViewsWithIds.put(R.id.btn_volume, 9);
        sViewsWithIds.put(R.id.btn_brightness, 10);
    }

    @NonNull
    public final android.widget.Button btnControl;

    @NonNull
    public final android.widget.Button btnStop;

    @NonNull
    public final android.view.View reconnectLoading;

    @NonNull
    public final android.view.View reconnectMask;

    @NonNull
    public final android.widget.Button btnHeartRate;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.Button btnRestart;

    @NonNull
    public final android.widget.Button btnExit;

    @NonNull
    public final android.widget.Button btnVolume;

    @NonNull
    public final android.widget.Button btnBrightness;

    @Nullable
    protected com.sysato.taurus.entity.ChallengeDetail mCDetail;

    private long mDirtyFlags = -1;

    public ChallengeProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChallengeProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnControl = (android.widget.Button) bindings[1];
        this.btnStop = (android.widget.Button) bindings[2];
        this.reconnectLoading = (android.view.View) bindings[3];
        this.reconnectMask = (android.view.View) bindings[4];
        this.btnHeartRate = (android.widget.Button) bindings[5];
        this.tvTips = (android.widget.TextView) bindings[6];
        this.btnRestart = (android.widget.Button) bindings[7];
        this.btnExit = (android.widget.Button) bindings[8];
        this.btnVolume = (android.widget.Button) bindings[9];
        this.btnBrightness = (android.widget.Button) bindings[10];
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

    public void setCDetail(@Nullable com.sysato.taurus.entity.ChallengeDetail cDetail) {
        this.mCDetail = cDetail;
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
