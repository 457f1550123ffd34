/*
 * Abstract data-binding class for the fragment_home layout. It holds the layout's overscroll
 * containers, title view, recycler view, Lottie animations, background image, tip text and several
 * lazily inflated ViewStub proxies, plus a bindable HomeModel. The generated subclass resolves
 * every view and passes them through the long constructor. The static factories supply
 * DataBindingUtil's default component where none is given, then inflate or bind
 * R.layout.fragment_home through ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.ui.main.home.model.HomeModel;
import com.sysato.taurus.ui.main.widget.HomePureOverScroll;
import com.sysato.taurus.ui.main.widget.HomeRecyclerView;
import com.sysato.taurus.ui.main.widget.HomeTitleView;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull

    public final SafeLottieAnimationView animationView;

    @NonNull

    public final HomePureOverScroll pureOverScroll;

    @NonNull

    public final HomeTitleView titleView;

    @NonNull

    public final ImageView image;

    @NonNull

    public final HomeRecyclerView recyclerView;

    @NonNull

    public final TaurusTextView text;

    @NonNull

    public final View divider;

    /**
     * Unlike vsMemberOverdue and vsZeroBuy, this stub is nullable, so callers must check for null
     * before asking whether it has been inflated.
     */
    @Nullable

    public final ViewStubProxy loadingState;

    @Nullable

    public final ViewStubProxy emptyState;

    @NonNull
    public final SafeLottieAnimationView homeBgGradient;

    @NonNull
    public final HomePureOverScroll homeOverScrollView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final android.widget.TextView tvBgTips;

    /**
     * A ViewStubProxy wraps a stub that is inflated on demand; its inflated view or binding is
     * available only after inflation.
     */
    @NonNull
    public final ViewStubProxy vsMemberOverdue;

    @NonNull
    public final ViewStubProxy vsZeroBuy;

    /**
     * Holds the last model given to the subclass setter and stays null until that setter runs.
     */
    @Bindable
    protected HomeModel mViewModel;

    /**
     * Arguments map to fields strictly by position, so the generated subclass must pass views in
     * exactly this order. Swapping two views of the same type, such as the two ImageViews, would
     * compile yet wire the wrong widget.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SafeLottieAnimationView animationView, HomePureOverScroll pureOverScroll, HomeTitleView titleView, ImageView image, HomeRecyclerView recyclerView, TaurusTextView text, View divider, ViewStubProxy loadingState, ViewStubProxy emptyState, SafeLottieAnimationView homeBgGradient, HomePureOverScroll homeOverScrollView, ImageView imgBg, android.widget.TextView tvBgTips, ViewStubProxy vsMemberOverdue, ViewStubProxy vsZeroBuy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.pureOverScroll = pureOverScroll;
        this.titleView = titleView;
        this.image = image;
        this.recyclerView = recyclerView;
        this.text = text;
        this.divider = divider;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.homeBgGradient = homeBgGradient;
        this.homeOverScrollView = homeOverScrollView;
        this.imgBg = imgBg;
        this.tvBgTips = tvBgTips;
        this.vsMemberOverdue = vsMemberOverdue;
        this.vsZeroBuy = vsZeroBuy;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {

        // Throws ClassCastException when the view's generated binding is not a
        // HomeFragmentBinding.
        return (HomeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);

    }

    @Nullable
    public HomeModel getViewModel() {

        return mViewModel;

    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates without a parent, so the root is not attached and receives no parent layout
        // params.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);

    }

    public abstract void setViewModel(@Nullable HomeModel mViewModel);

}
