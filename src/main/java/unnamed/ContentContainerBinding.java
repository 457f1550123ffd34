/*
 * Binds a dialog layout whose root is a LinearLayout holding a title text, a title image and two
 * ViewStubs. The constructor maps the root's view tree into a five-slot array through
 * sViewsWithIds, hands those views to the superclass, wraps each stub in a ViewStubProxy and
 * registers this binding as the container of both. No variables are declared, so a rebind only
 * clears the dirty flag and forwards executeBindings to whichever stub layouts already have a
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.R;

public class ContentContainerBinding extends CommonDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root and slots 1 to 4 are the
     * four views listed here, so the size 5 passed to mapBindings must stay one above the highest
     * slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.vs_content_container, 3);
        sViewsWithIds.put(R.id.vs_bottom_container, 4);
    }

    public ContentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registering this binding as container of both proxies ties layouts later inflated from
        // the stubs back to it, which is how executeBindings reaches them through getBinding.
        vsBottomContainer.setContainingBinding(this);
        vsContentContainer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending; with no variables to track, one
                // bit is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts every variable id and reports it as set without storing anything.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A proxy whose binding is still null, for example a stub not yet inflated, is skipped;
        // only existing stub bindings are executed.
        if (vsBottomContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsBottomContainer.getBinding());
        }
        if (vsContentContainer.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsContentContainer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mRoot;
}
