/*
 * Backs the "Mine" tab: it exposes observable flags and click commands for data binding, and turns
 * each tap into navigation (an activity start, a router URL, an H5 page, a device-manager call or
 * a dialog signal), usually with an analytics click event under page "tab_mine". The profile the
 * tab shows is pushed in through setPersonalInfo and read by many handlers, which skip navigation
 * while it is null but still track the click. Visibility flags for the membership, consultant,
 * club, level and voice-helper entries are recomputed by the update and init methods from data the
 * caller passes in or from stored preferences. Most navigation targets AppManager's current
 * activity.
 */
package com.sysato.taurus.ui.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberAdviser;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.ui.challenge.UserListActivity;
import com.sysato.taurus.ui.download.DownLoadManageActivity;
import com.sysato.taurus.ui.member.MemberChildAccountManagerActivity;
import com.sysato.taurus.ui.personal.PersonalProfileActivity;
import com.sysato.taurus.ui.personal.SearchUserActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus.ui.planindividuation.AssessmentPhysicalActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.ClubMemberInfo;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UserLevel;
import com.sysato.taurus_common.datasource.entity.UserMember;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.websupport.H5Utils;
import com.tencent.mmkv.MMKV;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.AppConfigHolder;
import unnamed.AppContext;
import unnamed.AppManager;
import unnamed.BindingCommand;
import unnamed.BuriedPointTracker;
import unnamed.CommonDialog;
import unnamed.DateFormatter;
import unnamed.DeviceConnectHelper;
import unnamed.DialogMenuProvider;
import unnamed.EventLiveData;
import unnamed.GlideImageLoader;
import unnamed.UserSettingsStore;
import unnamed.LocalSettings;
import unnamed.MemberNavigation;
import unnamed.MineGradeRedDotStore;
import unnamed.ObjectUtils;
import unnamed.PermissionPreference;
import unnamed.Router;
import unnamed.StringUtils2;
import unnamed.TaurusRepository;
import unnamed.ThrottleTimer;
import unnamed.UnFreezeHelper;
import unnamed.UrlUtils;
import unnamed.UserManager;

/**
 * @Description 我的页面ViewModel
 */
public class MineViewModel extends BaseViewModel {
    /**
     * One-shot event for the view: openAdviserPage posts the fetched poster URL here for members,
     * or an empty string for non-members.
     */
    public EventLiveData<String> adviserPosterUrl = new EventLiveData<>();
    /**
     * Posted true by benefitDialogCommand, and shareDialogSignal by shareDialogCommand; postValue
     * lets them be fired from any thread, and the view's observer decides what to show.
     */
    public EventLiveData<Boolean> benefitDialogSignal = new EventLiveData<>();
    public EventLiveData<Boolean> shareDialogSignal = new EventLiveData<>();
    /**
     * Profile last handed in by setPersonalInfo; it is null until then, and the handlers that read
     * this field check for null before using it.
     */
    private PersonalInfo personalInfo;
    /**
     * 会员身份标识
     */
    public ObservableBoolean membershipVisible = new ObservableBoolean(false);
    /**
     * Text comes verbatim from the memberShow argument of updateMemberInfo.
     */
    public ObservableField<String> memberLabel = new ObservableField<>();
    /**
     * Set only by updateMemberInfo from the consultant rule there.
     */
    public ObservableBoolean consultantVisible = new ObservableBoolean(false);
    public ObservableBoolean bodySurveyVisible = new ObservableBoolean(false);
    /**
     * Written by updateUserLevel from MineGradeRedDotStore and cleared when the level entry is
     * tapped.
     */
    public ObservableBoolean levelEntranceVisible = new ObservableBoolean(false);
    /**
     * Driven by updateClubIcon, together with loading the club icon image.
     */
    public ObservableBoolean clubMemberVisible = new ObservableBoolean(false);
    /**
     * 语音助手是否显示
     */
    public ObservableBoolean voiceHelperVisible = new ObservableBoolean(false);
    /**
     * 体脂秤设备信息
     */
    public final ObservableField<FittingDeviceInfo> fittingDevice = new ObservableField<>();

