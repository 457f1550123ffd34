/*
 * Declares the binding for the view_model layout: four non-null view references, a bindable
 * BaseViewModel slot, and static factories that inflate or bind that layout. The short factories
 * pass the default binding component to the deprecated overloads. Those overloads call the binding
 * runtime with R.layout.view_model and cast the result. Storing mViewModel and rebinding are left
 * to the subclass through setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    @Bindable
    protected BaseViewModel mViewModel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * The boolean says whether the inflated root is attached to viewGroup; the binding is returned
     * either way.
     */
    public static ViewModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, Object obj) {
        return (ViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_model, viewGroup, z, obj);
    }

    @NonNull
    @Deprecated
    public static ViewModelBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (ViewModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_model, null, false, obj);
    }

    @Deprecated
    public static ViewModelBinding bind(@NonNull View view, Object obj) {
        return (ViewModelBinding) ViewDataBinding.bind(obj, view, R.layout.view_model);
    }

    /**
     * The three text views arrive as title, then subtitle, then value. The int goes to the parent
     * as its count of locally observed fields.
     */
    protected ViewModelBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
    }

    /**
     * Returns whatever the subclass last stored, and null before that.
     */
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel baseViewModel);
}
