/*
 * Binds a RecyclerView to a VerseInfoItemModel, feeding the model's list, adapter and item binding
 * into BindingRecyclerViewAdapters.setAdapter. setItemModel, changes to the observed list and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, then re-reads the model. It also moves the list observer onto the current
 * list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.summary.model.item.VerseInfoItemModel;

public class VerseInfoListBinding extends AbstractVerseInfoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RecyclerView recyclerView;
    /**
     * Bits: 0x1 observed list changed, 0x2 itemModel replaced, 0x4 invalidateAll. The initial -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1;

    public VerseInfoListBinding(DataBindingComponent binding, View root) {
        // sViewsWithIds is null, so the single slot holds the root view, which is the RecyclerView
        // itself.
        this(binding, root, ViewDataBinding.mapBindings( binding, root, 1, sIncludes, sViewsWithIds ));
    }

    private VerseInfoListBinding (DataBindingComponent binding, View root, Object[] bindings) {
        // One local field is reserved for observing the model's verseInfoList at slot 0.
        super( binding, root, 1 );
        recyclerView = (RecyclerView) bindings[0];
        recyclerView.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 46 is the id of the itemModel variable
        if (BR.itemModel == variableId) {
            setItemModel((VerseInfoItemModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so earlier bits are dropped; 0x4 alone still passes the 0x7 mask
            // in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered by updateRegistration in executeBindings.
                return onChangeItemModelVerseInfoList((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelVerseInfoList(ObservableArrayList<Object> ItemModelVerseInfoList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized ( this ) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerseInfoItemModel itemModel = mItemModel;
        ObservableArrayList<Object> itemModelVerseInfoList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<Object> itemModelVerseInfoBinding = null;

        // The mask covers all three bits, so any cause re-reads the model. For example,
        // setItemModel gives 0x2 and a later list change ORs in 0x1, making 0x3, which is nonzero
        // here.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, the list, adapter and item binding all stay null and are
                // passed on as null.
                if (itemModel != null) {
                    // read itemModel.verseInfoList
                    itemModelVerseInfoList = itemModel.getVerseInfoList();
                    // read itemModel.adapter
                    itemModelAdapter = itemModel.getAdapter();
                    // read itemModel.verseInfoBinding
                    itemModelVerseInfoBinding = itemModel.getVerseInfoBinding();
                }
                // Re-registers slot 0 on the list just read, so list changes reach onFieldChange;
                // a null list leaves nothing observed.
                updateRegistration(0, itemModelVerseInfoList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The last three setAdapter arguments are always null here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemModelVerseInfoBinding), itemModelVerseInfoList, itemModelAdapter, null, null, null);
        }
    }

    @Override
    public void setItemModel(VerseInfoItemModel ItemModel) {
        // The model is stored before its dirty bit is set, so a rebind triggered afterwards reads
        // the new value.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
}
