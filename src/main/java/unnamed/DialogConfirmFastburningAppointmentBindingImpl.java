/*
 * Binds a five-slot confirmation layout. Slot 0 is the root ConstraintLayout, and slots 1 to 4,
 * found by id, are the button and three text views passed to CourseCardBindingBase. It holds no
 * variables, so executeBindings only clears mDirtyFlags. invalidateAll sets a bit, so
 * hasPendingBindings reports true until that pass runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public class DialogConfirmFastburningAppointmentBindingImpl extends CourseCardBindingBase
    {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;

            // Keys are view ids and values are slot indexes; the 5 passed to mapBindings is one
            // more than the highest slot, 4.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.course_buy, 1);
            sViewsWithIds.put(R.id.course_duration, 2);
            sViewsWithIds.put(R.id.btn_ensure, 3);
            sViewsWithIds.put(R.id.tv_see, 4);
        }
        private final ConstraintLayout rootLayout;

  public DialogConfirmFastburningAppointmentBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
  private DialogConfirmFastburningAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
            , 0
            , (TaurusButton) bindings[3]
            , (TaurusTextView) bindings[1]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[4]
    );
        this.rootLayout = (ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set in place of the all-ones start value, so the first rebind still runs.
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
        // Nothing is bound, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

       // dirty flag
       private  long mDirtyFlags = 0xffffffffffffffffL;

        @Override
        public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
                }
                requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change triggers a rebind.
        return false;
    }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id without storing anything.
            return true;
        }
        }
