/*
 * Binds one BodySurvey.Record into a row. setItem stores the record, raises dirty bit 1 and
 * requests a rebind. executeBindings then turns the record's calculating, finish and status values
 * into title text, a status label and color, and a status view's visibility. Dirty bits live in
 * pendingFlags under this object's lock, with bit 2 marking a full rebind. Row clicks go through a
 * ClickHandler to _internalCallbackOnClick, which calls lookDetail on the current record.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.BodySurvey;
import com.sysato.taurus_common.widget.SafeClickListenerKtKt;

import kotlin.Pair;

public class ItemAssessmentPhysicalBindingImpl extends BodySurveyItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private final View.OnClickListener clickListener;
    private long pendingFlags;

    private final ConstraintLayout rootLayout;

    private final View statusView;

    static {
        includedLayouts = null;
        // Maps the tv_title id to slot 4 of the five-entry views array that mapBindings fills, so
        // that view is located by its id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 4);
    }

    public ItemAssessmentPhysicalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because only one ClickHandler (id 1) is created. With no record
        // bound, a click does nothing.
        BodySurvey.Record record = mItem;
        boolean hasRecord = record != null;
        if (hasRecord) {
            record.lookDetail();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so bits raised by a concurrent setItem
        // during binding stay set for the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        BodySurvey.Record record = mItem;
        Pair<String, Integer> status;
        String statusText;
        Integer statusColor;
        boolean isFinish;
        boolean isCalculating = false;
        int statusVisibility = 0;
        int textColor;
        String createTimeText;
        String timeText = null;
        // bit 0x1: item changed, bit 0x2: full rebind
        if ((dirtyFlags & 3) != 0) {
            if (record != null) {
                isCalculating = record.isCalculating();
                status = record.convertStatus();
                isFinish = record.isFinish();
            } else {
                status = null;
                isFinish = false;
            }
            if ((dirtyFlags & 3) != 0) {
                // Bits 16/32 and 4/8 record which branch was taken. Only bit 16 is read below, to
                // decide whether the create time must be formatted.
                if (isCalculating) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isFinish) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (status != null) {
                statusText = status.getFirst();
                statusColor = status.getSecond();
            } else {
                statusText = null;
                statusColor = null;
            }
            // The status view is visible (0) only for finished records and GONE (8) otherwise. A
            // null status gives null text, and safeUnbox turns the null color into 0.
            if (!isFinish) {
                statusVisibility = 8;
            }
            textColor = ViewDataBinding.safeUnbox(statusColor);
        } else {
            statusText = null;
            textColor = 0;
        }
        // the formatted create time is only needed while not calculating
        if ((dirtyFlags & 16) != 0) {
            // Example: a record that is not calculating gets bit 16, so its create time is
            // formatted. A calculating one gets bit 32, and the title shows a fixed string
            // resource instead. With no record, 0L is formatted.
            createTimeText = DateFormatter.format(record != null ? record.getCreateTime() : 0L, "yyyy-MM-dd HH:mm");
        } else {
            createTimeText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            if (isCalculating) {
                timeText = titleText.getResources().getString(2132017583);
            } else {
                timeText = createTimeText;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // The click listener is attached only on a full rebind, not on each item change.
            SafeClickListenerKtKt.onSafeClick(rootLayout, clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.statusView.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(titleText, timeText);
            TextViewBindingAdapter.setText(valueText, statusText);
            valueText.setTextColor(textColor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(BodySurvey.Record item2) {
        // The record is stored before bit 1 is raised, so the rebind it requests reads the new
        // item.
        mItem = item2;
        synchronized (this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean v = true;
        // Only variable id 45 is handled; any other id returns false to signal it was not
        // consumed.
        if (45 != variableId) {
            v = false;
        } else {
            setItem((BodySurvey.Record) variable);
        }
        return v;
    }

    private ItemAssessmentPhysicalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[1], [3] and [4] become the base class's text views, views[0] the root layout and
        // views[2] the status view. Their tags are cleared once the views have been looked up.
        super(bindingComponent, root, 0,
                (TextView) views[1], (TextView) views[3], (TextView) views[4]);
        pendingFlags = -1;
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        statusView = (View) views[2];
        statusView.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
