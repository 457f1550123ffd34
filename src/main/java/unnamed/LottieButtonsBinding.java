/*
 * Concrete binding for a content layout that maps the inflated hierarchy into a 20-slot array
 * using the static id table, then hands the slots to ContentLayoutBinding as typed views. It binds
 * no expressions, so executeBindings only clears the dirty flags and setViewModel only stores the
 * model. The dirty flags are guarded by synchronizing on this instance and drive
 * hasPendingBindings. invalidateAll sets them and requests a rebind, and executeBindings resets
 * them to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;

public class LottieButtonsBinding extends ContentLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives no include entries to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1, and 19 ids plus the root give the 20 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_lottie_container, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.filter, 3);
        sViewsWithIds.put(R.id.lp, 4);
        sViewsWithIds.put(R.id.svFrameContainer, 5);
        sViewsWithIds.put(R.id.svClipContainer, 6);
        sViewsWithIds.put(R.id.svSoundContainer, 7);
        sViewsWithIds.put(R.id.exportVideoTextView, 8);
        sViewsWithIds.put(R.id.svEditor, 9);
        sViewsWithIds.put(R.id.svRevert, 10);
        sViewsWithIds.put(R.id.svUndoAll, 11);
        sViewsWithIds.put(R.id.svPreview, 12);
        sViewsWithIds.put(R.id.volume, 13);
        sViewsWithIds.put(R.id.svTexts, 14);
        sViewsWithIds.put(R.id.indicatorLayout, 15);
        sViewsWithIds.put(R.id.sortMusicTag, 16);
        sViewsWithIds.put(R.id.seekTag, 17);
        sViewsWithIds.put(R.id.seekValue, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll call then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public LottieButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills the array by the sViewsWithIds
        // table before the private constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LottieButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here follows the parent constructor's parameter order, not the table order.
        // For example, slot 2 (center) becomes the Lottie view and slot 15 (indicatorLayout) the
        // first button. Reordering either side would assign views to the wrong fields or fail a
        // cast.
        super(bindingComponent, root, 0
            , (SafeLottieAnimationView) bindings[2]
            , (TaurusButton) bindings[15]
            , (TaurusButton) bindings[19]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Only stores the model, with no dirty bit and no rebind, because executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change ever triggers a
        // rebind.
        return false;
    }


}
