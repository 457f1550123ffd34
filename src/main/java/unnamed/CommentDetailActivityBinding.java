package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.comment.CommentDetailViewModel;
import com.sysato.taurus.ui.comment.adapter.CommentDetailAdapter;
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binding for layout activity_comment_detail (CommentDetailActivity, the full-screen comment
 * thread), written as the data-binding compiler writes it: the views the screen reaches, and the
 * thread's comment list bound to CommentDetailViewModel as CommentDetailBinding binds it for the
 * thread's dialog. The screen sets its view model under variable id 3.
 */
public class CommentDetailActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.comment_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.course_off_line_view, 5);
        sViewsWithIds.put(R.id.no_comment_view, 6);
        sViewsWithIds.put(R.id.no_dynamic_comment, 7);
        sViewsWithIds.put(R.id.retry_view, 8);
        sViewsWithIds.put(R.id.edit_layout, 9);
    }

    @NonNull
    public final TaurusTitleBar titleBar;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final TaurusRefreshLayout commentRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout courseOffLineView;
    @NonNull
    public final LinearLayout noCommentView;
    @NonNull
    public final LinearLayout noDynamicComment;
    @NonNull
    public final ErrorRetryView retryView;
    @NonNull
    public final LinearLayout editLayout;

    @Nullable
    private CommentDetailViewModel viewModel;
    /** 1 = the commentItems list changed, 2 = viewModel replaced, 4 = full invalidation. */
    private long dirtyFlags = -1;

    public CommentDetailActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private CommentDetailActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        this.titleBar = (TaurusTitleBar) bindings[1];
        this.contentLayout = (View) bindings[2];
        this.commentRefreshLayout = (TaurusRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.courseOffLineView = (LinearLayout) bindings[5];
        this.noCommentView = (LinearLayout) bindings[6];
        this.noDynamicComment = (LinearLayout) bindings[7];
        this.retryView = (ErrorRetryView) bindings[8];
        this.editLayout = (LinearLayout) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) {
            return false;
        }
        setViewModel((CommentDetailViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CommentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CommentDetailViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<CourseCommentItemModel> commentItems = null;
        ItemBinding<CourseCommentItemModel> itemBinding = null;
        CommentDetailAdapter adapter = null;
        CommentDetailViewModel viewModel = this.viewModel;
        if ((dirty & 7) != 0) {
            if (viewModel != null) {
                commentItems = viewModel.getCommentItems();
                itemBinding = viewModel.getItemBinding();
                adapter = viewModel.getAdapter();
            }
            updateRegistration(0, commentItems);
        }
        if ((dirty & 4) != 0) {
            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
            RecyclerViewBindingAdapter.setLineManager(this.recyclerView, LineManagers.vertical());
        }
        if ((dirty & 7) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, commentItems, adapter, null, null, null);
        }
    }
}
