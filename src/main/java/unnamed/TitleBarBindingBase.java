package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base as the data-binding compiler writes the abstract class: the views with ids that
 * RulerTitleBarBinding maps, and its variables.
 */
public abstract class TitleBarBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnNext;

    @NonNull
    public final com.sysato.taurus_common.widget.DecimalScaleRulerView decimalScaleRulerView4;

    @NonNull
    public final android.widget.LinearLayout lyWeight;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvUserWeightValue;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton btnNext,
            com.sysato.taurus_common.widget.DecimalScaleRulerView decimalScaleRulerView4,
            android.widget.LinearLayout lyWeight,
            com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar,
            com.sysato.taurus_common.widget.TaurusTextView tvUserWeightValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.decimalScaleRulerView4 = decimalScaleRulerView4;
        this.lyWeight = lyWeight;
        this.titleHeaderBar = titleHeaderBar;
        this.tvUserWeightValue = tvUserWeightValue;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

}
