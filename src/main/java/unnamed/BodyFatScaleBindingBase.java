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
 * ActivityBodyFatScaleBinding maps, and its variables.
 */
public abstract class BodyFatScaleBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final android.widget.TextView tvTitleWeightScale;

    @NonNull
    public final android.widget.TextView tipText;

    @Nullable
    protected com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel activityViewModel;

    @Nullable
    protected ApplicationViewModel viewModel;

    protected BodyFatScaleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView3,
            android.widget.TextView tvTitleWeightScale,
            android.widget.TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.tvTitleWeightScale = tvTitleWeightScale;
        this.tipText = tipText;
    }

    public abstract void setActivityViewModel(@Nullable com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel activityViewModel);

    @Nullable
    public com.sysato.taurus.ui.ble.accessory.BodyFatScaleViewModel getActivityViewModel() {
        return activityViewModel;
    }

    public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

    @Nullable
    public ApplicationViewModel getViewModel() {
        return viewModel;
    }

}
