package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_calibration, written as the data-binding compiler writes it:
 * the views CalibrationFragment reaches through CalibrationFragmentBinding. The layout holds
 * no view for the binding's other fields (aiView, the containers, the three lotties,
 * surfaceView), which no code reads; they stay null.
 */
public class FragmentCalibrationBindingImpl extends CalibrationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.virgo.R.id.mask_view, 1);
        sViewsWithIds.put(com.sysato.virgo.R.id.matchstick_view, 2);
        sViewsWithIds.put(com.sysato.virgo.R.id.title_text, 3);
        sViewsWithIds.put(com.sysato.virgo.R.id.subtitle_text, 4);
        sViewsWithIds.put(com.sysato.virgo.R.id.ll_error, 5);
        sViewsWithIds.put(com.sysato.virgo.R.id.sv_camera_display, 6);
        sViewsWithIds.put(com.sysato.virgo.R.id.ai_view1, 7);
        sViewsWithIds.put(com.sysato.virgo.R.id.lottie_scan, 8);
        sViewsWithIds.put(com.sysato.virgo.R.id.lottie_alignment_succ, 9);
        sViewsWithIds.put(com.sysato.virgo.R.id.lottie_alignment_succ_shape, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentCalibrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCalibrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (View) bindings[1], null, null, null, null, null,
                (com.sysato.emptyailibrary.ui.widget.match.MatchstickView) bindings[2], null,
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.FrameLayout) bindings[5], (android.view.SurfaceView) bindings[6],
                (com.dortenia.gpadc.ssddemo.AiView) bindings[7],
                (com.sysato.virgo.widgets.FontDelegateLottieAnimationView) bindings[8],
                (com.sysato.virgo.widgets.FontDelegateLottieAnimationView) bindings[9],
                (com.sysato.virgo.widgets.FontDelegateLottieAnimationView) bindings[10]);
        ((View) bindings[0]).setTag(null);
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
