/*
 * Keeps a practice-with-friends card in step with a PracticeFriendItemModel. A count observable
 * drives the count label, the unit label, the "look more" link and the RecyclerView's visibility,
 * and the model's merged item list, item binding and adapter feed the RecyclerView. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later
 * snapshots those bits and updates only the views whose inputs changed. A look-more click goes
 * through ClickHandler into _internalCallbackOnClick, which calls lookAtMore on the current model.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.model.PracticeFriendItemModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class LayoutPracticeWithFriendViewBindingImpl extends PracticeFriendItemBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the only view found by id; it has no bound expression and is passed to the
        // base class as is, while slots 0 to 4 are the tagged views bound below.
        sViewsWithIds.put(R.id.practice_friend_items, 5);
    }
    
    private final LinearLayout rootLayout;
    
    private final TextView countText;
    
    private final TextView lookMoreText;
    
    private final TextView unitText;
    
    private final View.OnClickListener clickListener;
    // bit 0: count field changed, bit 1: item list changed, bit 2: item model set, bit 3: full rebind
    private long dirtyFlags = -1;
    
    
    public LayoutPracticeWithFriendViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the five tagged views plus the one id-only view registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPracticeWithFriendViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding watches, matching local ids 0 (count field)
        // and 1 (item list) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.lookMoreText = (TextView) bindings[2];
        this.lookMoreText.setTag(null);
        this.unitText = (TextView) bindings[3];
        this.unitText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The handler is given source id 1, but _internalCallbackOnClick ignores the id, so every
        // click through this listener goes to lookAtMore.
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-rebind bit 0x8, so the first executeBindings
        // attaches the click listener and sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, counts as pending; this layout has no child
        // bindings to consult.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PracticeFriendItemModel itemModel = this.itemModel;
        ObservableField<Integer> itemModelCountField = null;
        Integer itemModelCountFieldGet = null;
        int itemModelCountInt = 0;
        boolean itemModelCountIntGreaterThanSix = false;
        boolean itemModelCountIntIsZero = false;
        boolean itemModelCountIntGreaterThanZero = false;
        String itemModelCountIntString = null;
        int itemModelCountIntGreaterThanZeroViewVISIBLEViewGONE = 0;
        int itemModelCountIntGreaterThanSixViewVISIBLEViewGONE = 0;
        int itemModelCountIntIsZeroViewVISIBLEViewGONE = 0;
        BindingRecyclerViewAdapter itemModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemModelItemList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<Object> itemModelItemBinding = null;

        // 0xd covers the count field, a new model and a full rebind; 0xe covers the item list, a
        // new model and a full rebind; 0xf is their union.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (itemModel != null) {
                    itemModelCountField = itemModel.getCountField();
                }
                // Runs even when the field is null, so local id 0 always follows the current
                // model's field and its change events reach onChangeItemModelCountField.
                updateRegistration(0, itemModelCountField);

                if (itemModelCountField != null) {
                    itemModelCountFieldGet = itemModelCountField.get();
                }

                // A null model or a null value unboxes to 0, which hides the count, list and
                // look-more views and shows the unit label.
                itemModelCountInt = ViewDataBinding.safeUnbox(itemModelCountFieldGet);
                itemModelCountIntGreaterThanSix = (itemModelCountInt) > (6);
                itemModelCountIntIsZero = (itemModelCountInt) == (0);
                itemModelCountIntString = java.lang.String.valueOf(itemModelCountInt);
                itemModelCountIntGreaterThanZero = (itemModelCountInt) > (0);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemModelCountIntGreaterThanSix) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemModelCountIntIsZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemModelCountIntGreaterThanZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: count 7 shows countText "7", the list and lookMoreText and hides
                // unitText; count 3 also hides lookMoreText; count 0 hides all but unitText; a
                // negative count hides all four.
                itemModelCountIntGreaterThanSixViewVISIBLEViewGONE = ((itemModelCountIntGreaterThanSix) ? (View.VISIBLE) : (View.GONE));
                itemModelCountIntIsZeroViewVISIBLEViewGONE = ((itemModelCountIntIsZero) ? (View.VISIBLE) : (View.GONE));
                itemModelCountIntGreaterThanZeroViewVISIBLEViewGONE = ((itemModelCountIntGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // All three come from the same model, so the adapter call gets a matching set;
                // with a null model all three stay null.
                if (itemModel != null) {
                    itemModelAdapter = itemModel.getAdapter();
                    itemModelItemList = itemModel.getItemList();
                    itemModelItemBinding = itemModel.getItemBinding();
                }
                // Local id 1 ties changes in the merged list to onChangeItemModelItemList.
                updateRegistration(1, itemModelItemList);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.countText, itemModelCountIntString);
            this.countText.setVisibility(itemModelCountIntGreaterThanZeroViewVISIBLEViewGONE);
            this.lookMoreText.setVisibility(itemModelCountIntGreaterThanSixViewVISIBLEViewGONE);
            this.unitText.setVisibility(itemModelCountIntIsZeroViewVISIBLEViewGONE);
            // The recycler shares countText's visibility, so the list is shown only when the count
            // is positive, whatever the list holds.
            this.recyclerView.setVisibility(itemModelCountIntGreaterThanZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so the listener is attached once per invalidateAll and
            // not on every count or list change.
            SafeClickListenerKtKt.onSafeClick(this.lookMoreText, this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The model's OnItemBind is wrapped as an ItemBinding and passed with the list and
            // adapter; the three trailing nulls leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemModelItemBinding), itemModelItemList, itemModelAdapter, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.sysato.taurus.ui.course.model.PracticeFriendItemModel itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = false;

        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

            itemModel.lookAtMore();
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR, because the full-rebind bit already falls in every
                // mask that executeBindings checks.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeItemModelCountField(ObservableField<Integer> ItemModelCountField, int fieldId) {
        // Only fieldId 0 marks the count dirty; any other property id is reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemModelItemList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object> ItemModelItemList, int fieldId) {
        // Same rule as for the count field, setting the list bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the count field and 1 is the
        // item list.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelCountField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeItemModelItemList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only itemModel is accepted; any other id returns false to show the variable does not
        // belong to this layout.
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.course.model.PracticeFriendItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(com.sysato.taurus.ui.course.model.PracticeFriendItemModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model makes the next pass re-read both
            // the count and the list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
}
