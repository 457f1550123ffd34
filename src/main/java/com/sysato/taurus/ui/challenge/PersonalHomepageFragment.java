/*
 * Shows one user's profile page and lets the viewer follow or unfollow that user. initData reads
 * the account id set by newInstance and records whether the page belongs to the logged-in user. It
 * then loads the page info, stores it in the view model, binds it, and updateData fills in the
 * views. Follow clicks arrive as a boolean flag in the view model: followSubmit logs the click,
 * asks for confirmation when unfollowing, and followRequest sends the change, broadcasts the new
 * status and adjusts the follower count. Every later step reads viewModel.userPageInfo, so each
 * returns early until the first load succeeds.
 */
package com.sysato.taurus.ui.challenge;

import unnamed.PhotoPicker;

import unnamed.Analytics;

import com.sysato.taurus_common.router.TaurusRouter;

import unnamed.NumberFormatUtils;

import unnamed.DateFormatter;

import unnamed.LogoutHelper;

import unnamed.RoleUtils;

import unnamed.TaurusRepository;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.widget.dialog.CommonBottomSelectDialog;
import unnamed.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import unnamed.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import unnamed.ApiCallback;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.NumberUtils;
import unnamed.AppContext;
import com.jeremyliao.liveeventbus.LiveEventBus;

import unnamed.FragmentPersonalHomepageBinding;

public class PersonalHomepageFragment extends BaseFragment<FragmentPersonalHomepageBinding, CoachHomepageViewModel> {

    /**
     * Argument key written by newInstance and read back in initData; the two must match.
     */
    private static final String ACCOUNT_ID = "account_id";
    private static final String USER_TYPE = "userType";

    /**
     * True when the shown account is the logged-in one. updateData reads it to show training
     * records whatever the privacy setting, and the membership click handler reads it to decide
     * whether to open anything.
     */
    private boolean mIsMine = false;

    public static PersonalHomepageFragment newInstance(String accountId) {
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT_ID, accountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // With no arguments the fragment stays open and blank, while an empty account id closes
        // the page.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        String accountId = arguments.getString(ACCOUNT_ID);
        if (TextUtils.isEmpty(accountId)) {
            viewModel.finish();
            return;
        }
        // Set before the host check and the request, so the binding already knows the page owner
        // when data arrives.
        mIsMine = LoginManager.getInstance().getAccountId().equals(accountId);
        binding.setIsMine(mIsMine);

        if (!(getActivity() instanceof BaseActivity)) {
            viewModel.finish();
            return;
        }
        // Passing true makes the request show its loading dialog and lets a failed first load
        // close the page.
        getUserData(accountId, true);
    }

    private void getUserData(String accountId, boolean isShowDialog) {

        // The callback is built with the view model, and a null success response is treated like a
        // failure: a toast is shown and the page closes.
        TaurusRepository.getInstance().getUserPageInfo(accountId, new ApiCallback<UserPageInfo>(viewModel) {
            @Override
            public void onSuccess(UserPageInfo response) {
                if (response == null) {
                    ToastUtils.showToast(R.string.toast_get_personal_info_failed);
                    viewModel.finish();
                    return;
                }
                // Stored before updateData runs because updateData and all follow handlers read
                // the profile from the view model, not from this response.
                viewModel.userPageInfo = response;
                binding.setMProfile(response);

                updateData();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Errors that need a logout return before anything else, so the page is not closed
                // here. Other errors close the page only when the dialog was shown, which is only
                // on the first load.
                if (LogoutHelper.Companion.needUserLogout(errorCode)) {
                    return;
                }
                if (!isShowDialog) {
                    return;
                }
                viewModel.finish();
            }

            @Override
            public boolean isShowDialog() {
                return isShowDialog;
            }
        });
    }

