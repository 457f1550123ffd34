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
 * Base binding for layout dialog_wn_style1, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CountDownDialogBinding sets.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnWnDialogConfirm;

    @NonNull
    public final android.widget.ImageView ivWnDialogClose;

    @NonNull
    public final android.widget.ImageView ivWnDialogPic;

    @NonNull
    public final android.widget.LinearLayout llWnDialogCountDown;

    @NonNull
    public final android.widget.FrameLayout rlBtnContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.CountDownTextView tvWnDialogCountDown;

    @NonNull
    public final android.widget.TextView tvWnDialogCountDownTip;

    @NonNull
    public final android.widget.TextView tvWnDialogSubContent;

    @NonNull
    public final android.widget.TextView tvWnDialogTitle;

    @NonNull
    public final android.view.View viewBottomGap;

    @NonNull
    public final android.view.View viewWnDialogCountDownDivide;

    @Bindable
    protected com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog dialog;

    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.TaurusButton btnWnDialogConfirm
        , android.widget.ImageView ivWnDialogClose
        , android.widget.ImageView ivWnDialogPic
        , android.widget.LinearLayout llWnDialogCountDown
        , android.widget.FrameLayout rlBtnContainer
        , com.sysato.taurus_common.widget.CountDownTextView tvWnDialogCountDown
        , android.widget.TextView tvWnDialogCountDownTip
        , android.widget.TextView tvWnDialogSubContent
        , android.widget.TextView tvWnDialogTitle
        , android.view.View viewBottomGap
        , android.view.View viewWnDialogCountDownDivide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWnDialogConfirm = btnWnDialogConfirm;
        this.ivWnDialogClose = ivWnDialogClose;
        this.ivWnDialogPic = ivWnDialogPic;
        this.llWnDialogCountDown = llWnDialogCountDown;
        this.rlBtnContainer = rlBtnContainer;
        this.tvWnDialogCountDown = tvWnDialogCountDown;
        this.tvWnDialogCountDownTip = tvWnDialogCountDownTip;
        this.tvWnDialogSubContent = tvWnDialogSubContent;
        this.tvWnDialogTitle = tvWnDialogTitle;
        this.viewBottomGap = viewBottomGap;
        this.viewWnDialogCountDownDivide = viewWnDialogCountDownDivide;
    }

    public abstract void setDialog(@Nullable com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog Dialog);

    @Nullable
    public com.sysato.taurus_common.dialog.wndialog.style.WNStyle1Dialog getDialog() {
        return dialog;
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_wn_style1, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_wn_style1, null, false, component);
    }

    public static DialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBaseBinding)bind(component, view, R.layout.dialog_wn_style1);
    }

}
