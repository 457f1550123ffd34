/*
 * Binds a HeartHRMBean item to a scrolling page with two spanned tip texts taken from the item. A
 * reset layout is shown only when the item reports hrSupportFsf; otherwise it is set to GONE.
 * Clicks on that layout call the item's resetClick. Dirty bits are 0x1 for the item and 0x2 for
 * full invalidation. setItem and invalidateAll set them and request a rebind, and executeBindings
 * takes and clears them under the lock before updating views.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.model.entity.HeartHRMBean;

public class HeartHrmItemBinding extends HeartHrmBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views known only by id, given slots 4 to 7 of the eight-slot array so that mapBindings fills
     * them for the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_title, 4);
        sViewsWithIds.put(R.id.tv_head_line, 5);
        sViewsWithIds.put(R.id.tv_middle_line, 6);
        sViewsWithIds.put(R.id.iv_hrm_pic, 7);
    }

    // views
    private final NestedScrollView mboundView0;

    public HeartHrmItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HeartHrmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root NestedScrollView; slots 1 to 3 are the reset layout and the two tip
        // texts that the expressions update.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.resetLayout.setTag(null);
        this.tvHeartRateTip3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeartRateTip2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, replacing the initial all-ones value. This still covers everything,
            // because every check in executeBindings includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // item is the only variable here; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.ui.course.model.entity.HeartHRMBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HeartHRMBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under the lock, so a concurrent setItem re-marks the fresh flags and
            // is bound in a later pass.
            mDirtyFlags = 0;
        }
        boolean itemHrSupportFsf0 = false;
        Spanned itemHeartRateTip3 = null;
        int itemHrSupportFsfViewVISIBLEViewGONE = 0;
        android.text.Spanned itemHeartRateTip2 = null;
        com.sysato.taurus.ui.course.model.entity.HeartHRMBean item = mItem;

        // 0x3 matches either an item change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves both tips null and the flag false. The tips are then emptied
                // and the reset layout hidden.
                if (item != null) {
                    // read item.heartRateTip3
                    itemHeartRateTip3 = item.getHeartRateTip3();
                    // read item.heartRateTip2
                    itemHeartRateTip2 = item.getHeartRateTip2();
                    // read item.hrSupportFsf
                    itemHrSupportFsf0 = item.isHrSupportFsf();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemHrSupportFsf0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read item.hrSupportFsf ? View.VISIBLE : View.GONE
                itemHrSupportFsfViewVISIBLEViewGONE = itemHrSupportFsf0 ? View.VISIBLE : View.GONE;
        }
        if ((0x3L & dirtyFlags) != 0) {

            // Example: an item with hrSupportFsf true gives View.VISIBLE, while false or no item
            // gives View.GONE, which also removes the layout's space.
            this.resetLayout.setVisibility(itemHrSupportFsfViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvHeartRateTip3, itemHeartRateTip3);
            TextViewBindingAdapter.setText(this.tvHeartRateTip2, itemHeartRateTip2);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The click handler never changes, so it is attached only on full invalidation.
            this.resetLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.sysato.taurus.ui.course.model.entity.HeartHRMBean item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // If no item is bound, the click does nothing.
            item.resetClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // callback functions
    private final android.view.View.OnClickListener mCallback;
}
