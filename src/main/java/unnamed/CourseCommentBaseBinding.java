package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_comment_detail, as the data-binding compiler writes the abstract class: the views with ids
 * that CourseCommentItemBinding maps, and its variables.
 */
public abstract class CourseCommentBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.view.View dividerWider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout8;

    @NonNull
    public final android.widget.ImageView commentCourse;

    @NonNull
    public final android.widget.ImageView courseCommentAuther;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivImg;

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView likeAnim;

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.LinearLayout linearLayout10;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llUsername;

    @NonNull
    public final com.sysato.taurus_common.widget.CustomSpannableTextView msgContent;

    @NonNull
    public final android.widget.TextView timeDistanceLocation;

    @NonNull
    public final android.widget.RelativeLayout timeLineContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thumbUpLayout;

    @NonNull
    public final android.widget.TextView tvTotalReplayCount;

    @NonNull
    public final android.widget.TextView tvLikeCount;

    @NonNull
    public final android.widget.ImageView tvReplyTextAreaUserName;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvTextAreaUserName;

    @NonNull
    public final androidx.databinding.ViewStubProxy viewStub;

    @Nullable
    protected com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel mViewModel;

    protected CourseCommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View divider,
            android.view.View dividerWider,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout8,
            android.widget.ImageView commentCourse,
            android.widget.ImageView courseCommentAuther,
            com.google.android.material.imageview.ShapeableImageView ivImg,
            com.sysato.taurus.widget.SafeLottieAnimationView likeAnim,
            android.widget.LinearLayout llContent,
            android.widget.LinearLayout linearLayout10,
            androidx.constraintlayout.widget.ConstraintLayout llUsername,
            com.sysato.taurus_common.widget.CustomSpannableTextView msgContent,
            android.widget.TextView timeDistanceLocation,
            android.widget.RelativeLayout timeLineContent,
            androidx.constraintlayout.widget.ConstraintLayout thumbUpLayout,
            android.widget.TextView tvTotalReplayCount,
            android.widget.TextView tvLikeCount,
            android.widget.ImageView tvReplyTextAreaUserName,
            com.sysato.taurus_common.widget.TaurusTextView tvTextAreaUserName,
            androidx.databinding.ViewStubProxy viewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerWider = dividerWider;
        this.constraintLayout8 = constraintLayout8;
        this.commentCourse = commentCourse;
        this.courseCommentAuther = courseCommentAuther;
        this.ivImg = ivImg;
        this.likeAnim = likeAnim;
        this.llContent = llContent;
        this.linearLayout10 = linearLayout10;
        this.llUsername = llUsername;
        this.msgContent = msgContent;
        this.timeDistanceLocation = timeDistanceLocation;
        this.timeLineContent = timeLineContent;
        this.thumbUpLayout = thumbUpLayout;
        this.tvTotalReplayCount = tvTotalReplayCount;
        this.tvLikeCount = tvLikeCount;
        this.tvReplyTextAreaUserName = tvReplyTextAreaUserName;
        this.tvTextAreaUserName = tvTextAreaUserName;
        this.viewStub = viewStub;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CourseCommentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CourseCommentBaseBinding>inflateInternal(inflater, R.layout.item_comment_detail, root, attachToRoot, null);
    }

    @NonNull
    public static CourseCommentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CourseCommentBaseBinding>inflateInternal(inflater, R.layout.item_comment_detail, null, false, null);
    }

    public static CourseCommentBaseBinding bind(@NonNull View view) {
        return (CourseCommentBaseBinding) bind(null, view, R.layout.item_comment_detail);
    }
}
