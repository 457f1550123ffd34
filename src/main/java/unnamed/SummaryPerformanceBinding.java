/*
 * Fills the summary tab's three count views from a SummaryPerformance and shows or hides the
 * multi-movement block. A setter or invalidateAll records dirty bits in mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes and clears those bits, walks
 * SummaryPerformance to CourseSummary to TrainingRecord, and writes the texts. A null anywhere in
 * that chain yields zero values and a hidden block.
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

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus_base.widget.SysatoNumberView;

public class SummaryPerformanceBinding extends LayoutCourseSummaryTabNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5, 6 and 7 of the eight-entry bindings array to the three views that have ids
     * but no binding expression, so mapBindings places them there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ai_thick, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.multi_movement_thick, 7);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;
    /**
     * Bit 1 means the SummaryPerformance variable changed and bit 2 means a full refresh was asked
     * for; zero means nothing is pending.
     */
    private long mDirtyFlags;

    public SummaryPerformanceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SummaryPerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SysatoNumberView) bindings[4], (TextView) bindings[7], (SysatoNumberView) bindings[1], (TextView) bindings[5], (SysatoNumberView) bindings[2], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        ((LayoutCourseSummaryTabNormalBinding) this).aiCount.setTag(null);
        ((LayoutCourseSummaryTabNormalBinding) this).caloriesCount.setTag(null);
        ((LayoutCourseSummaryTabNormalBinding) this).durationCount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass fills every view even if
        // setSummaryPerformance is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but the next pass still rebinds everything because it
            // tests bits 1 and 2 together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setSummaryPerformance(@Nullable SummaryPerformance summaryPerformance) {
        ((LayoutCourseSummaryTabNormalBinding) this).mSummaryPerformance = summaryPerformance;
        synchronized (this) {
            // The flags are changed under the lock so that this cannot interleave with
            // executeBindings reading and clearing them.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.summaryPerformance);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only the summaryPerformance variable is accepted. Any other id returns false so the
        // caller knows it was not applied, and a value of the wrong type fails the cast.
        if (BR.summaryPerformance == variableId) {
            setSummaryPerformance((SummaryPerformance) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean booleanUnbox;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means that a setter called during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        TrainingRecord trainingRecord = null;
        SummaryPerformance summaryPerformance = ((LayoutCourseSummaryTabNormalBinding) this).mSummaryPerformance;
        String aiCountStr = null;
        String str2 = null;
        String caloriesTxt = null;
        // For example, a record with 350 calories and 12 AI hits gives the texts "350" and "12";
        // with no record, all three counts come from zero.
        if ((dirtyFlags & 3) != 0) {
            CourseSummary courseSummary = summaryPerformance != null ? summaryPerformance.getCourseSummary() : null;
            if (courseSummary != null) {
                trainingRecord = courseSummary.getTrainingRecord();
            }
            int calories = 0;
            long effectiveDuration = 0L;
            int aiHitCount = 0;
            Integer multiMovementHitCount = null;
            if (trainingRecord != null) {
                calories = trainingRecord.getCalories();
                effectiveDuration = trainingRecord.getEffectiveDuration();
                aiHitCount = trainingRecord.getAiHitCount();
                multiMovementHitCount = trainingRecord.getMultiMovementHitCount();
            }

            caloriesTxt = String.valueOf(calories);
            str2 = DateFormatter.formatToHourMin(effectiveDuration);
            aiCountStr = String.valueOf(aiHitCount);

            booleanUnbox = multiMovementHitCount != null;  // 多组合动作数量不为null就说明存在
            if ((dirtyFlags & 3) != 0) {
                if (booleanUnbox) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        } else {
            booleanUnbox = false;
        }

        // 多组合动作 模块的显示，根据是否有数据来决定
        if ((dirtyFlags & 3) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the block collapses only when the count
            // is null; a count of zero still shows it.
            this.mboundView3.setVisibility(booleanUnbox ? 0 : 8);
            // 三个大的数据块的赋值
            TextViewBindingAdapter.setText(((LayoutCourseSummaryTabNormalBinding) this).aiCount, aiCountStr);
            TextViewBindingAdapter.setText(((LayoutCourseSummaryTabNormalBinding) this).durationCount, str2);
            TextViewBindingAdapter.setText(((LayoutCourseSummaryTabNormalBinding) this).caloriesCount, caloriesTxt);
        }
    }
}
