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
 * ListPageBinding maps, and its variables.
 */
public abstract class BaseListPageBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton relativeLayout;

    @NonNull
    public final android.view.View view7;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView4;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar taurusTitleBar1;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView2;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel viewModel;

    protected BaseListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton relativeLayout,
            android.view.View view7,
            androidx.recyclerview.widget.RecyclerView recyclerView3,
            androidx.recyclerview.widget.RecyclerView recyclerView4,
            com.sysato.taurus_common.widget.TaurusTitleBar taurusTitleBar1,
            android.widget.TextView textView5,
            android.widget.TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.view7 = view7;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.taurusTitleBar1 = taurusTitleBar1;
        this.textView5 = textView5;
        this.textView2 = textView2;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return viewModel;
    }

}
