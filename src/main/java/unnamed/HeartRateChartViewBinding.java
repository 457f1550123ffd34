/*
 * Binds a HeartRateChartView item to a heart-rate chart layout: the average-rate text, a formatted
 * range label and a recycler list. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * recomputes only the groups they touch. Mask 0xd (field, item, invalidate-all) drives the two
 * text views, and mask 0xe (list, item, invalidate-all) drives the recycler. Each pass
 * re-registers the item's current observable field and list as local fields 0 and 1, so replacing
 * the item moves the listeners to the new objects.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.HeartRateChart;
import com.sysato.taurus.widget.HeartRateChartView;
import com.sysato.taurus.widget.HeartRateLineChart;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class HeartRateChartViewBinding extends ChartViewBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 0 to 3 are the
     * views with bound expressions, which mapBindings finds through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131365173, 4);
        sViewsWithIds.put(R.id.tv_heart_rate_unit, 5);
        sViewsWithIds.put(2131365278, 6);
        sViewsWithIds.put(R.id.chart_heart, 7);
    }

    private final ConstraintLayout rootLayout;
    private final RecyclerView heartRecycler;
    // 0x1: heartRateField, 0x2: heartItems, 0x4: item, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public HeartRateChartViewBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root layout, the bound views in 1 to 3, and the id-only views in 4 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeartRateChartViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two registrations in executeBindings: 0 for
        // heartRateField and 1 for heartItems.
        super(bindingComponent, root, 2
            , (HeartRateLineChart) bindings[7], (SysatoNumberView) bindings[1], (TextView) bindings[2]
            , (TextView) bindings[4], (TextView) bindings[5], (TaurusTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tags were only needed by mapBindings; clearing them leaves the views' tags
        // free.
        this.rootLayout.setTag(null);
        this.heartRecycler = (RecyclerView) bindings[3];
        this.heartRecycler.setTag(null);
        this.avgHeartRateView.setTag(null);
        this.rangeView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both 0xd and 0xe, so the next pass recomputes the text group and the list
            // group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial -1, means a bind pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable is recognised; any other id returns false.
        if (BR.item == variableId) {
            setItem((HeartRateChartView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(HeartRateChartView Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new item refreshes the texts, the list and both
            // listener registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ids given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHeartRateField((ObservableField<HeartRateChart>) object, fieldId);
            case 1 :
                return onChangeItemHeartItems((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHeartRateField(ObservableField<HeartRateChart> ItemHeartRateField, int fieldId) {
        // fieldId 0 is the data binding catch-all id that ObservableField.set raises; only it
        // marks the field group dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHeartItems(ObservableArrayList<Object> ItemHeartItems, int fieldId) {
        // 0x2 falls only inside mask 0xe, so a list change leaves the text views alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeartRateFieldAvgHeartRateInt = null;
        com.sysato.taurus.entity.HeartRateChart XItemHeartRateChart = null;
        int itemHeartRateChartAvgHeartRateInt = 0;
        BindingRecyclerViewAdapter itemHeartAdapter = null;
        boolean itemHeartItemsSizeInt0Boolean = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<Object> XMeTatarkaBindingcollectionadapter2ItemBinding = null;
        ObservableField<com.sysato.taurus.entity.HeartRateChart> itemHeartRateField = null;
        java.lang.String itemHeartRateFieldRangeText = null;
        int itemHeartRateFieldRangeViewVisibility = 0;
        com.sysato.taurus.entity.HeartRateChart.AvgRange XItemHeartRateFieldAvgRange = null;
        int itemHeartItemsSizeView = 0;
        java.lang.String itemHeartRateFieldRange = null;
        boolean itemHeartRateFieldRangeInt0Boolean = false;
        com.sysato.taurus.widget.HeartRateChartView item1 = item;
        ObservableArrayList itemHeartItems2 = null;

        // 0xf covers all four input bits; when none is set, nothing is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


                // Example: heartRateField.set gives 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe is
                // zero, so only the texts are redone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (item1 != null) {
                            // read item.heartRateField
                            itemHeartRateField = item1.getHeartRateField();
                        }
                        // Registers the current field as local field 0, or drops the registration
                        // when the item or field is null, so later set calls reach
                        // onChangeItemHeartRateField.
                        updateRegistration(0, itemHeartRateField);


                        if (itemHeartRateField != null) {
                            // read item.heartRateField.get()
                            XItemHeartRateChart = itemHeartRateField.get();
                        }


                        // With no chart the average stays 0, so the text becomes "0" rather than
                        // empty.
                        if (XItemHeartRateChart != null) {
                            // read item.heartRateField.get().avgRange
                            XItemHeartRateFieldAvgRange = XItemHeartRateChart.getAvgRange();
                            // read item.heartRateField.get().avgHeartRate
                            itemHeartRateChartAvgHeartRateInt = XItemHeartRateChart.getAvgHeartRate();
                        }


                        // read item.heartRateField.get().avgRange != null
                        itemHeartRateFieldRangeInt0Boolean = XItemHeartRateFieldAvgRange != null;

                        // read String.valueOf(item.heartRateField.get().avgHeartRate)
                        itemHeartRateFieldAvgHeartRateInt = java.lang.String.valueOf(itemHeartRateChartAvgHeartRateInt);

                        if((dirtyFlags & 0xdL) != 0) {
                            if(itemHeartRateFieldRangeInt0Boolean) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        if (XItemHeartRateFieldAvgRange != null) {
                            // read item.heartRateField.get().avgRange.text
                            itemHeartRateFieldRangeText = XItemHeartRateFieldAvgRange.getText();
                        }

                        // The range label is shown only when avgRange exists and is GONE
                        // otherwise.
                        if(itemHeartRateFieldRangeInt0Boolean) {
                                itemHeartRateFieldRangeViewVisibility = android.view.View.VISIBLE;
                        }
                        else {
                                itemHeartRateFieldRangeViewVisibility = android.view.View.GONE;
                        }

                        // The string is still built when avgRange is null, with null as the
                        // argument, while the view is hidden.
                        itemHeartRateFieldRange = java.lang.String.format(rangeView.getResources().getString(2132018667), itemHeartRateFieldRangeText);
                }


                // The item binding, list and adapter are read in the same pass, so setAdapter
                // receives values from one item.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (item1 != null) {
                            // read item.itemBinding
                            XMeTatarkaBindingcollectionadapter2ItemBinding = item1.getItemBinding();
                            // read item.heartItems
                            itemHeartItems2 = item1.getHeartItems();
                            // read item.heartAdapter
                            itemHeartAdapter = item1.getHeartAdapter();
                        }
                        // Registers heartItems as local field 1, so list changes come back through
                        // onChangeItemHeartItems.
                        updateRegistration(1, itemHeartItems2);

                        // read item.heartItems.size() > 0
                        itemHeartItemsSizeInt0Boolean = (itemHeartItems2 != null ? itemHeartItems2.size() : 0) > 0;

                        if ((dirtyFlags & 0xeL) != 0) {

                                if(itemHeartItemsSizeInt0Boolean) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }

                        if(itemHeartItemsSizeInt0Boolean) {
                                itemHeartItemsSizeView = android.view.View.VISIBLE;
                        }
                        else {
                                itemHeartItemsSizeView = android.view.View.GONE;
                        }
                }
        }
        // Views are written only for the groups whose bits were set, using the values computed
        // above.
        if ((0xeL & dirtyFlags) != 0) {

            this.heartRecycler.setVisibility(itemHeartItemsSizeView);
            // The trailing nulls are passed for the adapter options this layout does not bind.
            BindingRecyclerViewAdapters.setAdapter(this.heartRecycler, XMeTatarkaBindingcollectionadapter2ItemBinding, itemHeartItems2, itemHeartAdapter, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.avgHeartRateView, itemHeartRateFieldAvgHeartRateInt);
            TextViewBindingAdapter.setText(this.rangeView, itemHeartRateFieldRange);
            this.rangeView.setVisibility(itemHeartRateFieldRangeViewVisibility);
        }
    }
}
