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
    public final com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout recyclerView;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout skeletonContainer;

    @NonNull
    public final android.widget.ImageView titleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tvErrorMsg;

    @NonNull
    public final android.widget.LinearLayout vStatusBar;

    @NonNull
    public final android.widget.LinearLayout linearLayout11;

    @NonNull
    public final android.widget.LinearLayout linearLayout9;

    @NonNull
    public final android.widget.LinearLayout linearLayout10;

    @NonNull
    public final com.sysato.taurus_common.widget.ErrorRetryView errorRetryView14;

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomDialogTitle3;

    @NonNull
    public final android.view.View view5;

    @NonNull
    public final android.widget.TextView textView13;

    @NonNull
    public final android.view.View view7;

    @NonNull
    public final android.view.View view2;

    @Nullable
    protected com.sysato.taurus.ui.comment.CommentDetailViewModel viewModel;

    protected ActivityDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout recyclerView,
            android.widget.LinearLayout rootLayout,
            android.widget.LinearLayout skeletonContainer,
            android.widget.ImageView titleBar,
            androidx.recyclerview.widget.RecyclerView tvErrorMsg,
            android.widget.LinearLayout vStatusBar,
            android.widget.LinearLayout linearLayout11,
            android.widget.LinearLayout linearLayout9,
            android.widget.LinearLayout linearLayout10,
            com.sysato.taurus_common.widget.ErrorRetryView errorRetryView14,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle commonBottomDialogTitle3,
            android.view.View view5,
            android.widget.TextView textView13,
            android.view.View view7,
            android.view.View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.skeletonContainer = skeletonContainer;
        this.titleBar = titleBar;
        this.tvErrorMsg = tvErrorMsg;
        this.vStatusBar = vStatusBar;
        this.linearLayout11 = linearLayout11;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.errorRetryView14 = errorRetryView14;
        this.commonBottomDialogTitle3 = commonBottomDialogTitle3;
        this.view5 = view5;
        this.textView13 = textView13;
        this.view7 = view7;
        this.view2 = view2;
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
