/*
 * Abstract binding for the home_card_hot_aim layout, exposing its title view, its RecyclerView and
 * a hotAimItem variable that a concrete subclass sets through setHotAimItem. The bind and inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding.bind or inflateInternal and cast the result to
 * this type. Inflating without a parent uses a null root and does not attach the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.widget.HomeCardTitleView;

public abstract class HotAimCardBinding extends ViewDataBinding {

    public final HomeCardTitleView titleView;
    public final RecyclerView recyclerView;
    protected HotAimItem hotAimItem;

    protected HotAimCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                HomeCardTitleView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static HotAimCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HotAimCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HotAimCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses store the item in hotAimItem, which is the field getHotAimItem returns.
     */
    public abstract void setHotAimItem(HotAimItem hotAimItem);

    public HotAimItem getHotAimItem() {
        return this.hotAimItem;
    }

    @Deprecated
    public static HotAimCardBinding bind(View view, Object component) {
        return (HotAimCardBinding) ViewDataBinding.bind(component, view, R.layout.home_card_hot_aim);
    }

    @Deprecated
    public static HotAimCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HotAimCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_hot_aim, root, attachToRoot, component);
    }

    @Deprecated
    public static HotAimCardBinding inflate(LayoutInflater inflater, Object component) {
        return (HotAimCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_hot_aim, null, false, component);
    }

}
