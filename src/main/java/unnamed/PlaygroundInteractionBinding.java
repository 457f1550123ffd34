package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.viewModel.PlaygroundInteractionModel;
import com.sysato.taurus_common.widget.ErrorRetryView;

/**
 * Abstract base for the layout with resource id 2131558790; it exposes the retry view and holds
 * the view model.
 */
public abstract class PlaygroundInteractionBinding extends ViewDataBinding {

    protected PlaygroundInteractionModel viewModel;
    /** Direct access to the {@link ErrorRetryView} of this layout. */
    public final ErrorRetryView errorRetryView;

    /**
     * localFieldCount is passed to ViewDataBinding for the number of observed fields.
     */
    protected PlaygroundInteractionBinding(Object bindingComponent, View root, int localFieldCount, ErrorRetryView errorRetryView) {
        super(bindingComponent, root, localFieldCount);
        this.errorRetryView = errorRetryView;
    }

    /** Set {@link PlaygroundInteractionModel} on this binding. */
    public abstract void setViewModel(PlaygroundInteractionModel viewModel);

    /** Get the {@link PlaygroundInteractionModel} set with {@link #setViewModel}. */
    public PlaygroundInteractionModel getViewModel() {
        return viewModel;
    }

    /**
     * Bind an instance of {@link PlaygroundInteractionBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @return The binding instance associated with the view.
     */
    public static PlaygroundInteractionBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an instance of {@link PlaygroundInteractionBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the view.
     */
    @Deprecated
    public static PlaygroundInteractionBinding bind(View root,
                                              Object bindingComponent) {
        // Fails with a ClassCastException if root was inflated from another layout.
        return (PlaygroundInteractionBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_playground_interaction);
    }

    /**
     * Inflate an instance of {@link PlaygroundInteractionBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @return The binding instance associated with the inflated layout.
     */
    public static PlaygroundInteractionBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link PlaygroundInteractionBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static PlaygroundInteractionBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {
        // All inflate overloads use the same layout id as bind so the result casts to this type.
        return (PlaygroundInteractionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playground_interaction, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate an instance of {@link PlaygroundInteractionBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @return The binding instance associated with the inflated layout.
     */
    public static PlaygroundInteractionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link PlaygroundInteractionBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static PlaygroundInteractionBinding inflate(LayoutInflater inflater,
                                                  Object bindingComponent) {
        // Passing a null parent and false means layout params from a parent are not applied.
        return (PlaygroundInteractionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playground_interaction, null, false, bindingComponent);
    }
}
