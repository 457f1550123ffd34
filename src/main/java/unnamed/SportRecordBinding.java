/*
 * Concrete generated binding for a sport record item layout with a ConstraintLayout root,
 * extending ItemPlanArrangementCourseBinding. It resolves the root and twelve id-tagged views into
 * a slot array and passes the twelve views to the base class. It has no variables or observable
 * fields, so a rebind only clears its single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class SportRecordBinding extends ItemPlanArrangementCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Held privately here rather than passed to the base class; it is slot 0 of the bindings
     * array.
     */
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.sportImage, 2);
        sViewsWithIds.put(R.id.stopImage, 3);
        sViewsWithIds.put(R.id.sportImage2, 4);
        sViewsWithIds.put(R.id.stopText, 5);
        sViewsWithIds.put(R.id.sportTime, 6);
        sViewsWithIds.put(R.id.sportCard, 7);
        sViewsWithIds.put(R.id.sportName, 8);
        sViewsWithIds.put(R.id.sportRecord, 9);
        sViewsWithIds.put(R.id.sportRecordUnit, 10);
        sViewsWithIds.put(R.id.sportDegree, 11);
        sViewsWithIds.put(R.id.sportDegreeUnit, 12);
    }

    public SportRecordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at index 0 plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SportRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from the id order above: slot 1 (bg) is passed first and slot 3
        // (stopImage) second as a FrameLayout. Changing either side without the other breaks the
        // casts.
        super(bindingComponent, root, 0, (View) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[10], (ImageView) bindings[12], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (TaurusTextView) bindings[9], (TaurusTextView) bindings[5], (TextView) bindings[2], (TaurusTextView) bindings[8], (TextView) bindings[11]);
        // -1 marks everything dirty until invalidateAll narrows it to 1 and requests a rebind.
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}
