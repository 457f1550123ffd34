package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * EmptyListBinding maps, and its variables.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.AtEditText searchEdit;

    @NonNull
    public final android.widget.ImageView clearButton;

    @NonNull
    public final com.sysato.taurus.widget.EmptyView emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView emptyText;

    @Nullable
    protected SearchUserViewModel viewModel;

    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.AtEditText searchEdit,
            android.widget.ImageView clearButton,
            com.sysato.taurus.widget.EmptyView emptyView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable SearchUserViewModel viewModel);

    @Nullable
    public SearchUserViewModel getViewModel() {
        return viewModel;
    }

}
