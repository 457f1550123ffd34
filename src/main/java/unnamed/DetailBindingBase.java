package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_member_renew, as the data-binding compiler writes the abstract class: the views with ids
 * that RenewDetailBinding maps, and its variables.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout cancelRenewButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout emptyLayout;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar;

    @NonNull
    public final android.widget.TextView tvCancelRenew;

    @NonNull
    public final android.widget.TextView tvRenewNow;

    @NonNull
    public final android.widget.TextView tvSkuName;

    public final View renewButton;

    public final android.widget.TextView subscriptionTitle;

    @Nullable
    protected com.sysato.taurus.entity.RenewDetailInfo rInfo;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout cancelRenewButton,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            android.widget.LinearLayout emptyLayout,
            com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar,
            android.widget.TextView tvCancelRenew,
            android.widget.TextView tvRenewNow,
            android.widget.TextView tvSkuName,
            View renewButton,
            android.widget.TextView subscriptionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelRenewButton = cancelRenewButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.titleHeaderBar = titleHeaderBar;
        this.tvCancelRenew = tvCancelRenew;
        this.tvRenewNow = tvRenewNow;
        this.tvSkuName = tvSkuName;
        this.renewButton = renewButton;
        this.subscriptionTitle = subscriptionTitle;
    }

    public abstract void setRInfo(@Nullable com.sysato.taurus.entity.RenewDetailInfo rInfo);

    @Nullable
    public com.sysato.taurus.entity.RenewDetailInfo getRInfo() {
        return rInfo;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailBindingBase>inflateInternal(inflater, R.layout.activity_member_renew, root, attachToRoot, null);
    }

    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DetailBindingBase>inflateInternal(inflater, R.layout.activity_member_renew, null, false, null);
    }

    public static DetailBindingBase bind(@NonNull View view) {
        return (DetailBindingBase) bind(null, view, R.layout.activity_member_renew);
    }
}
