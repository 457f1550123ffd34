package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_push_class_view, as the data-binding compiler writes the abstract class: the views with ids
 * that DynamicPubInfoBinding maps, and its variables.
 */
public abstract class DynamicPubInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView coachImage;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView viewEmptyBottom;

    @NonNull
    public final android.widget.TextView randomText;

    @NonNull
    public final android.view.View viewBottom;

    @Nullable
    protected com.sysato.taurus.entity.DynamicPubInfo mDynamicPubInfo;

    protected DynamicPubInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coachImage,
            android.widget.LinearLayout contentLayout,
            com.airbnb.lottie.LottieAnimationView viewEmptyBottom,
            android.widget.TextView randomText,
            android.view.View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coachImage = coachImage;
        this.contentLayout = contentLayout;
        this.viewEmptyBottom = viewEmptyBottom;
        this.randomText = randomText;
        this.viewBottom = viewBottom;
    }

    public abstract void setDynamicPubInfo(@Nullable com.sysato.taurus.entity.DynamicPubInfo dynamicPubInfo);

    @Nullable
    public com.sysato.taurus.entity.DynamicPubInfo getDynamicPubInfo() {
        return mDynamicPubInfo;
    }

    @NonNull
    public static DynamicPubInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicPubInfoBindingBase>inflateInternal(inflater, R.layout.layout_push_class_view, root, attachToRoot, null);
    }

    @NonNull
    public static DynamicPubInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DynamicPubInfoBindingBase>inflateInternal(inflater, R.layout.layout_push_class_view, null, false, null);
    }

    public static DynamicPubInfoBindingBase bind(@NonNull View view) {
        return (DynamicPubInfoBindingBase) bind(null, view, R.layout.layout_push_class_view);
    }
}
