package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_plan_preview, written as the data-binding compiler writes it,
 * with the views that PlanPreviewActivity reaches.
 */
public class ActivityPlanPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.week_container, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.change_plan_button, 5);
        sViewsWithIds.put(R.id.join_button, 6);
    }

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout weekContainer;

    @NonNull
    public final com.sysato.taurus.widget.HeaderGradientView titleBar;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView changePlanButton;

    @NonNull
    public final android.widget.TextView joinButton;

    @Nullable
    protected com.sysato.taurus.entity.CoursePlanDetail mPlanDetail;

    private long mDirtyFlags = -1;

    public ActivityPlanPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPlanPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[1];
        this.weekContainer = (android.widget.LinearLayout) bindings[2];
        this.titleBar = (com.sysato.taurus.widget.HeaderGradientView) bindings[3];
        this.backButton = (android.widget.ImageView) bindings[4];
        this.changePlanButton = (android.widget.TextView) bindings[5];
        this.joinButton = (android.widget.TextView) bindings[6];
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

    public void setPlanDetail(@Nullable com.sysato.taurus.entity.CoursePlanDetail planDetail) {
        this.mPlanDetail = planDetail;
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
