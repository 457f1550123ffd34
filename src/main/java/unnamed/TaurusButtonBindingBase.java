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
 * TaurusButtonBinding maps, and its variables.
 */
public abstract class TaurusButtonBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton label;

    @Nullable
    protected PlainViewModel viewModel;

    protected TaurusButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView icon,
            com.sysato.taurus_common.widget.TaurusButton label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable PlainViewModel viewModel);

    @Nullable
    public PlainViewModel getViewModel() {
        return viewModel;
    }

}
