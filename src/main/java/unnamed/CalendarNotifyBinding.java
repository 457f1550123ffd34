package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_calendar_notify, as the data-binding compiler writes the abstract class: the views with ids
 * that SlidingConflictBinding maps, and its variables.
 */
public abstract class CalendarNotifyBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton tvConfirm;

    @NonNull
    public final com.sysato.taurus_base.widget.SlidingConflictView msgTextView;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.FrameLayout pickerContainer;

    @Nullable
    protected com.sysato.taurus_base.base.BaseViewModel mViewModel;

    protected CalendarNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton tvConfirm,
            com.sysato.taurus_base.widget.SlidingConflictView msgTextView,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBar,
            android.widget.TextView textView,
            android.widget.FrameLayout pickerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.msgTextView = msgTextView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setViewModel(@Nullable com.sysato.taurus_base.base.BaseViewModel viewModel);

    @Nullable
    public com.sysato.taurus_base.base.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CalendarNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CalendarNotifyBinding>inflateInternal(inflater, R.layout.activity_calendar_notify, root, attachToRoot, null);
    }

    @NonNull
    public static CalendarNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CalendarNotifyBinding>inflateInternal(inflater, R.layout.activity_calendar_notify, null, false, null);
    }

    public static CalendarNotifyBinding bind(@NonNull View view) {
        return (CalendarNotifyBinding) bind(null, view, R.layout.activity_calendar_notify);
    }
}
