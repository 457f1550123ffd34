package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_train_ranklist_view, written as the data-binding compiler writes it: the rank block
 * with its current, this-week and all-time rows.
 */
public class LayoutTrainRanklistViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_rank_root, 1);
        sViewsWithIds.put(R.id.layout_this_rank, 2);
        sViewsWithIds.put(R.id.divide, 3);
        sViewsWithIds.put(R.id.tv_rank_this_rank, 4);
        sViewsWithIds.put(R.id.tv_rank_this_score, 5);
        sViewsWithIds.put(R.id.layout_rank_week, 6);
        sViewsWithIds.put(R.id.tv_rank_this_week_rank, 7);
        sViewsWithIds.put(R.id.tv_rank_this_week_score, 8);
        sViewsWithIds.put(R.id.layout_rank_all, 9);
        sViewsWithIds.put(R.id.tv_rank_all_week_rank, 10);
        sViewsWithIds.put(R.id.tv_rank_all_week_score, 11);
    }

    @NonNull
    public final android.view.View layoutRankRoot;

    @NonNull
    public final android.view.View layoutThisRank;

    @NonNull
    public final android.view.View divide;

    @NonNull
    public final android.widget.TextView tvRankThisRank;

    @NonNull
    public final android.widget.TextView tvRankThisScore;

    @NonNull
    public final android.view.View layoutRankWeek;

    @NonNull
    public final android.widget.TextView tvRankThisWeekRank;

    @NonNull
    public final android.widget.TextView tvRankThisWeekScore;

    @NonNull
    public final android.view.View layoutRankAll;

    @NonNull
    public final android.widget.TextView tvRankAllWeekRank;

    @NonNull
    public final android.widget.TextView tvRankAllWeekScore;

    private long mDirtyFlags = -1;

    public LayoutTrainRanklistViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutTrainRanklistViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRankRoot = (android.view.View) bindings[1];
        this.layoutThisRank = (android.view.View) bindings[2];
        this.divide = (android.view.View) bindings[3];
        this.tvRankThisRank = (android.widget.TextView) bindings[4];
        this.tvRankThisScore = (android.widget.TextView) bindings[5];
        this.layoutRankWeek = (android.view.View) bindings[6];
        this.tvRankThisWeekRank = (android.widget.TextView) bindings[7];
        this.tvRankThisWeekScore = (android.widget.TextView) bindings[8];
        this.layoutRankAll = (android.view.View) bindings[9];
        this.tvRankAllWeekRank = (android.widget.TextView) bindings[10];
        this.tvRankAllWeekScore = (android.widget.TextView) bindings[11];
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
