package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_assessment_share, written as the data-binding compiler writes it,
 * with the views that AssessmentShareActivity reaches.
 */
public class ActivityAssessmentShareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.radar_chart, 2);
        sViewsWithIds.put(R.id.bottom_action_container, 3);
        sViewsWithIds.put(R.id.share_view, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    @NonNull
    public final android.widget.LinearLayout contentView;

    @NonNull
    public final com.sysato.taurus.ui.planindividuation.SysatoRadarChart radarChart;

    @NonNull
    public final android.widget.LinearLayout bottomActionContainer;

    @NonNull
    public final com.jalderen.taurus_share.TaurusShareView shareView;

    @NonNull
    public final android.widget.TextView cancelButton;

    @Nullable
    protected com.sysato.taurus_common.datasource.entity.PersonalInfo mPersonalInfo;

    @Nullable
    protected com.sysato.taurus.entity.MeasureCourseRecord mRecord;

    private long mDirtyFlags = -1;

    public ActivityAssessmentShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAssessmentShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentView = (android.widget.LinearLayout) bindings[1];
        this.radarChart = (com.sysato.taurus.ui.planindividuation.SysatoRadarChart) bindings[2];
        this.bottomActionContainer = (android.widget.LinearLayout) bindings[3];
        this.shareView = (com.jalderen.taurus_share.TaurusShareView) bindings[4];
        this.cancelButton = (android.widget.TextView) bindings[5];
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
        if (BR.record == variableId) {
            setRecord((com.sysato.taurus.entity.MeasureCourseRecord) variable);
            return true;
        }
        return false;
    }

    public void setPersonalInfo(@Nullable com.sysato.taurus_common.datasource.entity.PersonalInfo personalInfo) {
        this.mPersonalInfo = personalInfo;
    }

    public void setRecord(@Nullable com.sysato.taurus.entity.MeasureCourseRecord record) {
        this.mRecord = record;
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
