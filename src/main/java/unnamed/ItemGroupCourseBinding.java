/*
 * Declares the binding for the item_home_group_class_view layout, holding two RecyclerViews and an
 * ItemGroupCourse variable that a subclass applies through setItem. The static inflate and bind
 * overloads differ only in parent, attach flag and binding component. Those without a component
 * argument forward using DataBindingUtil's default component, and the deprecated ones cast what
 * ViewDataBinding returns for this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.ui.main.datasource.data.tab.ItemGroupCourse;

public abstract class ItemGroupCourseBinding extends ViewDataBinding {

    public final RecyclerView mRecyclerCourses;
    public final RecyclerView mRecyclerDetails;
    protected ItemGroupCourse mItem;

    protected ItemGroupCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView mRecyclerCourses
            , RecyclerView mRecyclerDetails
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerCourses = mRecyclerCourses;
        this.mRecyclerDetails = mRecyclerDetails;
    }

    @Deprecated
    public static ItemGroupCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemGroupCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_group_class_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the returned root to a
     * hierarchy itself.
     */
    public static ItemGroupCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupCourseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ItemGroupCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_group_class_view, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemGroupCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupCourseBinding bind(View view, Object bindingComponent) {
        return (ItemGroupCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_group_class_view);
    }

    /**
     * Returns whatever is stored in mItem, which is null until something assigns it.
     */
    public ItemGroupCourse getItem() {
        return mItem;
    }

    public abstract void setItem(ItemGroupCourse Item);

}
