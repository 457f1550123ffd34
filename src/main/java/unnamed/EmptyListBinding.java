/*
 * Data-binding class for a screen with an edit field, an image, an empty-state view, a list and a
 * tappable text, driven by a SearchUserViewModel. Setting the view model, changing its observable
 * list, or calling invalidateAll each sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and reapplies only what they
 * call for. One-time list setup and the click listener are applied only on a full invalidation. A
 * tap on the text is routed through ClickHandler back into this class, which cancels the view
 * model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.widget.EmptyView;
import com.sysato.taurus_common.widget.AtEditText;

public class EmptyListBinding extends ListBindingBase implements ClickHandler.ClickCallback{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each key with the slot it gets in the bindings array, so mapBindings puts these three
     * views at bindings[3], bindings[4] and bindings[5].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootView;
    private final View.OnClickListener itemClickListener;
    /**
     * Bit 0x1 means the view model's list changed, 0x2 means a new view model was set, and 0x4
     * means the whole binding was invalidated.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362573, 3);
        sViewsWithIds.put(2131363077, 4);
        sViewsWithIds.put(2131363610, 5);
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable field is tracked, the list registered
        // under local id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (AtEditText) bindings[3]
                , (ImageView) bindings[4]
                , (EmptyView) bindings[5]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them, so the first bind after
                // construction runs only the 0x4 branches.
                mDirtyFlags = 0x4;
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the id matches but the object is not a
            // SearchUserViewModel.
            setViewModel((SearchUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only sets bit 0x2, so the next bind resets the adapter and data but not the layout
        // manager or listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot the list was registered under by updateRegistration(0,
                // ...).
                return onChangeViewModelObservableList((ObservableList<ObservableItemList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<ObservableItemList> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during the bind
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<ObservableItemList> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAdapterItemBackup = null;
        SearchUserViewModel viewModel = this.viewModel;

        // Any of the three bits rereads the view model; with a null view model the list, adapter
        // and item binding stay null and registration 0 is dropped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelObservableList = viewModel.items;
                    // read viewModel.viewBinder
                    viewModelAdapter = viewModel.viewBinder;
                    // read viewModel.itemBinding
                    viewModelAdapterItemBackup = viewModel.itemBinding;
                }
                // Re-registering moves the list listener to the current list so changes to an old
                // list no longer mark this binding dirty.
                updateRegistration(0, viewModelObservableList);
        }
        // Example: a first bind with flags 0x4 runs this block and the one above, while a later
        // list change with flags 0x1 skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(me.tatarka.bindingcollectionadapter2.LayoutManagers.linear().create(this.recyclerView));
            com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter.setLineManager(this.recyclerView, com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers.vertical());
            this.emptyText.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelAdapterItemBackup, viewModelObservableList, viewModelAdapter,null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SearchUserViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel(null) cannot
        // clear it between this check and the cancel call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.cancel();
        }
    }
}
