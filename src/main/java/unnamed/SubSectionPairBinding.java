/*
 * Data-binding class that shows a SubSectionPair as one row: the left subsection's display name, a
 * divider, and the right subsection's display name. setSubSectionPair and invalidateAll set bits
 * in mDirtyFlags under the object's lock and request a rebind; executeBindings takes and clears
 * the bits, reads both subsections and writes the texts and divider visibility. The divider is
 * visible only when the right subsection has a non-empty name, so a pair without a right side
 * shows the left name alone.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.Sections;
import com.sysato.taurus.entity.SubSectionPair;

public class SubSectionPairBinding extends SubSectionPairBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions get slots 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linka, 4);
        sViewsWithIds.put(R.id.line_divider, 5);
    }

    private final ConstraintLayout rootLayout;

    // views
    private final TextView nameText;
    /**
     * A separator view whose visibility follows the right subsection's name.
     */
    private final View divider;
    private final TextView displayNameText;

    // bit 0: sub section pair changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;

    public SubSectionPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots: four bound views plus the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubSectionPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5, the id-only views, are handed to the base class.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been looked up.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.displayNameText = (TextView) bindings[3];
        this.displayNameText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass writes every view even with no pair set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing; bit 1 alone already passes every & 3 check.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so edits inside the pair need a new setSubSectionPair or
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.subSectionPair is handled; false tells the caller the id is unknown.
        if (BR.subSectionPair == variableId) {
            setSubSectionPair((SubSectionPair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubSectionPair(@Nullable SubSectionPair SubSectionPair) {
        this.mSubSectionPair = SubSectionPair;
        synchronized (this) {
            // Bit 0 is ORed in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.subSectionPair);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter arriving mid-pass schedules its
        // own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rightSubSectionName = null;
        Sections.SubSectionsBean leftSubSection = null;
        Sections.SubSectionsBean rightSubSection = null;
        int isEmptyVisibility = 0;
        boolean isEmpty = false;
        // mSubSectionPair is read once into a local, so the whole pass uses a single pair.
        SubSectionPair SubSectionPair = mSubSectionPair;
        String rightSubSectionDisplayName = null;
        String leftSubSectionDisplayName = null;

        // 3 covers bit 0 (pair changed) and bit 1 (full rebind); with neither set, nothing is
        // recomputed or written.
        if ((dirtyFlags & 3) != 0) {


            // A null pair leaves both subsections null, so both texts become null and the divider
            // is hidden.
            if (SubSectionPair != null) {
                // read SubSectionPair.leftSubSection
                leftSubSection = SubSectionPair.getLeftSubSection();
                // read SubSectionPair.rightSubSection
                rightSubSection = SubSectionPair.getRightSubSection();
            }

            // read SubSectionPair.leftSubSection.displayName
            leftSubSectionDisplayName = (leftSubSection) != null ? leftSubSection.getDisplayName() : null;


            // The right side's name decides the divider, while its displayName is what gets shown.
            if (rightSubSection != null) {
                // read SubSectionPair.rightSubSection.name
                rightSubSectionName = rightSubSection.getName();
                // read SubSectionPair.rightSubSection.displayName
                rightSubSectionDisplayName = rightSubSection.getDisplayName();
            }
            // read TextUtils.isEmpty(SubSectionPair.rightSubSection.name)
            isEmpty = android.text.TextUtils.isEmpty(rightSubSectionName);
            if ((dirtyFlags & 3) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // read isEmpty ? android.view.View.GONE : android.view.View.VISIBLE
            isEmptyVisibility = (isEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only on a dirty pass, so a pass with no relevant bits leaves every
        // view untouched.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.nameText, leftSubSectionDisplayName);
            // TextUtils.isEmpty is true for null or "", e.g. a right name of "" gives GONE and "B"
            // gives VISIBLE.
            this.divider.setVisibility(isEmptyVisibility);
            // The right display name is written whether or not the divider shows.
            TextViewBindingAdapter.setText(this.displayNameText, rightSubSectionDisplayName);
        }
    }
}
