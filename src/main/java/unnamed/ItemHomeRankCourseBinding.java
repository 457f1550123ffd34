package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_rank_course, written as the data-binding compiler writes it,
 * with the views that the code using this binding reaches and the variable that its list
 * adapter binds.
 */
public class ItemHomeRankCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_rank_recycler_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseRankRecyclerView;

    @NonNull
    public final com.sysato.taurus.ui.main.widget.HomeCardTitleView titleView;

    @Bindable
    protected unnamed.RankCourseFactoryItem mHomeRankCourseItem;

    private long mDirtyFlags = -1;

    public ItemHomeRankCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeRankCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.courseRankRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.titleView = (com.sysato.taurus.ui.main.widget.HomeCardTitleView) bindings[2];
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
        if (BR.homeRankCourseItem == variableId) {
            setHomeRankCourseItem((unnamed.RankCourseFactoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeRankCourseItem(@Nullable unnamed.RankCourseFactoryItem HomeRankCourseItem) {
        this.mHomeRankCourseItem = HomeRankCourseItem;
    }

    @Nullable
    public unnamed.RankCourseFactoryItem getHomeRankCourseItem() {
        return mHomeRankCourseItem;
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
