/*
 * Binds the seek-bar bottom dialog layout, which has no variables or observed fields. It only maps
 * the layout's views into the superclass fields and keeps the dirty-flag bookkeeping.
 * executeBindings just clears the flags, so this binding sets nothing on the views after
 * construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SeekBarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public class SeekBarDialogBinding extends BottomDialogSeekBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 1 to 9, and slot 0, the root layout, comes from its binding
        // tag.
        sViewsWithIds.put(R.id.bar_bg, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.imgAdd, 4);
        sViewsWithIds.put(R.id.green_bg, 5);
        sViewsWithIds.put(R.id.tv_max_bar, 6);
        sViewsWithIds.put(R.id.tv_middle_bar, 7);
        sViewsWithIds.put(R.id.imgMinus, 8);
        sViewsWithIds.put(R.id.value, 9);
    }

    public SeekBarDialogBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SeekBarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 here means no observed fields, matching the onFieldChange below that always
        // returns false.
        super(bindingComponent, root, 0, (CommonBottomDialogTitle) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (SeekBarView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
        );
        // This all-bits value is overwritten by invalidateAll a few lines below.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
                // 1 is the only flag this binding uses; it just marks that a pass is pending.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, but no value is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}
