/*
 * Data binding for the dialog_training_intensity layout. It holds typed references to the layout's
 * title header, intensity animation view, image and spacer, plus the bound TrainingIntensityDialog
 * variable. Every inflate and bind overload ends in ViewDataBinding with that layout id, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.course.dialog.TrainingIntensityDialog;
import com.sysato.taurus.widget.LottieIntensityView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class TrainingIntensityBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle header;
    public final LottieIntensityView intensityList;
    public final ImageView image;
    public final View spacer;
    protected TrainingIntensityDialog intensity;

    /**
     * The title view is stored as header and the intensity view as intensityList. The local field
     * count goes to the base class unchanged.
     */
    protected TrainingIntensityBinding(Object bindingComponent, View root, int localFieldCount, CommonBottomDialogTitle title, LottieIntensityView intensityView, ImageView image, View spacer) {
        super(bindingComponent, root, localFieldCount);
        this.header = title;
        this.intensityList = intensityView;
        this.image = image;
        this.spacer = spacer;
    }

    public static TrainingIntensityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingIntensityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (TrainingIntensityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_training_intensity, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the root view itself.
     */
    public static TrainingIntensityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingIntensityBinding inflate(LayoutInflater inflater, Object component) {
        return (TrainingIntensityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_training_intensity, null, false, component);
    }

    /**
     * Binds an existing view that was built from dialog_training_intensity and casts the result to
     * this type.
     */
    public static TrainingIntensityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrainingIntensityBinding bind(View view, Object component) {
        return (TrainingIntensityBinding)ViewDataBinding.bind(component, view, R.layout.dialog_training_intensity);
    }

    /**
     * Left abstract, so each concrete binding decides how the new value reaches the views.
     */
    public abstract void setIntensity(TrainingIntensityDialog intensity);

    public TrainingIntensityDialog getIntensity() {
        return this.intensity;
    }
}
