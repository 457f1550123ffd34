/*
 * Abstract data binding for the activity_body_fat_scale_detail layout. It exposes that layout's
 * title bar and three text views as final fields, plus a bindable title bar view model that a
 * concrete subclass stores through setViewModel. The short inflate and bind factories pass the
 * default binding component to the deprecated overloads, which inflate or bind against this one
 * layout resource and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityBodyFatScaleDetailBinding extends ViewDataBinding
{
    @NonNull
    public final TaurusTitleBar titleBar;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected TitleBarViewModel viewModel;

    /**
     * Argument order differs from field order: the first text view becomes tvTitle, the second
     * tvSubtitle and the third tvAction, so callers must pass views in exactly this sequence.
     */
    protected ActivityBodyFatScaleDetailBinding(Object object, View root, int i, TextView textView, TaurusTitleBar aTitleBar, TextView textView2, TextView textView3)
    {
        super(object, root, i);
        tvTitle = textView;
        titleBar = aTitleBar;
        tvSubtitle = textView2;
        tvAction = textView3;
    }

    /**
     * A concrete binding implements this; getViewModel reads the protected viewModel field, so it
     * reflects only what the subclass writes there.
     */
    public abstract void setViewModel(@Nullable TitleBarViewModel viewModel);

    @Nullable
    public TitleBarViewModel getViewModel()
    {
        return viewModel;
    }

    @NonNull
    public static ActivityBodyFatScaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyFatScaleDetailBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBodyFatScaleDetailBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBodyFatScaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (ActivityBodyFatScaleDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_body_fat_scale_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBodyFatScaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Inflates detached: no parent is given and attachToRoot is false, so the caller must add
        // the root view itself.
        return (ActivityBodyFatScaleDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_body_fat_scale_detail, null, false, component);
    }

    @Deprecated
    public static ActivityBodyFatScaleDetailBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (ActivityBodyFatScaleDetailBinding) bind(component, view, R.layout.activity_body_fat_scale_detail);
    }
}
