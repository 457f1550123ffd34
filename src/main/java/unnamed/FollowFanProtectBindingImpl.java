/*
 * Binds a one-slot layout whose root is a TextView to a FollowFanProtectEntity variable. With no
 * id-mapped views, mapBindings fills only slot 0. setVariable routes the one known id to
 * setFollowFanProtectEntity, which stores the entity in the inherited field. executeBindings only
 * clears mDirtyFlags, so no view text is set here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.FollowFanProtectEntity;

public class FollowFanProtectBindingImpl extends FollowFanProtectBinding  {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
        private final TextView textView;

  public FollowFanProtectBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

  private FollowFanProtectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
            , 0
    );
        this.textView = (TextView) bindings[0];
                this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones start value, so hasPendingBindings stays true
        // until the first pass.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

       // dirty flag
       private  long mDirtyFlags = 0xffffffffffffffffL;

        @Override
        public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
                }
                requestRebind();
    }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
                    if (BR.followFanProtectEntity == variableId) {
                    setFollowFanProtectEntity((FollowFanProtectEntity) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
            }
        return variableSet;
        }

        @Override
        public void  setFollowFanProtectEntity(FollowFanProtectEntity followFanProtectEntity){
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call does
        // not touch the TextView.
        this.followFanProtectEntity = followFanProtectEntity;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change triggers a rebind.
        return false;
    }
        }
