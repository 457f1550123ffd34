/*
 * Gives typed access to the views of the activity_main layout and to a MainModel view model, with
 * factories that inflate or bind that layout through the data-binding runtime. Overloads without a
 * component fall back to the default component and delegate to the deprecated ones. Those pass
 * R.layout.activity_main, so the runtime returns the subclass made for it. View fields are final
 * and set once in the constructor. The view model lives in a protected field that only a subclass
 * setter can fill, so getViewModel returns null until then.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.home.model.MainModel;
import com.sysato.taurus.ui.main.home.tab.CustomBottomNavigationView;
import com.sysato.taurus_common.widget.BlurringView;

public abstract class HomeBinding extends ViewDataBinding {

    protected MainModel mViewModel;
    public final BlurringView blurView;
    public final CustomBottomNavigationView bottomNavigation;
    public final FrameLayout homeContainer;
    public final FrameLayout fragmentContainer;
    public final ImageView logoImage;
    public final ImageView searchImage;
    public final ImageView shareImage;
    public final LinearLayout bottomBarLayout;
    public final View divider;
    public final ImageView ivMineNotify;
    public final ImageView ivAiCoach;
    public final View blurTarget;
    public final FrameLayout flSchedule;

    /**
     * The argument order must follow the field list: several parameters share the ImageView,
     * FrameLayout or View type, so swapping two would compile yet attach the wrong view.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurringView blurView,
                          CustomBottomNavigationView bottomNavigation, FrameLayout homeContainer,
                          FrameLayout fragmentContainer, ImageView logoImage, ImageView searchImage,
                          ImageView shareImage, LinearLayout bottomBarLayout, View divider,
                          ImageView ivMineNotify, ImageView ivAiCoach, View blurTarget, FrameLayout flSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.bottomNavigation = bottomNavigation;
        this.homeContainer = homeContainer;
        this.fragmentContainer = fragmentContainer;
        this.logoImage = logoImage;
        this.searchImage = searchImage;
        this.shareImage = shareImage;
        this.bottomBarLayout = bottomBarLayout;
        this.divider = divider;
        this.ivMineNotify = ivMineNotify;
        this.ivAiCoach = ivAiCoach;
        this.blurTarget = blurTarget;
        this.flSchedule = flSchedule;
    }

    public abstract void setViewModel(MainModel viewModel);

    public MainModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only provides layout parameters; with true, the inflated tree
     * is added to it.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no layout parameters are taken from a container.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding inflate(LayoutInflater inflater,
                                      ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the four-argument form with no parent and no attachment.
        return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @Deprecated
    public static HomeBinding bind(View view, Object component) {
        // The view must come from activity_main, since the runtime chooses the binding class from
        // that layout id before the cast.
        return (HomeBinding) ViewDataBinding.<HomeBinding>bind(component, view, R.layout.activity_main);
    }

    public static HomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
