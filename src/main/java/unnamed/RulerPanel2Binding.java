/*
 * Abstract binding for the ruler_panel_2 layout that exposes its button, two rulers and two text
 * views, plus an AssessmentStepViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusRulerView;

public abstract class RulerPanel2Binding extends ViewDataBinding {

    public final TaurusButton actionButton;
    public final TaurusRulerView leftRuler;
    public final TaurusRulerView rightRuler;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected RulerPanel2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , TaurusButton actionButton
            , TaurusRulerView leftRuler
            , TaurusRulerView rightRuler
            , TextView primaryText
            , TextView secondaryText
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftRuler = leftRuler;
        this.rightRuler = rightRuler;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static RulerPanel2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RulerPanel2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ruler_panel_2, root, attachToRoot, component);
    }

    public static RulerPanel2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RulerPanel2Binding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with no parent, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ruler_panel_2, null, false, component);
    }

    public static RulerPanel2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RulerPanel2Binding bind(View view, Object component) {
        // The cast assumes the view was inflated from ruler_panel_2.
        return (RulerPanel2Binding) ViewDataBinding.bind(component, view, R.layout.ruler_panel_2);
    }

    public abstract void setViewModel(AssessmentStepViewModel asViewModel);

    public AssessmentStepViewModel getViewModel() {
        // Returns whatever the subclass stored in viewModel, which is null until that happens.
        return viewModel;
    }

    protected AssessmentStepViewModel viewModel;
}
