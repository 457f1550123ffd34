/*
 * Generated data binding for a dialog layout made of a root LinearLayout, a RecyclerView, an
 * included hint binding and a bottom title. Dirty bits in pendingFlags record what changed: 1 the
 * observed item list, 2 the included hint, 4 the dialog variable and 8 a full invalidation.
 * setDialog and the onChange handlers set bits and request a rebind, and executeBindings later
 * consumes them. On each pass it pushes the dialog's item binding, adapter and list into the
 * RecyclerView and runs the included binding. Every later change to the flags happens under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class DuetDanceCourseDialogBindingImpl extends DialogDuetDanceCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private long pendingFlags = -1L;
    private final LinearLayout rootLayout;


    public DuetDanceCourseDialogBindingImpl(DataBindingComponent component, View view) {
        // Four views are mapped: the root at 0, the RecyclerView at 1, the included hint binding
        // at 2 and the title, found by id through sViewsWithIds, at 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private DuetDanceCourseDialogBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // The 2 is the number of observed local fields: slot 0 is the item list and slot 1 the
        // included hint binding.
        super(component, view, 2, (CommonBottomDialogTitle) objs[3],
                (ItemDuetDanceHintBinding) objs[2],
                (RecyclerView) objs[1]);
        setContainedBinding(contentLayout);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, so the first pass sees flag 8 and sets up
        // both the adapter and the item animator.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
        }
        if(contentLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> itemBindingOfDialogItemList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = null;
        ObservableArrayList dialogItemList = null;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        DuetDanceCourseDialog dialog = this.dialog;
        // 13 is 1 | 4 | 8: the list, the dialog or a full invalidation. After setDialog alone the
        // flags are 4, and 4 & 13 is 4, so this block runs while the block guarded by 8 below is
        // skipped.
        if ((dirtyFlags & 13) != 0) 
        {
            if(dialog != null) {
                itemBindingOfDialogItemList = dialog.getItemBinding();
                
                adapter = dialog.getAdapter();
                dialogItemList = dialog.getItemList();
            }
            // Observes the list as local field 0, so its changes come back through onFieldChange;
            // with a null dialog the list is null and any earlier observation is dropped.
            this.updateRegistration(0, dialogItemList);
        }
        if((dirtyFlags & 8) != 0) {
            // Only a full invalidation clears the item animator.
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
        }
        if ((dirtyFlags & 13) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBindingOfDialogItemList), dialogItemList, adapter, null, null, null);
        }
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing older bits with 8, which passes both checks in
            // executeBindings because 8 & 13 and 8 & 8 are nonzero.
            this.pendingFlags = 8L;
        }
        this.contentLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogItemList((ObservableArrayList<Object>)object, fieldId);
            case 1:
                return onChangeIncludeHint((ItemDuetDanceHintBinding)object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeDialogItemList(ObservableArrayList<Object> observedObject, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; any other field id is ignored
        // and returns false.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHint(ItemDuetDanceHintBinding observedObject, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setDialog(@Nullable DuetDanceCourseDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            this.pendingFlags |= 4;
        }
        this.notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if(BR.dialog == variableId) {
            this.setDialog((DuetDanceCourseDialog) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_duet_dance_hint"}, new int[]{2}, new int[]{
                R.layout.item_duet_dance_hint});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_bottom_title, 3);
    }
}
