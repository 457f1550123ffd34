/*
 * Abstract data-binding class for the fragment_step_body layout, exposing a TaurusButton, three
 * ViewStubProxy placeholders and a StepBodyModel variable. The static inflate overloads create the
 * layout and the bind overloads attach to an existing view. The short forms pass DataBindingUtil's
 * default component, and every path casts the library's result to this type. setViewModel is
 * abstract, and getViewModel reads the protected stepBodyModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.planindividuation.model.StepBodyModel;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class FragmentStepBodyBinding extends ViewDataBinding
{
    @NonNull
    public final  TaurusButton button;
    /**
     * A ViewStubProxy wraps a ViewStub, so the view it stands for exists only after the stub has
     * been inflated.
     */
    @NonNull
    public final  ViewStubProxy observable1;
    @NonNull
    public final  ViewStubProxy observable2;
    @NonNull
    public final  ViewStubProxy observable3;
    /**
     * Protected so the implementing subclass can store the model; getViewModel returns null while
     * none is stored.
     */
    @Nullable
    protected  StepBodyModel stepBodyModel;

    public static FragmentStepBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStepBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates with root's layout parameters and attaches to root only when attachToRoot is
        // true.
        return (FragmentStepBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_body, root, attachToRoot, component);
    }

    public static FragmentStepBodyBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStepBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        return (FragmentStepBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_body, null, false, component);
    }

    public static FragmentStepBodyBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable StepBodyModel vm);

    @Deprecated
    public static FragmentStepBodyBinding bind(@NonNull View view, @Nullable Object component)
    {
        return (FragmentStepBodyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_step_body);
    }

    @Nullable
    public StepBodyModel getViewModel()
    {
        return this.stepBodyModel;
    }

    protected FragmentStepBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton button, ViewStubProxy observable1, ViewStubProxy observable2, ViewStubProxy observable3)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.observable1 = observable1;
        this.observable2 = observable2;
        this.observable3 = observable3;
    }
}
