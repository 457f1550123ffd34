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
 * TaurusBindingImpl maps, and its variables.
 */
public abstract class BaseBinding5 extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnNext;

    @NonNull
    public final com.sysato.taurus_base.widget.SlidingConflictView slidingConflictView2;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected BaseBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton btnNext,
            com.sysato.taurus_base.widget.SlidingConflictView slidingConflictView2,
            com.sysato.taurus_common.widget.TaurusTitleBar titleHeaderBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.slidingConflictView2 = slidingConflictView2;
        this.titleHeaderBar = titleHeaderBar;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

}
