package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.OutCircleView;

/**
 * Abstract base for the layout with resource id 2131558954, exposing its circle and image views.
 */
public abstract class OutCircleBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel; getViewModel returns it unchanged.
     */
    protected RoomPlayerItemViewModel viewModel;
    /** Direct access to the {@link OutCircleView} of this layout. */
    public final OutCircleView circleView;
    /** Direct access to the {@link ImageView} of this layout. */
    public final ImageView imageView;

    protected OutCircleBinding(Object bindingComponent, View root, int localFieldCount, OutCircleView circleView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.circleView = circleView;
        this.imageView = imageView;
    }

    /** Set {@link RoomPlayerItemViewModel} on this binding. */
    public abstract void setViewModel(RoomPlayerItemViewModel viewModel);

    /** Get the {@link RoomPlayerItemViewModel} set with {@link #setViewModel}. */
    public RoomPlayerItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Bind an instance of {@link OutCircleBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @return The binding instance associated with the view.
     */
    public static OutCircleBinding bind(View root) {
        // Uses the default binding component set through DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an instance of {@link OutCircleBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the view.
     */
    @Deprecated
    public static OutCircleBinding bind(View root,
                                              Object bindingComponent) {
        // Fails with a ClassCastException if root was inflated from another layout.
        return (OutCircleBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.item_practicing_player);
    }

    /**
     * Inflate an instance of {@link OutCircleBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @return The binding instance associated with the inflated layout.
     */
    public static OutCircleBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link OutCircleBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static OutCircleBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {
        // All inflate overloads use the same layout id as bind so the result casts to this type.
        return (OutCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_practicing_player, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate an instance of {@link OutCircleBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @return The binding instance associated with the inflated layout.
     */
    public static OutCircleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link OutCircleBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static OutCircleBinding inflate(LayoutInflater inflater,
                                                  Object bindingComponent) {
        // Inflates detached with no parent, so parent layout params are not applied.
        return (OutCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_practicing_player, null, false, bindingComponent);
    }
}
