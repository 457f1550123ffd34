/*
 * Shows the energy tip of a TrainingUserLevelItemModel's user level in one text view of a
 * constraint layout. The constructor maps the views, clears their tags and calls invalidateAll,
 * which sets dirty bit 0x2; setItemModel stores the model and sets bit 0x1. executeBindings takes
 * and clears the bits under the object's lock and, when either is set, reads
 * itemModel.getUserLevel().energyTip() and writes it to the text view.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseSummaryEnergyValueBinding extends AbstractCourseSummaryEnergyValueBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression, keyed by id to their slots in the bindings
     * array; slots 2 and 3 are handed to the superclass.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysato.taurus.R.id.energy_name_view, 2);
        sViewsWithIds.put(com.sysato.taurus.R.id.spacerView, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.sysato.taurus_common.widget.TaurusTextView mboundView1;

    public CourseSummaryEnergyValueBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 is the root layout, 1 the text view that receives the tip, 2 and 3 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseSummaryEnergyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.sysato.taurus_common.widget.TaurusTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x2 alone means refresh everything, and the 0x3
                // mask in executeBindings treats it like a model change.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@androidx.annotation.Nullable com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The field is written before the bit is set, so the pass this bit triggers reads the
            // new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.TrainingUserLevel itemModelUserLevel = null;
        java.lang.String itemModelUserLevelEnergyTip = null;
        com.sysato.taurus.ui.summary.model.item.TrainingUserLevelItemModel itemModel = mItemModel;
        if ((dirtyFlags & 0x3L) != 0) {

            if (itemModel != null) {
                // read itemModel.userLevel
                itemModelUserLevel = itemModel.getUserLevel();
            }


            // A null model or a null user level leaves the tip null, and that null is what setText
            // receives.
            if (itemModelUserLevel != null) {
                // read itemModel.userLevel.energyTip
                itemModelUserLevelEnergyTip = itemModelUserLevel.energyTip();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemModelUserLevelEnergyTip);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true before any pass; the constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
