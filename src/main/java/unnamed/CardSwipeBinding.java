/*
 * Binds the swipeable course card layout: 21 id-bearing views plus the root are mapped into a
 * 22-slot array, the typed views are handed to the superclass constructor, and the binding then
 * marks itself dirty. It has no binding expressions, so executeBindings only clears the dirty
 * flags. Its one variable, viewModel, is accepted through setVariable and stored, but no view
 * reads it here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.push.R;

public class CardSwipeBinding extends AbstractCardSwipeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the slots run 1 to 21 and the array size passed below must be 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_select_bg, 1);
        sViewsWithIds.put(R.id.delete_select, 2);
        sViewsWithIds.put(R.id.card_layout, 3);
        sViewsWithIds.put(R.id.swipe_layout_card, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.bottom_view, 6);
        sViewsWithIds.put(R.id.coach_img, 7);
        sViewsWithIds.put(R.id.tv_course_name, 8);
        sViewsWithIds.put(R.id.tv_coach_name, 9);
        sViewsWithIds.put(2131363353, 10);
        sViewsWithIds.put(R.id.tv_level, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.course_finish_tag_view, 13);
        sViewsWithIds.put(R.id.course_finish_time, 14);
        sViewsWithIds.put(2131362814, 15);
        sViewsWithIds.put(2131362820, 16);
        sViewsWithIds.put(2131362822, 17);
        sViewsWithIds.put(2131362502, 18);
        sViewsWithIds.put(R.id.down_loading_count, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(2131362821, 21);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardSwipeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills the array using the id table above; the
        // private constructor then consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CardSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the casts must follow the superclass
        // constructor's parameter order, so each slot index here has to agree with the id table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.sysato.taurus.widget.CustomShadowCardContainer) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.taurus.swipe.CustomSwipeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier flags are replaced; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Only BR.viewModel is recognised; any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((unnamed.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(unnamed.DetailViewModel ViewModel) {
        // Stores the model only, with no dirty flag and no rebind request, since no view
        // expression reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a binding pass just clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
