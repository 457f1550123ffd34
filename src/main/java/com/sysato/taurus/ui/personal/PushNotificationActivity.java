/*
 * Push notification settings screen. Each onResume reads whether the system allows this app's
 * notifications and shows an entry to turn them on when it does not. It then runs
 * initButtonStatus. When notifications are allowed, that hides the mask, reloads the view model,
 * enables four switches and binds five switches to view-model events. When they are not, it shows
 * the mask and disables and unchecks those four switches.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;

import androidx.core.app.NotificationManagerCompat;
import unnamed.NotificationSettingViewModel;
import unnamed.NotificationSettingsBindingBase;

/**
 * 推送通知设置界面
 */
public class PushNotificationActivity extends BaseActivity<NotificationSettingsBindingBase, NotificationSettingViewModel> {

    /**
     * Stays false until onResume assigns it, so any earlier call to initButtonStatus takes the
     * disabled branch.
     */
    private boolean mNotificationIsOpen;

    public void initButtonStatus(){
        binding.maskLayout.setVisibility(mNotificationIsOpen ? View.GONE : View.VISIBLE);
        if (mNotificationIsOpen) {
            viewModel.initData();

            binding.followPushSwitch.setEnabled(true);
            binding.thumbsUpSwitch.setEnabled(true);
            binding.commentTopicSwitch.setEnabled(true);
            binding.systemNotificationSwitch.setEnabled(true);

            // This method runs on every resume, so old observers are removed first. Otherwise each
            // resume would add one more observer to each event.
            viewModel.getFollowEvent().removeObservers(this);
            // Each event carries a "disable" flag, so the switch shows its inverse: true means
            // unchecked.
            viewModel.getFollowEvent().observe(this, disable -> {
                binding.followPushSwitch.setChecked(!disable);
            });
            viewModel.getThumbsUpEvent().removeObservers(this);
            viewModel.getThumbsUpEvent().observe(this, disable -> {
                binding.thumbsUpSwitch.setChecked(!disable);
            });
            viewModel.getCommentTopicEvent().removeObservers(this);
            viewModel.getCommentTopicEvent().observe(this, disable -> {
                binding.commentTopicSwitch.setChecked(!disable);
            });
            viewModel.getSystemNotifyEvent().removeObservers(this);
            viewModel.getSystemNotifyEvent().observe(this, disable -> {
                binding.systemNotificationSwitch.setChecked(!disable);
            });
            viewModel.getWithPracticeEvent().removeObservers(this);
            viewModel.getWithPracticeEvent().observe(this, disable -> {
                binding.withPracticeSwitch.setChecked(!disable);
            });

        } else {
            binding.followPushSwitch.setEnabled(false);
            binding.thumbsUpSwitch.setEnabled(false);
            binding.commentTopicSwitch.setEnabled(false);
            binding.systemNotificationSwitch.setEnabled(false);
            binding.followPushSwitch.setChecked(false);
            binding.thumbsUpSwitch.setChecked(false);
            binding.commentTopicSwitch.setChecked(false);
            binding.systemNotificationSwitch.setChecked(false);
        }
    }

    @Override
    public int initContentView(Bundle var1) {
        return R.layout.activity_push_notification;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "push_notification";
    }

    @Override
    public void initData() {
        super.initData();
        initButtonStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a change made in the system settings is picked up when
        // the user returns.
        mNotificationIsOpen = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled();
        binding.openNotificationEntry.setVisibility(mNotificationIsOpen ? View.GONE : View.VISIBLE);
        initButtonStatus();
    }
}
