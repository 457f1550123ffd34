package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_course_summary_dance_head_view, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that SummaryHeadItemBinding sets.
 */
public abstract class HeadItemDataBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.TextView teamStatusView;

    @NonNull
    public final android.view.View vBorder;

    @Nullable
    protected com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel mItemModel;

    public abstract void setItemModel(@Nullable com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel itemModel);

    protected HeadItemDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarView
        , android.widget.TextView teamStatusView
        , android.view.View vBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.teamStatusView = teamStatusView;
        this.vBorder = vBorder;
    }

    @NonNull
    public static HeadItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeadItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeadItemDataBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_dance_head_view, root, attachToRoot, component);
    }

    @NonNull
    public static HeadItemDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeadItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HeadItemDataBindingBase>inflateInternal(inflater, R.layout.layout_course_summary_dance_head_view, null, false, component);
    }

    public static HeadItemDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadItemDataBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (HeadItemDataBindingBase)bind(component, view, R.layout.layout_course_summary_dance_head_view);
    }

}
