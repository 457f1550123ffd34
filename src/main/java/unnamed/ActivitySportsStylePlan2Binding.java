package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_sports_style_plan2, written as the data-binding compiler writes it,
 * with the views that SportsStylePlan2Activity reaches.
 */
public class ActivitySportsStylePlan2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.fl_unsure, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.lav_sports_style, 4);
        sViewsWithIds.put(R.id.cl_all, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
    }

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.FrameLayout flUnsure;

    @NonNull
    public final android.widget.Space space;

    @NonNull
    public final com.sysato.taurus_base.widget.DefaultFontLottieAnimationView lavSportsStyle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View confirmButton;

    private long mDirtyFlags = -1;

    public ActivitySportsStylePlan2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySportsStylePlan2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTip = (android.widget.TextView) bindings[1];
        this.flUnsure = (android.widget.FrameLayout) bindings[2];
        this.space = (android.widget.Space) bindings[3];
        this.lavSportsStyle = (com.sysato.taurus_base.widget.DefaultFontLottieAnimationView) bindings[4];
        this.clAll = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.confirmButton = (android.view.View) bindings[7];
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
