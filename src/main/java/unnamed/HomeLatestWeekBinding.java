/*
 * Declares the data-binding base for the item_conflagration_course_item layout. It holds final
 * references to that layout's containers, groups, text views, chronometer and dividers, plus the
 * bound HomeLatestWeek. Callers get instances through the static inflate and bind factories. These
 * pass the layout id to ViewDataBinding and cast the result, so the binding class the library
 * picks must extend this type. A subclass implements setHomeContent and writes homeContent, and
 * getHomeContent reads it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class HomeLatestWeekBinding extends ViewDataBinding {

    public final ConstraintLayout calorieLayout;
    public final ConstraintLayout nameLayout;
    public final FrameLayout contentFrame;

    /**
     * ConstraintLayout Groups toggle visibility for all their referenced views at once, so each of
     * these three groups switches a whole block of the layout.
     */
    public final Group groupNotStarted;

    public final Group groupPrepare;

    public final Group groupStarted;

    public final ImageOverlapView ivOverlap;

    public final LinearLayout llLabel1;

    public final LinearLayout llLabel2;

    public final FrameLayout badgeFrame;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView tvLabel;

    public final TextView valueView;

    public final TextView unitView;

    public final TextView labelView;

    public final TextView timeView;

    public final TaurusTextView scoreView;

    public final TextView tvLiveStart;

    public final TaurusTextView summaryView;

    public final TextView tvMember;

    public final Chronometer timerView;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Holds whatever the concrete subclass stores through setHomeContent; it stays null until that
     * happens.
     */
    protected HomeLatestWeek homeContent;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to track. Each view
     * argument is stored in its same-named field, so swapping two arguments of the same type in
     * the caller would file views under wrong names.
     */
    protected HomeLatestWeekBinding(Object bindingComponent, View root, int localFieldCount,
                                    ConstraintLayout calorieLayout,
                                    ConstraintLayout nameLayout,
                                    FrameLayout contentFrame,
                                    Group groupNotStarted,
                                    Group groupPrepare,
                                    Group groupStarted,
                                    ImageOverlapView ivOverlap,
                                    LinearLayout llLabel1,
                                    LinearLayout llLabel2,
                                    FrameLayout badgeFrame,
                                    TextView titleView,
                                    TextView subtitleView,
                                    TextView tvLabel,
                                    TextView valueView,
                                    TextView unitView,
                                    TextView labelView,
                                    TextView timeView,
                                    TaurusTextView scoreView,
                                    TextView tvLiveStart,
                                    TaurusTextView summaryView,
                                    TextView tvMember,
                                    Chronometer timerView,
                                    View topDivider,
                                    View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.calorieLayout = calorieLayout;
        this.nameLayout = nameLayout;
        this.contentFrame = contentFrame;
        this.groupNotStarted = groupNotStarted;
        this.groupPrepare = groupPrepare;
        this.groupStarted = groupStarted;
        this.ivOverlap = ivOverlap;
        this.llLabel1 = llLabel1;
        this.llLabel2 = llLabel2;
        this.badgeFrame = badgeFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tvLabel = tvLabel;
        this.valueView = valueView;
        this.unitView = unitView;
        this.labelView = labelView;
        this.timeView = timeView;
        this.scoreView = scoreView;
        this.tvLiveStart = tvLiveStart;
        this.summaryView = summaryView;
        this.tvMember = tvMember;
        this.timerView = timerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Left to the subclass; getHomeContent returns only what that subclass writes into
     * homeContent.
     */
    public abstract void setHomeContent(HomeLatestWeek homeContent);

    public HomeLatestWeek getHomeContent() {
        return homeContent;
    }

    /**
     * Inflates the layout with no parent and no attachment, using the default binding component
     * held by DataBindingUtil.
     */
    public static HomeLatestWeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLatestWeekBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false means the root's XML layout params aren't resolved against a
        // parent. The cast requires the binding class registered for this layout to extend this
        // type.
        return (HomeLatestWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_conflagration_course_item, null, false, bindingComponent);
    }

    public static HomeLatestWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same as the deprecated overload, but with the default component. Passing attachToParent
        // true adds the inflated root to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLatestWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (HomeLatestWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_conflagration_course_item, parent, attachToParent, bindingComponent);
    }

    public static HomeLatestWeekBinding bind(View view) {
        // Binds to a view tree that already exists instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLatestWeekBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from item_conflagration_course_item.
        return (HomeLatestWeekBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_conflagration_course_item);
    }
}
