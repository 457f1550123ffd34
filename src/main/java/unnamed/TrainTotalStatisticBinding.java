package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_train_total_statistic, written as the data-binding compiler writes it for a layout
 * whose views are bound by id; the variables are held for the code that reads them.
 */
public class TrainTotalStatisticBinding extends FragmentTrainTotalStatisticBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.rv_record_subjects, 2);
        sViewsWithIds.put(R.id.pc_interact, 3);
        sViewsWithIds.put(R.id.pie_legend_layout, 4);
        sViewsWithIds.put(R.id.rv_record_coach_contact, 5);
        sViewsWithIds.put(R.id.summary_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.duration_value, 9);
        sViewsWithIds.put(R.id.calories_value, 10);
        sViewsWithIds.put(R.id.count_value, 11);
        sViewsWithIds.put(R.id.steps_label, 12);
        sViewsWithIds.put(R.id.tv_sum_train_hour, 13);
        sViewsWithIds.put(R.id.tv_sum_train_hour_unit, 14);
        sViewsWithIds.put(R.id.tv_sum_train_time, 15);
        sViewsWithIds.put(R.id.tv_sum_train_time_unit, 16);
        sViewsWithIds.put(R.id.tv_total_calories, 17);
        sViewsWithIds.put(R.id.tv_plus_sign, 18);
        sViewsWithIds.put(R.id.tv_calorie_unit, 19);
        sViewsWithIds.put(R.id.time_label, 20);
        sViewsWithIds.put(R.id.session_label, 21);
        sViewsWithIds.put(R.id.unit_label, 22);
    }

    private long mDirtyFlags = -1;

    public TrainTotalStatisticBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TrainTotalStatisticBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sysato.taurus_common.widget.NoneScrollRecycleView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[9]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[10]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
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
        boolean variableSet = true;
        if (BR.totalRecord == variableId) {
            setTotalRecord((com.sysato.taurus.entity.RecordTotalData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTotalRecord(@Nullable com.sysato.taurus.entity.RecordTotalData TotalRecord) {
        this.totalRecord = TotalRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalRecord);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.sysato.taurus.ui.record.fragment.RecordTrainStatisticViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        com.sysato.taurus.entity.RecordTotalData record = this.totalRecord;
        if ((dirtyFlags & 0x3L) != 0 && record != null) {
            // The career figures the total page shows beside the time and calories its fragment sets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, record.getTrainingRegisterTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationValue, record.getEffectiveTrainingDays());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countValue, record.getTrainingRepeats());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesValue, String.valueOf(record.getHighestBurnedCalories()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepsLabel, record.getBurnedCalories());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, record.getTrainedDayCount());
        }
    }
}
