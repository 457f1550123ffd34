package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_training_summary, written as the data-binding compiler writes it,
 * with the views that TrainingSummaryActivity reaches.
 */
public class ActivityTrainingSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.live_view, 6);
        sViewsWithIds.put(R.id.not_live_view, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.share_button, 10);
        sViewsWithIds.put(R.id.free_info, 11);
        sViewsWithIds.put(R.id.label_text, 12);
        sViewsWithIds.put(R.id.free_value_view, 13);
        sViewsWithIds.put(R.id.free_secondary_view, 14);
        sViewsWithIds.put(R.id.personal_info, 15);
        sViewsWithIds.put(R.id.course_info, 16);
        sViewsWithIds.put(R.id.game_info, 17);
        sViewsWithIds.put(R.id.no_ai_course_info, 18);
    }

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.sysato.taurus.widget.HeaderGradientView toolbar;

    @NonNull
    public final android.view.View scrollView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View liveView;

    @NonNull
    public final android.view.View notLiveView;

    @NonNull
    public final android.view.View topLayout;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.view.View shareButton;

    @NonNull
    public final android.view.View freeInfo;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.view.View freeValueView;

    @NonNull
    public final android.view.View freeSecondaryView;

    @NonNull
    public final android.view.View personalInfo;

    @NonNull
    public final android.view.View courseInfo;

    @NonNull
    public final android.view.View gameInfo;

    @NonNull
    public final android.view.View noAiCourseInfo;

    private long mDirtyFlags = -1;

    public ActivityTrainingSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityTrainingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.toolbar = (com.sysato.taurus.widget.HeaderGradientView) bindings[3];
        this.scrollView = (android.view.View) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.liveView = (android.view.View) bindings[6];
        this.notLiveView = (android.view.View) bindings[7];
        this.topLayout = (android.view.View) bindings[8];
        this.valueText = (android.widget.TextView) bindings[9];
        this.shareButton = (android.view.View) bindings[10];
        this.freeInfo = (android.view.View) bindings[11];
        this.labelText = (android.widget.TextView) bindings[12];
        this.freeValueView = (android.view.View) bindings[13];
        this.freeSecondaryView = (android.view.View) bindings[14];
        this.personalInfo = (android.view.View) bindings[15];
        this.courseInfo = (android.view.View) bindings[16];
        this.gameInfo = (android.view.View) bindings[17];
        this.noAiCourseInfo = (android.view.View) bindings[18];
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
