/*
 * Binds one HeartRateChart.HeartRateRange to a row made of a color indicator, a range label, a tip
 * text and a formatted duration. setItem stores the item, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it reads the range key's color and text, the item's tip and its duration, then
 * writes them to the views. No observable field is registered, so onFieldChange always returns
 * false.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.HeartRateChart;
import com.sysato.taurus_common.widget.TaurusTextView;

public class HeartRateRangeBinding extends HeartRateRangeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No included layouts and no id-only views, so all five slots of the bindings array are bound
     * views.
     */
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View colorIndicator;
    @NonNull
    private final TextView rangeLabel;
    @NonNull
    private final TaurusTextView tipText;
    @NonNull
    private final TaurusTextView durationText;
    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public HeartRateRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String tipTextItem = null;
        String durationTextItem = null;
        String rangeLabelText = null;
        int intDur = 0;
        HeartRateChart.HeartRateRange item = this.mItem;
        long durationTextLabelDuration = 0L;
        HeartRateChart.AvgRange item_label = null;
        // 3 is 1|2: a new item or a full invalidation.
        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves the label, tip and range text null and the duration at 0.
            if (item != null) {
                item_label = item.getKey();
                tipTextItem = item.rangeTip();
                durationTextLabelDuration = item.getDuration();
            }

            if (item_label != null) {
                // A null key leaves the color at 0, which is fully transparent in ARGB, and the
                // label text null.
                intDur = item_label.getColor();
                rangeLabelText = item_label.getText();
            }

            // A duration of 0 is still formatted, so the text shows the formatter's zero output
            // rather than staying empty.
            durationTextItem = DateFormatter.formatToHourMinSecond(durationTextLabelDuration);
        }
        if ((dirtyFlags & 3L) != 0L) {
            // background tint needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.colorIndicator.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(intDur));
            }
            TextViewBindingAdapter.setText(durationText, durationTextItem);
            TextViewBindingAdapter.setText(rangeLabel, rangeLabelText);
            TextViewBindingAdapter.setText(tipText, tipTextItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable HeartRateChart.HeartRateRange item) {
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HeartRateChart.HeartRateRange) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private HeartRateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, since nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorIndicator = (View) bindings[1];
        this.colorIndicator.setTag(null);
        this.rangeLabel = (TextView) bindings[2];
        this.rangeLabel.setTag(null);
        this.tipText = (TaurusTextView) bindings[3];
        this.tipText.setTag(null);
        this.durationText = (TaurusTextView) bindings[4];
        this.durationText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are cleared or filled even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
