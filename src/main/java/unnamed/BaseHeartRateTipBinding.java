package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_fragment_hrm_hand_tips, as the data-binding compiler writes the abstract class: the views with ids
 * that HeartRateTipBinding maps, and its variables.
 */
public abstract class BaseHeartRateTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tip1Text;

    @Nullable
    protected com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean item;

    protected BaseHeartRateTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tip1Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tip1Text = tip1Text;
    }

    public abstract void setItem(@Nullable com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean item);

    @Nullable
    public com.sysato.taurus.ui.course.model.entity.HeartHRMHandBean getItem() {
        return item;
    }

    @NonNull
    public static BaseHeartRateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseHeartRateTipBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_hand_tips, root, attachToRoot, null);
    }

    @NonNull
    public static BaseHeartRateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BaseHeartRateTipBinding>inflateInternal(inflater, R.layout.dialog_fragment_hrm_hand_tips, null, false, null);
    }

    public static BaseHeartRateTipBinding bind(@NonNull View view) {
        return (BaseHeartRateTipBinding) bind(null, view, R.layout.dialog_fragment_hrm_hand_tips);
    }
}
