/*
 * Binds a RankRecommendItemModel to a card with a name text and a RecyclerView. The list's item
 * binding, observable list and adapter come from the model and go to the collection adapter
 * helper, and the name view gets the model's click-more command. The observable list is registered
 * as local field 0, so a content change reaches onFieldChange, sets dirty bit 1 and requests a
 * rebind. setItemModel sets bit 2 and invalidateAll sets bit 4. executeBindings refreshes the
 * adapter for any of the three bits, but rebinds the click command only for bit 2 or 4.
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

import com.sysato.taurus.entity.RankRecommend;
import com.sysato.taurus.ui.summary.model.item.RankRecommendItemModel;

public class RankRecommendListBinding extends RankRecommendBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recommend container id maps to binding index 3, which the constructor passes on as the
     * third TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RankRecommendListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.container_item_recommend, 3);
    }

    private RankRecommendListBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the recommend list.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView)bindings[2],
                (TextView)bindings[1],
                (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeItemModelRecommendList(ObservableArrayList<RankRecommend.RankInfo> androidDatabindingAdapterDataObservableArrayList, int fieldId) {
        // Field id 0 sets bit 1, so the next pass gives the list to the adapter again. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModelRecommendList((ObservableArrayList)object, fieldId);
            default:
                return false;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        me.tatarka.bindingcollectionadapter2.ItemBinding<RankRecommend.RankInfo> itemModelRecommendListItemBinding;
        RankRecommendItemModel itemModel;
        BindingCommand clickMoreCommand;
        ObservableArrayList<RankRecommend.RankInfo> itemModelRecommendList;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        itemModel = this.itemModel;
        clickMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<RankRecommend.RankInfo> itemModelRecommendListItemModelRecommendListItemBinding = null;
        itemModelRecommendList = null;
        itemModelRecommendListItemBinding = null;
        // The bits are 1 for a list content change, 2 for a replaced item model and 4 for full
        // invalidation. Any of them refetches the adapter, the list and the item binding.
        if ((dirtyFlags & 7L) != 0L) {
            if (itemModel != null) {
                itemModelRecommendListItemModelRecommendListItemBinding = itemModel.getAdapter();
                itemModelRecommendList = itemModel.getRecommendList();
                itemModelRecommendListItemBinding = itemModel.getRecommendBinding();
            }
            // The list is registered as observed field 0 so that its changes reach onFieldChange.
            // When the model is null, a null list is passed.
            this.updateRegistration(0, itemModelRecommendList);
            // The click command depends only on the model itself. A list-only change (dirty bits
            // 1, and 1 & 6 = 0) skips this step.
            if ((dirtyFlags & 6L) != 0L) {
                if (itemModel != null) {
                    clickMoreCommand = itemModel.getClickMoreCommand();
                }
            }
        }
        if ((7L & dirtyFlags) != 0L) {
            // The item binding, the list and the model's own adapter go to the collection adapter
            // helper, and the three trailing nulls pass no further options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemModelRecommendListItemBinding, itemModelRecommendList, itemModelRecommendListItemModelRecommendListItemBinding, null, null, null);
        }
        if ((6L & dirtyFlags) != 0L) {
            BindingAdapters.onClickCommand(this.nameView, clickMoreCommand, false);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // The -1 from the field initializer is replaced with the full-invalidation bit, which
            // both masks in executeBindings include.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public void setItemModel(RankRecommendItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any variable id other than itemModel returns false and leaves the binding unchanged.
        if (BR.itemModel == variableId) {
            this.setItemModel((RankRecommendItemModel)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
