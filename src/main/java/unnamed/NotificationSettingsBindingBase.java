package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_push_notification, as the data-binding compiler writes the abstract class: the views with ids
 * that NotificationSettingsBinding maps, and its variables.
 */
public abstract class NotificationSettingsBindingBase extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton thumbsUpSwitch;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton commentTopicSwitch;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton followPushSwitch;

    @NonNull
    public final android.widget.ImageView trainingCycle;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton systemNotificationSwitch;

    @NonNull
    public final com.sysato.taurus.widget.SwitchButton withPracticeSwitch;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout openNotificationEntry;

    @NonNull
    public final com.sysato.taurus.widget.FunctionEntryView functionEntryView7;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;

    @NonNull
    public final android.widget.TextView notificationChoice;

    @NonNull
    public final android.widget.TextView timeChoice;

    @NonNull
    public final android.widget.TextView timeDayChoiceContainer;

    @NonNull
    public final android.view.View maskLayout;

    @Nullable
    protected NotificationSettingViewModel mViewModel;

    protected NotificationSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.sysato.taurus.widget.SwitchButton thumbsUpSwitch,
            com.sysato.taurus.widget.SwitchButton commentTopicSwitch,
            com.sysato.taurus.widget.SwitchButton followPushSwitch,
            android.widget.ImageView trainingCycle,
            com.sysato.taurus.widget.SwitchButton systemNotificationSwitch,
            com.sysato.taurus.widget.SwitchButton withPracticeSwitch,
            androidx.constraintlayout.widget.ConstraintLayout openNotificationEntry,
            com.sysato.taurus.widget.FunctionEntryView functionEntryView7,
            com.sysato.taurus_common.widget.TaurusTitleBar titleBar,
            android.widget.TextView notificationChoice,
            android.widget.TextView timeChoice,
            android.widget.TextView timeDayChoiceContainer,
            android.view.View maskLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbsUpSwitch = thumbsUpSwitch;
        this.commentTopicSwitch = commentTopicSwitch;
        this.followPushSwitch = followPushSwitch;
        this.trainingCycle = trainingCycle;
        this.systemNotificationSwitch = systemNotificationSwitch;
        this.withPracticeSwitch = withPracticeSwitch;
        this.openNotificationEntry = openNotificationEntry;
        this.functionEntryView7 = functionEntryView7;
        this.titleBar = titleBar;
        this.notificationChoice = notificationChoice;
        this.timeChoice = timeChoice;
        this.timeDayChoiceContainer = timeDayChoiceContainer;
        this.maskLayout = maskLayout;
    }

    public abstract void setViewModel(@Nullable NotificationSettingViewModel viewModel);

    @Nullable
    public NotificationSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationSettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NotificationSettingsBindingBase>inflateInternal(inflater, R.layout.activity_push_notification, root, attachToRoot, null);
    }

    @NonNull
    public static NotificationSettingsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NotificationSettingsBindingBase>inflateInternal(inflater, R.layout.activity_push_notification, null, false, null);
    }

    public static NotificationSettingsBindingBase bind(@NonNull View view) {
        return (NotificationSettingsBindingBase) bind(null, view, R.layout.activity_push_notification);
    }
}
