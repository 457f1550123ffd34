/*
 * Typed data-binding holder for the activity_dev_test layout. It keeps final references to nine
 * action buttons, three text inputs, confirm and submit buttons, four row layouts, a column
 * layout, a footer, two check boxes and three text views, plus a BaseViewModel variable. The
 * constructor only stores the views it is handed; finding them in the inflated tree is left to the
 * subclass that calls it. The short bind and inflate overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which bind or inflate activity_dev_test through
 * ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;

public abstract class ButtonGridBinding extends ViewDataBinding {
    public final Button actionButton1;
    public final Button actionButton2;
    public final Button actionButton3;
    public final Button actionButton4;
    public final Button actionButton5;
    public final Button actionButton6;
    public final Button actionButton7;
    public final Button actionButton8;
    public final Button actionButton9;
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final Button confirmButton;
    public final RelativeLayout rowLayout1;
    public final RelativeLayout rowLayout2;
    public final RelativeLayout rowLayout3;
    public final RelativeLayout rowLayout4;
    public final LinearLayout columnLayout;
    public final RelativeLayout footerLayout;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    /**
     * Java's default leaves this null until a subclass stores a model; getViewModel returns the
     * field unchanged.
     */
    protected BaseViewModel viewModel;
    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the binding tracks. The 25 view arguments are positional and many share a type, so swapping
     * two of them compiles but wires the wrong view to a field.
     */
    protected ButtonGridBinding(Object bindingComponent,
                                View view,
                                int localFieldCount,
                                Button actionButton1,
                                Button actionButton2,
                                Button actionButton3,
                                Button actionButton4,
                                Button actionButton5,
                                Button actionButton6,
                                Button actionButton7,
                                Button actionButton8,
                                Button actionButton9,
                                EditText input1,
                                EditText input2,
                                EditText input3,
                                Button confirmButton,
                                RelativeLayout rowLayout1,
                                RelativeLayout rowLayout2,
                                RelativeLayout rowLayout3,
                                RelativeLayout rowLayout4,
                                LinearLayout columnLayout,
                                RelativeLayout footerLayout,
                                CheckBox checkBox1,
                                CheckBox checkBox2,
                                Button submitButton,
                                TextView titleText,
                                TextView subtitleText,
                                TextView hintText) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;
        this.actionButton7 = actionButton7;
        this.actionButton8 = actionButton8;
        this.actionButton9 = actionButton9;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.confirmButton = confirmButton;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.columnLayout = columnLayout;
        this.footerLayout = footerLayout;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * Delegates to the two-argument overload with the default component, so any component
     * installed through DataBindingUtil.setDefaultComponent is used here.
     */
    public static ButtonGridBinding bind(View view) {
        return ButtonGridBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, the viewGroup only provides layout parameters for the root and
     * the returned view is not added to it.
     */
    public static ButtonGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ButtonGridBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static ButtonGridBinding bind(View view, Object bindingComponent) {
        return (ButtonGridBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dev_test);
    }

    @Deprecated
    public static ButtonGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ButtonGridBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dev_test, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root receives no layout parameters
     * from a parent until it is added to one.
     */
    public static ButtonGridBinding inflate(LayoutInflater layoutInflater) {
        return ButtonGridBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonGridBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ButtonGridBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dev_test, null, false, bindingComponent);
    }

    /**
     * Left abstract: the concrete binding decides how the model reaches the views, while
     * getViewModel only reads the viewModel field.
     */
    public abstract void setViewModel(BaseViewModel viewModel);
}
