package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.SummaryPerformance;
import com.sysato.taurus_base.widget.SysatoNumberView;

/**
 * Binding for layout layout_course_summary_tab_ai_score, as the data-binding compiler writes the abstract class: the
 * views with ids and the summaryPerformance variable; SummaryPerformanceBindingImpl binds them.
 */
public abstract class LayoutCourseSummaryTabAiScoreBinding extends ViewDataBinding {
    public final ConstraintLayout clResultScore;
    public final ImageView ivGradeIcon;
    public final LinearLayout nonAiDanceLayout;
    public final SysatoNumberView tvTotalData;
    public final TextView tvDescribeTip;
    public final TextView tvShareExerciseTitle;
    public final SysatoNumberView tvScore;
    public final TextView tvShareCoinTitle;
    public final TextView tvResultFont;
    public final SysatoNumberView tvCalories;
    public final TextView tvShareCaloriesTitle;
    public final TextView tvTranscendental;
    public final SysatoNumberView tvDuration;
    public final TextView tvShareUseTimeTitle;
    public final TextView gradeScoreView;
    public final View newRecordView;

    @Nullable
    protected SummaryPerformance summaryPerformance;

    protected LayoutCourseSummaryTabAiScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clResultScore, ImageView ivGradeIcon, LinearLayout nonAiDanceLayout,
            SysatoNumberView tvTotalData, TextView tvDescribeTip, TextView tvShareExerciseTitle,
            SysatoNumberView tvScore, TextView tvShareCoinTitle, TextView tvResultFont,
            SysatoNumberView tvCalories, TextView tvShareCaloriesTitle, TextView tvTranscendental,
            SysatoNumberView tvDuration, TextView tvShareUseTimeTitle, TextView gradeScoreView,
            View newRecordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clResultScore = clResultScore;
        this.ivGradeIcon = ivGradeIcon;
        this.nonAiDanceLayout = nonAiDanceLayout;
        this.tvTotalData = tvTotalData;
        this.tvDescribeTip = tvDescribeTip;
        this.tvShareExerciseTitle = tvShareExerciseTitle;
        this.tvScore = tvScore;
        this.tvShareCoinTitle = tvShareCoinTitle;
        this.tvResultFont = tvResultFont;
        this.tvCalories = tvCalories;
        this.tvShareCaloriesTitle = tvShareCaloriesTitle;
        this.tvTranscendental = tvTranscendental;
        this.tvDuration = tvDuration;
        this.tvShareUseTimeTitle = tvShareUseTimeTitle;
        this.gradeScoreView = gradeScoreView;
        this.newRecordView = newRecordView;
    }

    public abstract void setSummaryPerformance(@Nullable SummaryPerformance summaryPerformance);

    @Nullable
    public SummaryPerformance getSummaryPerformance() {
        return summaryPerformance;
    }
}
