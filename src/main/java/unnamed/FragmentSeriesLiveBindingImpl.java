/*
 * Binds a series-live fragment layout (title, subscribe button and texts, tips and subscriber
 * count) to view fields, and accepts a NewCourseDetailViewModel variable. The view model is stored
 * in its field, but executeBindings reads nothing from it and writes nothing to the views. Binding
 * therefore only tracks the dirty mask, which invalidateAll sets to 2 and each executeBindings
 * clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public class FragmentSeriesLiveBindingImpl extends FragmentSeriesLiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending changes; hasPendingBindings reports true while any bit is set.
     */
    private long mDirtyFlags;

    public FragmentSeriesLiveBindingImpl(DataBindingComponent component, View view) {
        // 10 slots: the root layout at 0 plus the nine ids in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 marks an invalidate-all rebind. setViewModel sets no bit, so changing the view
            // model alone schedules no rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }

    public boolean setVariable(int variableId,  Object variable) {
        boolean result = true;
        // Returns false for any other variable id, which tells the caller that this layout has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((NewCourseDetailViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(NewCourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private FragmentSeriesLiveBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast picks the slot that the static map assigned to that view's id; slot 0, the
        // layout root, has no id entry.
        super(component, view, 0, (ImageView) bindings[8], (LinearLayout) bindings[0], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (TaurusButtonContainer) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5]);
        // -1 marks every bit until invalidateAll below sets the mask to 2.
        this.mDirtyFlags = -1;
        this.infoLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.series_live_title, 1);
        sViewsWithIds.put(R.id.subscribe_btn, 2);
        sViewsWithIds.put(R.id.subscribe_img, 3);
        sViewsWithIds.put(R.id.subscribe_txt, 4);
        sViewsWithIds.put(R.id.un_subscribe_txt, 5);
        sViewsWithIds.put(R.id.series_live_tip_bg, 6);
        sViewsWithIds.put(R.id.series_live_tips, 7);
        sViewsWithIds.put(R.id.arrow_live_series, 8);
        sViewsWithIds.put(R.id.subscribe_num, 9);
    }
}
