/*
 * Binds the home live-card layout to a HomeLiveItemModel, whose factory supplies the item binding,
 * the adapter and the list for the rlLiving recycler. Setting the model marks bit 0, and
 * invalidateAll marks bit 1. executeBindings clears the flags, re-reads the factory when either
 * bit is set, removes the recycler's item animator only on a full rebind, and installs the
 * adapter. The binding observes no fields, so it re-reads the factory only when the model is set
 * again or everything is invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.data.live.HomeLiveItemFactory;
import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.HorizontalReboundScrollView;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class HomeLiveItemBinding extends HomeLiveCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // Bit 0: homeLiveItem changed, bit 1: full rebind.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id; slot 0 (the container) and slot 1 (rlLiving) are found by
        // their binding tags.
        sViewsWithIds.put(R.id.tv_home_title, 2);
        sViewsWithIds.put(R.id.rv_search_friend, 3);
    }

    public HomeLiveItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeLiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 passed here means no observed fields, which is why onFieldChange below never marks
        // anything.
        super(bindingComponent, root, 0, (HomeCardTitleView) bindings[2]
            , (LinearLayout) bindings[0]
            , (HorizontalReboundScrollView) bindings[3]
            , (RecyclerView) bindings[1]
        );
        // This all-bits value is replaced at once by invalidateAll.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.rlLiving.setTag(null);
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

    public void invalidateAll() {
        synchronized (this) {
                // 2 is the full-rebind bit, so both the animator and the adapter blocks run on the
                // next pass.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as not set.
        if (BR.homeLiveItem == variableId) {

            setHomeLiveItem((HomeLiveItemModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHomeLiveItem(HomeLiveItemModel HomeLiveItem) {
        this.homeLiveItem = HomeLiveItem;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.homeLiveItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, there is no field change to handle, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomeLiveItemModel homeLiveItem = this.homeLiveItem;
        OnItemBind<Object> livingItemBind = null;
        BindingRecyclerViewAdapter livingAdapter = null;
        ArrayList livingList = null;
        HomeLiveItemFactory factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter = null;

        // Mask 3 means a new model or a full rebind; a null model or a null factory leaves all
        // three values null, so the adapter is installed with a null list.
        if ((dirtyFlags & 3) != 0) {

                if (homeLiveItem != null) {
                    factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter = homeLiveItem.getFactory();
                }

                if (factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter != null) {
                    livingItemBind = factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter.getLivingItemBind();
                    livingAdapter = factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter.getLivingAdapter();
                    livingList = factoryHomeLiveItemModelGetFactoryLivingListLivingAdapter.getLivingList();
                }
        }
        if ((dirtyFlags & 2) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.rlLiving, null);
        }
        if ((dirtyFlags & 3) != 0) {

            // toItemBinding wraps the factory's OnItemBind into the ItemBinding form that
            // setAdapter takes.
            BindingRecyclerViewAdapters.setAdapter(this.rlLiving, BindingCollectionAdapters.toItemBinding(livingItemBind), livingList, livingAdapter, null, null, null);
        }
    }
}
