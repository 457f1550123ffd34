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
 * Base binding for layout dialog_appraise_coach, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that AppraiseCoachDialogBinding sets.
 */
public abstract class BaseAppraiseCoachDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus.widget.AppraiseCoachView appraiseCoachBgRight;

    @NonNull
    public final android.widget.FrameLayout labelContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.ConflictNestedScrollView layoutScroll;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleView;

    @NonNull
    public final android.widget.TextView videoPlay;

    @Bindable
    protected unnamed.AppraisalLabelViewModel viewModel;

    protected BaseAppraiseCoachDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus.widget.AppraiseCoachView appraiseCoachBgRight
        , android.widget.FrameLayout labelContainer
        , com.sysato.taurus_common.widget.ConflictNestedScrollView layoutScroll
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle titleView
        , android.widget.TextView videoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appraiseCoachBgRight = appraiseCoachBgRight;
        this.labelContainer = labelContainer;
        this.layoutScroll = layoutScroll;
        this.titleView = titleView;
        this.videoPlay = videoPlay;
    }

    public abstract void setViewModel(@Nullable unnamed.AppraisalLabelViewModel ViewModel);

    @Nullable
    public unnamed.AppraisalLabelViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseAppraiseCoachDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseAppraiseCoachDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseAppraiseCoachDialogBinding>inflateInternal(inflater, R.layout.dialog_appraise_coach, root, attachToRoot, component);
    }

    @NonNull
    public static BaseAppraiseCoachDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseAppraiseCoachDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseAppraiseCoachDialogBinding>inflateInternal(inflater, R.layout.dialog_appraise_coach, null, false, component);
    }

    public static BaseAppraiseCoachDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseAppraiseCoachDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseAppraiseCoachDialogBinding)bind(component, view, R.layout.dialog_appraise_coach);
    }

}
