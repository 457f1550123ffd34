package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_comment_detail, as the data-binding compiler writes the abstract class: the views with ids
 * that CommentDetailBinding maps, and its variables.
 */
public abstract class ActivityDataBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout commentRefreshLayout;

    @NonNull
    public final android.widget.LinearLayout courseOffLineView;

    @NonNull
    public final android.widget.LinearLayout editLayout;

    @NonNull
    public final android.widget.ImageView ivError;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout llErrorLayout;

    @NonNull
    public final android.widget.LinearLayout noCommentView;

    @NonNull
    public final android.widget.LinearLayout noDynamicComment;

    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView retryView;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.view.View contentLayout;

    @NonNull
    public final android.widget.TextView tvErrorMsg;

    @NonNull
    public final android.view.View skeletonContainer;

    @NonNull
    public final android.view.View vStatusBar;

    @Nullable
    protected com.sysato.taurus.ui.comment.CommentDetailViewModel viewModel;

    protected ActivityDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout commentRefreshLayout,
            android.widget.LinearLayout courseOffLineView,
            android.widget.LinearLayout editLayout,
            android.widget.ImageView ivError,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout llErrorLayout,
            android.widget.LinearLayout noCommentView,
            android.widget.LinearLayout noDynamicComment,
            com.sysato.taurus_common.widget.ErrorRetryView retryView,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar,
            android.view.View contentLayout,
            android.widget.TextView tvErrorMsg,
            android.view.View skeletonContainer,
            android.view.View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRefreshLayout = commentRefreshLayout;
        this.courseOffLineView = courseOffLineView;
        this.editLayout = editLayout;
        this.ivError = ivError;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.llErrorLayout = llErrorLayout;
        this.noCommentView = noCommentView;
        this.noDynamicComment = noDynamicComment;
        this.retryView = retryView;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.tvErrorMsg = tvErrorMsg;
        this.skeletonContainer = skeletonContainer;
        this.vStatusBar = vStatusBar;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.comment.CommentDetailViewModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.comment.CommentDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDataBindingBase>inflateInternal(inflater, R.layout.dialog_comment_detail, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityDataBindingBase>inflateInternal(inflater, R.layout.dialog_comment_detail, null, false, null);
    }

    public static ActivityDataBindingBase bind(@NonNull View view) {
        return (ActivityDataBindingBase) bind(null, view, R.layout.dialog_comment_detail);
    }
}
