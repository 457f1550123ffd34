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

    protected PlanPracticingListEntity entity;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final View divider;

    public final LinearLayout contentLayout;

    public final SafeLottieAnimationView lottieStart;

    public final SafeLottieAnimationView lottieEnd;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    protected PlanPracticingListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView leftIcon, ImageView rightIcon, View divider, LinearLayout contentLayout, SafeLottieAnimationView lottieStart, SafeLottieAnimationView lottieEnd, TextView titleText, TextView subtitleText, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel) {

        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayout = frameLayout;

        this.leftIcon = leftIcon;

        this.rightIcon = rightIcon;

        this.divider = divider;

        this.contentLayout = contentLayout;

        this.lottieStart = lottieStart;

        this.lottieEnd = lottieEnd;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.firstLabel = firstLabel;

        this.secondLabel = secondLabel;

        this.thirdLabel = thirdLabel;

        this.fourthLabel = fourthLabel;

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

    public abstract void setEntity(PlanPracticingListEntity entity);

    @Deprecated

    public static PlanPracticingListBinding bind(View view, Object component) {

        return (PlanPracticingListBinding) ViewDataBinding.bind(component, view, 2131558938);

    }

    @Deprecated

    public static PlanPracticingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        return (PlanPracticingListBinding) ViewDataBinding.inflateInternal(inflater, 2131558938, root, attachToRoot, component);

    }

    public static PlanPracticingListBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated

    public static PlanPracticingListBinding inflate(LayoutInflater inflater, Object component) {

        return (PlanPracticingListBinding) ViewDataBinding.inflateInternal(inflater, 2131558938, null, false, component);

    }

}
