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
 * Base binding for layout activity_name_picture, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that CommentEditorBinding sets.
 */
public abstract class CommentEditorBindingBase extends ViewDataBinding {
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton closeIcon;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.EditText editTitle;

    @NonNull
    public final android.widget.ImageView emojiIcon;

    @NonNull
    public final android.widget.TextView emojiListLayout;

    @NonNull
    public final android.widget.TextView indicator;

    @NonNull
    public final android.view.View keyboardHeight;

    @NonNull
    public final android.widget.RelativeLayout keyboardState;

    @NonNull
    public final android.widget.RelativeLayout keyboardTop;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected CommentEditorBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.TaurusButton closeIcon
        , android.widget.EditText editTitle
        , android.view.View divider
        , android.widget.ImageView emojiIcon
        , android.widget.RelativeLayout keyboardState
        , android.view.View keyboardHeight
        , android.widget.RelativeLayout keyboardTop
        , android.widget.TextView indicator
        , android.widget.TextView emojiListLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.editTitle = editTitle;
        this.divider = divider;
        this.emojiIcon = emojiIcon;
        this.keyboardState = keyboardState;
        this.keyboardHeight = keyboardHeight;
        this.keyboardTop = keyboardTop;
        this.indicator = indicator;
        this.emojiListLayout = emojiListLayout;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CommentEditorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentEditorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentEditorBindingBase>inflateInternal(inflater, R.layout.activity_name_picture, root, attachToRoot, component);
    }

    @NonNull
    public static CommentEditorBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentEditorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommentEditorBindingBase>inflateInternal(inflater, R.layout.activity_name_picture, null, false, component);
    }

    public static CommentEditorBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentEditorBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CommentEditorBindingBase)bind(component, view, R.layout.activity_name_picture);
    }

}
