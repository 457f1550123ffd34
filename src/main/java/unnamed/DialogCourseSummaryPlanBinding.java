/*
 * Binding for the dialog_course_summary_plan layout. It exposes a confirm button, two icons and
 * two text views, and it carries the CourseSummaryPlanDialog object itself as its variable, which
 * the concrete subclass applies through setDialog. The inflate overloads create the layout and the
 * binding together. The bind overloads wrap an existing view, and the short forms add the default
 * component and delegate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.dialog.CourseSummaryPlanDialog;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class DialogCourseSummaryPlanBinding extends ViewDataBinding {

    public final TaurusButton confirmButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Backing value for getDialog; it is null until a subclass assigns it.
     */
    protected CourseSummaryPlanDialog dialog;

    protected DialogCourseSummaryPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TaurusButton confirmButton
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView titleText
            , TextView subtitleText
    ) {
        // The views come in already resolved and are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static DialogCourseSummaryPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCourseSummaryPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCourseSummaryPlanBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false leaves the dialog's root view unattached, so the
        // caller adds it itself.
        return (DialogCourseSummaryPlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_summary_plan, null, false, _bindingComponent);
    }

    @Deprecated
    public static DialogCourseSummaryPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object _bindingComponent) {
        // If attachToRoot is true, the inflated root is added to root; otherwise root only
        // supplies layout params.
        return (DialogCourseSummaryPlanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_summary_plan, root, attachToRoot, _bindingComponent);
    }

    public CourseSummaryPlanDialog getDialog() {
        return this.dialog;
    }

    /**
     * The concrete subclass implements this and decides how the dialog object is wired to the
     * views.
     */
    public abstract void setDialog(CourseSummaryPlanDialog dialog);

    public static DialogCourseSummaryPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCourseSummaryPlanBinding bind(View view, Object component) {
        // The view must come from dialog_course_summary_plan; the binding the library returns is
        // cast to this class.
        return (DialogCourseSummaryPlanBinding) bind(component, view, R.layout.dialog_course_summary_plan);
    }
}
