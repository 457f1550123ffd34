/*
 * Binding for a course list item layout with a swipe layout. It maps 18 view slots into
 * CourseListItemBinding's view fields but binds no expressions. executeBindings only clears the
 * dirty mask, and setViewModel only stores the model. Because it has no observable slots,
 * onFieldChange never reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.swipe.CustomSwipeLayout;

public class SwipeCardBinding extends CourseListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes 1 to 17 of the bindings array; index 0 is the root the constructor
     * reads directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_item_swipe, 1);
        sViewsWithIds.put(R.id.common_item, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.common_item_delete, 4);
        sViewsWithIds.put(R.id.common_item_delete_line, 5);
        sViewsWithIds.put(R.id.common_item_delete_bg, 6);
        sViewsWithIds.put(R.id.common_item_collection_img, 7);
        sViewsWithIds.put(R.id.common_item_collection_tips, 8);
        sViewsWithIds.put(R.id.common_item_color, 9);
        sViewsWithIds.put(R.id.common_item_video_cover, 10);
        sViewsWithIds.put(R.id.common_item_vip_img, 11);
        sViewsWithIds.put(R.id.common_item_text, 12);
        sViewsWithIds.put(R.id.common_item_collection_root, 13);
        sViewsWithIds.put(R.id.common_item_collection_ic, 14);
        sViewsWithIds.put(R.id.guide_35, 15);
        sViewsWithIds.put(R.id.guide_50, 16);
        sViewsWithIds.put(R.id.guide_75, 17);
    }

    private final ConstraintLayout rootLayout3;

    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;

    public SwipeCardBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the length of the bindings array, covering indexes 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SwipeCardBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // 0 observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[7]
                , (View) bindings[13]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (Guideline) bindings[15]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (LinearLayout) bindings[10]
                , (CustomSwipeLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // The root ConstraintLayout comes from index 0, which sViewsWithIds does not map.
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding has pending updates.
     */
    @Override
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
        // No views are updated here; clearing the mask is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    @Override
    public void setViewModel(DetailViewModel viewModel) {

            // Only stores the model: no dirty bit is set and no rebind is requested.
            this.viewModel = viewModel;
    }


        @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted; false tells the caller this binding has no such
            // variable.
            if (BR.viewModel == variableId) {
                setViewModel((DetailViewModel) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit set here, and executeBindings does not test individual bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
