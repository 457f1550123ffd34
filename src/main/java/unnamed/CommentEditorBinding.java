/*
 * Binds the views of a comment editor layout. The constructor maps the inflated view tree into a
 * ten-slot array using the static id table, passes nine of those views to the base class and keeps
 * slot 0 as the root layout. The one supported variable, a view model, is only stored: setting it
 * marks nothing dirty and requests no rebind. executeBindings writes nothing to any view and only
 * clears the dirty flags, so hasPendingBindings stays true only until the first rebind has run.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

public class CommentEditorBinding extends CommentEditorBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is the root and
     * has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.keyboard_state, 2);
        sViewsWithIds.put(R.id.emoji_icon, 3);
        sViewsWithIds.put(R.id.keyboard_height, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.emoji_list_layout, 6);
        sViewsWithIds.put(R.id.keyboard_top, 7);
        sViewsWithIds.put(R.id.edit_title, 8);
        sViewsWithIds.put(R.id.indicator, 9);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public CommentEditorBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommentEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sysato.taurus_common.widget.TaurusButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings clears
                // it; 0x2 is the only bit this class ever sets.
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.sysato.taurus_base.base.BaseViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the view model.
        this.viewModel = ViewModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
