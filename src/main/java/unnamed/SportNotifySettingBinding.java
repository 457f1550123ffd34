/*
 * Abstract data-binding holder for R.layout.activity_sport_notify_setting that keeps references to
 * the layout's views as public final fields, along with a nullable SportNotifySettingViewModel. A
 * concrete subclass supplies the views through the constructor and implements setViewModel.
 * Callers get instances through the static inflate and bind methods, which all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout ID and cast the result.
 * The undeprecated overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.CustomSpannableTextView;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * Data Binding 生成的类
 */
public abstract class SportNotifySettingBinding extends ViewDataBinding {

    /**
     * Called by a concrete subclass with views already taken from the inflated layout. Arguments
     * match by position only, and many share a type: three SwitchButtons, eight labelText
     * TextViews and several plain Views. Passing two of them in swapped order still compiles but
     * binds the wrong widget to a field, so the subclass call must follow this exact order.
     */
    protected SportNotifySettingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View dividerView,
            TextView descriptionText,
            ErrorRetryView errorRetryView,
            SwitchButton sportPushSwitch,
            SwitchButton sportRemindSwitch,
            SwitchButton sportSoundSwitch,
            SafeLottieAnimationView loadingAnimation,
            RelativeLayout timeLayout,
            RelativeLayout repeatLayout,
            LinearLayout contentLayout,
            LinearLayout containerLayout,
            LinearLayout rowLayout,
            TextView titleText,
            LinearLayout tipLayout,
            CustomSpannableTextView spannableText,
            NestedScrollView scrollView,
            RelativeLayout headerLayout,
            TaurusTitleBar titleBar,
            SafeLottieAnimationView emptyAnimation,
            LinearLayout listLayout,
            LinearLayout footerLayout,
            TextView labelText1,
            TextView labelText2,
            TextView labelText3,
            TextView labelText4,
            TextView labelText5,
            TextView labelText6,
            TextView labelText7,
            TextView labelText8,
            TaurusTextView actionText,
            TextView hintText,
            LinearLayout bottomLayout,
            View childAccountTip,
            View arrowSetting,
            View noneMemberTip,
            View noticeLayout,
            View mirrorRepeatNoticeLayout,
            View voiceNoticeLayout
    ) {
        // The component, root and local field count go to ViewDataBinding unchanged, before any
        // field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
        this.errorRetryView = errorRetryView;
        this.sportPushSwitch = sportPushSwitch;
        this.sportRemindSwitch = sportRemindSwitch;
        this.sportSoundSwitch = sportSoundSwitch;
        this.loadingAnimation = loadingAnimation;
        this.timeLayout = timeLayout;
        this.repeatLayout = repeatLayout;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.tipLayout = tipLayout;
        this.spannableText = spannableText;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
        this.emptyAnimation = emptyAnimation;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.actionText = actionText;
        this.hintText = hintText;
        this.bottomLayout = bottomLayout;
        this.childAccountTip = childAccountTip;
        this.arrowSetting = arrowSetting;
        this.noneMemberTip = noneMemberTip;
        this.noticeLayout = noticeLayout;
        this.mirrorRepeatNoticeLayout = mirrorRepeatNoticeLayout;
        this.voiceNoticeLayout = voiceNoticeLayout;
    }

    /**
     * Every view field is final and assigned once in the constructor, so each keeps referring to
     * the same widget for the binding's lifetime; nothing in this class reassigns them.
     */
    public final View dividerView;
    public final TextView descriptionText;
    public final ErrorRetryView errorRetryView;
    public final SwitchButton sportPushSwitch;
    public final SwitchButton sportRemindSwitch;
    public final SwitchButton sportSoundSwitch;
    public final SafeLottieAnimationView loadingAnimation;
    public final RelativeLayout timeLayout;
    public final RelativeLayout repeatLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout containerLayout;
    public final LinearLayout rowLayout;
    public final TextView titleText;
    public final LinearLayout tipLayout;
    public final CustomSpannableTextView spannableText;
    public final NestedScrollView scrollView;
    public final RelativeLayout headerLayout;
    public final TaurusTitleBar titleBar;
    public final SafeLottieAnimationView emptyAnimation;
    public final LinearLayout listLayout;
    public final LinearLayout footerLayout;
    /**
     * labelText1 through labelText8 are numbered by their position in the constructor's parameter
     * list, so renumbering means changing that list and the subclass call together.
     */
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView labelText8;
    public final TaurusTextView actionText;
    public final TextView hintText;
    public final LinearLayout bottomLayout;
    public final View childAccountTip;
    public final View arrowSetting;
    public final View noneMemberTip;
    public final View noticeLayout;
    public final View mirrorRepeatNoticeLayout;
    public final View voiceNoticeLayout;
    /**
     * This class never assigns it, so it stays null until a subclass or same-package code sets it.
     */
    protected SportNotifySettingViewModel viewModel;

    /**
     * Implemented by the concrete subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable SportNotifySettingViewModel viewModel);

    @Nullable
    public SportNotifySettingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SportNotifySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sport_notify_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SportNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SportNotifySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sport_notify_setting, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static SportNotifySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SportNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (SportNotifySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_sport_notify_setting);
    }
}
