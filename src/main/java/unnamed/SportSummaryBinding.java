/*
 * Holds typed references to twenty-three views of the fragment_posters layout and a bindable
 * CourseSummaryViewModel. inflate builds that view tree and bind wraps one already inflated from
 * it. In both cases ViewDataBinding constructs the concrete subclass, which passes the views to
 * the constructor here in a fixed order and implements setViewModel. The views mix
 * ConstraintLayout and RelativeLayout containers, a Group, images, five SysatoNumberView
 * instances, and plain and spannable text. The overloads lacking a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;

public abstract class SportSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Changing this
     * field's visibility therefore overrides the visibility those views set themselves.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageOverlapView ivAvatar;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SysatoNumberView firstNumber;

    @NonNull
    public final SysatoNumberView secondNumber;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final CustomSpannableTextView descText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SysatoNumberView thirdNumber;

    @NonNull
    public final SysatoNumberView fourthNumber;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SysatoNumberView fifthNumber;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerSubText;

    /**
     * Protected so the subclass's setViewModel can assign it. It is null until then, and
     * getViewModel returns it as stored.
     */
    @Bindable
    protected CourseSummaryViewModel viewModel;

    /**
     * The twenty-three view arguments fill fields of the same name in order. The five
     * SysatoNumberView arguments share a type, so the compiler will not catch two of them swapped.
     */
    protected SportSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Group group
        , ImageView iconImage
        , ImageOverlapView avatarsView
        , ImageView badgeImage
        , ImageView arrowImage
        , RelativeLayout contentLayout
        , ConstraintLayout detailLayout
        , TextView titleText
        , SysatoNumberView firstNumber
        , SysatoNumberView secondNumber
        , TextView dateText
        , TextView timeText
        , CustomSpannableTextView descText
        , TextView statusText
        , TextView labelText
        , SysatoNumberView thirdNumber
        , SysatoNumberView fourthNumber
        , TextView unitText
        , TextView hintText
        , SysatoNumberView fifthNumber
        , TextView footerText
        , TextView footerSubText
    ) {
        // The superclass constructor must run first, then the view arguments are copied into the
        // final fields one by one.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.group = group;
        this.iconImage = iconImage;
        // This is the only assignment whose field and parameter names differ: the avatarsView
        // argument is stored in ivAvatar.
        this.ivAvatar = avatarsView;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.dateText = dateText;
        this.timeText = timeText;
        this.descText = descText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.unitText = unitText;
        this.hintText = hintText;
        this.fifthNumber = fifthNumber;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
    }

    /**
     * Implemented by the concrete subclass; whatever it stores in viewModel is what getViewModel
     * returns.
     */
    public abstract void setViewModel(@Nullable CourseSummaryViewModel viewModel);

    @Nullable
    public CourseSummaryViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_posters and casts the result, so a layout mapped to another binding
        // class throws ClassCastException. The tree is attached only when root is non-null and
        // attachToRoot is true.
        return (SportSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_posters, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached tree with no parent to resolve layout parameters against, so the
        // caller decides where it goes.
        return (SportSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_posters, null, false, bindingComponent);
    }

    public static SportSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SportSummaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_posters tree; the cast ties the result to this
        // type.
        return (SportSummaryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_posters);
    }
}
