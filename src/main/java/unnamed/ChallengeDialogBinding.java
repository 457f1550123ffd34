/*
 * Binds a BaseChallengeDialog to a dialog layout: the RecyclerView gets the dialog's item list,
 * item binding and adapter, and the page type switches between the list and a content frame.
 * Pending work is a bit mask: 0x1 item list changed, 0x2 page type changed, 0x4 dialog replaced,
 * 0x8 full invalidate. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, then updates only the views whose bits
 * are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.course.dialog.challengefriend.BaseChallengeDialog;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ChallengeDialogBinding extends FeaturePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the array that mapBindings fills; indexes 0 to 2 are not listed
     * here and hold the views the constructor casts from slots 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_wrapper, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.content_view, 6);
    }
    private final FrameLayout rootLayout2;

    /**
     * All bits set, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ChallengeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array, covering indexes 0 to 6 read by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChallengeDialogBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 2 is the number of observable slots; ids 0 (item list) and 1 (page type) are used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[4]
                , (CommonBottomDialogTitle) bindings[3]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[5]
        );
        this.contentFrame.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial mask with 0x8 and requests the first rebind, which refreshes every
        // view.
        invalidateAll();
    }

    /**
     * Returns true if this binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags ;
        // The mask is swapped under the lock, so bits set while views update stay in mDirtyFlags
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseChallengeDialog dialogObj = this.dialog;
        BindingRecyclerViewAdapter<Object> adapterDialogObj = null;
        ObservableList<Object> dialogItemList = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<Object> dialogItemBinding = null;
        boolean dialogPageType0 = false;
        int dialogPageTypeValue = 0;
        int contentFrameVisibility = 0;
        ObservableInt dialogPageType = null;
        int recyclerViewVisibility = 0;

        // 0xf covers all four bits; when none is set, nothing is read from the dialog.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: a list change, a new dialog or a full invalidate all re-read the
            // adapter inputs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (dialogObj != null) {
                    // read dialog.adapter
                    adapterDialogObj = dialogObj.getAdapter();
                    // read dialog.itemList
                    dialogItemList = dialogObj.getItemList();
                    // read dialog.itemBinding
                    dialogItemBinding = dialogObj.getItemBinding();
                }
                // Moves the observer in slot 0 to the current list, or removes it when the list is
                // null, so later list changes arrive in onFieldChange as id 0.
                updateRegistration(0, dialogItemList);

            }
            // 0xe is 0x2|0x4|0x8: a page type change, a new dialog or a full invalidate recompute
            // the two visibilities.
            if ((dirtyFlags & 0xeL) != 0) {

                if (dialogObj != null) {
                    // read dialog.pageType
                    dialogPageType = dialogObj.getPageType();
                }
                updateRegistration(1, dialogPageType);



                if (dialogPageType != null) {
                    // read dialog.pageType.get()
                    dialogPageTypeValue = dialogPageType.get();
                }
                // a missing page type counts as page type 0
                dialogPageType0 = dialogPageTypeValue == 0;
                if((dirtyFlags & 0xeL) != 0) {
                    if(dialogPageType0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read dialog.pageType.get() == 0 ? View.INVISIBLE : View.VISIBLE
                contentFrameVisibility = ((dialogPageType0) ? (View.INVISIBLE) : (View.VISIBLE));
                // read dialog.pageType.get() == 0 ? View.VISIBLE : View.INVISIBLE
                recyclerViewVisibility = ((dialogPageType0) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.contentFrame.setVisibility(contentFrameVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The item animator is cleared only on a full invalidate, not on data or page changes.
        if ((dirtyFlags & 0x8L) != 0) {

            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(dialogItemBinding), dialogItemList, adapterDialogObj, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, but 0x8 lies inside both 0xd and 0xe, so every branch
            // still runs on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogItemList((ObservableList<Object>) object, fieldId);
            case 1 :
                return onChangeDialogPageType((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDialogItemList(ObservableList<Object> DialogItemList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; other field ids return false
        // and schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPageType(ObservableInt DialogPageType, int fieldId) {
        // Same rule as the list callback, using bit 0x2 for the page type.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setDialog(BaseChallengeDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, because a new dialog supplies both the list inputs
            // and the page type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }


        @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.dialog is accepted; returning false tells the caller this binding has no
            // such variable.
            if (BR.dialog == variableId) {
                setDialog((BaseChallengeDialog) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }
}
