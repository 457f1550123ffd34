/*
 * Data binding for a card item layout that declares no variables or expressions. The constructor
 * maps the inflated tree once, hands the found views to the superclass by slot, and then requests
 * a rebind. mDirtyFlags only tracks whether that rebind has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public class CardItemBinding extends ViewDataBinding3 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressLint("UseSparseArrays")
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root card and is not
        // listed.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.cover_img, 2);
        sViewsWithIds.put(R.id.action, 3);
        sViewsWithIds.put(R.id.rootView, 4);
        sViewsWithIds.put(R.id.livingView, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.user_nickname, 7);
    }

    @androidx.annotation.NonNull
    private final CardView mCardView;
    /**
     * Starts non-zero, so a pending binding is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 8 is slot 0 for the root plus the seven id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in the static map, e.g. slot 5 is livingView and slot 1 is
        // avatar.
        super(bindingComponent, root, 0, (SafeLottieAnimationView) bindings[5],
                (ConstraintLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7],
                (LinearLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3]);

        this.mCardView = (CardView) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root view.
        this.mCardView.setTag(null);

        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use to write the flag.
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
            // With no bound expressions, running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Reports every variable id as handled and ignores the value.
        return true;
    }
}
