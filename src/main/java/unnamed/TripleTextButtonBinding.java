/*
 * Abstract data binding for the dialog_push_open_tips layout, exposing one TaurusButton and three
 * TaurusTextViews as final fields. Every static inflate and bind method ends in a ViewDataBinding
 * call with R.layout.dialog_push_open_tips, and the result is cast to this type. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class TripleTextButtonBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton button;
    @NonNull
    public final TaurusTextView firstText;
    @NonNull
    public final TaurusTextView secondText;
    @NonNull
    public final TaurusTextView thirdText;

    /**
     * Subclasses pass in views already looked up from the layout, and _localFieldCount goes to the
     * parent as the number of observable fields to track.
     */
    protected TripleTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TaurusButton button, TaurusTextView firstText,
                                   TaurusTextView secondText, TaurusTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static TripleTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripleTextButtonBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout params from the XML
        // root are not resolved against any parent.
        return (TripleTextButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push_open_tips, null, false, component);
    }

    @NonNull
    public static TripleTextButtonBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripleTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root only
        // supplies layout params and the view stays detached.
        return (TripleTextButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_push_open_tips,
                root, attachToRoot, component);
    }

    @NonNull
    public static TripleTextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripleTextButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (TripleTextButtonBinding) ViewDataBinding.bind(component, view, R.layout.dialog_push_open_tips);
    }
}
