/*
 * Data-binding holder for the item_assessment_detail layout, exposing its two text views and the
 * bound measurement. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in ViewDataBinding.bind, with the shorter forms supplying DataBindingUtil's default
 * component. A subclass supplies setItem, while getItem only returns the protected mItem field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.entity.BodySurvey;

public abstract class ItemAssessmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    /**
     * Stays null until a subclass assigns it, so getItem can return null.
     */
    protected BodySurvey.Record.Measurement mItem;

    @NonNull
    public final TextView secondText;

    /**
     * The int is passed unchanged to the ViewDataBinding constructor; the two views are stored in
     * argument order.
     */
    protected ItemAssessmentDetailBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.firstText = textView;
        this.secondText = textView2;
    }

    @NonNull
    public static ItemAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAssessmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_assessment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ItemAssessmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_assessment_detail, null, false, component);
    }

    public static ItemAssessmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAssessmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAssessmentDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_assessment_detail);
    }

    public BodySurvey.Record.Measurement getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable BodySurvey.Record.Measurement measurement);
}
