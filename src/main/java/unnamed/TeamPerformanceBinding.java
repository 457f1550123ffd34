/*
 * Binds a card made of a TextView with the member count and a RecyclerView listing the members,
 * both fed from itemModel. Setting the model sets bit 0x2, invalidateAll sets 0x4, and a change on
 * the observed member list sets 0x1 through onFieldChange. executeBindings reads the item binding,
 * the adapter and the member list from the model, and re-registers the list as observed field 0.
 * It then formats the count string from the list size and passes the list, item binding and
 * adapter to BindingRecyclerViewAdapters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TeamPerformanceBinding extends AbstractTeamPerformanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final RecyclerView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title line view is looked up by id, at slot 3. Slots 1 and 2 are found through
        // their tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.view_title_line, 3);
    }

    public TeamPerformanceBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private TeamPerformanceBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The 1 declares one observed local field, the member list, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindings, root, 1
            , (TextView) bindingComponent[3]
        );
        this.mboundView0 = (ConstraintLayout) bindingComponent[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindingComponent[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindingComponent[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which still falls inside the 0x7 mask
                // checked in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelMemberList((androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.TrainingTeam.Member>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelMemberList(androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.TrainingTeam.Member> ItemModelMemberList, int fieldId) {
        // Only a whole-object notification (BR._all) marks the list dirty. Notifications for other
        // property ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a list change that
            // arrives during the view updates leaves its 0x1 bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.sysato.taurus.entity.TrainingTeam.Member> ItemModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.sysato.taurus.entity.TrainingTeam.Member> ItemModelMemberList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.sysato.taurus.entity.TrainingTeam.Member> ItemModelAdapter = null;
        int memberListSize = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMboundView13 = null;
        com.sysato.taurus.ui.summary.model.item.TeamPerformanceItemModel ItemModel = mItemModel;

        // 0x7 is the union of all three bits, so a list change (0x1 & 0x7 = 0x1), a new model
        // (0x2) or invalidateAll (0x4) each run the whole block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ItemModel != null) {
                    // read ItemModel.itemBinding
                    ItemModelItemBinding = ItemModel.getItemBinding();
                    // read ItemModel.adapter
                    ItemModelAdapter = ItemModel.getAdapter();
                    // read ItemModel.memberList
                    ItemModelMemberList = ItemModel.getMemberList();
                }
                // Runs even when the list is null, so swapping or clearing the model moves the
                // listener off the old list. Without this call, changes to the new list would
                // never reach onFieldChange.
                updateRegistration(0, ItemModelMemberList);


                // A null list leaves the size at 0, and the count string is still formatted, with
                // 0.
                if (ItemModelMemberList != null) {
                    // read ItemModel.memberList.size()
                    memberListSize = ItemModelMemberList.size();
                }


                // format the member count text with ItemModel.memberList.size()
                androidxDatabindingViewDataBindingSafeUnboxMboundView13 = java.lang.String.format(this.mboundView1.getResources().getString(R.string.several_teammates), memberListSize);
        }
        // With a null model the list, the item binding and the adapter all reach the RecyclerView
        // as null, while the text still shows the count formatted with 0.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMboundView13);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, ItemModelItemBinding, ItemModelMemberList, ItemModelAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.memberList
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
