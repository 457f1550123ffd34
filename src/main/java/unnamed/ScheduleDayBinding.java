/*
 * Binding for the item_plan_arrangement layout. It holds an image, a course list container and
 * several text views, and it carries a PlanScheduleDay entity that the concrete subclass writes
 * into them through setEntity. The inflate overloads build the layout and the binding together.
 * The bind overloads wrap a view already inflated from it, and the one-argument forms supply the
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ScheduleDayBinding extends ViewDataBinding {

    public final ImageView image;
    public final LinearLayoutCompat llCourseList;
    public final TaurusTextView titleText;
    public final TaurusTextView subtitleText;
    public final TextView tvSkip;
    public final TaurusTextView unitText;
    /**
     * Backing value for getEntity; it is null until a subclass assigns it.
     */
    protected PlanScheduleDay entity;

    protected ScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView image
            , LinearLayoutCompat llCourseList
            , TaurusTextView titleText
            , TaurusTextView subtitleText
            , TextView tvSkip
            , TaurusTextView unitText
    ) {
        // The views arrive already resolved and are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.llCourseList = llCourseList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvSkip = tvSkip;
        this.unitText = unitText;
    }

    public static ScheduleDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDayBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // attach.
        return (ScheduleDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_arrangement, null, false, _bindingComponent);
    }

    @Deprecated
    public static ScheduleDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object _bindingComponent) {
        // root supplies layout params; with attachToRoot true, the inflated root is also added to
        // it.
        return (ScheduleDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_arrangement, root, attachToRoot, _bindingComponent);
    }

    public PlanScheduleDay getEntity() {
        return this.entity;
    }

    /**
     * The concrete subclass implements this and decides how the entity's fields reach the views.
     */
    public abstract void setEntity(PlanScheduleDay entity);

    public static ScheduleDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDayBinding bind(View view, Object component) {
        // The view must come from item_plan_arrangement; the binding the library returns is cast
        // to this class.
        return (ScheduleDayBinding) bind(component, view, R.layout.item_plan_arrangement);
    }
}
