package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.entity.SummaryTab;
import com.sysato.taurus.ui.summary.model.item.SummaryTabItemModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binding for layout layout_course_summary_tab, written as the data-binding compiler writes it: the summary's tab
 * pages (SummaryTab's cards, each bound through its item binding) in the pager that SummaryTabItemModel pairs with
 * its indicator.
 */
public class CourseSummaryTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_summary_tab_view, 1);
    }

    @NonNull
    private final ViewPager2 tabPager;
    @Nullable
    protected SummaryTabItemModel mItemModel;

    private long mDirtyFlags = -1;

    public CourseSummaryTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseSummaryTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabPager = (ViewPager2) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.itemModel == variableId) {
            setItemModel((SummaryTabItemModel) variable);
            return true;
        }
        return false;
    }

    public void setItemModel(@Nullable SummaryTabItemModel itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryTabItemModel itemModel = mItemModel;
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            SummaryTab summary = itemModel.getSummary();
            BindingRecyclerViewAdapter<Object> adapter = summary.getSummaryAdapter();
            adapter.setItemBinding(ItemBinding.of(summary.getSummaryTabBind()));
            adapter.setItems(summary.getSummaryTabs());
            if (tabPager.getAdapter() != adapter) {
                tabPager.setAdapter(adapter);
            }
        }
    }
}
