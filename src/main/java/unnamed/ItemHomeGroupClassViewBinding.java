/*
 * Binds a grouped-course list item: a ConstraintLayout root holding two RecyclerViews and a
 * TextView, fed by an ItemGroupCourse. setItem and changes to the item's two observable lists set
 * bits in dirtyFlags. executeBindings reads and clears those bits under the lock and rebuilds only
 * the adapters whose bits were set. The click listener and the item animators are applied only on
 * a full invalidation. A click on the TextView calls skipOfficial on the current item.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.data.tab.ItemGroupCourse;
import com.sysato.taurus.ui.main.datasource.entity.ContentFilter;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemHomeGroupClassViewBinding extends ItemGroupCourseBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * The TextView at bindings slot 3, which receives the click listener.
     */
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts at -1L so the first executeBindings passes every mask test; every reader and writer
     * holds the lock on this.
     */
    private long dirtyFlags = -1L;

    /**
     * Bind an inflated view to this binding.
     */
    public ItemHomeGroupClassViewBinding(DataBindingComponent bindingComponent,
            View root) {
        // Size 4: the root is at slot 0, the two RecyclerViews are at 1 and 2, and the TextView is
        // at 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeGroupClassViewBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields: slot 0 watches item.tagList and slot 1 watches item.courseList,
        // matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mRecyclerCourses.setTag(null);
        this.mRecyclerDetails.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Comes after clickListener is created, so the bind pass it requests never hands a null
        // listener to onSafeClick.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ItemGroupCourse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ItemGroupCourse Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 makes executeBindings fetch both lists and both adapters again from the new
            // item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, yet both masks 0xd and 0xe include it, so this still rebuilds
            // both adapters as well as setting the listener and animators.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks ViewDataBinding to schedule a rebind, and false ignores the change;
        // only fieldId 0 from either list is acted on.
        switch (localFieldId) {
            case 0:
                return onChangeItemTagList((ObservableArrayList<ContentFilter.Filter.FieldValue>) object, fieldId);
            case 1:
                return onChangeItemCourseList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTagList(ObservableArrayList<ContentFilter.Filter.FieldValue> ItemTagList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemCourseList(ObservableArrayList<Object> ItemCourseList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mItem once so the null check and the call see the same object; with no item bound,
        // a click does nothing.
        ItemGroupCourse item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.skipOfficial();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags inside the lock, so bits set while the views are being
        // updated survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemGroupCourse item = mItem;
        // item.itemBinding
        ItemBinding itemItemBinding = null;
        // item.tagList
        ObservableArrayList itemTagList = null;
        // item.tagAdapter
        BindingRecyclerViewAdapter itemTagAdapter = null;
        // item.adapter
        BindingRecyclerViewAdapter itemAdapter = null;
        // item.courseBinding
        me.tatarka.bindingcollectionadapter2.OnItemBind<Object> itemCourseBinding = null;
        // item.courseList
        ObservableArrayList itemCourseList = null;

        // Worked case: a tag list change alone gives 0x1, which passes 0xd but not 0xe, so only
        // the tag adapter is rebuilt; setItem gives 0x4 and rebuilds both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    itemItemBinding = item.getItemBinding();
                    itemTagList = item.getTagList();
                    itemTagAdapter = item.getTagAdapter();
                }
                // Called even when item is null; registering null drops the observer from the
                // previous list.
                updateRegistration(0, itemTagList);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    itemAdapter = item.getAdapter();
                    itemCourseBinding = item.getCourseBinding();
                    itemCourseList = item.getCourseList();
                }
                updateRegistration(1, itemCourseList);
            }
        }

        // These steps do not depend on item, so they run only when bit 3 is set, by invalidateAll
        // or by the initial -1L.
        if ((dirtyFlags & 0x8L) != 0) {
            SafeClickListenerKtKt.onSafeClick(this.mboundView3, clickListener);
            RecyclerViewBindingAdapter.setItemAnimator(this.mRecyclerCourses, null);
            RecyclerViewBindingAdapter.setItemAnimator(this.mRecyclerDetails, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The tag list and the tag adapter go to mRecyclerCourses, while the course list goes
            // to mRecyclerDetails below.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerCourses, itemItemBinding, itemTagList, itemTagAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // toItemBinding wraps the item's OnItemBind so setAdapter receives an ItemBinding, as
            // the other list does.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerDetails, BindingCollectionAdapters.toItemBinding(itemCourseBinding), itemCourseList, itemAdapter, null, null, null);
        }
    }

    /* Flag for invalidateAll()
     * bit 0 = item.itemTagList
     * bit 1 = item.courseList
     * bit 2 = item
     * bit 3 = null
     */

}
