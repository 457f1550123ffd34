/*
 * Implements the duet dance hint binding over a root FrameLayout and the tvDuetDanceHint TextView.
 * The public constructor maps views through mapBindings, and the private one stores them and
 * schedules a first rebind. mDirtyFlags records pending work under the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without writing any
 * view. setVariable accepts only BR.item and stores it through setItem.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class DuetDanceHintBinding extends ItemDuetDanceHintBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; tvDuetDanceHint takes slot 1, with
     * slot 0 left to the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means bindings are pending; hasPendingBindings reads it, and every access holds the
     * instance lock.
     */
    private long mDirtyFlags;
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvDuetDanceHint, 1);
    }

    public DuetDanceHintBinding(DataBindingComponent bindingComponent, View view) {
        // 2 is the size of the view array: the root FrameLayout at index 0 and the hint TextView
        // at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written from item, so a rebind leaves the screen
            // as it is.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(DuetDanceCourseItem item) {
        // Stores the item without setting a dirty bit or requesting a rebind.
        this.item = item;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // False for any other variable id tells the caller the value was not taken.
        if (BR.item != i) {
            return false;
        }
        setItem((DuetDanceCourseItem) obj);
        return true;
    }

    private DuetDanceHintBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        // Starts fully dirty; invalidateAll below then sets 2 and requests the first rebind.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        // Clears the tag mapBindings used to find the root, then setRootTag tags the root view for
        // this binding.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
