/*
 * Abstract binding for the fragment_message_container layout. It holds a RecyclerView, a
 * TaurusRefreshLayout, an empty-state TextView and a divider View, plus a MessageViewModel
 * variable that is read by getViewModel and set by the abstract setViewModel. Static bind and
 * inflate overloads fall back to DataBindingUtil's default component and cast the ViewDataBinding
 * result for this fixed layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class BaseRefreshBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final View divider;

    public final RecyclerView recyclerView;

    public final TaurusRefreshLayout refreshLayout;

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected MessageViewModel viewModel;

    /**
     * The parameter order differs from the field order: recyclerView, refreshLayout, emptyText,
     * then divider. Callers must follow this order, or views land in the wrong fields.
     */
    protected BaseRefreshBinding(Object dataBindingComponent, View view, int i, RecyclerView recyclerView,
            TaurusRefreshLayout smartRefreshLayout, TextView textView, View view2) {
        super(dataBindingComponent, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.emptyText = textView;
        this.divider = view2;
    }

    public static BaseRefreshBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored view model as is, which may be null.
     */
    public MessageViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static BaseRefreshBinding bind(View view, Object obj) {
        return (BaseRefreshBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_message_container);
    }

    @Deprecated
    public static BaseRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated layout is attached to viewGroup.
        return (BaseRefreshBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_message_container, viewGroup, z, obj);
    }

    /**
     * The implementation is responsible for storing the view model and scheduling a rebind.
     */
    public abstract void setViewModel(MessageViewModel messageViewModel);

    public static BaseRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseRefreshBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Null parent and false attachToRoot give an unattached root view.
        return (BaseRefreshBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_message_container, null, false, obj);
    }
}
