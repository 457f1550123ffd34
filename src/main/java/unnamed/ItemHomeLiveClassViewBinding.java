/*
 * Binds a live-course item to a row layout with two RecyclerViews and a clickable TextView,
 * following the data binding library's dirty-flag pattern. setItem, changes to the observed date
 * list and invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views they affect. The
 * date list is observed through registration slot 0, so its changes come back through
 * onFieldChange. Clicks on the TextView reach _internalCallbackOnClick through a ClickHandler,
 * which forwards them to the bound item.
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

import com.sysato.taurus.ui.main.datasource.data.tab.ItemLiveCourse;
import com.sysato.taurus.ui.main.datasource.data.tab.ItemTabDate;
import com.sysato.taurus.ui.main.datasource.data.tab.LiveItemFactory;
import com.sysato.taurus.ui.main.datasource.entity.Date;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ItemHomeLiveClassViewBinding extends LiveCourseBindingBase  implements ClickHandler.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView clickableTextView;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 means the date list changed, 0x2 means the item was replaced, and 0x4 means a full
     * refresh; the constructor's invalidateAll overwrites the -1 start value with 4.
     */
    private long dirtyFlags = -1L;

    public ItemHomeLiveClassViewBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four views from the layout, indexed 0 to 3 as the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 marks the list dirty; returning true lets the data binding library schedule a
     * rebind.
     */
    private boolean onChangeItemDateList(ObservableArrayList<Date> itemDateList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ItemLiveCourse item = this.item;
        boolean hasItem = false;
        if(item != null)
            hasItem = true;
        if (hasItem) {
            item.skipOfficial();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: right after construction flags is 4, so every block below runs. After setItem
        // it is 2, which refreshes both adapters but not the click listener. A date list change
        // alone gives 1, which re-sets only the date adapter.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemLiveCourse item = this.item;
        ObservableArrayList<Date> itemDateList = null;
        BindingRecyclerViewAdapter itemDateAdapter = null;
        ItemBinding itemDateItemBind = null;

        OnItemBind<Object> livingItemBinding = null;
        ArrayList livingList = null;
        BindingRecyclerViewAdapter livingAdapter = null;
        // 0x7 covers any bit, since each one can change the date list or its adapter.
        if ((flags & 0x7L) != 0L) {
            if (item != null) {
                itemDateList = item.getDateList();
                itemDateAdapter = item.getDateAdapter();
                itemDateItemBind = item.getDateItemBind();
            }
            //itemDateList
            //数据源
            updateRegistration(0, itemDateList);

            // The living list comes from the item's factory, so only a new item or a full refresh
            // re-reads it, not a date list change.
            if ((flags & 0x6L) != 0L) {
                LiveItemFactory liveItemFactory = null;
                if (item != null) {
                    liveItemFactory = item.getLiveItemFactory();
                }
                if (liveItemFactory != null) {
                    livingItemBinding = liveItemFactory.getLivingItemBind();
                    livingList = liveItemFactory.getLivingList();
                    livingAdapter = liveItemFactory.getLivingAdapter();
                }
            }
        }
        // The listener and animator setup runs only on a full refresh, because it does not depend
        // on the item.
        if ((flags & 0x4L) != 0L) {
            SafeClickListenerKtKt.onSafeClick(clickableTextView, clickListener);
            RecyclerViewBindingAdapter.setItemAnimator(dateRecyclerView, null);
            RecyclerViewBindingAdapter.setItemAnimator(livingRecyclerView, null);
        }
        if ((flags & 0x7L) != 0L) {
            //设置数据源、ItemBind、Adapter
            BindingRecyclerViewAdapters.setAdapter(dateRecyclerView, itemDateItemBind, itemDateList, itemDateAdapter, null, null, null);
        }
        if ((flags & 0x6L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(livingRecyclerView, BindingCollectionAdapters.toItemBinding(livingItemBinding), livingList, livingAdapter, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are replaced by the full-refresh bit,
            // which already enables every block in executeBindings.
            this.dirtyFlags = 4L;
        }

        /**
         * 调用requestRebind()时会调用executeBindings()
         */
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only observed field, matching the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0:
                //ItemDate
                return onChangeItemDateList((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(ItemLiveCourse item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 refreshes both adapters and the date list registration on the next
            // executeBindings.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * @param variableId - 变量ID
     * @param variable - 目的Obj
     * @return 是否进行了数据绑定
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is handled; a value of the wrong type for that id throws ClassCastException
        // from the cast.
        boolean handled = true;
        if (BR.item == variableId) {
            this.setItem((ItemLiveCourse) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private ItemHomeLiveClassViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; bindings[1] and bindings[2] go to the
        // superclass as the two RecyclerViews.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        //bindings中的ConstraintLayout
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        //bindings中的TextView
        this.clickableTextView = (TextView) bindings[3];
        this.clickableTextView.setTag(null);

        this.dateRecyclerView.setTag(null);
        this.livingRecyclerView.setTag(null);

        setRootTag(root);
        // Source id 1 is given to the handler, but _internalCallbackOnClick does not check it.
        this.clickListener = new ClickHandler(this,1);
        // Sets the full-refresh bit and requests the first rebind, so the listener, animators and
        // adapters get set up.
        this.invalidateAll();
    }

}
