package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_comment, as the data-binding compiler writes the abstract class: the views with ids
 * that SeriesCommentBinding maps, and its variables.
 */
public abstract class LayoutCourseCommentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group topicGroup;

    @NonNull
    public final com.sysato.taurus.ui.course.view.CommentView commentView;

    @NonNull
    public final android.widget.FrameLayout commentMoreView;

    @NonNull
    public final android.widget.FrameLayout topicMoreView;

    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topicRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;

    @NonNull
    public final android.widget.TextView commentTitleView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView commentTotalView;

    @NonNull
    public final android.widget.TextView topicTitleView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView topicTotalView;

    @NonNull
    public final android.widget.TextView commentTipView;

    @Nullable
    protected com.sysato.taurus.ui.comment.viewModel.SeriesCommentViewModel mViewModel;

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.comment.viewModel.SeriesCommentViewModel viewModel);

    public com.sysato.taurus.ui.comment.viewModel.SeriesCommentViewModel getViewModel() {
        return mViewModel;
    }

    protected LayoutCourseCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Group topicGroup,
            com.sysato.taurus.ui.course.view.CommentView commentView,
            android.widget.FrameLayout commentMoreView,
            android.widget.FrameLayout topicMoreView,
            android.widget.ImageView avatarView,
            android.widget.ImageView iconView,
            androidx.recyclerview.widget.RecyclerView topicRecyclerView,
            androidx.recyclerview.widget.RecyclerView commentRecyclerView,
            android.widget.TextView commentTitleView,
            com.sysato.taurus_common.widget.TaurusTextView commentTotalView,
            android.widget.TextView topicTitleView,
            com.sysato.taurus_common.widget.TaurusTextView topicTotalView,
            android.widget.TextView commentTipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicGroup = topicGroup;
        this.commentView = commentView;
        this.commentMoreView = commentMoreView;
        this.topicMoreView = topicMoreView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.topicRecyclerView = topicRecyclerView;
        this.commentRecyclerView = commentRecyclerView;
        this.commentTitleView = commentTitleView;
        this.commentTotalView = commentTotalView;
        this.topicTitleView = topicTitleView;
        this.topicTotalView = topicTotalView;
        this.commentTipView = commentTipView;
    }

    @NonNull
    public static LayoutCourseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutCourseCommentBinding>inflateInternal(inflater, R.layout.layout_course_comment, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutCourseCommentBinding>inflateInternal(inflater, R.layout.layout_course_comment, null, false, null);
    }

    public static LayoutCourseCommentBinding bind(@NonNull View view) {
        return (LayoutCourseCommentBinding) bind(null, view, R.layout.layout_course_comment);
    }
}
