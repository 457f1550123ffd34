package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusRulerView;

/**
 * Abstract base for the layout with resource id 2131558802, exposing its button, image, ruler and
 * label views.
 */
public abstract class RulerPanelBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel; getViewModel returns it unchanged.
     */
    protected AssessmentStepViewModel viewModel;
    /** Direct access to the {@link TaurusButton} of this layout. */
    public final TaurusButton button;
    /** Direct access to the {@link ImageView} of this layout. */
    public final ImageView image;
    /** Direct access to the {@link TaurusRulerView} of this layout. */
    public final TaurusRulerView rulerView;
    /** Direct access to the {@link TextView} of this layout. */
    public final TextView label;

    /**
     * The views arrive already looked up; this class only keeps them as public final fields.
     */
    protected RulerPanelBinding(Object bindingComponent, View root, int localFieldCount, TaurusButton button, ImageView image, TaurusRulerView rulerView, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        this.rulerView = rulerView;
        this.label = label;
    }

    /** Set {@link AssessmentStepViewModel} on this binding. */
    public abstract void setViewModel(AssessmentStepViewModel viewModel);

    /** Get the {@link AssessmentStepViewModel} set with {@link #setViewModel}. */
    public AssessmentStepViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Bind an instance of {@link RulerPanelBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @return The binding instance associated with the view.
     */
    public static RulerPanelBinding bind(View root) {
        // Uses the default binding component set through DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an instance of {@link RulerPanelBinding} from a view hierarchy.
     *
     * @param root The root view from which to bind. Its descendants will be bound to the instance.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the view.
     */
    @Deprecated
    public static RulerPanelBinding bind(View root,
                                              Object bindingComponent) {
        // Fails with a ClassCastException if root was inflated from another layout.
        return (RulerPanelBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_step_power);
    }

    /**
     * Inflate an instance of {@link RulerPanelBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @return The binding instance associated with the inflated layout.
     */
    public static RulerPanelBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link RulerPanelBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param root The view group to use for layout parameters.
     * @param attachToRoot {@code true} to add the root of the inflated layout to {@code root}, or
     *                     {@code false} to leave it detached.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static RulerPanelBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {
        // All inflate overloads use the same layout id as bind so the result casts to this type.
        return (RulerPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_power, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate an instance of {@link RulerPanelBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @return The binding instance associated with the inflated layout.
     */
    public static RulerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate an instance of {@link RulerPanelBinding} from a layout inflater.
     *
     * @param inflater The {@link LayoutInflater} from which to inflate.
     * @param bindingComponent A specific binding component to use in this binding.
     * @return The binding instance associated with the inflated layout.
     */
    @Deprecated
    public static RulerPanelBinding inflate(LayoutInflater inflater,
                                                  Object bindingComponent) {
        // Inflates detached with no parent, so parent layout params are not applied.
        return (RulerPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_power, null, false, bindingComponent);
    }
}
