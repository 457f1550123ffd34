/*
 * Binds a HotAimItem to a card whose RecyclerView shows the items of the item's HomeHotAimFactory.
 * Setting the item marks bit 2, a change inside the observed items list marks bit 1, and
 * invalidateAll sets the flags to 4. executeBindings takes and clears these bits under the lock.
 * It then reads the factory's adapter, list and item binding, re-registers the list as observed
 * field 0 and hands all three to BindingRecyclerViewAdapters.setAdapter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.data.hotAim.HomeHotAimFactory;
import com.sysato.taurus.ui.main.datasource.entity.HomeHotAimEntity;
import com.sysato.taurus.ui.main.widget.HomeCardTitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeHotAimItemBinding extends HotAimCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the title view is found by id and stored at slot 2; the RecyclerView at slot 1 is
        // captured by mapBindings through its binding tag.
        sparseIntArray.put(2131362851, 2);
    }

    private final LinearLayout root;
    private long dirtyFlags;

    public HomeHotAimItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private HomeHotAimItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observer slot used for the items list in
        // executeBindings.
        super(bindingComponent, root, 1, (HomeCardTitleView) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.hotAimItem == variableId) {
            this.setHotAimItem((HotAimItem) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setHotAimItem(HotAimItem hotAimItem) {
        this.hotAimItem = hotAimItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies listeners of this binding itself, then schedules a rebind so the new item's
        // list reaches the RecyclerView.
        this.notifyPropertyChanged(BR.hotAimItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localizeFieldId, Object object, int fieldId) {
        switch (localizeFieldId) {
            case 0:
                return onChangeHotAimItemAimFactoryItemsList((ObservableArrayList<HomeHotAimEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotAimItemAimFactoryItemsList(ObservableArrayList<HomeHotAimEntity> HotAimItemAimFactoryItemsList, int fieldId) {
        // List content changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind for the flag just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<HomeHotAimEntity> HomeHotAimItemAimFactoryItemsList = null;
        HomeHotAimFactory aimFactory = null;
        HotAimItem hotAimItem = this.hotAimItem;
        ItemBinding aimFactoryitemBinding = null;
        BindingRecyclerViewAdapter aimFactoryadapter = null;
        // Mask 7 covers bits 1, 2 and 4, so any pending change reruns the block; after
        // setHotAimItem the flags are 2 and 2 & 7 = 2.
        if ((dirtyFlags & 7) != 0) {
            if (hotAimItem != null) {
                aimFactory = hotAimItem.getAimFactory();
            }
            if (aimFactory != null) {
                aimFactoryadapter = aimFactory.getAdapter();
                HomeHotAimItemAimFactoryItemsList = aimFactory.getItemsList();
                aimFactoryitemBinding = aimFactory.getItemBinding();
            }
            // Called even with a null list, which drops the observer from any earlier list so its
            // changes no longer mark this binding dirty.
            updateRegistration(0, HomeHotAimItemAimFactoryItemsList);
        }
        if ((dirtyFlags & 7) != 0) {
            // With a null item or factory, a null item binding, list and adapter are passed on.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, aimFactoryitemBinding, HomeHotAimItemAimFactoryItemsList, aimFactoryadapter, null, null, null);
        }
    }
}
