/*
 * Data-binding base for the item_diamond_view layout: it exposes the layout's ImageView and holds
 * a HomeRenderEntity.Item that subclasses set through setItem. The bind and inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which cast the result of ViewDataBinding.bind or inflateInternal to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeRenderEntity;

public abstract class HomeRenderItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    /**
     * Backs getItem; written by setItem implementations.
     */
    protected HomeRenderEntity.Item item;
    protected HomeRenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public static HomeRenderItemBinding bind(View view) {
        // Binds an already inflated item_diamond_view view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeRenderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(HomeRenderEntity.Item item);

    public HomeRenderEntity.Item getItem() {
        return item;
    }

    @Deprecated
    public static HomeRenderItemBinding bind(View view, Object bindingComponent) {
        return (HomeRenderItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_diamond_view);
    }

    /**
     * Inflates with no parent and without attaching, because the overload it reaches passes null
     * and false.
     */
    public static HomeRenderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeRenderItemBinding inflate(LayoutInflater inflater,
                                                Object bindingComponent) {
        return (HomeRenderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_diamond_view, null, false, bindingComponent);
    }

    @Deprecated
    public static HomeRenderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, Object bindingComponent) {
        // Passes root and attachToRoot through, so the new view is added to root only when
        // attachToRoot is true.
        return (HomeRenderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_diamond_view, root, attachToRoot, bindingComponent);
    }
}
