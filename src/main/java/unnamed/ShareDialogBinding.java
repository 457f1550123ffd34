/*
 * Binds the share dialog layout: mapBindings fills four slots, with the root LinearLayout at 0
 * and, through the id map, a title view and two share views at 1 to 3. Those three go to the base
 * class. No data is bound, and executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.jalderen.taurus_share.ShareView;

public class ShareDialogBinding extends ShareDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; the indexes must match the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.share_we_chat, 2);
        sViewsWithIds.put(R.id.share_we_chat_moments, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views; clearing the flags is what makes hasPendingBindings
            // return false after a bind.
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonBottomDialogTitle) bindings[1]
                , (ShareView) bindings[2]
                , (ShareView) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
