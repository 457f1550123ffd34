/*
 * Abstract binding for the item_plan_practicing_result layout. The constructor takes twelve views
 * in a fixed order and keeps them in final fields. A protected entity variable is read by
 * getEntity and written only through the abstract setEntity, whose implementation is expected to
 * push entity data into those views. The static bind and inflate overloads resolve the default
 * DataBindingUtil component when none is given, then bind or inflate the fixed layout id and cast
 * the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;

/**
 * Base binding for a practice-plan list item: status and arrow icons, a line, a content row,
 * two Lottie animations and six texts, driven by a PlanPracticingListEntity.
 */
public abstract class BasePracticeBinding extends ViewDataBinding {

    public final ImageView ivAvatar;

    public final ImageView arrowIcon;

    public final View line;

    public final LinearLayout contentLayout;

    public final SafeLottieAnimationView lavLike;

    public final SafeLottieAnimationView lavPoke;

    public final TextView tvCreatorTag;

    public final TextView subtitleText;

    public final TextView tvLikeCount;

    public final TextView tvMemberTag;

    public final TextView unitText;

    public final TextView tvProgress;

    /**
     * Protected so that a subclass's setEntity can store the value. It stays null until setEntity
     * runs, and getEntity returns whatever was last stored.
     */
    protected PlanPracticingListEntity entity;

    /**
     * Positional mapping: the two ImageViews become ivAvatar then arrowIcon, and the two Lottie
     * views become lavLike then lavPoke. The six TextViews fill tvCreatorTag, subtitleText,
     * tvLikeCount, tvMemberTag, unitText and tvProgress in that order, so swapping arguments
     * silently swaps which view each field refers to.
     */
    protected BasePracticeBinding(Object dataBindingComponent, View view, int i, ImageView imageView,
            ImageView imageView2, View view2, LinearLayout linearLayout, SafeLottieAnimationView lottieAnimationView,
            SafeLottieAnimationView lottieAnimationView2, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        super(dataBindingComponent, view, i);
        this.ivAvatar = imageView;
        this.arrowIcon = imageView2;
        this.line = view2;
        this.contentLayout = linearLayout;
        this.lavLike = lottieAnimationView;
        this.lavPoke = lottieAnimationView2;
        this.tvCreatorTag = textView;
        this.subtitleText = textView2;
        this.tvLikeCount = textView3;
        this.tvMemberTag = textView4;
        this.unitText = textView5;
        this.tvProgress = textView6;
    }

    public static BasePracticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToRoot, and the default component is looked up on every call.
     */
    public static BasePracticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the field directly, so the result is null before any setEntity call.
     */
    public PlanPracticingListEntity getEntity() {
        return this.entity;
    }

    @Deprecated
    public static BasePracticeBinding bind(View view, Object obj) {
        return (BasePracticeBinding) ViewDataBinding.bind(obj, view, R.layout.item_plan_practicing_result);
    }

    @Deprecated
    public static BasePracticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BasePracticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_plan_practicing_result, viewGroup, z, obj);
    }

    /**
     * Each concrete binding decides how the entity is stored and turned into view updates.
     */
    public abstract void setEntity(PlanPracticingListEntity planPracticingListEntity);

    public static BasePracticeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasePracticeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The view is inflated with no parent and not attached, so the caller must add it to a
        // hierarchy.
        return (BasePracticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_plan_practicing_result, null, false, obj);
    }
}
