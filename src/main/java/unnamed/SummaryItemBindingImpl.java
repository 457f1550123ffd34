/*
 * Concrete binding for a LinearLayout-rooted item whose thirteen child views are found by id and
 * handed to BaseViewModelBinding. Construction collects fourteen views with mapBindings, where
 * slot 0 is the root and slots 1 to 13 are the ids in sViewsWithIds, then marks everything dirty.
 * The view model is the only variable. Because executeBindings reads no variable and only clears
 * pendingUpdates, the class tracks pending state without writing to any view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryItemBindingImpl extends BaseViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, txt_mark goes to slot
        // 7, which the private constructor passes as the first TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_user_left_label, 1);
        sViewsWithIds.put(R.id.v_user_left_dot, 2);
        sViewsWithIds.put(R.id.txt_user_right_label, 3);
        sViewsWithIds.put(R.id.v_user_right_dot, 4);
        sViewsWithIds.put(R.id.txt_user_center_label, 5);
        sViewsWithIds.put(R.id.v_user_center_dot, 6);
        sViewsWithIds.put(R.id.txt_mark, 7);
        sViewsWithIds.put(R.id.tv_select_one, 8);
        sViewsWithIds.put(R.id.tv_select_two, 9);
        sViewsWithIds.put(R.id.tv_select_three, 10);
        sViewsWithIds.put(R.id.line_select_two, 11);
        sViewsWithIds.put(R.id.line_select_three, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SummaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at index 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which fits onFieldChange always returning false. The
        // arguments follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Marks the binding dirty right after setup, so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing any earlier bits. hasPendingBindings then
                // reports true until executeBindings zeroes the flag.
                pendingUpdates = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingUpdates != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any object that is not a BaseViewModel throws ClassCastException here, while null
            // passes through.
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            // Unknown variable ids return false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        // Stores the model without setting pendingUpdates or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use, so the
            // three agree across threads.
            pendingUpdates = 0;
        }
    }
    // dirty flag
    private  long pendingUpdates = -1L;
}
