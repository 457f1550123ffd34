/*
 * Abstract data binding for the dialog_course_detail_more layout that exposes its LinearLayout and
 * TextView as final fields. The non-deprecated bind and inflate overloads fetch DataBindingUtil's
 * default component and hand off to the deprecated overloads. Those pass the fixed layout id to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. A subclass supplies
 * the views through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView label;

    /**
     * The int is the count of observable local fields that ViewDataBinding tracks. The two views
     * are stored as given, so the caller must pass the container first and the label second.
     */
    protected BaseLinearBinding(Object dataBindingComponent, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(dataBindingComponent, view, i);
        this.container = linearLayout;
        this.label = textView;
    }

    public static BaseLinearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToRoot, so when it is true the inflated view is added to viewGroup.
     */
    public static BaseLinearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLinearBinding bind(View view, Object obj) {
        return (BaseLinearBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_course_detail_more);
    }

    @Deprecated
    public static BaseLinearBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BaseLinearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_course_detail_more, viewGroup, z, obj);
    }

    public static BaseLinearBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLinearBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToRoot false gives a detached view, whose root layout params
        // are not resolved against any parent.
        return (BaseLinearBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_course_detail_more, null, false, obj);
    }
}
