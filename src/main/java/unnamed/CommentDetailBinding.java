/*
 * Binds a comment-detail screen's list to a CommentDetailViewModel. Setting the model, or a change
 * to its observable comment list, raises a bit in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits to decide which work to redo. Bit 1 comes from
 * list changes, bit 2 from setViewModel and bit 4 from invalidateAll; the constructor calls
 * invalidateAll, so the first pass performs the RecyclerView setup. The flags are read and written
 * under the binding's own lock, so a rebind can be requested from another thread.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.comment.CommentDetailViewModel;
import com.sysato.taurus.ui.comment.adapter.CommentDetailAdapter;
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.LineManagers;
import com.sysato.taurus_base.binding.viewadapter.recyclerview.RecyclerViewBindingAdapter;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CommentDetailBinding extends ActivityDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work; zero means the views already match the current model and list.
     */
    private long dirtyFlags;

    public CommentDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The 15 sizes the bindings array; its indices are the ones the private constructor casts
        // and passes on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Reached for local field 0, the watched comment list. Only fieldId 0 sets bit 1; any other
     * field id is ignored and reported as unhandled.
     */
    private boolean onChangeViewModelCommentItems(ObservableList<CourseCommentItemModel> commentItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear in one locked step, so a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableList<CourseCommentItemModel> commentItems = null;
        CommentDetailViewModel viewModel = this.viewModel;
        CommentDetailAdapter adapter = null;
        // Any of bits 1, 2 or 4 means the list data must be reread. For example, a first pass with
        // dirty 4 gives 4 & 7 = 4, so the adapter is set even before a model exists.
        long viewModelDirty = dirty & 7;
        ItemBinding itemBinding = null;
        if (viewModelDirty != 0) {
            if (viewModel != null) {
                commentItems = viewModel.getCommentItems();
                itemBinding = viewModel.getItemBinding();
                adapter = viewModel.getAdapter();
            }
            // Points the listener in slot 0 at the current list; with no model, commentItems stays
            // null and the registration is dropped.
            updateRegistration(0, commentItems);
        }
        // flag 4 is only set by invalidateAll: one-time list setup
        if ((dirty & 4) != 0) {
            RecyclerViewBindingAdapter.setItemAnimator(this.recyclerView, null);
            this.recyclerView.setLayoutManager(LayoutManagers.linear().create(this.recyclerView));
            RecyclerViewBindingAdapter.setLineManager(this.recyclerView, LineManagers.vertical());
        }
        // Runs after the layout manager is set on the first pass, so the adapter attaches to a
        // configured list; with a null model, the items, item binding and adapter are all passed
        // as null.
        if (viewModelDirty != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, commentItems, adapter, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so bits 1 and 2 are cleared, but bit 4 still forces a
            // full pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelCommentItems((ObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 81 is handled; returning false tells the caller this binding has no
        // such variable.
        if (81 != variableId) {
            return false;
        }
        setViewModel((CommentDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CommentDetailViewModel commentDetailViewModel) {
        // The field is assigned before bit 2 is set, so the next executeBindings reads the new
        // model.
        this.viewModel = commentDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private CommentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed to the superclass is the number of observed local fields, matching the
        // single comment-list slot used by updateRegistration.
        super(bindingComponent, view, 1, (TaurusRefreshLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (ImageView) bindings[12], (RecyclerView) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (ErrorRetryView) bindings[14], (CommonBottomDialogTitle) bindings[3], (View) bindings[5], (TextView) bindings[13], (View) bindings[7], (View) bindings[2]);
        // -1 marks every bit, but invalidateAll below replaces it with 4.
        this.dirtyFlags = -1;
        // Indices 0 and 1 are absent from sViewsWithIds, so the root and the list are located by
        // tag instead of by id; those tags are cleared once the views are mapped.
        this.recyclerView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps view ids to slots 2 to 14 of the bindings array.
        sparseIntArray.put(R.id.vStatusBar, 2);
        sparseIntArray.put(R.id.title_bar, 3);
        sparseIntArray.put(2131362336, 4);
        sparseIntArray.put(R.id.top_divider, 5);
        sparseIntArray.put(2131362537, 6);
        sparseIntArray.put(R.id.v_skeleton, 7);
        sparseIntArray.put(2131362415, 8);
        sparseIntArray.put(R.id.no_comment_view, 9);
        sparseIntArray.put(R.id.no_dynamic_comment, 10);
        sparseIntArray.put(2131363467, 11);
        sparseIntArray.put(2131363021, 12);
        sparseIntArray.put(R.id.tvErrorLayout, 13);
        sparseIntArray.put(R.id.retry_view, 14);
    }
}
