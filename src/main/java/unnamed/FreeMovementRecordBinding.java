package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_free_movement_record, written as the data-binding compiler writes it,
 * with the views that FreeMovementRecordActivity reaches and the record it is given, whose movement name, 1RM, best set
 * and date the layout shows.
 */
public class FreeMovementRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_movement_name, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_weight, 3);
        sViewsWithIds.put(R.id.tv_finish_time, 4);
        sViewsWithIds.put(R.id.chart_date_text, 5);
        sViewsWithIds.put(R.id.rm_chart, 6);
        sViewsWithIds.put(R.id.rank_time_text, 7);
        sViewsWithIds.put(R.id.rank_scope_text, 8);
        sViewsWithIds.put(R.id.rank_tips_button, 9);
        sViewsWithIds.put(R.id.rank_list_layout, 10);
        sViewsWithIds.put(R.id.empty_rank_text, 11);
    }

    @NonNull
    public final android.widget.TextView tvMovementName;

    @NonNull
    public final android.widget.TextView tvValue;

    @NonNull
    public final android.widget.TextView tvWeight;

    @NonNull
    public final android.widget.TextView tvFinishTime;

    @NonNull
    public final android.widget.TextView chartDateText;

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart rmChart;

    @NonNull
    public final android.widget.TextView rankTimeText;

    @NonNull
    public final android.widget.TextView rankScopeText;

    @NonNull
    public final android.widget.ImageView rankTipsButton;

    @NonNull
    public final android.widget.LinearLayout rankListLayout;

    @NonNull
    public final android.widget.TextView emptyRankText;

    @Bindable
    protected com.sysato.taurus.entity.MovmentRankInfo mCData;

    private long mDirtyFlags = -1;

    public FreeMovementRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FreeMovementRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvMovementName = (android.widget.TextView) bindings[1];
        this.tvValue = (android.widget.TextView) bindings[2];
        this.tvWeight = (android.widget.TextView) bindings[3];
        this.tvFinishTime = (android.widget.TextView) bindings[4];
        this.chartDateText = (android.widget.TextView) bindings[5];
        this.rmChart = (com.github.mikephil.charting.charts.LineChart) bindings[6];
        this.rankTimeText = (android.widget.TextView) bindings[7];
        this.rankScopeText = (android.widget.TextView) bindings[8];
        this.rankTipsButton = (android.widget.ImageView) bindings[9];
        this.rankListLayout = (android.widget.LinearLayout) bindings[10];
        this.emptyRankText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setCData(@Nullable com.sysato.taurus.entity.MovmentRankInfo CData) {
        this.mCData = CData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.sysato.taurus.entity.MovmentRankInfo getCData() {
        return mCData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.entity.MovmentRankInfo cData = mCData;
        if ((dirtyFlags & 0x1L) != 0 && cData != null) {
            tvMovementName.setText(cData.movementName);
            tvValue.setText(String.valueOf(cData.oneRepetitionMax));
            tvWeight.setText(cData.resultString());
            tvFinishTime.setText(cData.finishTime());
        }
    }
}
