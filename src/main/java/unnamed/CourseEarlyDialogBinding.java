/*
 * Holds typed references to eight views of the dialog_course_early layout and one bindable
 * variable, a CourseEarlyDialog. Callers get an instance from inflate, which builds the view tree,
 * or from bind, which wraps a tree already inflated from that layout. Either way, ViewDataBinding
 * creates the concrete subclass, whose constructor fills the final view fields and which
 * implements setEarly. Overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.course.dialog.CourseEarlyDialog;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ConflictNestedScrollView;

public abstract class CourseEarlyDialogBinding extends ViewDataBinding {

    @NonNull
    public final CommonBottomDialogTitle title;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final LinearLayout llSuitable;

    @NonNull
    public final ConflictNestedScrollView scrollView;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView confirmText;

    /**
     * Wraps a ViewStub, so the hint layout is inflated only on demand. Its root view and binding
     * stay null until the stub has been inflated, which isInflated reports.
     */
    @NonNull
    public final ViewStubProxy hintView;

    /**
     * Protected so the subclass's setEarly can assign it. It stays null until that setter runs,
     * and getEarly returns it exactly as stored.
     */
    @Bindable
    protected CourseEarlyDialog early;

    protected CourseEarlyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonBottomDialogTitle title
        , FrameLayout flContent
        , LinearLayout llLike
        , LinearLayout llSuitable
        , ConflictNestedScrollView scrollView
        , TextView tvOther
        , TextView confirmText
        , ViewStubProxy hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.flContent = flContent;
        this.llLike = llLike;
        this.llSuitable = llSuitable;
        this.scrollView = scrollView;
        this.tvOther = tvOther;
        this.confirmText = confirmText;
        this.hintView = hintView;
    }

    public abstract void setEarly(@Nullable CourseEarlyDialog early);

    @Nullable
    public CourseEarlyDialog getEarly() {
        return early;
    }

    @NonNull
    public static CourseEarlyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseEarlyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload that takes a root ends here. The returned binding is cast, so a
        // layout mapped to a different binding class would throw ClassCastException. The tree is
        // attached only when root is non-null and attachToRoot is true.
        return (CourseEarlyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_early, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseEarlyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseEarlyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the tree comes back detached and layout attributes on
        // its root element are not resolved against any parent.
        return (CourseEarlyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_course_early, null, false, bindingComponent);
    }

    public static CourseEarlyDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseEarlyDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root of a view inflated from dialog_course_early. The cast ties the result
        // to this class.
        return (CourseEarlyDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_course_early);
    }
}
