package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout card_diary_train_records, written as the data-binding compiler writes it for a layout
 * whose views are bound by id.
 */
public class CardDiaryTrainRecordsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWorkoutCount, 1);
        sViewsWithIds.put(R.id.tvCalories, 2);
        sViewsWithIds.put(R.id.tvWorkoutMinutes, 3);
        sViewsWithIds.put(R.id.ivFood, 4);
        sViewsWithIds.put(R.id.tvFoodQuantity, 5);
        sViewsWithIds.put(R.id.tvFoodCopy, 6);
        sViewsWithIds.put(R.id.btnRecord, 7);
        sViewsWithIds.put(R.id.llData, 8);
        sViewsWithIds.put(R.id.rvGloryMoments, 9);
    }

    @NonNull
    public final TextView tvWorkoutCount;

    @NonNull
    public final TextView tvCalories;

    @NonNull
    public final TextView tvWorkoutMinutes;

    @NonNull
    public final ImageView ivFood;

    @NonNull
    public final TextView tvFoodQuantity;

    @NonNull
    public final TextView tvFoodCopy;

    @NonNull
    public final TextView btnRecord;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final RecyclerView rvGloryMoments;

    private long mDirtyFlags = -1;

    public CardDiaryTrainRecordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardDiaryTrainRecordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvWorkoutCount = (TextView) bindings[1];
        this.tvCalories = (TextView) bindings[2];
        this.tvWorkoutMinutes = (TextView) bindings[3];
        this.ivFood = (ImageView) bindings[4];
        this.tvFoodQuantity = (TextView) bindings[5];
        this.tvFoodCopy = (TextView) bindings[6];
        this.btnRecord = (TextView) bindings[7];
        this.llData = (LinearLayout) bindings[8];
        this.rvGloryMoments = (RecyclerView) bindings[9];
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
