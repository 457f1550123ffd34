/*
 * Typed view holder for layout_search_user, whose id comes from the common module's resources. It
 * holds a user list, an empty-state layout with its text and a SearchUserView variable. Inflate
 * and bind calls without a component use the default one and pass through the deprecated
 * overloads. These reach the data-binding runtime, which returns the concrete subclass for that
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.SearchUserView;

public abstract class SearchUserBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView userList;
    public final TextView emptyText;
    /**
     * Read by getViewModel; only a subclass's setViewModel writes it, so it is null before that
     * call.
     */
    protected SearchUserView mViewModel;

    /**
     * Argument order must match the field order; the subclass supplies the views it found in the
     * layout.
     */
    protected SearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout containerLayout, LinearLayout emptyLayout, RecyclerView userList,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.emptyLayout = emptyLayout;
        this.userList = userList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(SearchUserView viewModel);

    public SearchUserView getViewModel() {
        return mViewModel;
    }

    public static SearchUserBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchUserBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // R here is the common module's class, so this id refers to that module's layout resource.
        return ViewDataBinding.<SearchUserBinding>inflateInternal(inflater, R.layout.layout_search_user, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchUserBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<SearchUserBinding>inflateInternal(inflater, R.layout.layout_search_user, null, false, component);
    }

    @Deprecated
    public static SearchUserBinding bind(View view, Object component) {
        // The view must have been inflated from layout_search_user for the runtime to pick this
        // binding class.
        return (SearchUserBinding) ViewDataBinding.<SearchUserBinding>bind(component, view, R.layout.layout_search_user);
    }

    public static SearchUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
