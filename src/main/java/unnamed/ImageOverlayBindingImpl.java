/*
 * Binds a three-slot overlay layout. Slot 0 is the root ConstraintLayout, and slots 1 and 2 are a
 * FrameLayout and an ImageView found by id and passed to SuspensionContainerBinding. No variables
 * are bound, so the dirty-flag cycle only tracks whether the initial pass has run: invalidateAll
 * sets a bit and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.virgo.R;

public class ImageOverlayBindingImpl extends SuspensionContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
                sViewsWithIds.put(R.id.iv_img, 2);
    }
        private final ConstraintLayout rootLayout;

    public ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one more than the highest slot, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
  private ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
            , 0
            , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
    );
        this.rootLayout = (ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returns true for any id and stores nothing.
            return true;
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
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no view is changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Sets bit 0x1 in place of the all-ones start value, so hasPendingBindings is true
                // until the first pass.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }
        }
