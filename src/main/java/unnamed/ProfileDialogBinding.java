/*
 * Concrete data binding for a dialog layout. A static table maps view ids to slots in a 21-element
 * array, mapBindings fills that array from the root view, and the private constructor passes the
 * typed entries to DialogSeriesSubscribeBinding. The class stores no variables and observes no
 * fields, so its binding passes only clear mDirtyFlags, which records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;

public class ProfileDialogBinding extends DialogSeriesSubscribeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each value is a slot in the bindings array; slot 0 holds the root, so the mapped ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.series_live_container, 2);
        sViewsWithIds.put(2131362325, 3);
        sViewsWithIds.put(2131362330, 4);
        sViewsWithIds.put(R.id.series_course_total_bg, 5);
        sViewsWithIds.put(2131362405, 6);
        sViewsWithIds.put(2131362404, 7);
        sViewsWithIds.put(2131362406, 8);
        sViewsWithIds.put(2131362432, 9);
        sViewsWithIds.put(R.id.series_course_recycler_view, 10);
        sViewsWithIds.put(R.id.none_series_course_list, 11);
        sViewsWithIds.put(R.id.record_series_history, 12);
        sViewsWithIds.put(R.id.record_series_history_txt, 13);
        sViewsWithIds.put(R.id.record_series_history_num, 14);
        sViewsWithIds.put(2131362643, 15);
        sViewsWithIds.put(R.id.series_history_recycler_view, 16);
        sViewsWithIds.put(R.id.btm_subscribe_bg, 17);
        sViewsWithIds.put(R.id.btm_subscribe, 18);
        sViewsWithIds.put(R.id.subscribe_btn, 19);
        sViewsWithIds.put(2131362831, 20);
    }

    public ProfileDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: the root at slot 0 plus the 20 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProfileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the superclass constructor's parameter order, not the table's order; a
        // wrong index puts the wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[18], (LinearLayout) bindings[17],
                (LinearLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[7],
                (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[15], (TextView) bindings[20], (LinearLayout) bindings[11],
                (LinearLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[13],
                (RecyclerView) bindings[10], (ConstraintLayout) bindings[5], (RecyclerView) bindings[16],
                (NestedScrollView) bindings[2], (TaurusButton) bindings[19], (CommonBottomDialogTitle) bindings[1]);
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to find it.
        mboundView0.setTag(null);
        // Tags the root so this binding can later be looked up from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted even though nothing is stored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; after construction invalidateAll has set it to 1, and
     * executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
