/*
 * Data binding for a layout with a LinearLayout root, a ViewPager2 and a bottom dialog title.
 * Setting a container marks it dirty and requests a rebind. executeBindings then reads the
 * container's item binding, adapter and observable item list and hands them to the pager's adapter
 * binding. The item list is observed as local field 0, so a change to it sets a dirty bit and
 * starts another pass. All dirty bits sit in mDirtyFlags, guarded by synchronized blocks on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.CoverContainer;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class CoverContainerBinding extends BaseCoverDialogSheetBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 of the mapped bindings array is the title view, found by its id because it has no
     * binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_bottom_title, 2);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public CoverContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps three views: slot 0 is the root layout, 1 the pager and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoverContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommonBottomDialogTitle) bindings[2]
                , (ViewPager2) bindings[1]
        );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Invalidates any pending data-driven binds/expressions.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside the field bits 0x1 and 0x2, so the next executeBindings treats
            // everything as dirty and recomputes it all.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeContainerItemViews(ObservableArrayList<View> ItemViews, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    // returns true if the variable id is handled by this binding
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.container == variableId) {
            setContainer((CoverContainer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContainer(CoverContainer Container) {
        this.mContainer = Container;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.container);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerItemViews((ObservableArrayList<View>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.sysato.taurus_common.datasource.entity.CoverContainer container = this.mContainer;
        me.tatarka.bindingcollectionadapter2.ItemBinding<View> containerItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter containerAdapter = null;
        androidx.databinding.ObservableArrayList<View> containerItemViews = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (container != null) {
                    // read Container.itemBinding
                    containerItemBinding = container.getItemBinding();
                    // read Container.adapter
                    containerAdapter = container.getAdapter();
                    // read Container.itemViews
                    containerItemViews = container.getItemViews();
                }
                // Runs even when the container is null, which passes null so that a previously
                // observed list stops being tracked.
                updateRegistration(0, containerItemViews);

        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            ViewPagerBindingAdapters.setAdapter(this.pager, containerItemBinding, containerItemViews, containerAdapter, null, null, null);


        }
    }
}
