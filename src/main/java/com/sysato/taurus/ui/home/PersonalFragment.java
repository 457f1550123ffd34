package com.sysato.taurus.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.main.widget.FatBodyGuidDialog;
import com.sysato.taurus.ui.personal.UserProfileInfoActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus_common.widget.ObservableScrollView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.SeedTipPopupWindow;
import com.sysato.taurus.widget.popupWindow.CommonPopupWindow;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ResourcesUtil;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.BpkBenefit;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.EntryContents;
import com.sysato.taurus_common.datasource.entity.EntryGroups;
import com.sysato.taurus_common.datasource.entity.MessageCountEntity;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UnclaimedData;
import com.sysato.taurus_common.datasource.entity.UserLevel;
import com.sysato.taurus_common.datasource.entity.UserMember;
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig;
import com.sysato.taurus_common.datasource.entity.WeightPage;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.widget.badge.TaurusBadgeView;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.PopupBuilder;
import unnamed.BuriedPointTracker;
import unnamed.ApiCallback;
import unnamed.BaseConnectObserver;
import unnamed.CollectionUtils;
import unnamed.ConnectStatusHolder;
import unnamed.SocketConnectStatusListener;
import unnamed.DensityUtils;
import unnamed.DateFormatter;
import unnamed.DeviceConnectHelper;
import unnamed.BodyFatScaleEvent;
import unnamed.SysatoLog;
import unnamed.FunctionGroupAdapter;
import unnamed.GlideImageLoader;
import unnamed.UserSettingsStore;
import unnamed.LocalSettings;
import unnamed.ObjectUtils;
import unnamed.PersonalFragmentBinding;
import unnamed.PosterDialog;
import unnamed.RoleUtils;
import unnamed.RouterFacade;
import unnamed.StringUtils2;
import unnamed.TaurusRepository;
import unnamed.UserConfigProvider;
import unnamed.UserManager;

