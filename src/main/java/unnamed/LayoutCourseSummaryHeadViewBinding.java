/*
 * Abstract data-binding class for the layout_course_summary_head_view layout, holding final
 * references to its views and a bindable SummaryHeadItemModel. The static bind and inflate
 * overloads all end in ViewDataBinding.bind or inflateInternal with that layout id. The overloads
 * without a component argument pass DataBindingUtil's default component. Subclasses supply
 * setItemModel, while getItemModel only returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.summary.model.item.SummaryHeadItemModel;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class LayoutCourseSummaryHeadViewBinding extends ViewDataBinding  {
    @NonNull
    public final CardView cardView;
    
    @NonNull
    public final View divider;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerBottom;
    
    @NonNull
    public final ImageOverlapView avatarOverlap;
    
    /**
     * Protected so subclasses can assign it in setItemModel; getItemModel returns it as is, which
     * is null before any assignment.
     */
    @Bindable
    protected SummaryHeadItemModel itemModel;
    
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final Group group;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    
    /**
     * Passes the component, root view and n, the count of observed fields, to ViewDataBinding,
     * then stores each view as given. The parameter order differs from the field declaration
     * order, so callers must follow this signature exactly.
     */
    protected LayoutCourseSummaryHeadViewBinding(final Object o, final View view, final int n, final ConstraintLayout container, final Group group, final Guideline guideline, final CardView cardView, final ImageOverlapView avatarOverlap, final TextView nameText, final TextView dateText, final TextView valueText, final TextView descText, final TextView unitText, final View divider, final View dividerBottom) {
        super(o, view, n);
        this.container = container;
        this.group = group;
        this.guideline = guideline;
        this.cardView = cardView;
        this.avatarOverlap = avatarOverlap;
        this.nameText = nameText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.descText = descText;
        this.unitText = unitText;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
    }
    
    public static LayoutCourseSummaryHeadViewBinding bind(@NonNull final View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static LayoutCourseSummaryHeadViewBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The cast assumes the binding created for this layout id is of this type.
        return (LayoutCourseSummaryHeadViewBinding)ViewDataBinding.bind(o, view, R.layout.layout_course_summary_head_view);
    }
    
    @NonNull
    public static LayoutCourseSummaryHeadViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutCourseSummaryHeadViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static LayoutCourseSummaryHeadViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return (LayoutCourseSummaryHeadViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_course_summary_head_view, null, false, o);
    }
    
    @NonNull
    @Deprecated
    public static LayoutCourseSummaryHeadViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // When b is true the inflated view is attached to viewGroup; when false, viewGroup only
        // supplies layout parameters.
        return (LayoutCourseSummaryHeadViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_course_summary_head_view, viewGroup, b, o);
    }
    
    @Nullable
    public SummaryHeadItemModel getItemModel() {
        return this.itemModel;
    }
    
    /**
     * Implemented by subclasses, which decide how the model is stored and applied.
     */
    public abstract void setItemModel(@Nullable final SummaryHeadItemModel p0);
}
