package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_series_live, as the data-binding compiler writes the abstract class: the views with ids
 * that ProfileDialogBinding maps, and its variables.
 */
public abstract class DialogSeriesSubscribeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout btmSubscribe;

    @NonNull
    public final android.widget.LinearLayout btmSubscribeBg;

    @NonNull
    public final android.widget.LinearLayout coachDataBg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoach;

    @NonNull
    public final android.widget.TextView tvFutureTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout haveSubscribe;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView coursesTip;

    @NonNull
    public final android.widget.TextView finishCourses;

    @NonNull
    public final android.widget.TextView textView20;

    @NonNull
    public final android.widget.LinearLayout noneSeriesCourseList;

    @NonNull
    public final android.widget.LinearLayout recordSeriesHistory;

    @NonNull
    public final android.widget.TextView recordSeriesHistoryNum;

    @NonNull
    public final android.widget.TextView recordSeriesHistoryTxt;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView seriesCourseRecyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seriesCourseTotalBg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLrPreviousCourses;

    @NonNull
    public final androidx.core.widget.NestedScrollView seriesLiveContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btSubscribe;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle topView;

    protected DialogSeriesSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout btmSubscribe,
            android.widget.LinearLayout btmSubscribeBg,
            android.widget.LinearLayout coachDataBg,
            androidx.recyclerview.widget.RecyclerView rvCoach,
            android.widget.TextView tvFutureTitle,
            androidx.constraintlayout.widget.ConstraintLayout haveSubscribe,
            android.widget.TextView textView8,
            android.widget.TextView coursesTip,
            android.widget.TextView finishCourses,
            android.widget.TextView textView20,
            android.widget.LinearLayout noneSeriesCourseList,
            android.widget.LinearLayout recordSeriesHistory,
            android.widget.TextView recordSeriesHistoryNum,
            android.widget.TextView recordSeriesHistoryTxt,
            androidx.recyclerview.widget.RecyclerView seriesCourseRecyclerView,
            androidx.constraintlayout.widget.ConstraintLayout seriesCourseTotalBg,
            androidx.recyclerview.widget.RecyclerView rvLrPreviousCourses,
            androidx.core.widget.NestedScrollView seriesLiveContainer,
            com.sysato.taurus_common.widget.TaurusButton btSubscribe,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btmSubscribe = btmSubscribe;
        this.btmSubscribeBg = btmSubscribeBg;
        this.coachDataBg = coachDataBg;
        this.rvCoach = rvCoach;
        this.tvFutureTitle = tvFutureTitle;
        this.haveSubscribe = haveSubscribe;
        this.textView8 = textView8;
        this.coursesTip = coursesTip;
        this.finishCourses = finishCourses;
        this.textView20 = textView20;
        this.noneSeriesCourseList = noneSeriesCourseList;
        this.recordSeriesHistory = recordSeriesHistory;
        this.recordSeriesHistoryNum = recordSeriesHistoryNum;
        this.recordSeriesHistoryTxt = recordSeriesHistoryTxt;
        this.seriesCourseRecyclerView = seriesCourseRecyclerView;
        this.seriesCourseTotalBg = seriesCourseTotalBg;
        this.rvLrPreviousCourses = rvLrPreviousCourses;
        this.seriesLiveContainer = seriesLiveContainer;
        this.btSubscribe = btSubscribe;
        this.topView = topView;
    }

    @NonNull
    public static DialogSeriesSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogSeriesSubscribeBinding>inflateInternal(inflater, R.layout.dialog_series_live, root, attachToRoot, null);
    }

    @NonNull
    public static DialogSeriesSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogSeriesSubscribeBinding>inflateInternal(inflater, R.layout.dialog_series_live, null, false, null);
    }

    public static DialogSeriesSubscribeBinding bind(@NonNull View view) {
        return (DialogSeriesSubscribeBinding) bind(null, view, R.layout.dialog_series_live);
    }
}