@Route(path = "/taurus/PersonalFragment")
public class PersonalFragment extends BaseLazyFragment<PersonalFragmentBinding,
    MineViewModel> implements ObservableScrollView.OnObservableScrollViewListener {
  /**
   * Holds the fragment through a WeakReference so that ConnectStatusHolder, which outlives the
   * view, does not keep the fragment alive. It is registered in initData and removed in
   * onDestroyView.
   */
  private static class ConnectStatusObserver extends BaseConnectObserver
      implements SocketConnectStatusListener {
    private final WeakReference<PersonalFragment> fragmentRef;

    public ConnectStatusObserver(PersonalFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onChange(ConnectStatus connectStatus) {
      if (ObjectUtils.isNull(fragmentRef.get().getActivity())) {
        return;
      }
      SysatoLog.i("PersonalFragment ConnectStatus = " + connectStatus);
      fragmentRef.get().refreshUIState();
    }
  }

  private ConnectStatusObserver mConnectObserver = null;

  private FunctionGroupAdapter mSettingItemAdapter;
  private TaurusBadgeView mBadgeView = null;

  private PosterDialog mAdviserDialog;

  private PosterDialog mOverdueDialog;
  private int mHeight;

  private UnclaimedData mUnclaimedData;

  private void displayBpkMemberPopup() {
    final Context context = binding.bpkTipIcon.getContext();
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_bpk_member, null);
    PopupWindow pw = new PopupWindow(context);
    pw.setContentView(contentView);
    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    pw.setOutsideTouchable(true);
    pw.setFocusable(true);
    pw.setTouchable(true);
    pw.setElevation(4f);
    pw.showAsDropDown(binding.bpkTipIcon, -DensityUtils.dp2px(context, 228), 0);
  }

  private void displayMemberPopup() {
    final Context context = binding.memberTipIcon.getContext();
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_member, null);
    PopupWindow pw = new PopupWindow(context);
    pw.setContentView(contentView);
    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    pw.setOutsideTouchable(true);
    pw.setFocusable(true);
    pw.setTouchable(true);
    pw.setElevation(4f);
    TextView tv = contentView.findViewById(R.id.tv_top_tips);
    if (tv != null) {
      tv.setText(R.string.effectivity_extended);
    }
    pw.showAsDropDown(binding.memberTipIcon, -DensityUtils.dp2px(context, 211), 0);
  }

  /**
   * Returns a new list without groups whose contents are null or empty; the input list is left
   * unchanged. An empty input gives an empty list.
   */
  private List<EntryGroups> filterEmptyGroups(List<EntryGroups> entryGroups) {
    List<EntryGroups> groups = new ArrayList<>();
    for (EntryGroups entryGroup : entryGroups) {
      List<EntryContents> contents = entryGroup.getEntryContents();
      if (contents != null && contents.size() > 0) {
        groups.add(entryGroup);
      }
    }
    return groups;
  }

  /*
   * 获取未领用的体脂称
   */
  private void getUnclaimedWeight() {
    UserSwitchConfig userConfig = UserConfigProvider.UserSwitchConfigStore.getUserConfig();
    if (userConfig == null || !userConfig.getUserWeightSwitch()) {
      return;
    }

    CommonRepository.INSTANCE
        .getUnclaimedWeight(new ApiCallback<UnclaimedData>() {
          @Override
          public void onSuccess(UnclaimedData data) {
            super.onSuccess(data);
            if (data != null && data.getId() != null) {
              mUnclaimedData = data;
            } else {
              mUnclaimedData = null;
            }
            refreshSettingItem();
          }

          @Override
          public boolean isShowToast() {
            return false;
          }
        });
  }

  private void goToMinePage() {
    LoginResult accountInfo = LoginManager.getInstance().getAccountInfo();
    if (accountInfo != null) {
      RoleUtils.gotoPersonalHomePage(this.getActivity(), accountInfo.userInfo.roles,
          accountInfo.userInfo.accountId, true);
    }
  }

  private void goToUserProfilePage() {
    startActivity(UserProfileInfoActivity.class);
    BuriedPointTracker.buriedPoint("tab_mine", "click", map -> {
      map.put("element_name", "edit_user_profile_button");
      return null;
    });
  }

  private void initSettingItem(List<EntryGroups> entryGroups) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    if (mSettingItemAdapter == null) {
      mSettingItemAdapter = new FunctionGroupAdapter(entryGroups, viewModel);
      binding.recyclerView.setHasFixedSize(true);
      binding.recyclerView.setNestedScrollingEnabled(false);
      binding.recyclerView.setLayoutManager(layoutManager);
      binding.recyclerView.setAdapter(mSettingItemAdapter);
    } else {
      mSettingItemAdapter.setNewInstance(entryGroups);
    }

    refreshSettingItem();
  }

  /**
   * 把保存的周报来源code上报一次，然后清空；这个接口会进入tip消息type, 走tip消息流程
   */
  private void notifyWeeklyReport() {
    String firstWeeklyreportMsgCode = MMKV.defaultMMKV()
        .getString("mine_tab_weekly_report_code", null);
    if (!StringUtils2.isEmpty(firstWeeklyreportMsgCode)) {
      MMKV.defaultMMKV().encode("mine_tab_weekly_report_code", "");
      ArrayList<String> source = new ArrayList<>(1);
      source.add(firstWeeklyreportMsgCode);
      TaurusRepository.getInstance().badgeCallback(source, new ApiCallback() {
        @Override
        public boolean isShowToast() {
          return false;
        }
      });
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  private void refreshSettingItem() {
    DeviceListInfo deviceInfo = DeviceConnectHelper.getInstance().getConnectedDevice();
    boolean isConnect = DeviceConnectHelper.getInstance().isConnected();
    // Returns when the adapter does not exist yet or holds no groups. initSettingItem calls this
    // again after filling the adapter, so updates that arrive early are applied then.
    if (mSettingItemAdapter == null || CollectionUtils.isEmpty(mSettingItemAdapter.getData())) {
      return;
    }
    // Set only when some entry was actually changed, so that the full notifyDataSetChanged redraw
    // is skipped when nothing matched.
    boolean canUpdate = false;
    List<EntryGroups> data = mSettingItemAdapter.getData();
    for (EntryGroups title : data) {
      // getEntryContents() is read without a null check here. filterEmptyGroups keeps only groups
      // with non-empty contents before they reach the adapter.
      for (int i = 0; i < title.getEntryContents().size(); i++) {
        EntryContents entryContents = title.getEntryContents().get(i);
        String entryCode = entryContents.getEntryCode();
        if (entryCode.equals("MEMBER_GROUP")) {
          if (viewModel.membershipVisible.get()) {
            String memberTitle = viewModel.memberLabel.get();
            if (memberTitle != null && !memberTitle.isEmpty()) {
              entryContents.setTitle(memberTitle);
            }
          } else {
            entryContents.setVisible(false);
          }
          canUpdate = true;
        }
        if (entryCode.equals("CONSULTANT")) {
          if (!viewModel.consultantVisible.get()) {
            entryContents.setVisible(false);
            canUpdate = true;
          }
        }
        // The scale entry is visible only while a fitting device is set. The "to claim" hint
        // depends on mUnclaimedData, which getUnclaimedWeight fills asynchronously.
        if (entryCode.equals("SYSATO_SCALE")) {
          SysatoLog.e("before体脂称数据源  --- > " + entryContents.toString());
          if (viewModel.fittingDevice != null && viewModel.fittingDevice.get()
              != null) {
            entryContents.setVisible(true);
            if (mUnclaimedData != null) {
              entryContents.setEnhancedMsg(ResourcesUtil.getString(R.string.to_claim));
            } else {
              entryContents.setEnhancedMsg("");
            }
          } else {
            entryContents.setVisible(false);
          }
          canUpdate = true;
        }

        // DOWNLOADS is shown only while a device is connected. The arrow and the tip are mutually
        // exclusive, keyed on the same flag.
        if (entryCode.equals("DOWNLOADS")) {
          entryContents.setShowArrow(isConnect);
          entryContents.setShowTvTips(!isConnect);
          entryContents.setEnhancedMsg(ResourcesUtil.getString(R.string.go_connect));
          entryContents.setVisible(isConnect);
          canUpdate = true;
        }
        // Free sport mode takes priority over the connection state for the label. The connected
        // branch leaves the label empty when no device info is available, and the point icon is
        // used only when neither free sport nor a connection applies.
        if (entryCode.equals("MY_DEVICE")) {
          boolean isFreeSportOpen = UserSettingsStore.getInstance().getEnableFreeSportModel();
          String deviceName = "";
          if (isFreeSportOpen) {
            deviceName = ResourcesUtil.getString(R.string.free_sport_mode);
          } else if (isConnect) {
            if (deviceInfo != null) {
              deviceName = deviceInfo.deviceName;
            }
          } else {
            deviceName = ResourcesUtil.getString(R.string.go_connect_string);
          }
          entryContents.setEnhancedMsg(deviceName);
          entryContents.setDrawable(!isConnect && !isFreeSportOpen ? R.drawable.ic_point_img
              : R.drawable.ic_device_add);
          canUpdate = true;
        }

        if (entryCode.equals("VOICE_CONTROL")) {
          if (viewModel.voiceHelperVisible.get()) {
            entryContents.setShowRedDot(true);
            canUpdate = true;
          }
        }

        if (entryCode.equals("WORKOUT_WEEKLY")) {
          String reportHint = MMKV.defaultMMKV()
              .getString("mine_tab_redhot_weekly_report_hint", null);
          if (!StringUtils2.isEmpty(reportHint)) {
            entryContents.setShowTvTips(true);
            entryContents.setEnhancedMsg(ResourcesUtil.getString(R.string.mine_weekly_guide_tip));
            entryContents.setColor("#636EE1");
            entryContents.setShowRedDot(true);
            canUpdate = true;
          }
        }
      }
    }
    if (canUpdate) {
      mSettingItemAdapter.notifyDataSetChanged();
    }
  }

  private void refreshUIState() {
    viewModel.initVoiceControllerView();
  }

  /*
   * request net data
   */
  private void refreshUserData() {
    CommonRepository.INSTANCE
        .getMyUserPageInfo(
            new ApiCallback<PersonalInfo>(viewModel) {
              @Override
              public boolean isShowDialog() {
                return false;
              }

              // The response is applied only while the fragment is attached. The unclaimed-scale
              // request and the bubble follow only after the view has been updated.
              @Override
              public void onSuccess(PersonalInfo personalInfo) {
                FragmentActivity activity = getActivity();
                if (personalInfo != null && ObjectUtils.isNotNull(activity)) {
                  UserManager.getInstance().setPersonalInfo(personalInfo);
                  updatePersonView(UserManager.getInstance().getPersonalInfo());
                  getUnclaimedWeight();
                  showBubbleView();
                }
                SysatoLog.e("sysato-res", JSON.toJSONString(personalInfo));
                SysatoLog.e("sysato-res",
                    JSON.toJSONString(personalInfo != null ? personalInfo.bpkBenefit : null));
              }
            });
    String userName = viewModel.getUserName();
    if (!TextUtils.isEmpty(userName)) {
      // Names longer than 10 characters get the smaller 14f text size; shorter names get 20f. An
      // empty name leaves the current text unchanged.
      if (userName.length() > 10) {
        binding.userNameText.setTextSize(14f);
      } else {
        binding.userNameText.setTextSize(20f);
      }
      binding.userNameText.setText(userName);
    }
  }

  private void requestUnReadMsg() {
    CommonRepository.INSTANCE
        .getUnReadMsg(new ApiCallback<List<MessageCountEntity>>() {
          @Override
          public void onSuccess(List<MessageCountEntity> data) {
            if (ObjectUtils.isNull(getActivity())) {
              return;
            }
            // An empty or null list clears the tab red dot and leaves the badge and the per-type
            // counts unchanged.
            if (CollectionUtils.isEmpty(data)) {
              RouterFacade.get("mine_tab_grade_red_dot").post(false);
              return;
            }
            int redDotCount = 0;
            // Any message type other than INTERACTIVE_MESSAGE counts as a system notification. If
            // several such entries arrive, the last one wins. The badge shows the sum of all
            // counts.
            for (MessageCountEntity datum : data) {
              if ("INTERACTIVE_MESSAGE".equalsIgnoreCase(datum.getMessageType())) {
                viewModel.setInteractiveMsgCount(datum.getCount());
              } else {
                viewModel.setSystemNotificationCount(datum.getCount());
              }
              redDotCount += datum.getCount();
            }
            if (redDotCount > 0) {
              RouterFacade.get("mine_tab_grade_red_dot").post(true);
              // The badge view is created lazily, on the first positive count only. A zero count
              // resets an existing badge instead of creating one.
              if (mBadgeView == null) {
                mBadgeView = new TaurusBadgeView(getActivity());
              }

              mBadgeView.bindTarget(binding.messageContainer).setBadgeNumber(redDotCount);
            } else {
              if (mBadgeView != null) {
                mBadgeView.bindTarget(binding.messageContainer).setBadgeNumber(0);
              }

              RouterFacade.get("mine_tab_grade_red_dot").post(false);
            }
          }
        });
  }

  /**
   * Passes both counts to the message center, and records whether the badge was showing at the
   * moment of the click.
   */
  private void routeMessageCenter() {
    Bundle bundle = new Bundle();
    bundle.putInt("KeyExtras", viewModel.getInteractiveMsgCount());
    bundle.putInt("KeyExtrasMsg", viewModel.getSystemNotificationCount());

    startActivity(MessageCenterActivity.class, bundle);
    BuriedPointTracker.buriedPointV2("tab_mine", "click", map -> {
      map.put("element_name", "message_center_button");
      map.put("red_dot_status", mBadgeView != null && mBadgeView.getBadgeNumber() > 0 ? "on"
          : "off");
      return null;
    });
  }

  private void showBubbleView() {
    if (ObjectUtils.isNotNull(getActivity())) {
      new PopupBuilder(getActivity())
          .setPopupType(2)
          .setTitle(R.string.tip_create_my_plan)
          .setOffsetY(DensityUtils.dp2px(getActivity(), 4))
          .setPopupKey("POPUP_CREATE_PLAN_KEY")
          .show(binding.functionEntryView);
    }
  }

  /**
   * Skips the request when the weight switch is off or the guide was already shown.
   */
  private void showFatGuideDialog() {
    UserSwitchConfig userConfig = UserConfigProvider.UserSwitchConfigStore.getUserConfig();
    if (userConfig == null || (!userConfig.getUserWeightSwitch())) {
      return;
    }
    if (LocalSettings.Companion.getBooleanValue("key_show_fat_guide")) {
      return;
    }
    CommonRepository.INSTANCE.getWeightPage(new ApiCallback<WeightPage>() {
      @Override
      public void onSuccess(WeightPage weightPage) {
        // Conditions are checked again after the async response, because the tab may have been
        // hidden, the device cleared, or the guide shown in the meantime.
        if (isHidden()) {
          return;
        }
        if (viewModel.fittingDevice.get() == null) {
          return;
        }
        if (LocalSettings.Companion.getBooleanValue("key_show_fat_guide")) {
          return;
        }
        Context context = getContext();
        if (weightPage != null && weightPage.getTotal() > 0 && context != null) {
          FatBodyGuidDialog guideDialog = new FatBodyGuidDialog(pageName(), context);
          // Showing the dialog is wrapped in try/catch so that a failure to show it after the
          // response cannot crash the tab.
          try {
            guideDialog.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Every member container is hidden first. Exactly one of the mini, not-member or member
   * containers is then shown, so a status change never leaves two visible.
   */
  private void updatePersonView(PersonalInfo personalInfo) {
    binding.setPersonal(personalInfo);
    viewModel.setPersonalInfo(personalInfo);
    boolean isSeedUser = personalInfo.isSeedUser;
    binding.seedUserIcon.setVisibility(isSeedUser ? View.VISIBLE : View.GONE);
    binding.seedUserIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new SeedTipPopupWindow()
            .show(getContext(), binding.seedUserIcon);
      }
    });
    boolean isNotMember = personalInfo.isNotMember();
    boolean isChairMember = false;
    boolean shouldShowBenefit = true;

    UserMember member = personalInfo.userMember;
    if (member != null && member.isMainAccount) {
      isChairMember = true;
    }
    // hide all containers
    binding.notMemberContainer.setVisibility(View.GONE);
    binding.memberContainer.setVisibility(View.GONE);
    binding.miniMemberContainer.setVisibility(View.GONE);
    binding.soonExpireText.setVisibility(View.GONE);
    binding.memberTipIcon.setVisibility(View.GONE);
    binding.memberExpireText.setText("");
    binding.bpkBenefitLayout.setVisibility(View.GONE);
    binding.bpkBenefitDetailLayout.setVisibility(View.GONE);

    // Mini membership is checked before the not-member case, so a user with mini status never sees
    // the not-member container.
    if ((personalInfo.isMemberMini() && personalInfo.userMember2
        .getHasPurchasedMiniMember() != null && personalInfo.userMember2
        .getHasPurchasedMiniMember())
        || personalInfo.isMemberMini2()
        || (personalInfo.hasMini2())) {
      binding.miniMemberContainer.setVisibility(View.VISIBLE);
    } else if (isNotMember) {
      binding.notMemberContainer.setVisibility(View.VISIBLE);
    } else {
      binding.memberContainer.setVisibility(View.VISIBLE);

      Context context = binding.memberContainer.getContext();

      // Expired and frozen members share the dimmed style. A frozen member shows the frozen end
      // time, while an expired member shows the expired day count.
      if (personalInfo.isExpiredMember() || personalInfo.isFrozenMember()) {
        binding.memberContainer.setBackgroundResource(R.drawable.bg_expired_member);
        binding.memberLogo.setBackgroundResource(R.mipmap.bg_expried_member_line);
        binding.memberTitleText.setTextColor(ContextCompat.getColor(context, 2131099898));
        binding.memberExpireText.setTextColor(ContextCompat.getColor(context, 2131099898));
        binding.memberActionText.setTextColor(ContextCompat.getColor(context, 2131099898));
        binding.memberActionText.setBackgroundResource(R.drawable.bg_rectangle_30606873);
        if (member != null) {
          if (personalInfo.isFrozenMember()) {
            String message = getString(R.string.d_frozen, member.getFrozenEndTime());
            binding.memberExpireText.setText(message);
          } else {
            String message = getString(2132018419, member.expiredDays);
            binding.memberExpireText.setText(message);
          }
        }
        shouldShowBenefit = false;
      } else { // normal member
        binding.memberContainer.setBackgroundResource(R.drawable.bg_member);
        binding.memberLogo.setBackgroundResource(R.mipmap.bg_member_line);
        binding.memberTitleText.setTextColor(ContextCompat.getColor(context, 2131099737));
        binding.memberExpireText.setTextColor(ContextCompat.getColor(context, 2131099737));
        binding.memberActionText.setTextColor(ContextCompat.getColor(context, 2131099737));
        binding.memberActionText.setBackgroundResource(R.drawable.bg_rectangle_66af9365);
        if (member != null) {
          DateFormatter.millis2Day(member.expireTime - System.currentTimeMillis());
          // Soon-to-expire non-cycle members see the bare date plus the warning label. All other
          // members see the date inside a formatted message.
          if (member.isSoonExpire && !personalInfo.isCycleMember()) {
            String date = DateFormatter.format(member.expireTime, "yyyy年MM月dd日");
            binding.memberExpireText.setText(date);
            binding.soonExpireText.setVisibility(View.VISIBLE);
          } else {
            String time = DateFormatter.format(member.expireTime, "yyyy年MM月dd日");
            String message = getString(2132018418, time);
            binding.memberExpireText.setText(message);
          }
        } else {
          shouldShowBenefit = false;
        }
      }
      // The renew entrance is tracked as displayed only when it is actually shown, which never
      // happens for frozen members.
      if (isChairMember) {
        binding.memberActionText.setText(2132018912);
        if (personalInfo.isFrozenMember()) {

          binding.renewText.setTextColor(ContextCompat.getColor(context, R.color.colorB1));
          binding.renewText.setText(R.string.order_desc);
          shouldShowBenefit = false;
        } else {
          binding.renewText.setTextColor(ContextCompat.getColor(context, R.color.colorC3));
          binding.renewText.setText(R.string.member_upgrade);
          BuriedPointTracker.buriedPoint("tab_mine", "display", map -> {
            map.put("element_name", "renew_entrance");
            map.put("user_type", UserManager.getInstance().getPersonalInfo().getUserType());
            return null;
          });
        }
        binding.renewText.setVisibility(View.VISIBLE);
      } else {
        binding.memberActionText.setText(2132018915);
        if (personalInfo.isFrozenMember()) {
          binding.renewText.setVisibility(View.GONE);
          shouldShowBenefit = false;
        } else {
          binding.renewText.setTextColor(ContextCompat.getColor(context, R.color.colorC3));
          binding.renewText.setText(R.string.member_upgrade);
          binding.renewText.setVisibility(View.VISIBLE);
          BuriedPointTracker.buriedPoint("tab_mine", "display", map -> {
            map.put("element_name", "renew_entrance");
            map.put("user_type", UserManager.getInstance().getPersonalInfo().getUserType());
            return null;
          });
        }

        // The member tip icon is shown only to frozen members who are not the main account. It was
        // hidden at the top of this method.
        if (personalInfo.isFrozenMember()) {
          binding.memberTipIcon.setVisibility(View.VISIBLE);
        }
      }
      // handle bpk benefit
      BpkBenefit bpkBenefit = personalInfo.bpkBenefit;
      // Benefit details appear only for active members with benefit data. Expired, frozen, or
      // missing-member states cleared shouldShowBenefit above.
      if (bpkBenefit != null && shouldShowBenefit) {
        binding.bpkBenefitLayout.setVisibility(View.VISIBLE);
        binding.bpkBenefitDetailLayout.setVisibility(View.VISIBLE);
        binding.bpkPrivateTitleText.setText(bpkBenefit.privateTitle);
        binding.bpkSavedAmountText.setText("" + bpkBenefit.savedAmount);
        binding.bpkGroupTitleText.setText("" + bpkBenefit.groupTitle);
        binding.bpkRemainCountText.setText("" + bpkBenefit.remainCount);
        binding.bpkTotalCountText.setText("/" + bpkBenefit.totalCount);
        // With no expire time the suffix is only the count unit, without a trailing date.
        if (TextUtils.isEmpty(bpkBenefit.expireTime)) {
          binding.bpkExpireText.setText("次");

        } else {
          binding.bpkExpireText.setText("次  " + bpkBenefit.expireTime);
        }
      }
    }
    String chairname =
        getString(isChairMember ? R.string.d_becouple_name : R.string.d_chair_member);
    viewModel.updateMemberInfo(chairname, personalInfo);

    UserLevel userLevel = personalInfo.userLevel;
    String levelTag = "";
    if (userLevel != null) {
      levelTag = userLevel.getMediumGradeTag();
    }
    GlideImageLoader.loadDefault(binding.levelIcon, levelTag,
        -1, -1, 0, false, null);
    viewModel.updateUserLevel(personalInfo.userLevel);
    viewModel.updateClubIcon(personalInfo.userMember, binding.clubIcon);
    // The setting list is rebuilt only when entry groups are present. Otherwise the adapter keeps
    // its previous groups.
    if (!CollectionUtils.isEmpty(personalInfo.entryGroups)) {
      initSettingItem(filterEmptyGroups(personalInfo.entryGroups));
    }
  }

  @Override
  public void initData() {
    // Registers the observer only once, even if initData runs again, so ConnectStatusHolder never
    // holds duplicate observers for this fragment.
    if (mConnectObserver == null) {
      mConnectObserver = new ConnectStatusObserver(this);
      ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
    }

    // The listener removes itself on first layout, so the header height is read once, after it has
    // a real size. The scroll listener is registered only then, so onObservableScrollViewListener
    // never runs with mHeight still 0.
    binding.headerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            binding.headerLayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
            mHeight = binding.headerLayout.getHeight();
            binding.scrollContainer.setOnObservableScrollViewListener(PersonalFragment.this);
          }
        });

    requestUnReadMsg();
    refreshUserData();

    viewModel.mineTabFlags.showPopupA.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            // Flags are reset to false after handling, so each true value opens the popup once.
            // The first check ignores the callback fired by that reset.
            if (!viewModel.mineTabFlags.showPopupA.get()) {
              return;
            }

            if (ObjectUtils.isNull(getActivity())) {
              return;
            }

            new CommonPopupWindow.PopupParams()
                .setPopupViewLayout(R.layout.popup_container_layout)
                .setContext(getActivity())
                .setWidth(DensityUtils.getScreenSize(getActivity()).x)
                .create();
            viewModel.mineTabFlags.showPopupA.set(false);
          }
        });

    viewModel.mineTabFlags.showPopupB.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            if (!viewModel.mineTabFlags.showPopupB.get()) {
              return;
            }

            if (ObjectUtils.isNull(getActivity())) {
              return;
            }

            new CommonPopupWindow.PopupParams()
                .setPopupViewLayout(R.layout.popup_container_layout)
                .setContext(getActivity())
                .setWidth(DensityUtils.getScreenSize(getActivity()).x)
                .create();
            viewModel.mineTabFlags.showPopupB.set(false);
          }
        });

    // Opens the link of the personal info when requested.
    viewModel.mineTabFlags.openLink.addOnPropertyChangedCallback(
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            if (!viewModel.mineTabFlags.openLink.get()) {
              return;
            }
            FragmentActivity activity = getActivity();
            String urlString = viewModel.getPersonalInfo().link;
            // The flag stays set when there is no activity or no link, so the link can still open
            // on a later change.
            if (ObjectUtils.isNull(activity) || StringUtils2.isEmpty(urlString)) {
              return;
            }

            TaurusRouter.Companion.open(activity, urlString);
            binding.linkTipText.setVisibility(View.GONE);
            viewModel.mineTabFlags.openLink.set(false);
          }
        }
    );
    // 点击头像/登录信息
    binding.headerLayout.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick() {
        goToMinePage();
      }
    });
    // 编辑头像个人信息
    binding.editProfileContainer.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick() {
        goToUserProfilePage();
      }
    });
    notifyWeeklyReport();
  }

  @Override
  public void initViewObservable() {
    viewModel.adviserPosterUrl.observe(this, new Observer<String>() {
      @Override
      public void onChanged(String url) {
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        // Members get the adviser poster with the latest URL, reusing one dialog instance. Other
        // users get a single overdue poster. Both are shown only if not already showing.
        if (personalInfo.isUserMember()) {
          if (mAdviserDialog == null) {
            mAdviserDialog = new PosterDialog(PersonalFragment.this, url);
          } else {
            mAdviserDialog.setPosterUrl(url);
          }

          if (!mAdviserDialog.isShowing()) {
            mAdviserDialog.show();
          }
        } else {
          if (mOverdueDialog == null) {
            mOverdueDialog = new PosterDialog(PersonalFragment.this, true);
          }

          if (!mOverdueDialog.isShowing()) {
            mOverdueDialog.show();
          }
        }
      }
    });

    viewModel.benefitDialogSignal.observe(this, openState -> {
      displayMemberPopup();
    });

    viewModel.shareDialogSignal.observe(this, openState -> {
      displayBpkMemberPopup();
    });

    binding.messageContainer.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick() {
        routeMessageCenter();
      }
    });

    RouterFacade.get("update_member_frozen_status", Boolean.class)
        .observe(this, update -> {
          updatePersonView(UserManager.getInstance().getPersonalInfo());
        });
    RouterFacade.get("event_free_sport_change", Boolean.class)
        .observe(this, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean enable) {
            refreshSettingItem();
          }
        });
    // A sticky observer, so a scale event posted before this view existed is still applied. It is
    // tied to the view lifecycle so it stops with the view.
    RouterFacade.get("show_body_fat_scale_entry", BodyFatScaleEvent.class)
        .observeSticky(getViewLifecycleOwner(), fittingDeviceEvent -> {
          UserManager.getInstance().setFittingDeviceInfo(fittingDeviceEvent.getDeviceInfo());
          viewModel.fittingDevice.set(fittingDeviceEvent.getDeviceInfo());
          refreshSettingItem();
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregisters the connect observer and dismisses both poster dialogs so none outlives the
    // view. The fields are nulled so the next initData or poster signal creates fresh instances.
    if (mConnectObserver != null) {
      ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
      mConnectObserver = null;
    }
    if (mAdviserDialog != null && mAdviserDialog.isShowing()) {
      mAdviserDialog.dismiss();
    }

    mAdviserDialog = null;

    if (mOverdueDialog != null && mOverdueDialog.isShowing()) {
      mOverdueDialog.dismiss();
    }

    mOverdueDialog = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Becoming visible again reloads the profile and settings and may show the fat guide.
    if (!hidden) {
      refreshUserData();
      showFatGuideDialog();
      UserSettingsStore.getInstance().updateUserSetting();
      UserConfigProvider.UserSwitchConfigStore.updateUserConfig();
    }
  }

  @Override
  protected void onLazyResume() {
    super.onLazyResume();
    requestUnReadMsg();
    refreshUserData();
    BuriedPointTracker.buriedPointV2("tab_mine", "display", map -> {
      map.put("element_name", "my_level_entry");
      return null;
    });
  }

  @Override
  public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
    if (ObjectUtils.isNull(getActivity())) {
      return;
    }
    // Below the header height the title shrinks in proportion to scroll. Past it, the title and
    // padding are pinned to the end state set in the else branch.
    if (t < mHeight) {
      binding.headerTitleText.setVisibility(View.VISIBLE);
      Context context = getContext();
      // Ratio of scrolled distance to the header height, from 0 up to just under 1 in this branch.
      // The scroll listener is attached only after mHeight is measured, which keeps this division
      // off a zero height.
      float scaleSize = (float) t / mHeight;  // 已经滑动的距离与基准距离的比例
      // 变到 18
      float textSize = DensityUtils.dp2pxFloat(context, 26) - DensityUtils.dp2pxFloat(context,
          8 * scaleSize);
      binding.headerTitleText.setTextSize(DensityUtils.px2dpFloat(context, textSize));
      int paddingTop = (int) (DensityUtils.dp2pxFloat(context, 60)
          - DensityUtils.dp2pxFloat(context, scaleSize * DensityUtils.dp2px(context, 6)));
      // Padding never drops below 127 px, the same value the else branch uses once the header is
      // scrolled past.
      if (paddingTop < 127) {
        paddingTop = 127;
      }
      binding.headerContentLayout.setPadding(0, paddingTop, 0, 0);
    } else {
      binding.headerTitleText.setTextSize(18);
      binding.headerContentLayout.setPadding(0, 127, 0, 0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skips the refresh while the tab is not the visible one; setUserVisibleHint refreshes it once
    // it becomes visible.
    if (!getUserVisibleHint()) {
      return;
    }
    refreshUIState();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * The drawable is mutated before tinting so that the tint does not spread to other views sharing
   * the same drawable state.
   */
  public void setImageViewColor(ImageView imageView, int colorInt) {
    Drawable wrappedDrawable = DrawableCompat.wrap(imageView.getDrawable().mutate());
    DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(colorInt));
    imageView.setImageDrawable(wrappedDrawable);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      return;
    }

    refreshUIState();
  }

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_tab_personal;
  }

  @Override
  public int initVariableId() {
    return 81;
  }

  @Override
  public String pageName() {
    return "tab_mine";
  }
}
