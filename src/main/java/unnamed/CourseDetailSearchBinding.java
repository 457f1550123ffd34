/*
 * Binds the course-detail search layout to a NewCourseDetailViewModel. It drives only one text
 * view, setting its visibility and click command, and passes six other views to the
 * ParentCourseBinding superclass. The constructor maps the inflated views into an eight-slot array
 * and marks everything dirty. setViewModel then sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the dirty bits under the object lock, reads showSearchParts and
 * getClickSearchParts from the model, and applies them to the view. Bit 0x1 marks a new view model
 * and bit 0x2 a full invalidation, and either one leads to the same rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;

public class CourseDetailSearchBinding extends ParentCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Indices 0 and 1 are absent because the root and the search-parts view are found through
     * their binding tags, not by ID; the IDs listed fill slots 2 to 7.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.search_all, 2);
        viewsWithIds.put(R.id.search_bar, 3);
        viewsWithIds.put(R.id.search_preferred_parts, 4);
        viewsWithIds.put(R.id.search_preferred_title, 5);
        viewsWithIds.put(R.id.search_title, 6);
        viewsWithIds.put(R.id.tag_container, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView searchPartsView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CourseDetailSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CourseDetailSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order in viewsWithIds, so
        // a change to either must be checked against the other.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.sysato.taurus_common.widget.WarpTagFlowLayout) bindings[7]
            , (com.sysato.taurus_common.widget.WarpTagFlowLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchPartsView = (android.widget.TextView) bindings[1];
        this.searchPartsView.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first pass runs even if no view model is ever set, which
        // leaves the text view GONE.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null variable of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((NewCourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewCourseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSearchPartsViewGONEViewVISIBLE = 0;
        boolean viewModelShowSearchParts = false;
        BindingCommand viewModelClickSearchParts = null;
        NewCourseDetailViewModel viewModel = mViewModel;

        // Example: after invalidateAll, 0x2 & 0x3 is nonzero, so the model is read; with a null
        // model the defaults give View.GONE and a null click command.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSearchParts
                    viewModelShowSearchParts = viewModel.showSearchParts();
                    // read viewModel.clickSearchParts
                    viewModelClickSearchParts = viewModel.getClickSearchParts();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowSearchParts) {
                        // Bits 0x8 and 0x4 record which visibility branch was taken, in the local
                        // copy only.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.showSearchParts ? View.VISIBLE : View.GONE
                viewModelShowSearchPartsViewGONEViewVISIBLE = ((viewModelShowSearchParts) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.searchPartsView.setVisibility(viewModelShowSearchPartsViewGONEViewVISIBLE);
            BindingAdapters.onClickCommand(this.searchPartsView, viewModelClickSearchParts, false);
        }
    }
}
