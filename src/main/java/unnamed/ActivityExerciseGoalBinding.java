package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_exercise_goal, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class ActivityExerciseGoalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gv_goal, 1);
        sViewsWithIds.put(R.id.rb_base, 2);
        sViewsWithIds.put(R.id.rb_general, 3);
        sViewsWithIds.put(R.id.rb_master, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.tv_base, 6);
        sViewsWithIds.put(R.id.tv_general, 7);
        sViewsWithIds.put(R.id.tv_master, 8);
        sViewsWithIds.put(R.id.iv_base, 9);
        sViewsWithIds.put(R.id.iv_general, 10);
        sViewsWithIds.put(R.id.iv_master, 11);
    }

    @NonNull
    public final android.widget.GridView gvGoal;
    @NonNull
    public final android.view.View rbBase;
    @NonNull
    public final android.view.View rbGeneral;
    @NonNull
    public final android.view.View rbMaster;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.widget.TextView tvBase;
    @NonNull
    public final android.widget.TextView tvGeneral;
    @NonNull
    public final android.widget.TextView tvMaster;
    @NonNull
    public final android.widget.ImageView ivBase;
    @NonNull
    public final android.widget.ImageView ivGeneral;
    @NonNull
    public final android.widget.ImageView ivMaster;

    private long mDirtyFlags = -1;
    @Nullable
    protected com.sysato.taurus.ui.login.ExerciseGoalViewModel mViewModel;

    public ActivityExerciseGoalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityExerciseGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.gvGoal = (android.widget.GridView) bindings[1];
        this.rbBase = (android.view.View) bindings[2];
        this.rbGeneral = (android.view.View) bindings[3];
        this.rbMaster = (android.view.View) bindings[4];
        this.btnNext = (android.widget.TextView) bindings[5];
        this.tvBase = (android.widget.TextView) bindings[6];
        this.tvGeneral = (android.widget.TextView) bindings[7];
        this.tvMaster = (android.widget.TextView) bindings[8];
        this.ivBase = (android.widget.ImageView) bindings[9];
        this.ivGeneral = (android.widget.ImageView) bindings[10];
        this.ivMaster = (android.widget.ImageView) bindings[11];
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
        // 1 is the id the activity hands its view model under (initVariableId); the layout's
        // clicks go to it.
        if (1 == variableId) {
            this.mViewModel = (com.sysato.taurus.ui.login.ExerciseGoalViewModel) variable;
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
        final com.sysato.taurus.ui.login.ExerciseGoalViewModel viewModel = mViewModel;
        if (viewModel != null) {
            btnNext.setOnClickListener(v -> viewModel.next());
        }
    }
}
