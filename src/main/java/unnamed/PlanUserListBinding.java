/*
 * Binds a plan-processing user row layout to a ProcessingUserViewModel, feeding the model's user
 * list, item binding and adapter into the row's RecyclerView. Setting the model, or any change to
 * the observable user list, sets a dirty bit and requests a rebind. executeBindings then re-reads
 * all three values and reinstalls the adapter. The user list is the only observed local field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanProcessingUser;

public class PlanUserListBinding extends AbstractPlanUserListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_oval, 2);
        sViewsWithIds.put(2131365058, 3);
        sViewsWithIds.put(R.id.v_line_bottom, 4);
        sViewsWithIds.put(R.id.v_line_top, 5);
    }
    /**
     * Bit 0x1 marks a user-list change, 0x2 a new item model and 0x4 a full invalidate; 0x7 covers
     * all three, and every bit leads to the same work.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.recyclerview.widget.RecyclerView userRecyclerView;

    public PlanUserListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed local field count: the user list, registered as id 0.
        super(bindingComponent, root, 1
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.userRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItemModel((unnamed.ProcessingUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(unnamed.ProcessingUserViewModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next executeBindings re-reads the list,
            // binding and adapter from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ProcessingUserViewModel itemModel = this.itemModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter userAdapter = null;
        ObservableArrayList userList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding userBinding = null;

        // Any of the three bits reloads everything; there is no finer split because all three
        // values feed one setAdapter call.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemModel != null) {
                    // read itemModel.userAdapter
                    userAdapter = itemModel.getUserAdapter();
                    // read itemModel.userBinding
                    userBinding = itemModel.getUserBinding();
                    // read itemModel.userList
                    userList = itemModel.getUserList();
                }
                // Moves the listener to the current list, or drops it when the model or list is
                // null, so edits to a replaced list no longer trigger rebinds.
                updateRegistration(0, userList);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model set, all three values are null and are passed through as they are.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.userRecyclerView, userBinding, userList, userAdapter, null, null, null);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelUserList((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelUserList(ObservableArrayList<PlanProcessingUser.User> ItemModelUserList, int fieldId) {
        // List changes arrive here with field id 0 and set 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
