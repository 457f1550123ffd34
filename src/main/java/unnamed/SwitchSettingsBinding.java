/*
 * Typed data-binding holder for the activity_free_sport layout, holding a content LinearLayout, a
 * SwitchItemView, a TaurusTitleBar and a status TextView along with a PageViewModel variable.
 * Construction only stores the given views. The static overloads without a component forward to
 * deprecated ones using DataBindingUtil's default component, and those call ViewDataBinding.bind
 * or inflateInternal with the layout id and cast the result. setViewModel is abstract, so a
 * concrete subclass decides how the model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.widget.SwitchItemView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final SwitchItemView switchItem;
    public final TaurusTitleBar titleBar;
    public final TextView statusText;
    /**
     * Java's default leaves this null until a subclass stores a model; getViewModel returns the
     * field as it stands.
     */
    protected PageViewModel viewModel;
    protected SwitchSettingsBinding(Object bindingComponent,
                                    View view,
                                    int localFieldCount,
                                    LinearLayout contentLayout,
                                    SwitchItemView switchItem,
                                    TaurusTitleBar titleBar,
                                    TextView statusText) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.switchItem = switchItem;
        this.titleBar = titleBar;
        this.statusText = statusText;
    }

    public static SwitchSettingsBinding bind(View view) {
        return SwitchSettingsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, the viewGroup only supplies layout parameters for the root and
     * the returned view is not added to it.
     */
    public static SwitchSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return SwitchSettingsBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public PageViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static SwitchSettingsBinding bind(View view, Object bindingComponent) {
        return (SwitchSettingsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_free_sport);
    }

    @Deprecated
    public static SwitchSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SwitchSettingsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_free_sport, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent until it is added to one.
     */
    public static SwitchSettingsBinding inflate(LayoutInflater layoutInflater) {
        return SwitchSettingsBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchSettingsBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (SwitchSettingsBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_free_sport, null, false, bindingComponent);
    }

    public abstract void setViewModel(PageViewModel viewModel);
}
