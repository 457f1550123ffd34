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
 * Base binding for layout item_step_injury_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that AssessmentAnswerItemBinding sets.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected com.sysato.taurus.entity.AssessmentQuestion.Question.Answer item;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.entity.AssessmentQuestion.Question.Answer Item);

    @Nullable
    public com.sysato.taurus.entity.AssessmentQuestion.Question.Answer getItem() {
        return item;
    }

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.item_step_injury_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.item_step_injury_view, null, false, component);
    }

    public static ItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ItemBindingBase)bind(component, view, R.layout.item_step_injury_view);
    }

}
