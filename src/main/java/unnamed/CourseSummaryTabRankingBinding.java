/*
 * Fills a ranking panel from a SummaryPerformance: total data, formatted effective duration, rank
 * position and ranking tip texts, plus the visibility of the rank views. Setters and observable
 * callbacks only raise bits in dirtyFlags and request a rebind; executeBindings later snapshots
 * the bits and recomputes just the affected parts. Bit 0x01 means the rankFiled observable
 * changed, 0x02 a new SummaryPerformance, 0x04 a full invalidation.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.CourseSummary;
import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus.entity.TrainingRecord;
import com.sysato.taurus.entity.TrainingResult;
import com.sysato.taurus_base.widget.SysatoNumberView;

public class CourseSummaryTabRankingBinding extends CourseSummaryTabRankingBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions, mapped to slots 7 to 9 of the array filled by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 0x07);
        sViewsWithIds.put(R.id.tv_rank_position, 0x08);
        sViewsWithIds.put(R.id.tv_rank_tip, 0x09);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String textRankPosition = null;
        String textTip = null;
        String textDuration = null;
        String textTotal = null;
        int visibility = 0;
        Boolean safeRankFiled = null;
        // Read once so every branch below works from the same SummaryPerformance; each getter in
        // the chain falls back to null or 0 when an earlier link is missing.
        SummaryPerformance viewModel = this.summaryPerformance;

        if ((flags & 0x07L) != 0L) {
            // Texts depend only on the SummaryPerformance, so they are rebuilt for bits 0x02 or
            // 0x04 but not when only rankFiled changed (flags 0x01).
            if ((flags & 0x06L) != 0L) {
                CourseSummary courseSummary = (viewModel != null) ? viewModel.getCourseSummary() : null;
                TrainingResult trainingGrade = (courseSummary != null) ? courseSummary.getTrainingGrade() : null;
                TrainingRecord trainingRecord = (courseSummary != null) ? courseSummary.getTrainingRecord() : null;

                textTip = (viewModel != null) ? viewModel.rankingTip() : null;
                textTotal = (courseSummary != null) ? courseSummary.totalData() : null;

                TrainingResult.UserCurrentRank userCurrentRank = (trainingGrade != null) ? trainingGrade.getUserCurrentRank() : null;
                // A missing record counts as zero duration and is still passed to formatToHourMin
                // rather than skipped.
                long effectiveDuration = (trainingRecord != null) ? trainingRecord.getEffectiveDuration() : 0L;

                textRankPosition = (userCurrentRank != null) ? userCurrentRank.getPosition() : null;
                textDuration = DateFormatter.formatToHourMin(effectiveDuration);
            }
            ObservableField<Boolean> rankFiled = (viewModel != null) ? viewModel.getRankFiled() : null;
            // Registers rankFiled as local field 0 on every pass that touches the panel, so a new
            // SummaryPerformance's observable is the one whose changes reach onFieldChange.
            updateRegistration(0x00, rankFiled);

            // A null observable or null value unboxes to false, which hides the rank views; for
            // example no SummaryPerformance gives visibility 8 (View.GONE), while true gives 0
            // (View.VISIBLE).
            boolean safeRank = ViewDataBinding.safeUnbox((rankFiled != null)
                    ? rankFiled.get() : safeRankFiled);
            if ((flags & 0x07L) != 0L) {
                flags |= safeRank ? 0x10L : 0x08L;
            }
            visibility = safeRank ? 0 : 8;
        }

        if ((flags & 0x06L) != 0L) {
            TextViewBindingAdapter.setText(this.totalDataView, textTotal);
            TextViewBindingAdapter.setText(this.durationView, textDuration);
            TextViewBindingAdapter.setText(this.rankPositionView, textRankPosition);
            TextViewBindingAdapter.setText(this.rankingTipView, textTip);
        }
        // Visibility is applied on any dirty bit, so a rankFiled change alone (flags 0x01) shows
        // or hides the three views without touching the texts.
        if ((flags & 0x07L) != 0L) {
            this.rankNumberView.setVisibility(visibility);
            this.rankingTipView.setVisibility(visibility);
            this.rankContentView.setVisibility(visibility);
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
            dirtyFlags = 0x04L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, the whole-value change notice, marks the rank state dirty; other property
     * ids are reported as unhandled.
     */
    private boolean onChangeSummaryPerformanceRankFiled(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryPerformanceRankFiled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setSummaryPerformance(SummaryPerformance summaryPerformance) {
        this.summaryPerformance = summaryPerformance;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(BR.summaryPerformance);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = false;
        if (BR.summaryPerformance == variableId) {
            setSummaryPerformance((SummaryPerformance) variable);
            flag = true;
        }
        return flag;
    }

    public CourseSummaryTabRankingBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the views used by expressions at 1 to 6, and the id-only views
        // at 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseSummaryTabRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0x01 matches rankFiled being the only observable watched; the
        // array indices follow the order of the base constructor's view parameters.
        super(bindingComponent, root, 0x01, (SysatoNumberView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[6], (SysatoNumberView) bindings[1], (TextView) bindings[7],
                (SysatoNumberView) bindings[2], (TextView) bindings[8], (TextView) bindings[5],
                (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalDataView.setTag(null);
        this.rankNumberView.setTag(null);
        this.durationView.setTag(null);
        this.rankPositionView.setTag(null);
        this.rankingTipView.setTag(null);
        this.rankContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
