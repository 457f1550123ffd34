/*
 * Binds one date cell: a FrameLayout root holding a date layout with week, month and day texts. A
 * Date variable supplies the texts and a selected state. That state picks the background drawable
 * and one of two text colours for all three texts. A DateItemClickListener variable receives
 * clicks on the date layout. Setters record dirty bits and request a rebind, and executeBindings
 * later takes and clears those bits under the object lock. Bits: 0x1 date, 0x2 listener, 0x4 full
 * invalidation.
 */
package unnamed;

import androidx.databinding.adapters.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.Date;

public class DateItemBinding extends DateItemBindingBase implements ClickHandler.ClickCallback {

    /**
     * No included layouts and no id-only views are registered for mapBindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout mboundView0;

    public DateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout in slot 0, and the date layout and three texts in slots
        // 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared once the views are captured, since they only serve to locate views
        // during mapBindings.
        this.llDate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvMonth.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Replaces the all-ones start value with only 0x4, so the first pass binds the views and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, dropping any pending date or listener bits; 0x4 already
        // makes executeBindings refresh everything those bits would.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id it does not handle, so the caller can tell the variable does
        // not belong to this layout.
        if (BR.date == variableId) {
            setDate((com.sysato.taurus.ui.main.datasource.entity.Date) variable);
        } else if (52 == variableId) {
            setListener((DateItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDate(@Nullable Date Date) {
        this.mDate = Date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable DateItemClickListener Listener) {
        this.mListener = Listener;
        // The listener bit requests a rebind, but no view depends on it alone. A new listener
        // takes effect because clicks read mListener when they happen.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets in one locked step. A setter running during binding then sets its bit
        // on the fresh field and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable dateLayoutBackground = null;
        java.lang.String xmlDatesWeek = null;
        int tvMonthTextColor = 0;
        boolean date2Select = false;
        java.lang.String xmlDatesMonth = null;
        com.sysato.taurus.ui.main.datasource.entity.Date date3 = mDate;
        int tvWeekTextColor = 0;
        java.lang.String date2CurrentDate = null;
        int tvDateTextColor = 0;

        // 0x5 covers a date change or full invalidation, so a listener-only change (0x2) skips
        // this work. Example: after setDate the flags are 0x1. Since 0x1 & 0x5 = 1, the texts and
        // colours are recomputed. Since 0x1 & 0x4 = 0, the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null date the texts stay null and date2Select stays false. The cell then
                // shows empty texts in the unselected colours, with no background.
                if (date3 != null) {
                    // read date.currentDate
                    date2CurrentDate = date3.currentDate();
                    // read date.dateWeek
                    xmlDatesWeek = date3.dateWeek();
                    date2Select = date3.isSelect();
                    // read date.spanMonth
                    xmlDatesMonth = date3.getSpanMonth();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (date2Select) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                if (date2Select) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


                // selected dates get a background, others none
                dateLayoutBackground = date2Select ? ResourceCompat.getDrawable(llDate.getContext(), R.drawable.main_shape_s53777ff_r6) : null;
                // text colors depend on date.select
                tvWeekTextColor = date2Select ? ViewDataBinding.getColorFromResource(tvWeek, 2131099751) : ViewDataBinding.getColorFromResource(tvWeek, 2131099755);
                tvMonthTextColor = date2Select ? ViewDataBinding.getColorFromResource(tvMonth, 2131099751) : ViewDataBinding.getColorFromResource(tvMonth, 2131099755);
                tvDateTextColor = date2Select ? ViewDataBinding.getColorFromResource(tvDate, 2131099751) : ViewDataBinding.getColorFromResource(tvDate, 2131099755);
        }
        if ((5L & dirtyFlags) != 0) {

            ViewBindingAdapter.setBackground(this.llDate, dateLayoutBackground);
            TextViewBindingAdapter.setText(this.tvDate, date2CurrentDate);
            this.tvDate.setTextColor(tvDateTextColor);
            TextViewBindingAdapter.setText(this.tvMonth, xmlDatesMonth);
            this.tvMonth.setTextColor(tvMonthTextColor);
            TextViewBindingAdapter.setText(this.tvWeek, xmlDatesWeek);
            this.tvWeek.setTextColor(tvWeekTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation, which suffices because the handler is fixed and
            // reads the listener at click time.
            this.llDate.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // date
        com.sysato.taurus.ui.main.datasource.entity.Date date = mDate;
        // mDate is read at click time, so the listener gets whatever date is bound then, possibly
        // null.
        java.lang.Object itemSelectItemLayoutOnClickDateListenerNull = null;
        // listener != null
        boolean itemSelectItemLayoutOnClickDateListenerNull1 = false;
        // listener
        DateItemClickListener listener = mListener;

        itemSelectItemLayoutOnClickDateListenerNull = listener;

        itemSelectItemLayoutOnClickDateListenerNull1 = (itemSelectItemLayoutOnClickDateListenerNull) != (null);
        // Clicks made while no listener is set are ignored.
        if (itemSelectItemLayoutOnClickDateListenerNull1) {


            listener.onDateItemClick(date);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // callback functions
    private final android.view.View.OnClickListener mCallback;
}
