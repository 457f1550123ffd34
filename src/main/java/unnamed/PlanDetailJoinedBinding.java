/*
 * Holds typed references to the views of the plan_activity_detail_joined layout, plus two bound
 * variables: a view model and an UnFreezeHelper. The static bind and inflate methods pass that
 * layout id to ViewDataBinding and cast the result. Since this class is abstract, callers always
 * receive a concrete subclass, which must implement both setters. View fields are fixed at
 * construction, while the variables live in protected fields that the getters read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel;
import com.sysato.taurus_common.widget.CompatibleRadioGroup;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.InterceptScrollView;
import com.sysato.taurus_common.widget.StatusLayout;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * 用于展示计划详情
 */
public abstract class PlanDetailJoinedBinding extends ViewDataBinding {
    public final View add;
    public final ConstraintLayout contentLayout;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final ImageOverlapView iovUsers;
    public final LinearLayout firstRow;
    public final LinearLayout llPopupTabLayout;
    public final LinearLayout llProgressLayout;
    public final FrameLayout headerFrame;
    public final TaurusTextView planDetailTitle;
    public final CompatibleRadioGroup tabGroup;
    public final RecyclerView recyclerList;
    public final InterceptScrollView scrollView;
    public final LinearLayoutCompat toolbarLayout;
    public final StatusLayout statusLayout;
    public final CompatibleRadioGroup filterGroup;
    public final TaurusTitleBar titleBar;
    public final TextView dateText;
    public final TextView durationText;
    public final TextView tvProgressTitle1;
    public final TextView tvProgressTitle2;
    public final TaurusTextView badgeText;
    public final TextView tvProgressTitle3;
    public final TextView planDaysText;
    public final TextView progressText;
    public final TextView remainText;
    public final TextView joinText;
    public final TextView actionText;
    public final TextView footerText;
    /**
     * Wraps a ViewStub, whose view exists only after the stub is inflated, so check the proxy
     * before using its view.
     */
    public final ViewStubProxy listener;
    /**
     * Protected so a concrete subclass can store the values in its setters; the getters return
     * whatever was last stored, or null before any set.
     */
    protected UnFreezeHelper unFreezeHelper;
    protected PlanDetailJoinedViewModel viewModel;

    /**
     * Each view argument maps to the same-named field in declaration order. Neighbouring
     * parameters often share a type such as TextView, so a call that swaps two of them still
     * compiles but binds the wrong views.
     */
    protected PlanDetailJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View add, ConstraintLayout contentLayout, FrameLayout firstFrame,
            FrameLayout secondFrame, FrameLayout thirdFrame, ImageOverlapView iovUsers,
            LinearLayout firstRow, LinearLayout llPopupTabLayout, LinearLayout llProgressLayout,
            FrameLayout headerFrame, TaurusTextView planDetailTitle, CompatibleRadioGroup tabGroup,
            RecyclerView recyclerList, InterceptScrollView scrollView,
            LinearLayoutCompat toolbarLayout, StatusLayout statusLayout,
            CompatibleRadioGroup filterGroup, TaurusTitleBar titleBar, TextView dateText,
            TextView durationText, TextView tvProgressTitle1, TextView tvProgressTitle2, TaurusTextView badgeText,
            TextView tvProgressTitle3, TextView planDaysText, TextView progressText,
            TextView remainText, TextView joinText, TextView actionText, TextView footerText,
            ViewStubProxy listener) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.contentLayout = contentLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.iovUsers = iovUsers;
        this.firstRow = firstRow;
        this.llPopupTabLayout = llPopupTabLayout;
        this.llProgressLayout = llProgressLayout;
        this.headerFrame = headerFrame;
        this.planDetailTitle = planDetailTitle;
        this.tabGroup = tabGroup;
        this.recyclerList = recyclerList;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.statusLayout = statusLayout;
        this.filterGroup = filterGroup;
        this.titleBar = titleBar;
        this.dateText = dateText;
        this.durationText = durationText;
        this.tvProgressTitle1 = tvProgressTitle1;
        this.tvProgressTitle2 = tvProgressTitle2;
        this.badgeText = badgeText;
        this.tvProgressTitle3 = tvProgressTitle3;
        this.planDaysText = planDaysText;
        this.progressText = progressText;
        this.remainText = remainText;
        this.joinText = joinText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.listener = listener;
    }

    /**
     * Binds an already inflated root view with DataBindingUtil's default component; the deprecated
     * overload does the lookup and cast.
     */
    public static PlanDetailJoinedBinding bind(View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with root as parent; attachToRoot decides whether the new view is also
     * added to root.
     */
    public static PlanDetailJoinedBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public UnFreezeHelper getUnFreezeHelper() {
        return unFreezeHelper;
    }

    /**
     * Abstract, so only a concrete subclass decides how the helper is stored and used.
     */
    public abstract void setUnFreezeHelper(UnFreezeHelper unFreezeHelper);

    public PlanDetailJoinedViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(PlanDetailJoinedViewModel viewModel);

    @Deprecated
    public static PlanDetailJoinedBinding bind(View rootView, Object bindingComponent) {
        // Passes the fixed layout id so the library builds this layout's binding around rootView.
        return (PlanDetailJoinedBinding) ViewDataBinding.bind(bindingComponent, rootView, R.layout.plan_activity_detail_joined);
    }

    @Deprecated
    public static PlanDetailJoinedBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal both inflates the layout and builds its binding, returning it as
        // ViewDataBinding, hence the cast.
        return (PlanDetailJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plan_activity_detail_joined, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root view comes back detached.
     */
    public static PlanDetailJoinedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanDetailJoinedBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout_ attributes from XML
        // produce no layout parameters until the caller adds the view to a parent.
        return (PlanDetailJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plan_activity_detail_joined, null, false, bindingComponent);
    }
}
