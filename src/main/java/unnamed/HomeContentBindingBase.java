/*
 * Declares the abstract binding for the main_live_course_list_item layout. The constructor stores
 * the layout's views as public final fields, and the homeContent and listener variables are held
 * here but set through the subclass's implementations. The static inflate and bind methods create
 * an instance through ViewDataBinding and cast it to this type. The non-deprecated overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones that take it
 * explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class HomeContentBindingBase extends ViewDataBinding{
    public final ConstraintLayout constraintLayout;
    public final ImageOverlapView overlapView;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    /**
     * Wraps a ViewStub so its view can be inflated later; until then the proxy has no inflated
     * root.
     */
    public final ViewStubProxy viewStubProxy;
    /**
     * Returned by getHomeContent and written through the subclass's setHomeContent.
     */
    protected HomeContent homeContent;
    protected HomeContentListener listener;

    protected HomeContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , ImageOverlapView overlapView
        , LinearLayout firstLinearLayout
        , LinearLayout secondLinearLayout
        , ImageView imageView
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , TextView fourthTextView
        , TextView fifthTextView
        , ViewStubProxy viewStubProxy
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.overlapView = overlapView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.viewStubProxy = viewStubProxy;
    }

    /**
     * Abstract so the implementation can store the value and schedule a rebind.
     */
    public abstract void setHomeContent(HomeContent homeContent);

    public HomeContent getHomeContent() {
        return homeContent;
    }

    public abstract void setListener(HomeContentListener listener);

    public HomeContentListener getListener() {
        return listener;
    }

    @Deprecated
    public static HomeContentBindingBase inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object component) {
        return (HomeContentBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.main_live_course_list_item, root, attachToRoot, component);
    }

    public static HomeContentBindingBase inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    public static HomeContentBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeContentBindingBase inflate(LayoutInflater inflater,
                                                 Object component) {
        return (HomeContentBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.main_live_course_list_item, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static HomeContentBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeContentBindingBase bind(View view, Object component) {
        return (HomeContentBindingBase)ViewDataBinding.bind(component, view, R.layout.main_live_course_list_item);
    }
}
