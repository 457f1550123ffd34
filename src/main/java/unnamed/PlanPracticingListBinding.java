/*
 * Abstract data-binding class for the item_plan_practicing layout. It exposes the layout's views
 * as final fields and holds a PlanPracticingListEntity that concrete subclasses store through
 * setEntity. The bind and inflate overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call ViewDataBinding to bind an
 * existing view or inflate the layout, then cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

public abstract class PlanPracticingListBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    /**
     * Null until a subclass's setEntity stores a value; getEntity only reads it back.
     */
    protected PlanPracticingListEntity entity;

    public final ImageView ivAvatar;

    public final ImageView rightIcon;

    public final View line;

    public final LinearLayout contentLayout;

    public final SafeLottieAnimationView lavLike;

    public final SafeLottieAnimationView lavPoke;

    public final TextView tvCreatorTag;

    public final TextView subtitleText;

    public final TextView tvLikeCount;

    public final TextView tvMemberTag;

    public final TextView thirdLabel;

    public final TextView tvProgressDay;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    /**
     * Receives views already located in the inflated layout; the component, root and
     * _localFieldCount go to ViewDataBinding unchanged.
     */
    protected PlanPracticingListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView ivAvatar, ImageView rightIcon, View line, LinearLayout contentLayout, SafeLottieAnimationView lavLike, SafeLottieAnimationView lavPoke, TextView tvCreatorTag, TextView subtitleText, TextView tvLikeCount, TextView tvMemberTag, TextView thirdLabel, TextView tvProgressDay, TextView fifthLabel, TextView sixthLabel) {

        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayout = frameLayout;

        this.ivAvatar = ivAvatar;

        this.rightIcon = rightIcon;

        this.line = line;

        this.contentLayout = contentLayout;

        this.lavLike = lavLike;

        this.lavPoke = lavPoke;

        this.tvCreatorTag = tvCreatorTag;

        this.subtitleText = subtitleText;

        this.tvLikeCount = tvLikeCount;

        this.tvMemberTag = tvMemberTag;

        this.thirdLabel = thirdLabel;

        this.tvProgressDay = tvProgressDay;

        this.fifthLabel = fifthLabel;

        this.sixthLabel = sixthLabel;

    }

    public static PlanPracticingListBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static PlanPracticingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public PlanPracticingListEntity getEntity() {

        return entity;

    }

    /**
     * Implemented by the concrete binding subclass; getEntity returns whatever that implementation
     * keeps in entity.
     */
    public abstract void setEntity(PlanPracticingListEntity entity);

    @Deprecated

    public static PlanPracticingListBinding bind(View view, Object component) {

        // The cast assumes the binding produced for item_plan_practicing is this type or a
        // subclass of it; otherwise it throws ClassCastException.
        return (PlanPracticingListBinding) ViewDataBinding.bind(component, view, R.layout.item_plan_practicing);

    }

    @Deprecated

    public static PlanPracticingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        return (PlanPracticingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing, root, attachToRoot, component);

    }

    public static PlanPracticingListBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static PlanPracticingListBinding inflate(LayoutInflater inflater, Object component) {

        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout parameters from a parent; the caller must add it to a view hierarchy.
        return (PlanPracticingListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plan_practicing, null, false, component);

    }

}
