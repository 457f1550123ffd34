package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout dialog_confirm_fastburning_appointment, as the data-binding compiler writes the abstract class: the views with ids
 * that DialogConfirmFastburningAppointmentBindingImpl maps, and its variables.
 */
public abstract class CourseCardBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton btnEnsure;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView courseBuy;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView courseDuration;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvSee;

    protected CourseCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus_common.widget.TaurusButton btnEnsure,
            com.sysato.taurus_common.widget.TaurusTextView courseBuy,
            com.sysato.taurus_common.widget.TaurusTextView courseDuration,
            com.sysato.taurus_common.widget.TaurusTextView tvSee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnsure = btnEnsure;
        this.courseBuy = courseBuy;
        this.courseDuration = courseDuration;
        this.tvSee = tvSee;
    }

    @NonNull
    public static CourseCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CourseCardBindingBase>inflateInternal(inflater, R.layout.dialog_confirm_fastburning_appointment, root, attachToRoot, null);
    }

    @NonNull
    public static CourseCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CourseCardBindingBase>inflateInternal(inflater, R.layout.dialog_confirm_fastburning_appointment, null, false, null);
    }

    public static CourseCardBindingBase bind(@NonNull View view) {
        return (CourseCardBindingBase) bind(null, view, R.layout.dialog_confirm_fastburning_appointment);
    }
}
