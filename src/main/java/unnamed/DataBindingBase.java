package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_course_comment, as the data-binding compiler writes the abstract class: the views with ids
 * that ItemCourseCommentBinding maps, and its variables.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final android.view.View view16;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivCommentAction;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivImg;

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView likeAnim;

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.LinearLayout linearLayout9;

    @NonNull
    public final android.widget.LinearLayout llLike;

    @NonNull
    public final android.widget.LinearLayout llReply;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llUsername;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTimeLocation;

    @NonNull
    public final android.widget.TextView tvLikeCount;

    @NonNull
    public final android.widget.ImageView ivUserBadge;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvUserName;

    @NonNull
    public final androidx.databinding.ViewStubProxy viewStub;

    @Nullable
    protected com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel mViewModel;

    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View view16,
            android.widget.ImageView ivAvatar,
            android.widget.ImageView ivCommentAction,
            com.google.android.material.imageview.ShapeableImageView ivImg,
            com.sysato.taurus.widget.SafeLottieAnimationView likeAnim,
            android.widget.LinearLayout llContent,
            android.widget.LinearLayout linearLayout9,
            android.widget.LinearLayout llLike,
            android.widget.LinearLayout llReply,
            androidx.constraintlayout.widget.ConstraintLayout llUsername,
            android.widget.TextView tvContent,
            android.widget.TextView tvTimeLocation,
            android.widget.TextView tvLikeCount,
            android.widget.ImageView ivUserBadge,
            com.sysato.taurus_common.widget.TaurusTextView tvUserName,
            androidx.databinding.ViewStubProxy viewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view16 = view16;
        this.ivAvatar = ivAvatar;
        this.ivCommentAction = ivCommentAction;
        this.ivImg = ivImg;
        this.likeAnim = likeAnim;
        this.llContent = llContent;
        this.linearLayout9 = linearLayout9;
        this.llLike = llLike;
        this.llReply = llReply;
        this.llUsername = llUsername;
        this.tvContent = tvContent;
        this.tvTimeLocation = tvTimeLocation;
        this.tvLikeCount = tvLikeCount;
        this.ivUserBadge = ivUserBadge;
        this.tvUserName = tvUserName;
        this.viewStub = viewStub;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.item_course_comment, root, attachToRoot, null);
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DataBindingBase>inflateInternal(inflater, R.layout.item_course_comment, null, false, null);
    }

    public static DataBindingBase bind(@NonNull View view) {
        return (DataBindingBase) bind(null, view, R.layout.item_course_comment);
    }
}
