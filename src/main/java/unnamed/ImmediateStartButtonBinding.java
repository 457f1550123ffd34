/*
 * Binds a start button layout of a root LinearLayout, a text and an image into a base class, and
 * carries one startButton variable. setVariable routes the BR.startButton id to setStartButton,
 * which only stores the widget. executeBindings writes nothing to the views and just clears the
 * dirty flag that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.widget.ImmediateStartButton;

/**
 * Binding for the immediate start button.
 */
public class ImmediateStartButtonBinding extends ImmediateStartButtonBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the two ids take slots 1 and 2, which matches the size 3 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(2131363250, 2);
    }
    /**
     * -1 reads as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ImmediateStartButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImmediateStartButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the lookup tag on buttonLayout so it is not matched again as a bound view.
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, where the variable-free bindings set 0x1. Either way, any nonzero
                // value keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts only BR.startButton; any other id returns false, telling the caller this
            // layout has no such variable. A value of another type fails the cast with
            // ClassCastException.
            if (BR.startButton == variableId) {
                setStartButton((com.sysato.taurus.ui.main.widget.ImmediateStartButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartButton(com.sysato.taurus.ui.main.widget.ImmediateStartButton StartButton) {
        // Only stores the widget; it sets no dirty bit and requests no rebind, so nothing on
        // screen changes in response.
        this.mStartButton = StartButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0;
        }
    }
}
