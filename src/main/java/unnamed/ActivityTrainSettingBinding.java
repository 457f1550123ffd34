package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_train_setting, written as the data-binding compiler writes it,
 * with the views that TrainSettingActivity reaches; the goal, plan and injury rows open their screens
 * through the view model.
 */
public class ActivityTrainSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.train_experience_text, 1);
        sViewsWithIds.put(R.id.injury_text, 2);
        sViewsWithIds.put(R.id.plan_text, 3);
        sViewsWithIds.put(R.id.ai_checkbox, 4);
        sViewsWithIds.put(R.id.goal_text, 5);
        sViewsWithIds.put(R.id.experience_row, 6);
        sViewsWithIds.put(R.id.goal_row, 7);
        sViewsWithIds.put(R.id.plan_row, 8);
        sViewsWithIds.put(R.id.injury_row, 9);
    }

    @NonNull
    public final android.widget.TextView trainExperienceText;

    @NonNull
    public final android.widget.TextView injuryText;

    @NonNull
    public final android.widget.TextView planText;

    @NonNull
    public final android.view.View aiCheckbox;

    @NonNull
    public final android.widget.TextView goalText;

    @NonNull
    public final android.view.View experienceRow;

    @NonNull
    public final android.view.View goalRow;

    @NonNull
    public final android.view.View planRow;

    @NonNull
    public final android.view.View injuryRow;

    private long mDirtyFlags = -1;

    protected com.sysato.taurus.ui.personal.TrainSettingViewModel mViewModel;

    public ActivityTrainSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityTrainSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.trainExperienceText = (android.widget.TextView) bindings[1];
        this.injuryText = (android.widget.TextView) bindings[2];
        this.planText = (android.widget.TextView) bindings[3];
        this.aiCheckbox = (android.view.View) bindings[4];
        this.goalText = (android.widget.TextView) bindings[5];
        this.experienceRow = (android.view.View) bindings[6];
        this.goalRow = (android.view.View) bindings[7];
        this.planRow = (android.view.View) bindings[8];
        this.injuryRow = (android.view.View) bindings[9];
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
        // 1 is the id the activity hands its view model under (initVariableId); the rows' clicks
        // go to it.
        if (1 == variableId) {
            this.mViewModel = (com.sysato.taurus.ui.personal.TrainSettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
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
        final com.sysato.taurus.ui.personal.TrainSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            goalRow.setOnClickListener(v -> viewModel.choiceTrainGoal());
            planRow.setOnClickListener(v -> viewModel.choiceTrainPlan());
            injuryRow.setOnClickListener(v -> viewModel.choiceInjury());
        }
    }
}
