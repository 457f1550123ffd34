/*
 * Holds the data binding for the benefit_list layout: it keeps four of its views as final fields,
 * plus the BenefitListInfo currently bound. Callers get an instance from inflate or bind.
 * Overloads without a component argument pass DataBindingUtil's default component. Data then goes
 * in through setBenefit, whose body a subclass supplies, and getBenefit returns mBenefit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.datasource.entity.BenefitListInfo;

public abstract class BenefitListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView subtitleView;
    /**
     * Stays null until a subclass stores a value, and getBenefit returns it as is, so callers must
     * handle null.
     */
    protected BenefitListInfo mBenefit;

    protected BenefitListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView, ImageView badgeView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
    }

    public abstract void setBenefit(@Nullable BenefitListInfo benefit);
    @Nullable
    public BenefitListInfo getBenefit() {
        return mBenefit;
    }

    @NonNull
    public static BenefitListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component argument delegate to the deprecated forms, passing the
        // default component, so all of them share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BenefitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BenefitListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BenefitListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.benefit_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BenefitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is detached and the
        // caller must add binding's root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.benefit_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static BenefitListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from benefit_list, since ViewDataBinding.bind
        // resolves the binding by that layout id.
        return (BenefitListBinding)ViewDataBinding.bind(component, view, R.layout.benefit_list);
    }
}
