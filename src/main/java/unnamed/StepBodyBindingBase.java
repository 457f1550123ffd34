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
 * StepBodyBinding4 maps, and its variables.
 */
public abstract class StepBodyBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.FunctionEntryView birthView;

    @NonNull
    public final com.sysato.taurus.widget.FunctionEntryView heightView;

    @NonNull
    public final android.widget.ImageView collapsingToolbar;

    @NonNull
    public final android.widget.TextView main;

    @NonNull
    public final android.widget.TextView measureView;

    @NonNull
    public final android.widget.TextView statusLayout;

    @NonNull
    public final android.widget.TextView nestedScrollView;

    @Nullable
    protected com.sysato.taurus.ui.planindividuation.model.StepBodyModel viewModel;

    protected StepBodyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.FunctionEntryView birthView,
            com.sysato.taurus.widget.FunctionEntryView heightView,
            android.widget.ImageView collapsingToolbar,
            android.widget.TextView main,
            android.widget.TextView measureView,
            android.widget.TextView statusLayout,
            android.widget.TextView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthView = birthView;
        this.heightView = heightView;
        this.collapsingToolbar = collapsingToolbar;
        this.main = main;
        this.measureView = measureView;
        this.statusLayout = statusLayout;
        this.nestedScrollView = nestedScrollView;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus.ui.planindividuation.model.StepBodyModel viewModel);

    @Nullable
    public com.sysato.taurus.ui.planindividuation.model.StepBodyModel getViewModel() {
        return viewModel;
    }

}
