package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout layout_summary_comment_item, as the data-binding compiler writes it:
 * one field per view with an id or a binding, and the variables that LayoutSummaryCommentItemBindingImpl sets.
 */
public abstract class CourseCommentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView levelImage;

    @NonNull
    public final android.widget.TextView likeCountView;

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView likeLottie;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout spaceLayout;

    @NonNull
    public final android.widget.ImageView thumbImage;

    @NonNull
    public final android.widget.LinearLayout thumbLayout;

    @NonNull
    public final android.widget.LinearLayout usernameLayout;

    @NonNull
    public final android.widget.TextView usernameView;

    @Bindable
    protected com.sysato.taurus.entity.CourseComment mCourseComment;

    protected CourseCommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.ImageView levelImage
        , android.widget.ImageView thumbImage
        , com.sysato.taurus.widget.SafeLottieAnimationView likeLottie
        , android.widget.LinearLayout usernameLayout
        , android.widget.LinearLayout thumbLayout
        , androidx.constraintlayout.widget.ConstraintLayout spaceLayout
        , android.widget.TextView likeCountView
        , android.widget.TextView usernameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.levelImage = levelImage;
        this.likeCountView = likeCountView;
        this.likeLottie = likeLottie;
        this.usernameLayout = usernameLayout;
        this.thumbLayout = thumbLayout;
        this.spaceLayout = spaceLayout;
        this.thumbImage = thumbImage;
        this.usernameView = usernameView;
    }

    public abstract void setCourseComment(@Nullable com.sysato.taurus.entity.CourseComment CourseComment);

    @Nullable
    public com.sysato.taurus.entity.CourseComment getCourseComment() {
        return mCourseComment;
    }

    @NonNull
    public static CourseCommentItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseCommentItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseCommentItemBindingBase>inflateInternal(inflater, R.layout.layout_summary_comment_item, root, attachToRoot, component);
    }

    @NonNull
    public static CourseCommentItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseCommentItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CourseCommentItemBindingBase>inflateInternal(inflater, R.layout.layout_summary_comment_item, null, false, component);
    }

    public static CourseCommentItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseCommentItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CourseCommentItemBindingBase)bind(component, view, R.layout.layout_summary_comment_item);
    }

}
