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
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.live_view, 6);
        sViewsWithIds.put(R.id.not_live_view, 7);
        sViewsWithIds.put(R.id.value_text, 8);
        sViewsWithIds.put(R.id.label_text, 9);
        sViewsWithIds.put(R.id.free_value_view, 10);
        sViewsWithIds.put(R.id.free_secondary_view, 11);
        sViewsWithIds.put(R.id.share_button, 12);
        sViewsWithIds.put(R.id.free_info, 13);
        sViewsWithIds.put(R.id.personal_info, 14);
        sViewsWithIds.put(R.id.course_info, 15);
        sViewsWithIds.put(R.id.game_info, 16);
        sViewsWithIds.put(R.id.no_ai_course_info, 17);
        sViewsWithIds.put(R.id.delete_button, 18);
    }

    @NonNull
    public final com.sysato.taurus.widget.HeaderGradientView toolbar;

    @NonNull
    public final android.widget.ImageView headerView;

    @NonNull
    public final com.sysato.taurus_common.widget.ObservableScrollView scrollView;

    @NonNull
    public final android.widget.RelativeLayout topLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View liveView;

    @NonNull
    public final android.view.View notLiveView;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.view.View freeValueView;

    @NonNull
    public final android.view.View freeSecondaryView;

    @NonNull
    public final android.view.View shareButton;

    @NonNull
    public final SummaryFreeInfoBinding freeInfo;

    @NonNull
    public final SummaryPersonalInfoBinding personalInfo;

    @NonNull
    public final SummaryCourseInfoBinding courseInfo;

    @NonNull
    public final SummaryGameInfoBinding gameInfo;

    @NonNull
    public final SummaryNoAiCourseInfoBinding noAiCourseInfo;

    @NonNull
    public final android.view.View deleteButton;

    @Nullable
    private com.sysato.taurus.entity.SummaryResponse mTrainSummary;

    @Nullable
    private com.sysato.taurus.ui.summary.TrainingSummaryViewModel mViewModel;

    private long mDirtyFlags = -1;

    public ActivityTrainingSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityTrainingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.sysato.taurus.widget.HeaderGradientView) bindings[1];
        this.headerView = (android.widget.ImageView) bindings[2];
        this.scrollView = (com.sysato.taurus_common.widget.ObservableScrollView) bindings[3];
        this.topLayout = (android.widget.RelativeLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.liveView = (android.view.View) bindings[6];
        this.notLiveView = (android.view.View) bindings[7];
        this.valueText = (android.widget.TextView) bindings[8];
        this.labelText = (android.widget.TextView) bindings[9];
        this.freeValueView = (android.view.View) bindings[10];
        this.freeSecondaryView = (android.view.View) bindings[11];
        this.shareButton = (android.view.View) bindings[12];
        this.freeInfo = new SummaryFreeInfoBinding(bindingComponent, (View) bindings[13]);
        this.personalInfo = new SummaryPersonalInfoBinding(bindingComponent, (View) bindings[14]);
        this.courseInfo = new SummaryCourseInfoBinding(bindingComponent, (View) bindings[15]);
        this.gameInfo = new SummaryGameInfoBinding(bindingComponent, (View) bindings[16]);
        this.noAiCourseInfo = new SummaryNoAiCourseInfoBinding(bindingComponent, (View) bindings[17]);
        this.deleteButton = (android.view.View) bindings[18];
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

    public void setTrainSummary(@Nullable com.sysato.taurus.entity.SummaryResponse trainSummary) {
        this.mTrainSummary = trainSummary;
    }

    @Nullable
    public com.sysato.taurus.entity.SummaryResponse getTrainSummary() {
        return mTrainSummary;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1) {
            mViewModel = (com.sysato.taurus.ui.summary.TrainingSummaryViewModel) variable;
            invalidateAll();
            freeInfo.setVariable(variableId, variable);
            personalInfo.setVariable(variableId, variable);
            courseInfo.setVariable(variableId, variable);
            gameInfo.setVariable(variableId, variable);
            noAiCourseInfo.setVariable(variableId, variable);
            return true;
        }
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
        com.sysato.taurus.ui.summary.TrainingSummaryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            headerView.setOnClickListener(v -> viewModel.finishActivity());
            deleteButton.setOnClickListener(v -> viewModel.deleteTrainRecord());
        }
    }
}
