/*
 * Holds typed references to four ShareView instances from the layout_taurus_share_view layout in
 * the taurus_share module's resources. Instances come from the static inflate or bind methods,
 * which pass that layout id to ViewDataBinding and cast the returned binding. A concrete subclass
 * calls the protected constructor with the four views. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, so the layout id
 * appears only in those.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalderen.taurus_share.R;
import com.jalderen.taurus_share.ShareView;

public abstract class TaurusShareViewBinding extends ViewDataBinding {
    @NonNull
    public final ShareView firstShareView;
    @NonNull
    public final ShareView secondShareView;
    @NonNull
    public final ShareView thirdShareView;
    @NonNull
    public final ShareView fourthShareView;

    /**
     * Assigns the views to the final fields in argument order, so a subclass that swaps two
     * arguments also swaps the fields.
     */
    protected TaurusShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShareView firstShareView, ShareView secondShareView,
                                     ShareView thirdShareView, ShareView fourthShareView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstShareView = firstShareView;
        this.secondShareView = secondShareView;
        this.thirdShareView = thirdShareView;
        this.fourthShareView = fourthShareView;
    }

    @NonNull
    public static TaurusShareViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards to the two-argument form, which inflates with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaurusShareViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaurusShareViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R here is the taurus_share module's R, so the id refers to that module's layout.
        return (TaurusShareViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_taurus_share_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaurusShareViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (TaurusShareViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_taurus_share_view, null, false, component);
    }

    @NonNull
    public static TaurusShareViewBinding bind(@NonNull View view) {
        // Uses an existing view tree rather than inflating a new one. The view must come from
        // layout_taurus_share_view for the cast to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaurusShareViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (TaurusShareViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_taurus_share_view);
    }
}
