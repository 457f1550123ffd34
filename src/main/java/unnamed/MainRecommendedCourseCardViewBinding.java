/*
 * Abstract data-binding class for the main_recommended_course_card_view layout, with two
 * LinearLayouts, two TextViews and a HomeContent variable. The inflate overloads create the
 * layout, optionally under a parent, and the bind overloads attach to an existing view. The short
 * forms pass DataBindingUtil's default component on, and every factory casts the library's result
 * to this type. setHomeContent is left to the implementing subclass, while getHomeContent returns
 * whatever sits in the protected homeContent field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.HomeContent;

public abstract class MainRecommendedCourseCardViewBinding extends ViewDataBinding
{
    @NonNull
    public final  LinearLayout firstLayout;
    @NonNull
    public final  LinearLayout secondLayout;
    @NonNull
    public final  TextView firstText;
    @NonNull
    public final  TextView secondText;
    /**
     * Null until a HomeContent is stored.
     */
    @Nullable
    protected  HomeContent homeContent;

    public static MainRecommendedCourseCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainRecommendedCourseCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // With attachToRoot false, root only lends its layout parameters.
        return (MainRecommendedCourseCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_recommended_course_card_view, root, attachToRoot, component);
    }

    public static MainRecommendedCourseCardViewBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainRecommendedCourseCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Without a root, the view is returned with no parent.
        return (MainRecommendedCourseCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_recommended_course_card_view, null, false, component);
    }

    public static MainRecommendedCourseCardViewBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setHomeContent(@Nullable HomeContent vm);

    @Deprecated
    public static MainRecommendedCourseCardViewBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Reuses a view inflated from this layout instead of creating one.
        return (MainRecommendedCourseCardViewBinding) ViewDataBinding.bind(component, view, R.layout.main_recommended_course_card_view);
    }

    @Nullable
    public HomeContent getHomeContent()
    {
        return this.homeContent;
    }

    protected MainRecommendedCourseCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText)
    {
        // Superclass setup runs first, then the four view references are fixed in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
