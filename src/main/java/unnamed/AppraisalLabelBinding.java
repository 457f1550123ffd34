/*
 * Declares the abstract data binding for the item_course_evaluation layout, holding one TextView
 * and a bindable AppraisalLabel.Label. Every static bind and inflate overload funnels into
 * ViewDataBinding.bind or inflateInternal. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setLabelInfo and, through
 * the protected constructor, the TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.AppraisalLabel;

public abstract class AppraisalLabelBinding extends ViewDataBinding {
    /**
     * Backing value for the bound label; the concrete setLabelInfo is expected to store into it,
     * and getLabelInfo returns it unchanged, null until set.
     */
    protected AppraisalLabel.Label labelInfo;
    public final TextView labelText;

    @Deprecated
    public static AppraisalLabelBinding bind(View view, Object obj) {
        // obj is handed to ViewDataBinding as the binding component, and the result is cast to
        // this type for item_course_evaluation.
        return (AppraisalLabelBinding) ViewDataBinding.bind(obj, view, R.layout.item_course_evaluation);
    }

    public static AppraisalLabelBinding inflate(LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, so the root is inflated with no parent and is
        // not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setLabelInfo(AppraisalLabel.Label label);

    public static AppraisalLabelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppraisalLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppraisalLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The layout id is fixed here, so every inflate path produces the item_course_evaluation
        // view tree.
        return (AppraisalLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_course_evaluation, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static AppraisalLabelBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false means parent layout params are not applied to the
        // inflated root.
        return (AppraisalLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_course_evaluation, null, false, obj);
    }

    public AppraisalLabel.Label getLabelInfo() {
        return this.labelInfo;
    }

    /**
     * i is passed to ViewDataBinding as its count of local observable fields; textView becomes
     * labelText.
     */
    protected AppraisalLabelBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.labelText = textView;
    }
}
