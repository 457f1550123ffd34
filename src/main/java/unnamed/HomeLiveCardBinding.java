/*
 * Data binding holder for the item_home_live_card_view layout, keeping a card title view, a
 * container, a horizontal scroll view and a recycler list, plus the HomeLiveItemModel variable
 * they are bound to. setHomeLiveItem is left to a generated subclass and getHomeLiveItem reads
 * back the field. Inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.widget.HomeCardTitleView;
import com.sysato.taurus_common.widget.HorizontalReboundScrollView;

public abstract class HomeLiveCardBinding extends ViewDataBinding {
    public final HomeCardTitleView titleView;

    public final LinearLayout container;

    public final HorizontalReboundScrollView scrollView;

    public final RecyclerView rlLiving;

    /**
     * Read by getHomeLiveItem and null until the subclass stores an item.
     */
    protected HomeLiveItemModel homeLiveItem;

    protected HomeLiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeCardTitleView titleView, LinearLayout container, HorizontalReboundScrollView scrollView, RecyclerView rlLiving) {
        // The base class receives the root view and observed field count before the four view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.scrollView = scrollView;
        this.rlLiving = rlLiving;
    }

    /**
     * Abstract so the generated subclass controls how a new item, or null, updates the bound
     * views.
     */
    public abstract void setHomeLiveItem(@Nullable HomeLiveItemModel homeLiveItem);

    @Nullable
    public HomeLiveItemModel getHomeLiveItem() {
        return homeLiveItem;
    }

    public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component per call and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeLiveCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_live_card_view and builds the binding through the given component.
        return ViewDataBinding.<HomeLiveCardBinding>inflateInternal(inflater, R.layout.item_home_live_card_view, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater,
     *     int, ViewGroup, boolean, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeLiveCardBinding>inflateInternal(inflater, R.layout.item_home_live_card_view, null, false, component);
    }

    /**
     * @deprecated Use {@link androidx.databinding.DataBindingUtil#bind(View, androidx.databinding.DataBindingComponent)}
     */
    @Deprecated
    public static HomeLiveCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to hold.
        return (HomeLiveCardBinding) ViewDataBinding.bind(component, view, R.layout.item_home_live_card_view);
    }
}
