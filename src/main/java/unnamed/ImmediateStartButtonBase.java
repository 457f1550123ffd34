package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout main_home_immediate_start_button_view, as the data-binding compiler writes the abstract class: the views with ids
 * that ImmediateStartButtonBinding maps, and its variables.
 */
public abstract class ImmediateStartButtonBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final android.widget.LinearLayout buttonLayout;

    @NonNull
    public final android.widget.TextView textView;

    @Nullable
    protected com.sysato.taurus.ui.main.widget.ImmediateStartButton mStartButton;

    protected ImmediateStartButtonBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView arrowImage,
            android.widget.LinearLayout buttonLayout,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.buttonLayout = buttonLayout;
        this.textView = textView;
    }

    public abstract void setStartButton(@Nullable com.sysato.taurus.ui.main.widget.ImmediateStartButton startButton);

    @Nullable
    public com.sysato.taurus.ui.main.widget.ImmediateStartButton getStartButton() {
        return mStartButton;
    }

    @NonNull
    public static ImmediateStartButtonBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImmediateStartButtonBase>inflateInternal(inflater, R.layout.main_home_immediate_start_button_view, root, attachToRoot, null);
    }

    @NonNull
    public static ImmediateStartButtonBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ImmediateStartButtonBase>inflateInternal(inflater, R.layout.main_home_immediate_start_button_view, null, false, null);
    }

    public static ImmediateStartButtonBase bind(@NonNull View view) {
        return (ImmediateStartButtonBase) bind(null, view, R.layout.main_home_immediate_start_button_view);
    }
}
