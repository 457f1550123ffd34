package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_bind_body_fat_scale_fail, as the data-binding compiler writes the abstract class: the views with ids
 * that ViewModelLayoutBinding maps, and its variables.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvMyName;

    @NonNull
    public final android.widget.ImageView tvTitle;

    @NonNull
    public final android.widget.TextView tvId;

    @NonNull
    public final android.widget.TextView tvVs;

    @Nullable
    protected ApplicationViewModel viewModel;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvMyName,
            android.widget.ImageView tvTitle,
            android.widget.TextView tvId,
            android.widget.TextView tvVs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMyName = tvMyName;
        this.tvTitle = tvTitle;
        this.tvId = tvId;
        this.tvVs = tvVs;
    }

    public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

    @Nullable
    public ApplicationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_body_fat_scale_fail, root, attachToRoot, null);
    }

    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_body_fat_scale_fail, null, false, null);
    }

    public static BaseLayoutBinding bind(@NonNull View view) {
        return (BaseLayoutBinding) bind(null, view, R.layout.fragment_bind_body_fat_scale_fail);
    }
}
