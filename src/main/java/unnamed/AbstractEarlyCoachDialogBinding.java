package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_course_early_coach, as the data-binding compiler writes the abstract class: the views with ids
 * that EarlyCoachDialogBinding maps, and its variables.
 */
public abstract class AbstractEarlyCoachDialogBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle;

    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout8;

    @NonNull
    public final android.widget.LinearLayout linearLayout5;

    @NonNull
    public final com.sysato.taurus_common.widget.ConflictNestedScrollView nestedScrollView;

    @NonNull
    public final android.view.View rightArrow;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton submitButton;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.view.View vLine;

    @NonNull
    public final androidx.databinding.ViewStubProxy vsEdit;

    @Nullable
    protected com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog early;

    protected AbstractEarlyCoachDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomTitle,
            com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout8,
            android.widget.LinearLayout linearLayout5,
            com.sysato.taurus_common.widget.ConflictNestedScrollView nestedScrollView,
            android.view.View rightArrow,
            com.sysato.taurus_common.widget.TaurusButton submitButton,
            android.widget.TextView tvTip,
            android.view.View vLine,
            androidx.databinding.ViewStubProxy vsEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBottomTitle = commonBottomTitle;
        this.tagFlowLayout8 = tagFlowLayout8;
        this.linearLayout5 = linearLayout5;
        this.nestedScrollView = nestedScrollView;
        this.rightArrow = rightArrow;
        this.submitButton = submitButton;
        this.tvTip = tvTip;
        this.vLine = vLine;
        this.vsEdit = vsEdit;
    }

    public abstract void setEarly(@Nullable com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog early);

    @Nullable
    public com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog getEarly() {
        return early;
    }

    @NonNull
    public static AbstractEarlyCoachDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractEarlyCoachDialogBinding>inflateInternal(inflater, R.layout.dialog_course_early_coach, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractEarlyCoachDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractEarlyCoachDialogBinding>inflateInternal(inflater, R.layout.dialog_course_early_coach, null, false, null);
    }

    public static AbstractEarlyCoachDialogBinding bind(@NonNull View view) {
        return (AbstractEarlyCoachDialogBinding) bind(null, view, R.layout.dialog_course_early_coach);
    }
}
