/*
 * Binding for a layout with a content area holding a web view and an error panel with an image,
 * message text and retry button. It binds no expressions and only hands the located views to
 * WebContentBindingBase.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public class WebContentBindingImpl extends WebContentBindingBase  {

    
    public WebContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 come from the id table
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These indices decide which slot each view lands in and must match the casts in the
        // private constructor.
        viewsWithIds.put(R.id.ll_content, 1);
        viewsWithIds.put(R.id.web_content, 2);
        viewsWithIds.put(R.id.layout_error, 3);
        viewsWithIds.put(R.id.img_error, 4);
        viewsWithIds.put(R.id.tv_msg_tips, 5);
        viewsWithIds.put(R.id.btn_retry, 6);
    }
    // views
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions there is nothing to update, so a pass only clears the
            // pending flag.
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit only marks that a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }
    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (wendu.dsbridge.DWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root needs its tag cleared here; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass, after which hasPendingBindings returns false.
        invalidateAll();
    }
}
