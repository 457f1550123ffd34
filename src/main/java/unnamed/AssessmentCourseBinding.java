package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_assessment_course_layout, written as the data-binding compiler writes it,
 * with the views that AssessmentCourseActivity reaches.
 */
public class AssessmentCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.right_button, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
        sViewsWithIds.put(R.id.hrm_layout, 5);
        sViewsWithIds.put(R.id.hrm_icon, 6);
        sViewsWithIds.put(R.id.hrm_text, 7);
        sViewsWithIds.put(R.id.tips_layout, 8);
        sViewsWithIds.put(R.id.start_button, 9);
    }

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView rightButton;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.LinearLayout hrmLayout;

    @NonNull
    public final android.widget.ImageView hrmIcon;

    @NonNull
    public final android.widget.TextView hrmText;

    @NonNull
    public final android.widget.TextView tipsLayout;

    @NonNull
    public final android.widget.TextView startButton;

    @Nullable
    protected com.sysato.taurus.entity.MeasureCourseDetail mCDetail;

    private long mDirtyFlags = -1;

    public AssessmentCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AssessmentCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.rightButton = (android.widget.TextView) bindings[2];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.descText = (android.widget.TextView) bindings[4];
        this.hrmLayout = (android.widget.LinearLayout) bindings[5];
        this.hrmIcon = (android.widget.ImageView) bindings[6];
        this.hrmText = (android.widget.TextView) bindings[7];
        this.tipsLayout = (android.widget.TextView) bindings[8];
        this.startButton = (android.widget.TextView) bindings[9];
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

    public void setCDetail(@Nullable com.sysato.taurus.entity.MeasureCourseDetail cDetail) {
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
