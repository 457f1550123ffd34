/*
 * Data binding for a stats card layout with no variables or expressions. It maps the card's child
 * views into the CardBinding base and tracks only whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;

public class StatsCardItemBinding extends CardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the array that mapBindings fills; slot 0 is the root
     * card, so six slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView rootCard;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_tag_card, 1);
        sViewsWithIds.put(R.id.tv_card_subtitle, 2);
        sViewsWithIds.put(R.id.tv_card_value, 3);
        sViewsWithIds.put(R.id.tv_card_label, 4);
        sViewsWithIds.put(R.id.btn_card_action, 5);
    }

    public StatsCardItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private StatsCardItemBinding(DataBindingComponent component, View root, Object[] Objects) {
        // Slots are passed in the order 5, 1, 2, 4, 3, so editing the static map changes which
        // view fills which parameter.
        super(component, root, 0,
                (ImageView) Objects[5],
                (ConstraintLayout) Objects[1],
                (TaurusTextView) Objects[2],
                (TaurusTextView) Objects[4],
                (TaurusTextView) Objects[3]);
        this.mDirtyFlags = -1L;
        this.rootCard = (CardView) Objects[0];
        this.rootCard.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object value, int type) {
        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object impl) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, because the field's initial
            // value and invalidateAll both make it nonzero.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
