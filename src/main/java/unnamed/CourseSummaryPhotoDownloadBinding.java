/*
 * Binds a single clickable LinearLayout to a RoomPhotoItemModel. The root layout gets its listener
 * through SafeClickListenerKtKt.onSafeClick, backed by a ClickHandler built with this binding and
 * id 1; _internalCallbackOnClick, the ClickCallback method, forwards each click to whatever item
 * model is set at that moment. Pending work is tracked in dirtyFlags: bit 0x02 marks a full
 * invalidation and is the only bit executeBindings acts on, while bit 0x01 marks a new item model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.RoomPhotoItemModel;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

public class CourseSummaryPhotoDownloadBinding extends CourseSummaryPhotoDownloadBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set so work is pending from the outset; the constructor's
     * invalidateAll then narrows it to 0x02.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock so a bit raised by setItemModel after this point
            // is kept for the next pass instead of lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((flags & 0x02L) != 0L) {
            SafeClickListenerKtKt.onSafeClick(rootLayout, clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RoomPhotoItemModel itemModel = this.itemModel;
        boolean hasItemModel = itemModel != null;
        // With no item model set the click is dropped.
        if (hasItemModel) {
            itemModel.clickItemView();
        }
    }

    @Override
    public void setItemModel(RoomPhotoItemModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Only bit 0x01 is raised, so the listener is not reattached; none is needed because
            // the click reads this.itemModel when it happens.
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = false;
        if (BR.itemModel == variableId) {
            setItemModel((RoomPhotoItemModel) variable);
            flag = true;
        }
        return flag;
    }

    public CourseSummaryPhotoDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CourseSummaryPhotoDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
