/*
 * Concrete binding on top of MessageBinding. mapBindings collects the root and ten child views
 * into an 11-slot array using viewsWithIds, and the private constructor hands those slots to the
 * superclass. Its only bindable variable is viewModel. executeBindings writes nothing to views; it
 * only clears dirtyFlags. Setting the view model therefore just stores it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

import wseemann.media.R;

public class MessageFragmentBinding2 extends MessageBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clear, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.share, 3);
        viewsWithIds.put(R.id.content, 4);
        viewsWithIds.put(R.id.bu_degree, 5);
        viewsWithIds.put(R.id.parent_title, 6);
        viewsWithIds.put(R.id.title_order, 7);
        viewsWithIds.put(R.id.time, 8);
        viewsWithIds.put(R.id.jump, 9);
        viewsWithIds.put(R.id.title_order_next, 10);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    public MessageFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x2. requestRebind then schedules executeBindings, which clears it
                // again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are tracked; the local field count passed to the superclass is 0.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 81 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding does not own that variable id.
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setViewModel(MessageViewModel viewModel) {
        // Stores the model without marking dirty or requesting a rebind.
        this.viewModel = viewModel;
    }



    private MessageFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slots 4, 5, 6, 8, 7, 1,
        // 10, 3, 2, 9.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (TaurusButton) bindings[3]
                , (TaurusTextView) bindings[2]
                , (TextView) bindings[9]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, so a later bind on that view finds
        // it. The preceding setTag(null) clears the root's own tag first.
        setRootTag(root);
        invalidateAll();
    }

}
