package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout workout_label, written as the data-binding compiler writes it: the workout group label of a dynamic: icon, group name, member count and avatars.
 */
public class WorkoutLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_workout_icon, 1);
        sViewsWithIds.put(R.id.workout_title, 2);
        sViewsWithIds.put(R.id.workout_member_count, 3);
        sViewsWithIds.put(R.id.iov_workout_info, 4);
    }

    @NonNull
    public final android.widget.ImageView dynamicWorkoutIcon;

    @NonNull
    public final android.widget.TextView workoutTitle;

    @NonNull
    public final android.widget.TextView workoutMemberCount;

    @NonNull
    public final com.sysato.taurus_common.widget.ImageOverlapView iovWorkoutInfo;

    private long mDirtyFlags = -1;

    public WorkoutLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WorkoutLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dynamicWorkoutIcon = (android.widget.ImageView) bindings[1];
        this.workoutTitle = (android.widget.TextView) bindings[2];
        this.workoutMemberCount = (android.widget.TextView) bindings[3];
        this.iovWorkoutInfo = (com.sysato.taurus_common.widget.ImageOverlapView) bindings[4];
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
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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

    @NonNull
    public static WorkoutLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.workout_label, root, attachToRoot);
    }

    @NonNull
    public static WorkoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.workout_label, null, false);
    }

    @NonNull
    public static WorkoutLabelBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
