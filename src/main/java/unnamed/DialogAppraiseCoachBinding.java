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
public abstract class DialogAppraiseCoachBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus.widget.AppraiseCoachView viewAppraise;

    @NonNull
    public final android.widget.FrameLayout flSubmit;

    @NonNull
    public final com.sysato.taurus_common.widget.ConflictNestedScrollView layoutScroll;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle commonTitle;

    @NonNull
    public final android.widget.TextView videoPlay;

    @Bindable
    protected unnamed.AppraisalLabelViewModel viewModel;

    protected DialogAppraiseCoachBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus.widget.AppraiseCoachView viewAppraise
        , android.widget.FrameLayout flSubmit
        , com.sysato.taurus_common.widget.ConflictNestedScrollView layoutScroll
        , com.sysato.taurus_common.widget.CommonBottomDialogTitle commonTitle
        , android.widget.TextView videoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewAppraise = viewAppraise;
        this.flSubmit = flSubmit;
        this.layoutScroll = layoutScroll;
        this.commonTitle = commonTitle;
        this.videoPlay = videoPlay;
    }

    public abstract void setViewModel(@Nullable unnamed.AppraisalLabelViewModel ViewModel);

    @Nullable
    public unnamed.AppraisalLabelViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DialogAppraiseCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAppraiseCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAppraiseCoachBinding>inflateInternal(inflater, R.layout.dialog_appraise_coach, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAppraiseCoachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAppraiseCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAppraiseCoachBinding>inflateInternal(inflater, R.layout.dialog_appraise_coach, null, false, component);
    }

    public static DialogAppraiseCoachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppraiseCoachBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAppraiseCoachBinding)bind(component, view, R.layout.dialog_appraise_coach);
    }

}
