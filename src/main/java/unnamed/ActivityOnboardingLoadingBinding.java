/*
 * Abstract data-binding class for the onboarding loading layout. It holds final references to a
 * button container, two image views, two linear layouts, a progress bar and a spacer view, plus a
 * view model slot that a concrete subclass fills through setViewModel. Every static inflate and
 * bind entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_onboarding_loading. The overloads without an Object argument pass the default
 * DataBindingUtil component. Callers get instances from these factories, since the constructor is
 * protected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButtonContainer;

public abstract class ActivityOnboardingLoadingBinding extends ViewDataBinding {
    public final TaurusButtonContainer buttonContainer;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    /**
     * Not final and stays null until a subclass's setViewModel assigns it; getViewModel returns
     * whatever is stored, including null.
     */
    protected BaseViewModel viewModel;
    public final ProgressBar progressBar;
    public final View spacerView;

    public abstract void setViewModel(BaseViewModel baseViewModel);

    /**
     * The Object and int are passed unchanged to the ViewDataBinding constructor, and each view
     * argument is stored in the field of the same type in the order given.
     */
    protected ActivityOnboardingLoadingBinding(Object obj, View view, int i, TaurusButtonContainer taurusButtonContainer, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, View view2) {
        super(obj, view, i);
        this.buttonContainer = taurusButtonContainer;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.progressBar = progressBar;
        this.spacerView = view2;
    }

    public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The boolean decides whether the inflated root is attached to viewGroup; the layout id is
     * fixed, so only the parent and attach choice vary.
     */
    public static ActivityOnboardingLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnboardingLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityOnboardingLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_onboarding_loading, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and attach set to false, so the returned binding's root is not in
     * any view hierarchy yet.
     */
    public static ActivityOnboardingLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnboardingLoadingBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityOnboardingLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_onboarding_loading, null, false, obj);
    }

    /**
     * The view passed in is the root of an already inflated activity_onboarding_loading layout; no
     * inflation happens here.
     */
    public static ActivityOnboardingLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnboardingLoadingBinding bind(View view, Object obj) {
        return (ActivityOnboardingLoadingBinding) ViewDataBinding.bind(obj, view, R.layout.activity_onboarding_loading);
    }
}
