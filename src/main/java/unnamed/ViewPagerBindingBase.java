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
 * Base binding for layout activity_train_statistic, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that ViewPagerIndicatorBinding sets.
 */
public abstract class ViewPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator trainRecordMagicIndicator;

    @NonNull
    public final com.sysato.taurus.widget.HorizontalViewPager trainRecordViewPager;

    @Bindable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator trainRecordMagicIndicator
        , com.sysato.taurus.widget.HorizontalViewPager trainRecordViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainRecordMagicIndicator = trainRecordMagicIndicator;
        this.trainRecordViewPager = trainRecordViewPager;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel ViewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewPagerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPagerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPagerBindingBase>inflateInternal(inflater, R.layout.activity_train_statistic, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPagerBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPagerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPagerBindingBase>inflateInternal(inflater, R.layout.activity_train_statistic, null, false, component);
    }

    public static ViewPagerBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPagerBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (ViewPagerBindingBase)bind(component, view, R.layout.activity_train_statistic);
    }

}
