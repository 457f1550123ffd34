/*
 * Abstract data-binding class for a layout holding a LinearLayout container and a
 * CommonBottomDialogTitle. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_hrm_mock_tips and casts the result to this type. The
 * short overloads only pass DataBindingUtil's default component on to the longer ones. The
 * protected constructor stores the two views and declares no bound variables of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class BottomDialogTitleBinding2 extends ViewDataBinding
{
    @NonNull
    public final  LinearLayout container;
    @NonNull
    public final  CommonBottomDialogTitle title;

    public static BottomDialogTitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogTitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // root supplies layout parameters; when attachToRoot is true the inflated view is also
        // added to root.
        return (BottomDialogTitleBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_mock_tips, root, attachToRoot, component);
    }

    public static BottomDialogTitleBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogTitleBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // With a null root and false, the view comes back detached, so the caller must add it to a
        // parent.
        return (BottomDialogTitleBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hrm_mock_tips, null, false, component);
    }

    public static BottomDialogTitleBinding2 bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogTitleBinding2 bind(@NonNull View view, @Nullable Object component)
    {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (BottomDialogTitleBinding2) ViewDataBinding.bind(component, view, R.layout.dialog_hrm_mock_tips);
    }

    protected BottomDialogTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, CommonBottomDialogTitle title)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }
}
