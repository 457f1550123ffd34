package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_experience_head_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SummaryHeadBinding sets.
 */
public abstract class BaseSummaryHeadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentNameView;

    @NonNull
    public final android.widget.TextView finishTimeView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.TextView reserveStandardLine2;

    @Bindable
    protected com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel mItemModel;

    protected BaseSummaryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView contentNameView
        , android.widget.TextView reserveStandardLine2
        , android.widget.TextView finishTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.contentNameView = contentNameView;
        this.reserveStandardLine2 = reserveStandardLine2;
        this.finishTimeView = finishTimeView;
    }

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel ItemModel);

    @Nullable
    public com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static BaseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseSummaryHeadBinding>inflateInternal(inflater, R.layout.layout_course_summary_experience_head_view, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseSummaryHeadBinding>inflateInternal(inflater, R.layout.layout_course_summary_experience_head_view, null, false, component);
    }

    public static BaseSummaryHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseSummaryHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseSummaryHeadBinding)bind(component, view, R.layout.layout_course_summary_experience_head_view);
    }

}
