package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_fast_burning_intro, as the data-binding compiler writes the abstract class: the views with ids
 * that DialogFastBurningIntroBindingImpl maps, and its variables.
 */
public abstract class DialogFastBurningIntroBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.CommonBottomDialogTitle titleBar;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView textView10;

    @NonNull
    public final android.widget.TextView tvTip1;

    @NonNull
    public final android.widget.TextView tvTip2;

    protected DialogFastBurningIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.CommonBottomDialogTitle titleView,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            android.widget.TextView textView5,
            android.widget.TextView textView6,
            android.widget.TextView textView8,
            android.widget.TextView textView9,
            android.widget.TextView textView10,
            android.widget.TextView tvTip1,
            android.widget.TextView tvTip2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @NonNull
    public static DialogFastBurningIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogFastBurningIntroBinding>inflateInternal(inflater, R.layout.dialog_fast_burning_intro, root, attachToRoot, null);
    }

    @NonNull
    public static DialogFastBurningIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogFastBurningIntroBinding>inflateInternal(inflater, R.layout.dialog_fast_burning_intro, null, false, null);
    }

    public static DialogFastBurningIntroBinding bind(@NonNull View view) {
        return (DialogFastBurningIntroBinding) bind(null, view, R.layout.dialog_fast_burning_intro);
    }
}