    /**
     * 点击防抖
     */
    private final ThrottleTimer clickGuard = new ThrottleTimer();

    /**
     * Every click command is built here; the lambdas read personalInfo when they run, not when
     * they are created, so a profile set later is still seen.
     */
    public MineViewModel(Application application) {
        super(application);

        searchUserCommand = new BindingCommand<Void>(()->{
            BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                map.put("element_name", "search_user_button");
                return null;
            });
            startActivity(SearchUserActivity.class);
        });
        //续费会员
        renewMemberCommand = new BindingCommand<>(() -> {
            // Only a loaded member profile is tracked with expiry; expireDate falls back to an
            // empty string when there is no userMember, otherwise it is formatted with the pattern
            // yyyy-MM-dd.
            if (personalInfo != null && !personalInfo.isNotMember()) {
                UserMember member = personalInfo.userMember;
                String expireDate = member == null ? "" : DateFormatter.format(member.expireTime, "yyyy-MM-dd");
                BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                    map.put("element_name", "renew_membership_button");
                    map.put("membership_expire_date", expireDate);
                    map.put("user_type", personalInfo.getUserType());
                    return null;
                });
            }
            // Frozen members go to the unfreeze flow instead of renewal; every other case,
            // including a null profile, logs a second renew_entrance event whose user type is read
            // from UserManager's profile, not this field, and then opens the renewal centre.
            if (personalInfo != null && personalInfo.isFrozenMember()) {
                UnFreezeHelper.unFreezeMember(null);
            } else {
                BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                    map.put("element_name", "renew_entrance");
                    map.put("user_type", UserManager.getInstance().getPersonalInfo().getUserType());
                    return null;
                });
                //新会员续费中心
                MemberNavigation.jumpToBuMember();
            }
        });

        //会员权益领取
        memberBenefitsCommand = new BindingCommand<>(() -> {
            // Nothing opens and nothing is tracked unless an activity is in front; the H5 page
            // also gets "fullscreen" set to "1". The click reuses the renewal element name with
            // expiry and user type, logged only when a profile is loaded.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", AppConfigHolder.Instance.getInstance().getEnv().memberBenefits());
                bundle.putSerializable("fullscreen", "1");
                H5Utils.startWebActivity(bundle);
                if (personalInfo != null) {
                    UserMember member = personalInfo.userMember;
                    String expireDate = member == null ? "" : DateFormatter.format(member.expireTime, "yyyy-MM-dd");
                    BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                        map.put("element_name", "renew_membership_button");
                        map.put("membership_expire_date", expireDate);
                        map.put("user_type", personalInfo.getUserType());
                        return null;
                    });
                }
            }
        });

        //领取会员权益抽屉
        benefitDialogCommand = new BindingCommand<>(() -> {
            // Only signals the view; whichever observer listens on benefitDialogSignal shows the
            // drawer.
            benefitDialogSignal.postValue(true);
        });

        shareDialogCommand = new BindingCommand<>(() -> {
            shareDialogSignal.postValue(true);
        });

        //积分
        pointsCommand = new BindingCommand<>(() -> {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && getPersonalInfo() != null && getPersonalInfo().banner != null
                    && getPersonalInfo().banner.getPointBanner() != null) {
                // The points target comes from the banner in the loaded profile. Nothing opens
                // without a current activity or a loaded banner, but the click is tracked.
                TaurusRouter.Companion.open(activity, getPersonalInfo().banner.getPointBanner().getJumpUrl());
            }
            BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                map.put("element_name", "points_entrance");
                return null;
            });
        });

        //裂变
        fissionCommand = new BindingCommand<>(() -> {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && getPersonalInfo() != null) {
                TaurusRouter.Companion.open(activity, getPersonalInfo().banner.getFissionBanner().getJumpUrl());
            }
            // Tracking runs on every tap, even when no activity or profile allowed navigation.
            BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
                map.put("element_name", "refer_entrance");
                return null;
            });
        });

        //等级
        levelCommand = new BindingCommand<>(() -> {
            BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
                map.put("element_name", "my_level_entry");
                return null;
            });
            Activity activity = AppManager.getAppManager().currentActivity();
            // The level entrance is hidden before the level page opens and stays hidden until
            // updateUserLevel sets it again from MineGradeRedDotStore.
            if (activity != null) {
                //不展示等级入口
                levelEntranceVisible.set(false);
                TaurusRouter.Companion.open(activity, "sysato://page/my_membership_level");
            }
        });


        subscriptionCommand = new BindingCommand<>(() -> {
            // Opens the subscription list through the router with the current activity, then
            // tracks with the V2 call.
            TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), "sysato://flutter/my_subscription_list");
            BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
                map.put("element_name", "my_subscription_button");
                return null;
            });
        });

        // Created last; none of the commands built above use it, so its place in the constructor
        // does not affect them.
        mineTabFlags = new MineTabFlags();
    }

    /**
     * Declared after the constructor but without initialisers, so Java keeps the values the
     * constructor assigned.
     */
    public BindingCommand searchUserCommand;
    public BindingCommand renewMemberCommand;
    public BindingCommand memberBenefitsCommand;
    public BindingCommand benefitDialogCommand;
    public BindingCommand shareDialogCommand;
    public BindingCommand pointsCommand;
    public BindingCommand fissionCommand;
    public BindingCommand levelCommand;
    public BindingCommand subscriptionCommand;

    /**
     * Plain holders written only through their setters; this class never computes them itself.
     */
    private int interactiveMsgCount;
    private int systemNotificationCount;
    public MineTabFlags mineTabFlags;

    /**
     * Groups badge and popup flags so the layout can bind them through one object; within this
     * class only openInvitationPage writes one of them, invitationOpened.
     */
    public static class MineTabFlags {
        public ObservableBoolean redDotVisible = new ObservableBoolean();
        public ObservableBoolean newBadgeVisible = new ObservableBoolean();
        public ObservableBoolean inviteBadgeVisible = new ObservableBoolean();
        public ObservableBoolean invitationOpened = new ObservableBoolean();
        public ObservableBoolean showPopupA = new ObservableBoolean();
        public ObservableBoolean showPopupB = new ObservableBoolean();
        public ObservableBoolean openLink = new ObservableBoolean();
    }


    /**
     * Sends a single-element list setting field bodySurveying to true. The local flag is stored
     * and the assessment opens only in onSuccess, so if the request fails the flag stays unset and
     * openBodySurveying will ask for confirmation again.
     */
    private void requestBodySurvey() {
        List<Map<String, Object>> elementList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("field", "bodySurveying");
        map.put("value", true);
        elementList.add(map);
        CommonRepository.INSTANCE.updateTrainInfo(elementList, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void result) {
                UserSettingsStore.getInstance().setBodySurveying(true);
                startActivity(AssessmentPhysicalActivity.class);
            }
        });
    }

    /**
     * 俱乐部会员入口
     */
    public void clubMemberClick() {
        // Each link from profile to userMember to clubMemberInfo is checked and an empty entry URL
        // is ignored, so the tap does nothing without a club entry URL.
        if (personalInfo != null && personalInfo.userMember != null && personalInfo.userMember.clubMemberInfo != null) {
            String url = personalInfo.userMember.clubMemberInfo.getEntryUrl();
            if (!TextUtils.isEmpty(url)) {
                try {
                    // The whole entry URL is decoded, then split just after the last "url=" (hence
                    // the 4 for its length): a decoded A?url=B gives prefix A?url= and endfix B,
                    // so only B is edited below.
                    url = URLDecoder.decode(url,"UTF-8");
                    int position = url.lastIndexOf("url=")+4;
                    String prefix  = url.substring(0,position);
                    String endfix = url.substring(position);
                    //把scene放在fiture使用url的后面，不是URL的后面
                    endfix = UrlUtils.appendParams(endfix,"scene","tab_mine");
                    // Re-encoding turns the inner URL, now carrying scene=tab_mine, back into a
                    // single parameter value; the prefix is joined in its decoded form.
                    endfix = URLEncoder.encode(endfix,"UTF-8");
                    url = prefix+endfix;
                    TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(),url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 我的粉丝页面
     */
    public void onClickMyFans() {
        // The list page receives "FANS" under KeyExtras and a UserPageInfo snapshot of the
        // profile's id, follow and fan counts and name; the tap is tracked even with no profile.
        if (personalInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyExtras", "FANS");
            UserPageInfo userPageInfo = new UserPageInfo();
            userPageInfo.accountId = String.valueOf(personalInfo.accountId);
            userPageInfo.followCount = personalInfo.followCount;
            userPageInfo.fansCount = personalInfo.fansCount;
            userPageInfo.username = personalInfo.username;
            bundle.putSerializable("KeyExtrasData", userPageInfo);
            startActivity(UserListActivity.class, bundle);
        }
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "follower_list_button");
            return null;
        });
    }

    /**
     * 我的关注页面
     */
    public void onClickMyFollow() {
        // Same data as onClickMyFans; only the KeyExtras value "FOLLOW" and the tracked element
        // name differ.
        if (personalInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KeyExtras", "FOLLOW");
            UserPageInfo userPageInfo = new UserPageInfo();
            userPageInfo.accountId = String.valueOf(personalInfo.accountId);
            userPageInfo.followCount = personalInfo.followCount;
            userPageInfo.fansCount = personalInfo.fansCount;
            userPageInfo.username = personalInfo.username;
            bundle.putSerializable("KeyExtrasData", userPageInfo);
            startActivity(UserListActivity.class, bundle);
        }
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "follow_list_button");
            return null;
        });
    }

    public int getInteractiveMsgCount() {
        return interactiveMsgCount;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public int getSystemNotificationCount() {
        return systemNotificationCount;
    }

    public String getUserName() {
        // Read from LoginManager, independent of whether personalInfo has been set.
        String name = LoginManager.getInstance().getUserName();
        return name;
    }

    /**
     * 初始化语音助手控制页面
     */
    public void initVoiceControllerView() {
        // Visible until the voice helper has been clicked once, as stored by PermissionPreference.
        // ObservableBoolean.set notifies only when the value changes, so notifyChange forces bound
        // views to refresh even when the value was already equal.
        voiceHelperVisible.set(!PermissionPreference.getVoiceHelperClick());
        voiceHelperVisible.notifyChange();
    }

    /**
     * 个人主页
     */
    public void onClickEditPersonalProfile() {
        // The profile page opens only with a loaded profile; the signature click is tracked either
        // way.
        if (personalInfo != null) {
            startActivity(PersonalProfileActivity.class);
        }
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "user_signature");
            return null;
        });
    }

    /**
     * 开放顾问页面
     */
    public void openAdviserPage() {
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_health_consultant");
            return null;
        });
        // Membership is read from UserManager's profile, not personalInfo. Members fetch a poster,
        // and a null result or empty posterUrl shows a toast and posts nothing; non-members get an
        // empty string posted at once, so the view still receives an event.
        if (UserManager.getInstance().getPersonalInfo().isUserMember()) {
            //会员获取健康顾问海报
            TaurusRepository.getInstance().getMemberAdviser(new ApiCallback<MemberAdviser>(this) {
                @Override
                public void onSuccess(MemberAdviser data) {
                    if (data != null && !StringUtils2.isEmpty(data.posterUrl)) {
                        adviserPosterUrl.postValue(data.posterUrl);
                    } else {
                        ToastUtils.showToast(R.string.no_health_consultant);
                    }
                }
            });
        } else {
            adviserPosterUrl.postValue("");
        }
    }

    /**
     * 打开体测页
     */
    public void openBodySurveying() {
        // The locally stored flag decides: once surveying is on, the assessment opens directly.
        // Otherwise a confirm dialog asks first, and only its positive button calls
        // requestBodySurvey; with no activity in front nothing is shown.
        if (UserSettingsStore.getInstance().getBodySurveying()) {
            //已经开启了体测，可以直接进入体测
            startActivity(AssessmentPhysicalActivity.class);
        } else {
            //还没有开启，做开启操作
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNotNull(activity)) {
                new
                        CommonDialog
                        .CommonDialogBuilder(activity)
                        .setTitle(R.string.setting_body_surveying_dialog_title)
                        .setContent(R.string.setting_body_surveying_dialog_content)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                //请求API开启
                                requestBodySurvey();
                            }
                        })
                        .show();

            }
        }
    }

    /**
     * 下载管理页面
     */
    public void openDownloadManagerPage() {
        DeviceListInfo mirror = DeviceConnectHelper.getInstance().getConnectedDevice();
        // A device must be connected and reported by DeviceConnectHelper. Its currentVersion must
        // be at least 1190: 1190 opens the download manager, while 1189 shows the lower-version
        // toast. With no device the tap does nothing beyond tracking.
        if (DeviceConnectHelper.getInstance().isConnected() && mirror != null) {
            if (mirror.currentVersion >= 1190L) {
                startActivity(DownLoadManageActivity.class);
            } else {
                ToastUtils.showToast(R.string.toast_mirror_lower_version);
            }
        }
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "manage_download_button");
            return null;
        });
    }

    /**
     * 打开家庭成员页
     */
    public void openFamilyPage() {
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "manage_sub_account_entry");
            return null;
        });
        // Opens with no profile or device checks, after tracking.
        startActivity(MemberChildAccountManagerActivity.class);
    }

    /**
     * 打开体脂秤页
     */
    public void openFatScalePage() {
        // Needs fittingDevice to have been set by the caller; with no device, or no application
        // context, nothing opens. The fittingKey is appended to the router query, and the
        // fat-guide flag is stored only when the page is opened.
        FittingDeviceInfo info = fittingDevice.get();
        Context context = AppContext.getContext();
        if (context != null && info != null) {
            TaurusRouter.Companion.open(context, "sysato://flutter/my_body_fat_scale?sourcePage=tab_mine&fittingKey=" + info.fittingKey);
            LocalSettings.Companion.setBooleanValue("key_show_fat_guide", true);
        }
    }

    /**
     * 收藏页面
     */
    public void openFavorite() {
        //收藏夹
        TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), "sysato://flutter/course_favorite");
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_favorite_button");
            return null;
        });
    }

    /**
     * 打开帮助反馈页面
     */
    public void openHelpPage() {
        Bundle bundle = new Bundle();
        // These H5 pages pass only a url extra, unlike the benefits page, which also passes
        // fullscreen.
        bundle.putSerializable("url", AppConfigHolder.Instance.getInstance().getEnv().getHelpFeedback());
        H5Utils.startWebActivity(bundle);
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "help_and_feedback_button");
            return null;
        });
    }

    /**
     * 打开邀请页面
     */
    public void openInvitationPage() {
        // Does not navigate itself; it only raises invitationOpened for observers of mineTabFlags,
        // then tracks.
        mineTabFlags.invitationOpened.set(true);
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "invite_friend_button");
            return null;
        });
    }

    /**
     * 我的计划页面
     */
    public void openMinyPlan() {
        // Navigates by route path through Router, unlike the other entries, which use TaurusRouter
        // URLs or activity classes.
        Router.getInstance().build("/taurusMain/PlanMineActivity").navigation();
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_training_plan_button");
            return null;
        });
    }

    /**
     * 打开我的镜子页
     */
    public void openMyMirrorPage() {
        // Device management is started by DeviceConnectHelper with the current activity; the tap
        // is tracked afterwards.
        DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), false);
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_device_button");
            return null;
        });
    }

    /**
     * 打开新的测评
     */
    public void openNewEvaluationPage() {
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_measure_button");
            return null;
        });
        TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), "sysato://page/heath_measure");
    }

    /**
     * 打开订单页面 这个是 H5链接
     */
    public void openOrdersPage() {
        Bundle bundle = new Bundle();
        // The order list is an H5 page whose URL comes from the environment config, so it follows
        // the active environment.
        bundle.putSerializable("url", AppConfigHolder.Instance.getInstance().getEnv().getOrderListH5());
        H5Utils.startWebActivity(bundle);
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_orders_button");
            return null;
        });
    }

    /**
     * 打开设置页面
     */
    public void openSettingPage() {
        startActivity(SettingActivity.class);
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "account_and_service_button");
            return null;
        });
    }

    /**
     * 打开商城页面
     */
    public void openShopPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", AppConfigHolder.Instance.getInstance().getEnv().getShopProducts());
        H5Utils.startWebActivity(bundle);
        BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
            map.put("element_name", "mall_button");
            return null;
        });
    }

    /**
     * 训练设置页面
     * 这个是 H5链接
     */
    public void openTrainSettingPage() {
        // Opens only when preClickHandle allows it, meaning the profile has a username and
        // clickGuard is not invalid; tracking runs regardless.
        if (preClickHandle()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", AppConfigHolder.Instance.getInstance().getEnv().getTrainSetting());
            H5Utils.startWebActivity(bundle);
        }
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "training_setting_button");
            return null;
        });
    }

    /**
     * 我的训练记录页面
     */
    public void openTrainedCourses() {
        //已经训练的列表
        TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), "sysato://flutter/course_attended");
        BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
            map.put("element_name", "my_trained_course_button");
            return null;
        });
    }

    /**
     * 语音助手介绍页面
     */
    public void openVoiceHelperPage() {
        BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
            map.put("element_name", "settings_voice_assistant");
            return null;
        });
        Activity activity = AppManager.getAppManager().currentActivity();
        String helperUrl = AppConfigHolder.Instance.getInstance().getEnv().getVoiceGuideService();
        String url = helperUrl + "?issueKey=4";
        String targetUrl = "sysato://page/common_web" + "?url=" + url;
        H5Utils.startUrl(AppManager.getAppManager().currentActivity(), AppConfigHolder.Instance.getInstance().getEnv().getVoiceGuideIntroduce(),
                activity.getResources().getString(R.string.voice_assistant),
                activity.getResources().getString(R.string.it_cant_comprehend),
                targetUrl);
        // Stores the click and hides the entry, so later calls to initVoiceControllerView keep it
        // hidden.
        PermissionPreference.setVoiceHelperClick(true);
        voiceHelperVisible.set(false);
        voiceHelperVisible.notifyChange();
    }

    /**
     * 本周报告页面
     */
    public void openWeeklyReport(String url) {
        // A stored hint means the weekly-report red dot is pending; the event records redpoint "1"
        // when it exists and "0" otherwise, so it must be read before it is cleared below.
        String redHotHint = MMKV.defaultMMKV().decodeString("mine_tab_redhot_weekly_report_hint");
        BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
            map.put("redpoint", StringUtils2.isEmpty(redHotHint) ? "0" : "1");
            map.put("element_name", "weeklyreport");
            return null;
        });
        // A pending hint is reported through badgeCallback with toasts suppressed and then cleared
        // locally, so the next click tracks redpoint "0". The report page opens in every case.
        if (!StringUtils2.isEmpty(redHotHint)) {
            List<String> causes = new ArrayList<>(1);
            causes.add(redHotHint);
            TaurusRepository.getInstance().badgeCallback(causes, new ApiCallback<Void>() {
                @Override
                public boolean isShowToast() {
                    return false;
                }
            });
            MMKV.defaultMMKV().encode("mine_tab_redhot_weekly_report_hint", "");
        }
        TaurusRouter.Companion.open(AppManager.getAppManager().currentActivity(), url);
    }

    /**
     * 用户未注册或者注册信息未完成，之前需要用户先去完善信息
     *
     * @return true: 可以点击, false: 不做操作
     */
    public boolean preClickHandle() {
        // Uses UserManager's profile, not personalInfo. A missing profile or empty username blocks
        // the click: on SettingActivity the view model finishes, elsewhere a toast asks for user
        // info. This happens only when an activity is in front.
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        if (personalInfo == null || StringUtils2.isEmpty(personalInfo.username)) {
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNotNull(activity)) {
                if (activity.getClass().getName().equalsIgnoreCase(SettingActivity.class.getName())) {
                    finish();
                } else {
                    ToastUtils.showToast(R.string.please_finish_user_info);

                }
                return false;
            }
        }
        // Reached with a complete profile, or when no activity is in front; the result then
        // depends only on clickGuard.
        return !clickGuard.invalid();
    }

    public void setInteractiveMsgCount(int interactiveMsgCount) {
        this.interactiveMsgCount = interactiveMsgCount;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setSystemNotificationCount(int systemNotificationCount) {
        this.systemNotificationCount = systemNotificationCount;
    }


    public void updateClubIcon(UserMember member, ImageView clubMemberIconImageView) {
        // The icon shows only when clubMemberInfo exists and getMemberOf is true; otherwise the
        // entry is hidden and the image is left untouched.
        if (member != null && member.clubMemberInfo != null && member.clubMemberInfo.getMemberOf()) {
            clubMemberVisible.set(true);
            GlideImageLoader.loadDefault(clubMemberIconImageView, member.clubMemberInfo.getIcon(), -1, -1, 0.0F, false, null);
        } else {
            clubMemberVisible.set(false);
        }
    }

    /**
     * 更新会员信息
     *
     * @param memberShow 会员身份在个人中心的展示
     * @param info       接口返回二次处理的个人信息
     */
    public void updateMemberInfo(String memberShow, PersonalInfo info) {
        // info must not be null, as it is read directly. Membership is visible for anyone not
        // flagged as a non-member, and memberShow is stored as the label.
        membershipVisible.set(!info.isNotMember());
        memberLabel.set(memberShow);
        UserMember member = info.userMember;
        // subAccount is true when userMember exists and isMainAccount is true. The consultant
        // shows if hasConsultant is set, or for an expired member for whom both subAccount and
        // boundConsultant hold; for example, an expired member with isMainAccount true and
        // boundConsultant false stays hidden unless hasConsultant is set.
        boolean subAccount = member != null && member.isMainAccount;
        //是否展示健康顾问
        consultantVisible.set(info.hasConsultant || (info.isExpiredMember() && subAccount && info.boundConsultant));
    }

    /**
     * 更新等级入口的显示
     * {@link MineGradeRedDotStore#handleGradeChange(UserLevel)}
     *
     * @param level 用户等级，可为空
     */
    public void updateUserLevel(UserLevel level) {
        // A null level only re-reads the stored visibility. Otherwise the store processes the new
        // level first and is read afterwards, so the entrance reflects that change.
        if (level == null) {
            levelEntranceVisible.set(MineGradeRedDotStore.getEntranceIsShow());
            return;
        }
        MineGradeRedDotStore.handleGradeChange(level);
        levelEntranceVisible.set(MineGradeRedDotStore.getEntranceIsShow());
    }
}
