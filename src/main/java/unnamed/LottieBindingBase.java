package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout_course_not_suitable, as the data-binding compiler writes the abstract class: the views with ids
 * that LottieBindingImpl maps, and its variables.
 */
public abstract class LottieBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView lottieDifficult;

    @NonNull
    public final com.sysato.taurus.widget.SafeLottieAnimationView lottieSimple;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.view.View firstView;

    @NonNull
    public final android.view.View secondView;

    protected LottieBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.SafeLottieAnimationView lottieDifficult,
            com.sysato.taurus.widget.SafeLottieAnimationView lottieSimple,
            android.widget.TextView titleView,
            android.view.View firstView,
            android.view.View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieDifficult = lottieDifficult;
        this.lottieSimple = lottieSimple;
        this.titleView = titleView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static LottieBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LottieBindingBase>inflateInternal(inflater, R.layout.layout_course_not_suitable, root, attachToRoot, null);
    }

    @NonNull
    public static LottieBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LottieBindingBase>inflateInternal(inflater, R.layout.layout_course_not_suitable, null, false, null);
    }

    public static LottieBindingBase bind(@NonNull View view) {
        return (LottieBindingBase) bind(null, view, R.layout.layout_course_not_suitable);
    }
}
