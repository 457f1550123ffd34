/*
 * Binds an update dialog's views to three Boolean variables. Each setter stores its value, sets
 * its own dirty bit (showUpdateCheck 0x1, showRightClose 0x2, forceUpdate 0x8) and requests a
 * rebind, and invalidateAll sets 0x10. executeBindings clears the flags under the lock and tests
 * each variable's bit together with 0x10. It then computes visibility and margin values and
 * applies them to closeImage, positiveButton and buttonLayout. setViewModel only stores the view
 * model, which no binding reads.
 */
package unnamed;

import android.content.res.Resources;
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
import com.sysato.taurus_common.widget.TaurusButton;

public class UpdateDialogBinding extends UpdateDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 of the bindings array come from these IDs; the constructor also reads slots
        // 0 to 4, hence 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_virgo_version, 5);
        sViewsWithIds.put(R.id.tv_version_update, 6);
        sViewsWithIds.put(2131363247, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TaurusButton) bindings[2]
            , (TaurusButton) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other code.
        this.closeImage.setTag(null);
        this.positiveButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.negativeButton.setTag(null);
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so this bit alone refreshes
                // all views.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to its setter's type, so a value of the wrong type throws
        // ClassCastException, and unknown IDs return false; null Booleans are accepted and later
        // read as false.
        if (BR.showRightClose == variableId) {
            setShowRightClose((java.lang.Boolean) variable);
        }
        else if (BR.showUpdateCheck == variableId) {
            setShowUpdateCheck((java.lang.Boolean) variable);
        }
        else if (BR.forceUpdate == variableId) {
            setForceUpdate((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRightClose(@Nullable java.lang.Boolean ShowRightClose) {
        this.showRightClose = ShowRightClose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRightClose);
        super.requestRebind();
    }
    @Override
    public void setShowUpdateCheck(@Nullable java.lang.Boolean ShowUpdateCheck) {
        this.showUpdateCheck = ShowUpdateCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showUpdateCheck);
        super.requestRebind();
    }
    @Override
    public void setForceUpdate(@Nullable java.lang.Boolean ForceUpdate) {
        this.forceUpdate = ForceUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.forceUpdate);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads viewModel, so
        // this call changes no view.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during the pass set
        // a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showUpdateCheck = this.showUpdateCheck;
        java.lang.Boolean showRightClose = this.showRightClose;
        java.lang.Boolean forceUpdate = this.forceUpdate;
        // dp_0 stays as closeImage's bottom margin unless forceUpdate is true, which switches it
        // to dp_28.
        int confirmButtonMarginDimen = R.dimen.dp_0;
        float confirmButtonMarginBottom = 0;
        int negativeButtonVisibility = View.VISIBLE;
        float negativeButtonMarginBottom;
        int contentLayoutVisibility;
        int rightCloseViewVisibility;
        // bits above 0x10 only record which branch each expression took
        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox maps null to false, so an unset showUpdateCheck hides buttonLayout and
                // gives positiveButton the dp_12 margin.
                boolean showUpdateCheckValue = ViewDataBinding.safeUnbox(showUpdateCheck);
                if ((dirtyFlags & 0x11L) != 0) {
                    if(showUpdateCheckValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                Resources negativeButtonResources = positiveButton.getResources();
                // Example: showUpdateCheck true gives positiveButton a dp_0 bottom margin and
                // leaves buttonLayout visible; false gives dp_12 and GONE. getDimension returns
                // the size in pixels for the current display.
                negativeButtonMarginBottom = showUpdateCheckValue ? negativeButtonResources.getDimension(R.dimen.dp_0) : negativeButtonResources.getDimension(R.dimen.dp_12);
                boolean hideContent = !showUpdateCheckValue;
                if ((dirtyFlags & 0x11L) != 0) {
                    if(hideContent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                contentLayoutVisibility = hideContent ? View.GONE : View.VISIBLE;
        } else {
                // These defaults are never applied, since the apply step for these values uses the
                // same 0x11 mask that guards their computation.
                negativeButtonMarginBottom = 0;
                contentLayoutVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // A null showRightClose also hides closeImage, because safeUnbox returns false.
                boolean hideRightClose = !ViewDataBinding.safeUnbox(showRightClose);
                if ((dirtyFlags & 0x12L) != 0) {
                    if(hideRightClose) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                rightCloseViewVisibility = hideRightClose ? View.GONE : View.VISIBLE;
        } else {
                rightCloseViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null forceUpdate unboxes to false, which keeps positiveButton visible and
                // closeImage's bottom margin at dp_0.
                boolean forceUpdateValue = ViewDataBinding.safeUnbox(forceUpdate);
                if ((dirtyFlags & 0x18L) != 0) {
                    if(forceUpdateValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // A forced update hides the put-off (positive) button and gives the confirm button a
                // different bottom margin; otherwise the default dimension stays.
                negativeButtonVisibility = forceUpdateValue ? View.GONE : View.VISIBLE;
                if (forceUpdateValue) {
                    confirmButtonMarginDimen = R.dimen.dp_28;
                }
                confirmButtonMarginBottom = closeImage.getResources().getDimension(confirmButtonMarginDimen);
        }
        // Each apply step uses the same mask as the block that computed its values, so only groups
        // whose variable changed touch their views, or all groups after invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {
            this.closeImage.setVisibility(rightCloseViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                ViewLayoutKtKt.setLayoutMarginBottom(this.closeImage, confirmButtonMarginBottom);
                this.positiveButton.setVisibility(negativeButtonVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                ViewLayoutKtKt.setLayoutMarginBottom(this.positiveButton, negativeButtonMarginBottom);
                this.buttonLayout.setVisibility(contentLayoutVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