    /**
     * A deleted account hides the name, follow button, follow count, role tag and records, shows a
     * deleted tip, and disables the message and more buttons. Other accounts get a gender icon,
     * name, follow button and role tag. The training block below is set in both cases.
     */
    private void updateData() {
        UserPageInfo profile = viewModel.userPageInfo;
        if (profile == null) {
            return;
        }
        boolean isDeleted = profile.deleted;
        viewModel.isDeleted.set(isDeleted);
        if (isDeleted) {
            binding.tvUsername.setVisibility(View.GONE);
            binding.btnFollow.setVisibility(View.GONE);
            binding.tvFollowCount.setVisibility(View.GONE);
            binding.ivRoleTag.setVisibility(View.GONE);
            binding.layoutRecords.setVisibility(View.GONE);
            binding.tvDeletedTip.setVisibility(View.VISIBLE);
            binding.btnMessage.setEnabled(false);
            binding.btnMore.setEnabled(false);
        } else {
            // The gender icon is hidden both when gender is empty and when it is neither female
            // nor male.
            if (!TextUtils.isEmpty(profile.gender)) {
                if (profile.isFemale()) {
                    binding.ivGender.setImageResource(R.mipmap.ic_sex_woman);
                    binding.ivGender.setVisibility(View.VISIBLE);
                } else if (profile.isMale()) {
                    binding.ivGender.setImageResource(R.mipmap.ic_sex_man);
                    binding.ivGender.setVisibility(View.VISIBLE);
                } else {
                    binding.ivGender.setVisibility(View.GONE);
                }
            } else {
                binding.ivGender.setVisibility(View.GONE);
            }
            String username = profile.username;
            if (!TextUtils.isEmpty(username)) {
                // Long names get a smaller font. An 11-character name is drawn at 14, while a
                // 10-character one stays at 20.
                if (username.length() > 10) {
                    binding.tvUsername.setTextSize(14f);
                } else {
                    binding.tvUsername.setTextSize(20f);
                }
                binding.tvUsername.setText(username);
            }

            updateFollowStatus();

            if (RoleUtils.Companion.isOfficialRole(profile.roles)) {
                binding.ivRoleTag.setImageResource(R.mipmap.icon_official_tag);
            } else {
                // Users without an official role get their grade tag image. A null userLevel
                // passes an empty string to the loader.
                String gradeTag = profile.userLevel == null ? "" : profile.userLevel.getSmallGradeTag();
                ImageLoader.loadDefault(binding.ivRoleTag, gradeTag);
            }
        }

        // Training time is shown when the owner lets others see it or when viewing one's own page.
        // Otherwise the private placeholder replaces it.
        if (profile.othersViewMyTrainingRecords || mIsMine) {
            binding.layoutTraining.setVisibility(View.VISIBLE);
            binding.layoutPrivate.setVisibility(View.GONE);
            // 3600000 ms is one hour. For 5400000 ms, hour comes from millis2Hour and is shown
            // with thousands grouping. Only the remainder after the whole hours (1800000 ms when
            // hour is 1) is converted to the minute figure.
            if (profile.totalTrainingDuration >= 3600000L) {
                binding.tvHours.setVisibility(View.VISIBLE);
                binding.tvHoursUnit.setVisibility(View.VISIBLE);
                long hour = DateFormatter.millis2Hour(profile.totalTrainingDuration);
                binding.tvHours.setText(NumberFormatUtils.getThousandsFormat(hour));
                long minute = DateFormatter.millis2Minute(profile.totalTrainingDuration - hour * 3600000L);
                binding.tvMinutes.setText(String.valueOf(minute));
            } else {
                long minute = DateFormatter.millis2Minute(profile.totalTrainingDuration);
                // Less than a minute shows "0" in the hours field with its unit and hides the
                // minute views, so a new user sees zero hours instead of zero minutes.
                if (minute <= 0) {
                    binding.tvHours.setVisibility(View.VISIBLE);
                    binding.tvHoursUnit.setVisibility(View.VISIBLE);
                    binding.tvHours.setText("0");
                    binding.tvMinutes.setVisibility(View.GONE);
                    binding.tvMinutesUnit.setVisibility(View.GONE);
                } else {
                    binding.tvHours.setVisibility(View.GONE);
                    binding.tvHoursUnit.setVisibility(View.GONE);
                    binding.tvMinutes.setText(String.valueOf(minute));
                }
            }
        } else {
            binding.layoutTraining.setVisibility(View.GONE);
            binding.layoutPrivate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text, background and text colour all follow the current follow status. When following, the
     * button uses the secondary background with color_374D9D text; otherwise it uses the main
     * background with white text.
     */
    private void updateFollowStatus() {
        if (viewModel.userPageInfo == null) {
            return;
        }
        binding.btnFollow.setText(viewModel.userPageInfo.getFollowStatusString());
        binding.btnFollow.setBackgroundResource(viewModel.userPageInfo.isFoucs() ? R.drawable.common_btn_second_r8_un_touch : R.drawable.common_btn_main_r8_un_touch);
        binding.btnFollow.setTextColor(viewModel.userPageInfo.isFoucs() ? AppContext.getContext().getResources().getColor(R.color.color_374D9D) : AppContext.getContext().getResources().getColor(R.color.color_FFFFFF));
    }

    /**
     * Registers the follow-click flag callback and the membership-click observer; both read the
     * profile loaded by initData.
     */
    @Override
    public void initViewObservable() {
        //关注点击
        viewModel.actions.followClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewModel.userPageInfo == null) {
                    return;
                }
                // The flag is reset after submitting so the next click changes it again and fires
                // this callback. The reset itself fires the callback too, but get() is then false,
                // so nothing is sent.
                if (viewModel.actions.followClick.get()) {
                    followSubmit();
                    viewModel.actions.followClick.set(false);
                }
            }
        });

        viewModel.actions.membershipClick.observe(this, aVoid -> {
            // Opens the membership-level route only on one's own page for a non-official role. It
            // uses the top activity from AppManager and does nothing if that activity is null.
            if (mIsMine && !viewModel.isOfficialRole()) {
                Activity currentActivity = AppManager.getAppManager().currentActivity();
                if (ActivityUtils.isNull(currentActivity)) {
                    return;
                }
                TaurusRouter.Companion.open(currentActivity, "exampleapp://page/my_membership_level");
            }
        });
    }

    private void followSubmit() {
        if (viewModel.userPageInfo == null) {
            return;
        }

        // Logged before any change, so the recorded status is the one the user clicked on.
        Analytics.buriedPoint("user_profile", "click", map -> {
            map.put("element_name", "relationship_button");
            map.put("relationship_status", viewModel.userPageInfo.getFollowStatusStringEn());
            map.put("counterpart_account_id", viewModel.userPageInfo.accountId);
            return null;
        });

        // Unfollowing needs confirmation in a one-choice bottom dialog. Picking the choice sends
        // the request and logs an unfollow click, while cancel and dismiss do nothing. Following
        // is sent at once.
        if (viewModel.userPageInfo.isFoucs()) {
            //已关注，出现二次确认弹窗
            if (ActivityUtils.isNull(getActivity())) {
                return;
            }

            CommonBottomSelectDialog dialog = new CommonBottomSelectDialog();
            dialog.setSelectLine(1)
                    .setSelectOneTitleRes(R.string.cancel_attention)
                    .setCancelTipsRes(R.string.back)
                    .setClickCallBack(new CommonBottomSelectDialog.ClickCallBack() {
                        @Override
                        public void choice(int position) {
                            followRequest();

                            Analytics.buriedPoint("user_profile", "click", map -> {
                                map.put("element_name", "unfollow_button");
                                map.put("counterpart_account_id", viewModel.userPageInfo.accountId);
                                return null;
                            });
                        }

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void dismiss() {

                        }
                    });
            // Shown through the child fragment manager and tagged with this class's simple name.
            dialog.show(getChildFragmentManager(), getClass().getSimpleName());
        } else {
            followRequest();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_personal_homepage;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared picker callback once this view is gone.
        PhotoPicker.getInstance().resetCallback();
    }

    /**
     * Sends the action from getFollowEvent together with the account id. userPageInfo must be
     * non-null; the shown callers check this before calling.
     */
    public void followRequest() {
        String refreshStr = viewModel.userPageInfo.getFollowEvent();
        String accountId = viewModel.userPageInfo.accountId;

        TaurusRepository.getInstance().followSubmit(refreshStr, accountId, new ApiCallback<String>(viewModel) {
            @Override
            public void onSuccess(String response) {
                // Calls the base success handling first, then applies the server's answer.
                super.onSuccess(response);

                //发送刷新成功
                LiveEventBus.get("refresh_follow_status").post(response);

                // The status returned by the server replaces the local one, so the button reflects
                // the server. The same value is posted on "refresh_follow_status" for other
                // listeners.
                viewModel.userPageInfo.followStatus = response;
                // 更新数据
                updateFollowStatus();
                // FOLLOWED and MUTUAL_FOLLOW add one follower. NON_FOLLOW and FANS remove one but
                // never below zero, and any other value leaves the count unchanged.
                if ("FOLLOWED".equals(response) || "MUTUAL_FOLLOW".equals(response)) {
                    viewModel.userPageInfo.fansCount = viewModel.userPageInfo.fansCount + 1;
                } else if ("NON_FOLLOW".equals(response) || "FANS".equals(response)) {
                    if (viewModel.userPageInfo.fansCount > 0) {
                        viewModel.userPageInfo.fansCount = viewModel.userPageInfo.fansCount - 1;
                    }
                }
            }
        });
    }
}
