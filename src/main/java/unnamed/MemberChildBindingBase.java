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
 * Base binding for layout item_member_child_account, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ItemMemberChildAccountBinding sets.
 */
public abstract class MemberChildBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout moreView;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView mobileText;

    @NonNull
    public final android.widget.TextView usernameText;

    @Bindable
    protected unnamed.SubAccountItemViewModel viewModel;

    protected MemberChildBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout moreView
        , android.widget.ImageView avatarImage
        , android.widget.TextView mobileText
        , android.widget.TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreView = moreView;
        this.avatarImage = avatarImage;
        this.mobileText = mobileText;
        this.usernameText = usernameText;
    }

    public abstract void setViewModel(@Nullable unnamed.SubAccountItemViewModel ViewModel);

    @Nullable
    public unnamed.SubAccountItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MemberChildBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemberChildBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemberChildBindingBase>inflateInternal(inflater, R.layout.item_member_child_account, root, attachToRoot, component);
    }

    @NonNull
    public static MemberChildBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemberChildBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MemberChildBindingBase>inflateInternal(inflater, R.layout.item_member_child_account, null, false, component);
    }

    public static MemberChildBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemberChildBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (MemberChildBindingBase)bind(component, view, R.layout.item_member_child_account);
    }

}
