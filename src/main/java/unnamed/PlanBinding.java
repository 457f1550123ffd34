/*
 * Concrete generated binding for a plan screen that extends BaseActivityBinding. It maps the root
 * and ten view ids into a slot array and hands the typed views to the base class. invalidateAll
 * marks it dirty and requests a rebind, but executeBindings only clears the flags. The one
 * variable it accepts is a BaseViewModel, stored without refreshing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

import wseemann.media.R;

public class PlanBinding extends BaseActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.bottom_background, 2);
        sViewsWithIds.put(R.id.background_top, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.card_split, 5);
        sViewsWithIds.put(R.id.card_cradule, 6);
        sViewsWithIds.put(R.id.more_text, 7);
        sViewsWithIds.put(R.id.meal_top, 8);
        sViewsWithIds.put(R.id.meal_list, 9);
        sViewsWithIds.put(R.id.tag_add_watch_plan, 10);
    }

    public PlanBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at index 0 plus the ten ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects; for example, slot 0 is the
        // RelativeLayout root and slot 1 the title TextView.
        super(bindingComponent, root, 0, (TextView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[4], (ImageView) bindings[3], (View) bindings[5], (View) bindings[8], (ScrollView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[1]);
        mDirtyFlags = -1;
        // The inherited root's tag is cleared, then this binding is attached to root so later
        // lookups from the view resolve it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId)
        {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag value 2, so hasPendingBindings reports true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 81 is handled; its value must be a BaseViewModel or the cast throws, and any
            // other id returns false.
            case 81:
                setViewModel((BaseViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {

        this.mViewModel = ViewModel;

    }
}
