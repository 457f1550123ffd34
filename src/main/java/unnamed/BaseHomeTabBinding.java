package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_home_tab_view, as the data-binding compiler writes the abstract class: the views with ids
 * that HomeTabBinding maps, and its variables.
 */
public abstract class BaseHomeTabBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Nullable
    protected HomeTabHolder item;

    protected BaseHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setItem(@Nullable HomeTabHolder item);

    @Nullable
    public HomeTabHolder getItem() {
        return item;
    }

    @NonNull
    public static BaseHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab_view, root, attachToRoot, null);
    }

    @NonNull
    public static BaseHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab_view, null, false, null);
    }

    public static BaseHomeTabBinding bind(@NonNull View view) {
        return (BaseHomeTabBinding) bind(null, view, R.layout.item_home_tab_view);
    }
}
