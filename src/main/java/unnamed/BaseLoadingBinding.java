/*
 * Generated data-binding base class for the R.layout.base_loading layout, exposing its
 * SafeLottieAnimationView and a BaseViewModel slot. The static bind and inflate overloads differ
 * only in how they obtain the view: bind wraps an existing view, while inflate builds one from the
 * layout. Every overload without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads then ask ViewDataBinding for the
 * binding and cast it to this type. Subclasses must implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

/**
 * 通用加载中的层面
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {


    @NonNull
    public final SafeLottieAnimationView loadingView;
    /**
     * Only getViewModel reads this here; nothing in this class assigns it, so it stays null unless
     * a subclass's setViewModel stores the model.
     */
    protected BaseViewModel mViewModel;

    protected BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SafeLottieAnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }


    public static BaseLoadingBinding bind(@NonNull View view) {
      // The default component is whatever the app registered with DataBindingUtil, and it may be
      // null.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BaseLoadingBinding bind(@NonNull View view,
                                          @Nullable Object component) {
      // The cast relies on the view having been inflated from R.layout.base_loading, whose
      // generated binding class extends this type.
      return (BaseLoadingBinding)ViewDataBinding.bind(component, view, R.layout.base_loading);
    }


    @Deprecated
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable
                                                     ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root only supplies layout parameters and the inflated view is not
      // added to it.
      return (BaseLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_loading, root, attachToRoot, component);
    }


    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
      // Inflates with no parent and no attachment, so the caller must place the returned binding's
      // root view itself.
      return (BaseLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_loading, null, false, component);
    }

}
