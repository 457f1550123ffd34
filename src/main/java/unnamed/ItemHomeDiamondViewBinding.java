/*
 * Binds a HomeDiamondHolder item to the layout's RecyclerView by reading the holder's factory and
 * passing its item binding, list and adapter to the collection adapter helper. Changes are tracked
 * as bits in dirtyFlags: 0x1 when the observed diamond list changes, 0x2 when a new item is set,
 * 0x4 on full invalidation. Each path requests a rebind, and executeBindings later snapshots and
 * clears the flags, re-reads the factory and reattaches the adapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.data.diamond.HomeDiamondFactory;
import com.sysato.taurus.ui.main.datasource.entity.HomeRenderEntity;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemHomeDiamondViewBinding extends BaseDiamondBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public ItemHomeDiamondViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * The root view itself is the RecyclerView, so bindings[0] serves as both root and list view,
     * and one local field slot is reserved for the observed list.
     */
    private ItemHomeDiamondViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (RecyclerView) bindings[0]
        );
        
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HomeDiamondHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeDiamondHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFactoryDiamondList((ObservableArrayList<HomeRenderEntity.Item>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other property id reported by the list is ignored and
     * returns false.
     */
    private boolean onChangeItemFactoryDiamondList(ObservableArrayList<HomeRenderEntity.Item> DiamondList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during binding set new
        // bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<HomeRenderEntity.Item> itemFactoryDiamondList = null;
        ItemBinding itemFactoryDiamondBinding = null;
        HomeDiamondHolder item = mItem;
        BindingRecyclerViewAdapter itemFactoryDiamondDiamondAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item or factory leaves binding, adapter and list null, and those nulls
                // are still passed to setAdapter.
                if (item != null) {
                    // read item.getFactory()
                    HomeDiamondFactory itemFactory = item.getFactory();


                    if (itemFactory != null) {
                        // read item.factory.diamondBinding
                        itemFactoryDiamondBinding = itemFactory.getDiamondBinding();
                        // read item.factory.diamondAdapter
                        itemFactoryDiamondDiamondAdapter = itemFactory.getDiamondAdapter();
                        // read item.factory.diamondList
                        itemFactoryDiamondList = itemFactory.getDiamondList();
                    }
                }
                // Registers the current list in slot 0 so its changes reach onFieldChange; a
                // different list replaces the previous registration, and null removes it.
                updateRegistration(0, itemFactoryDiamondList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemFactoryDiamondBinding, itemFactoryDiamondList, itemFactoryDiamondDiamondAdapter, null, null, null);
        }
    }
}
