/*
 * Abstract data-binding class for the main_activity_live_course layout. It exposes the layout's
 * RecyclerView, TaurusTitleBar and ViewPager2 as final fields and holds a LiveCourseDateViewModel
 * that subclasses store through setViewModel. Overloads without a component supply
 * DataBindingUtil's default one and delegate to the deprecated overloads, which bind or inflate
 * through ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class TitleBarPagerBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value; getViewModel just returns it.
     */
    protected LiveCourseDateViewModel viewModel;

    public final RecyclerView recyclerView;

    public final TaurusTitleBar titleBar;

    public final ViewPager2 viewPager;

    protected TitleBarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TaurusTitleBar titleBar, ViewPager2 viewPager) {

        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;

        this.titleBar = titleBar;

        this.viewPager = viewPager;

    }

    public static TitleBarPagerBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static TitleBarPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public LiveCourseDateViewModel getViewModel() {

        return viewModel;

    }

    public abstract void setViewModel(LiveCourseDateViewModel viewModel);

    @Deprecated

    public static TitleBarPagerBinding bind(View view, Object component) {

        // The view must already come from main_activity_live_course; the cast throws
        // ClassCastException if the returned binding is not this type.
        return (TitleBarPagerBinding) ViewDataBinding.bind(component, view, R.layout.main_activity_live_course);

    }

    @Deprecated

    public static TitleBarPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        return (TitleBarPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_live_course, root, attachToRoot, component);

    }

    public static TitleBarPagerBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static TitleBarPagerBinding inflate(LayoutInflater inflater, Object component) {

        // With no parent and attachToRoot false, the root comes back detached and without a
        // parent's layout parameters.
        return (TitleBarPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_live_course, null, false, component);

    }

}
