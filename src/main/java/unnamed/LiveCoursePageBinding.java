/*
 * Declares the binding type for the live course list page. It exposes the root container, refresh
 * layout, course list and empty-state text as public views, and holds a LiveCoursePageModel for a
 * subclass to bind. Its static methods create or attach an instance for
 * main_fragment_live_course_list. The overloads without a component argument use the data binding
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class LiveCoursePageBinding extends ViewDataBinding {

    public final LinearLayout rootContainer;
    
    public final TaurusRefreshLayout refreshLayout;
    
    public final RecyclerView recyclerView;
    
    public final TextView emptyView;
    
    /**
     * Set only through the subclass's setViewModel; getViewModel returns whatever was last stored,
     * and null before that.
     */
    protected LiveCoursePageModel viewModel;

    protected LiveCoursePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootContainer, TaurusRefreshLayout refreshLayout, RecyclerView recyclerView,
        TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(LiveCoursePageModel viewModel);
    public LiveCoursePageModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static LiveCoursePageBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding type registered for it,
        // which is assigned to this class here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_live_course_list, root, attachToRoot, component);
    }

    @Deprecated
    public static LiveCoursePageBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the view is returned unattached for the caller to
        // add.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment_live_course_list, null, false, component);
    }

    @Deprecated
    public static LiveCoursePageBinding bind(View view, Object component) {
        // Binds a view of this layout that is already inflated; the cast narrows the library's
        // general binding type.
        return (LiveCoursePageBinding) ViewDataBinding.bind(component, view, R.layout.main_fragment_live_course_list);
    }

    public static LiveCoursePageBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveCoursePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveCoursePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
