package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceListDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding for layout dialog_notify_device_list (NotifyDeviceListDialog): the personal devices in the first list with
 * the dialog's adapter, the public ones in the second. Dirty bits: 1 the dialog was set, 2 a full rebind.
 */
public class CourseSummaryDialogBindingImpl extends CourseSummaryDialogBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }

    private long mDirtyFlags = -1L;

    public CourseSummaryDialogBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private CourseSummaryDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (CommonBottomDialogTitle) bindings[3], (LinearLayout) bindings[4],
                (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        firstList.setTag(null);
        secondList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.dialog != variableId) {
            return false;
        }
        setDialog((NotifyDeviceListDialog) variable);
        return true;
    }

    @Override
    public void setDialog(NotifyDeviceListDialog dialog) {
        mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotifyDeviceListDialog dialog = mDialog;
        if ((dirtyFlags & 3L) != 0 && dialog != null) {
            BindingRecyclerViewAdapters.setAdapter(firstList,
                    dialog.getPersonalDeviceItemBind(),
                    dialog.getPersonalDataList(), dialog.getPersonalAdapter(), null, null, null);
            BindingRecyclerViewAdapters.setAdapter(secondList,
                    dialog.getPublicDeviceItemBind(),
                    dialog.getPublicDataList(), null, null, null, null);
        }
    }
}
