/*
 * Data binding for a layout rooted at a CardView. The public constructor maps six views from the
 * layout (the root plus the five ids in sViewsWithIds) and passes the children to the superclass.
 * It binds no variables: setVariable stores nothing, onFieldChange returns false, and
 * executeBindings only clears the dirty flag. mDirtyFlags is the only mutable state and is guarded
 * by the instance lock. invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class CardStatsBinding extends TaurusLayoutBinding  {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is its slot in the bindings array. Slot 0 is the
        // root, so the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363023, 1);
        sViewsWithIds.put(2131363485, 2);
        sViewsWithIds.put(R.id.tv_workout_info, 3);
        sViewsWithIds.put(R.id.tvLabel, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    @NonNull
    private final CardView rootCard;
    /**
     * Starts non-zero, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    /**
     *
     * @param bindingComponent The binding component.
     * @param view The root view of the layout, which is the object that is being bound to.
     */
    public CardStatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));

    }

    /**
     *
     * @return Whether any bound data has changed in this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with.
        synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    /**
     * Clears the dirty flags; this layout has no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Forces a rebind of all views in the layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind, so the scheduled pass sees pending
            // work.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CardStatsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // Slots go to the superclass in its parameter order, not index order: 1, 2, 4, 5, then 3.
        super(bindingComponent, view, 0,
            (ImageView) bindings[1],
            (LinearLayout) bindings[2],
            (TaurusTextView) bindings[4],
            (TaurusTextView) bindings[5],
            (TextView) bindings[3]);
        this.rootCard = (CardView) bindings[0];
        // Clears the root card's tag, then tags the root view with this binding.
        this.rootCard.setTag(null);
        setRootTag(view);
        // Called from the constructor, so a first rebind is requested as soon as the binding
        // exists.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


}
