package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_summary_tab_ranking, as the data-binding compiler writes the abstract class: the views with ids
 * that CourseSummaryTabRankingBinding maps, and its variables.
 */
public abstract class CourseSummaryTabRankingBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView totalDataView;

    @NonNull
    public final android.widget.TextView rankNumberView;

    @NonNull
    public final android.widget.TextView durationView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView rankPositionView;

    @NonNull
    public final android.widget.TextView rankingTipView;

    @NonNull
    public final com.sysato.taurus_base.widget.SysatoNumberView rankContentView;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.view.View view4;

    @Nullable
    protected com.sysato.taurus.entity.SummaryPerformance summaryPerformance;

    protected CourseSummaryTabRankingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_base.widget.SysatoNumberView totalDataView,
            android.widget.TextView rankNumberView,
            android.widget.TextView durationView,
            com.sysato.taurus_base.widget.SysatoNumberView rankPositionView,
            android.widget.TextView rankingTipView,
            com.sysato.taurus_base.widget.SysatoNumberView rankContentView,
            android.widget.TextView textView8,
            android.widget.TextView textView5,
            android.view.View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalDataView = totalDataView;
        this.rankNumberView = rankNumberView;
        this.durationView = durationView;
        this.rankPositionView = rankPositionView;
        this.rankingTipView = rankingTipView;
        this.rankContentView = rankContentView;
        this.textView8 = textView8;
        this.textView5 = textView5;
        this.view4 = view4;
    }

    public abstract void setSummaryPerformance(@Nullable com.sysato.taurus.entity.SummaryPerformance summaryPerformance);

    @Nullable
    public com.sysato.taurus.entity.SummaryPerformance getSummaryPerformance() {
        return summaryPerformance;
    }

    @NonNull
    public static CourseSummaryTabRankingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CourseSummaryTabRankingBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_tab_ranking, root, attachToRoot, null);
    }

    @NonNull
    public static CourseSummaryTabRankingBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CourseSummaryTabRankingBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_tab_ranking, null, false, null);
    }

    public static CourseSummaryTabRankingBindingBase bind(@NonNull View view) {
        return (CourseSummaryTabRankingBindingBase) bind(null, view, R.layout.layout_course_summary_tab_ranking);
    }
}
