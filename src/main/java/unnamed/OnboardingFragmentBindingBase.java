package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_matching_adviser, as the data-binding compiler writes the abstract class: the views with ids
 * that OnboardingFragmentBinding maps, and its variables.
 */
public abstract class OnboardingFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton nextSummaryButton;

    @NonNull
    public final android.widget.ImageView btStartNow;

    @NonNull
    public final android.widget.LinearLayout edtFreePlanEmail;

    @NonNull
    public final androidx.databinding.ViewStubProxy headerStub;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;

    @NonNull
    public final androidx.databinding.ViewStubProxy rcUnlockFreePlan;

    @NonNull
    public final com.sysato.taurus_common.widget.OnboardingIndicatorView footer;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar title;

    @NonNull
    public final android.widget.TextView edtName;

    @NonNull
    public final android.view.View video;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected OnboardingFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton nextSummaryButton,
            android.widget.ImageView btStartNow,
            android.widget.LinearLayout edtFreePlanEmail,
            androidx.databinding.ViewStubProxy headerStub,
            androidx.constraintlayout.widget.ConstraintLayout header,
            androidx.databinding.ViewStubProxy rcUnlockFreePlan,
            com.sysato.taurus_common.widget.OnboardingIndicatorView footer,
            com.sysato.taurus_common.widget.TaurusTitleBar title,
            android.widget.TextView edtName,
            android.view.View video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextSummaryButton = nextSummaryButton;
        this.btStartNow = btStartNow;
        this.edtFreePlanEmail = edtFreePlanEmail;
        this.headerStub = headerStub;
        this.header = header;
        this.rcUnlockFreePlan = rcUnlockFreePlan;
        this.footer = footer;
        this.title = title;
        this.edtName = edtName;
        this.video = video;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OnboardingFragmentBindingBase>inflateInternal(inflater, R.layout.activity_matching_adviser, root, attachToRoot, null);
    }

    @NonNull
    public static OnboardingFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<OnboardingFragmentBindingBase>inflateInternal(inflater, R.layout.activity_matching_adviser, null, false, null);
    }

    public static OnboardingFragmentBindingBase bind(@NonNull View view) {
        return (OnboardingFragmentBindingBase) bind(null, view, R.layout.activity_matching_adviser);
    }
}
