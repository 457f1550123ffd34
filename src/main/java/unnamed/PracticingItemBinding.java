/*
 * Gives typed access to the item_plan_practicing_view layout: a title TextView, two divider views
 * and a NestedRecyclerView, plus a bindable PracticingItemModel. inflate creates the view tree,
 * and bind wraps one already inflated from that layout. Both go through ViewDataBinding, which
 * builds the concrete subclass that fills these final fields and implements setItemModel. Calls
 * without an explicit component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.plan.model.PracticingItemModel;
import com.sysato.taurus.ui.main.widget.NestedRecyclerView;

public abstract class PracticingItemBinding extends ViewDataBinding {

    @NonNull
    public final NestedRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Null until the subclass's setItemModel stores a model; getItemModel returns it as stored.
     */
    @Bindable
    protected PracticingItemModel itemModel;

    protected PracticingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedRecyclerView recyclerView
        , TextView titleText
        , View topDivider
        , View bottomDivider
    ) {
        // _localFieldCount is passed on unchanged; it tells ViewDataBinding how many observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setItemModel(@Nullable PracticingItemModel itemModel);

    @Nullable
    public PracticingItemModel getItemModel() {
        return itemModel;
    }

    @NonNull
    public static PracticingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the inflated binding and attaches the tree only when root is non-null and
        // attachToRoot is true.
        return (PracticingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PracticingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PracticingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Here root is null and attachToRoot is false, so the tree comes back detached. Layout
        // attributes on its root element are not resolved against a parent, and the caller must
        // add the tree to one.
        return (PracticingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing_view, null, false, bindingComponent);
    }

    public static PracticingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PracticingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_plan_practicing_view for the lookup to yield this binding
        // type.
        return (PracticingItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_plan_practicing_view);
    }
}
