/*
 * Runs the sub-account management screen. initData reads the signed-in user's profile to set
 * mIsMainAccount, fixes role-dependent views and starts loading. initViewObservable wires the
 * click handlers and two observers. Every account snapshot the view model emits is re-rendered by
 * handleMemberChildAccountInfo, and each account it emits for deletion opens a choice sheet.
 * mIsMainAccount is the shared state that switches between the main-account views (remaining
 * quota, modify tips, add button) and the member views (leave the family group). After the add
 * screen returns success, the list reloads, and on a first add the saved devices are checked so a
 * family device can be chosen.
 */
package com.sysato.taurus.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.AddMemberSubRes;
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity;
import com.sysato.taurus.ui.invitation.NoneScrollLayoutManager;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.CommonBottomSelectDialog;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;
import com.sysato.taurus_common.websupport.H5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.AppConfigHolder;
import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import unnamed.CommonDialog;
import unnamed.FamilyDeviceDialog;
import unnamed.DialogMenuProvider;
import kotlin.jvm.functions.Function1;
import unnamed.MemberChildAccountManagerBinding;
import unnamed.MemberSubAccountViewModel;
import unnamed.RoleUtils;
import unnamed.StatusBarUtils;
import unnamed.TaurusRepository;
import kotlin.Unit;
import unnamed.UserManager;

/**
 * The binding and viewModel fields used throughout are not declared here; they come from
 * BaseActivity and are typed by the two generic arguments.
 */
public class MemberChildAccountManagerActivity extends BaseActivity<MemberChildAccountManagerBinding, MemberSubAccountViewModel> {
    /**
     * Request code passed to startActivityForResult for the add screen and matched again in
     * onActivityResult, so both sides must use this constant.
     */
    private static final int ADD_MEMBER_REQUEST = 100;

    /**
     * Set only in initData from the user's profile. It stays false when the profile or its
     * userMember is null, so such users get the non-main layout. The rendering code, setTopTipUI
     * and both click handlers read it.
     */
    private boolean mIsMainAccount;

    /**
     * Renders one account snapshot. A null snapshot means loading failed: the content is hidden
     * and the retry view shown. Otherwise it branches on empty or non-empty list and on main or
     * non-main account. The two non-main branches return early, while the main-account branches
     * fall through to the final setTopTipUI call.
     */
    private void handleMemberChildAccountInfo(MemberChildAccountInfo childAccountInfo) {
        if (childAccountInfo == null) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.errorRetryView.show();
        } else {
            binding.layoutContent.setVisibility(View.VISIBLE);
            // The header is made visible again on every render because the frozen-member branches
            // below hide it, and a later snapshot must restore it.
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.errorRetryView.hide();
            List<MemberChildAccountInfo.AccountInfo> subAccountList = childAccountInfo.subAccounts;
            int subAccountTotal = childAccountInfo.totalSubAccountNumber;

            // With no sub-accounts, the device label and family device area are hidden for either
            // role.
            if (CollectionUtils.isEmpty(subAccountList)) {
                binding.tvDevices.setVisibility(View.GONE);
                binding.layoutFamilyDevice.setVisibility(View.GONE);
                if (!mIsMainAccount) {
                    // A frozen non-main member sees only the empty placeholder; the list, top tip
                    // and header are all hidden, and setTopTipUI is not called.
                    if (UserManager.getInstance().getPersonalInfo().isFrozenMember()) {
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                        binding.layoutSubAccount.setVisibility(View.GONE);
                        binding.layoutTopTip.setVisibility(View.GONE);
                        binding.layoutHeader.setVisibility(View.GONE);
                    } else {
                        // For a non-main account setTopTipUI only hides layoutTopTip.
                        setTopTipUI();
                    }
                    // Returning here skips the main-account setTopTipUI call at the end of the
                    // method.
                    return;
                } else {
                    // Main account with no sub-accounts, so the remaining count is the full
                    // capacity: a total of 3 shows 3 remaining.
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                    binding.layoutSubAccount.setVisibility(View.GONE);
                    binding.tvModifyTip.setVisibility(View.GONE);
                    binding.tvBottomAction.setText(getString(R.string.invit_desc_no));
                    // The add button appears only when the group is not full and the viewer is not
                    // a non-member or frozen member.
                    binding.btnBottomAction.setVisibility(!childAccountInfo.isSubAccountFull() && !viewModel.isNotMemberOrFrozenMember() ? View.VISIBLE : View.GONE);
                    binding.tvRemainSubAccount.setVisibility(View.VISIBLE);
                    binding.tvRemainSubAccount.setText(getResources().getString(R.string.remain_sub_account, subAccountTotal));
                    // Both tip texts are now hidden, so the trailing setTopTipUI hides the top tip
                    // row.
                    binding.tvExtraTip.setVisibility(View.GONE);
                }
            } else {
                binding.layoutEmpty.setVisibility(View.GONE);
                binding.layoutSubAccount.setVisibility(View.VISIBLE);
                if (!mIsMainAccount) {
                    // A non-main account hands the list to the view model with a modify count of
                    // 0.
                    viewModel.setChildAccountData(0, subAccountList);

                    // A frozen member that is not mini keeps the list but gets the top tip row in
                    // place of the header.
                    if (UserManager.getInstance().getPersonalInfo().isFrozenMember() &&
                            !UserManager.getInstance().getPersonalInfo().isMini()) {
                        binding.layoutEmpty.setVisibility(View.GONE);
                        binding.layoutTopTip.setVisibility(View.VISIBLE);
                        binding.layoutHeader.setVisibility(View.GONE);
                    } else {
                        binding.btnBottomAction.setVisibility(View.VISIBLE);
                        binding.tvRemainSubAccount.setVisibility(View.GONE);
                        binding.tvBottomAction.setText(2132018911);
                        // Because mIsMainAccount is false here, this hides layoutTopTip again; the
                        // row ends up gone in this branch.
                        setTopTipUI();
                    }
                    return;
                } else {
                    // totalSubAccountNumber acts as capacity: with a total of 5 and 2 listed
                    // accounts, the label shows 3 remaining.
                    int subAccountCount = subAccountTotal - subAccountList.size();
                    binding.tvRemainSubAccount.setVisibility(View.VISIBLE);
                    binding.tvRemainSubAccount.setText(getResources().getString(R.string.remain_sub_account, subAccountCount));

                    // availableModifyNumber arrives as text and must be a decimal integer;
                    // Integer.parseInt throws NumberFormatException otherwise, out of this
                    // observer callback.
                    int availableModifyNumber = Integer.parseInt(childAccountInfo.availableModifyNumber);

                    // Tip choice: with no changes left, the quota message shows totalModifyNumber;
                    // with changes left and the list at capacity, the full message shows; with the
                    // list under capacity, the tip is hidden. If the list is larger than the
                    // total, no branch matches and the tip keeps its earlier state.
                    if (availableModifyNumber <= 0) {
                        binding.tvModifyTip.setText(String.format(getString(R.string.tips_sub_change), childAccountInfo.totalModifyNumber));
                        binding.tvModifyTip.setVisibility(View.VISIBLE);
                    } else if (availableModifyNumber > 0 && subAccountList.size() == subAccountTotal) {
                        binding.tvModifyTip.setText(R.string.error_sub_full);
                        binding.tvModifyTip.setVisibility(View.VISIBLE);
                    } else if (subAccountList.size() < subAccountTotal) {
                        binding.tvModifyTip.setVisibility(View.GONE);
                    }

                    // At capacity the add button is hidden outright; otherwise it follows the same
                    // rule as the empty-list branch.
                    if (subAccountList.size() == subAccountTotal) {
                        binding.btnBottomAction.setVisibility(View.GONE);
                    } else {
                        binding.tvBottomAction.setText(getString(R.string.invit_desc_no));
                        binding.btnBottomAction.setVisibility(!childAccountInfo.isSubAccountFull() && !viewModel.isNotMemberOrFrozenMember() ? View.VISIBLE : View.GONE);
                    }
                    // The parsed change count goes to the view model together with the list.
                    viewModel.setChildAccountData(availableModifyNumber, subAccountList);
                }
            }
            // Reached only on the main-account paths. It runs after tvModifyTip and tvExtraTip are
            // set, because setTopTipUI reads their visibility.
            setTopTipUI();
        }
    }

    /**
     * Loads the saved devices. Unless one of them is already a family device, the only private device is set as
     * family device directly, or a list is shown when there are several private devices.
     */
    private void requestMainDeviceList() {
        // The callback takes the view model, and only the success result is handled here.
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>(viewModel) {
            @Override
            public void onSuccess(List<DeviceListInfo> deviceListInfos) {
                // A null device list ends the flow silently.
                if (deviceListInfos != null) {
                    boolean hasFamilyDevice = false;
                    List<DeviceListInfo> familyList = new ArrayList<>();
                    for (DeviceListInfo deviceListInfo : deviceListInfos) {
                        // Only non-public devices become candidates, but the family flag is
                        // checked on every device, public ones included.
                        if (!deviceListInfo.publicDevice) {
                            familyList.add(deviceListInfo);
                        }
                        if (deviceListInfo.family) {
                            hasFamilyDevice = true;
                        }
                    }

                    // If any device is already a family device, nothing more is done.
                    if (hasFamilyDevice) {
                        return;
                    }
                    int familySize = familyList.size();
                    // Exactly one candidate is set as the family device directly, several open a
                    // chooser, and zero does nothing.
                    if (familySize == 1) {
                        showFamilyDeviceOne(familyList.get(0).deviceName, familyList.get(0).deviceSN);
                    } else if (familySize > 1) {
                        showDeviceList(familyList);
                    }
                }
            }
        });
    }

    /**
     * Asks TaurusRepository to make deviceSn the family device. Only on success is a single-button
     * dialog shown naming deviceName, and its OK button closes this screen.
     */
    private void showFamilyDeviceOne(final String deviceName, final String deviceSn) {
        TaurusRepository.getInstance().setFamilyDevice(deviceSn, new ApiCallback<Void>(viewModel) {
            @Override
            public void onSuccess(Void aVoid) {
                // The device name is substituted into the format string of the success text.
                String sbContent = String.format(MemberChildAccountManagerActivity.this.getString(R.string.tips_activate_success1), deviceName);

                new CommonDialog.CommonDialogBuilder(MemberChildAccountManagerActivity.this)
                        .setTitle(R.string.tips_activate_success)
                        .setContent(sbContent)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setPositiveButton(R.string.ok, new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                MemberChildAccountManagerActivity.this.finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The dialog gets the candidate list and handles the choice itself; this method only shows it.
     */
    private void showDeviceList(List<DeviceListInfo> list) {
        FamilyDeviceDialog mDeviceListDialog = new FamilyDeviceDialog(this, list);
        mDeviceListDialog.show();
    }

    /**
     * The top tip row is visible only for a main account with at least one of its two tip texts
     * visible. Callers must therefore set tvModifyTip and tvExtraTip before calling it.
     */
    private void setTopTipUI() {
        if (!mIsMainAccount) {
            binding.layoutTopTip.setVisibility(View.GONE);
            return;
        }

        boolean condition = binding.tvModifyTip.getVisibility() == View.VISIBLE ||
                binding.tvExtraTip.getVisibility() == View.VISIBLE;
        if (condition) {
            binding.layoutTopTip.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTopTip.setVisibility(View.GONE);
        }
    }

    /**
     * Called for each account the delete LiveData emits. It logs the click, then shows a
     * two-option bottom sheet: option 0 opens the account's personal page, and option 1 starts the
     * removal confirmation.
     */
    private void handDeleteChildAccountDialog(MemberChildAccountInfo.AccountInfo accountInfo) {
        BuriedPointTracker.buriedPoint("manage_sub_account", "click", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> stringStringMap) {
                stringStringMap.put("element_name", "remove_sub_account_button");
                // The count comes from viewModel.items at click time, before any removal.
                stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size()));
                stringStringMap.put("sub_account_uid", accountInfo.accountId);
                return null;
            }
        });

        CommonBottomSelectDialog mRecallDialog = new CommonBottomSelectDialog()
                .setSelectLine(2)
                .setSelectOneTitleRes(R.string.see_account)
                .setSelectOneTitleColor(ContextCompat.getColor(this, R.color.blue_55bde2))
                .setSelectTwoTitleRes(R.string.remove)
                .setSelectTwoTitleColor(ContextCompat.getColor(this, R.color.red_ff4f45))
                .setClickCallBack(new CommonBottomSelectDialog.ClickCallBack() {
                    @Override
                    public void choice(int selectNo) {
                        // If option 0 is picked with a null accountInfo, control falls through to
                        // the option 1 check and nothing happens.
                        if (selectNo == 0) {
                            if (accountInfo != null) {
                                RoleUtils.gotoPersonalHomePage(MemberChildAccountManagerActivity.this, null, accountInfo.accountId, false);
                                return;
                            }
                        }
                        if (selectNo == 1) {
                            // The latest snapshot supplies the number of changes left for the
                            // dialog text; with no snapshot yet, no dialog is shown.
                            MemberChildAccountInfo childAccountInfo = viewModel.getMemberChildAccountLiveData().getValue();
                            if (childAccountInfo == null) return;

                            // For example, the text "2" puts 2 into the removal warning.
                            int availableModifyNumber = Integer.parseInt(childAccountInfo.availableModifyNumber);
                            CommonDialog.CommonDialogBuilder deleteDialog = new CommonDialog.CommonDialogBuilder(MemberChildAccountManagerActivity.this)
                                    .setContent(String.format(getString(R.string.remove_content_item), availableModifyNumber))
                                    .setNegativeButton(com.tencent.qcloud.tuicore.R.string.cancel, (dialog) -> {
                                        BuriedPointTracker.buriedPoint("manage_sub_account", "click", new Function1<Map<String, String>, Unit>() {
                                            @Override
                                            public Unit invoke(Map<String, String> stringStringMap) {
                                                stringStringMap.put("element_name", "cancel_remove_sub_account");
                                                stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size()));
                                                stringStringMap.put("sub_account_uid", accountInfo.accountId);
                                                return null;
                                            }
                                        });
                                    })
                                    .setPositiveButton(2132017887, (dialog) -> {
                                        BuriedPointTracker.buriedPoint("manage_sub_account", "click", new Function1<Map<String, String>, Unit>() {
                                            @Override
                                            public Unit invoke(Map<String, String> stringStringMap) {
                                                stringStringMap.put("element_name", "confirm_remove_sub_account");
                                                stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size()));
                                                stringStringMap.put("sub_account_uid", accountInfo.accountId);
                                                return null;
                                            }
                                        });
                                        // Removal is keyed by mobile number and country code, not
                                        // accountId. Refreshing the list after it is left to the
                                        // view model.
                                        viewModel.removeSubAccount(accountInfo.mobile, accountInfo.countryCode);
                                    });

                            deleteDialog.show();

                            // The display event is logged right after the confirmation dialog is
                            // shown.
                            BuriedPointTracker.buriedPoint("manage_sub_account", "display", new Function1<Map<String, String>, Unit>() {
                                @Override
                                public Unit invoke(Map<String, String> stringStringMap) {
                                    stringStringMap.put("element_name", "popover");
                                    stringStringMap.put("modal_name", "confirm_remove_sub_account");
                                    stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size()));
                                    stringStringMap.put("sub_account_uid", accountInfo.accountId);
                                    return null;
                                }
                            });
                        }
                    }

                    // Dismissing the sheet without a choice needs no handling.
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
        // The sheet is shown as a fragment tagged with this class's simple name.
        mRecallDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.member_child_account_manager;
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.c_f7f9fa), 0);
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "manage_sub_account";
    }

    /**
     * The list gets NoneScrollLayoutManager, and nested scrolling and focus are turned off on it,
     * so scrolling and focus are left to the screen's outer layout.
     */
    @Override
    public void initData() {
        binding.errorRetryView.setShowCloseBtn(true);
        binding.rvSubAccount.setLayoutManager(new NoneScrollLayoutManager(this));
        binding.rvSubAccount.setNestedScrollingEnabled(false);
        binding.rvSubAccount.setFocusable(false);
        // true is passed on both this first load and every reload; the result reaches the screen
        // through the observer set in initViewObservable.
        viewModel.loadSubAccount(true);

        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        boolean showH5Container = false;
        boolean hideInviteMemberBtn = false;
        // Main accounts that are not white-listed sub-members see the rules link. Non-main
        // white-listed members lose the invite button. Without a profile, both flags stay false.
        if (personalInfo != null && personalInfo.userMember != null) {
            showH5Container = personalInfo.userMember.isMainAccount && !personalInfo.userMember.whiteSubMember;
            hideInviteMemberBtn = !personalInfo.userMember.isMainAccount && personalInfo.userMember.whiteSubMember;
            mIsMainAccount = personalInfo.userMember.isMainAccount;
        }

        binding.tvAccountRule.setVisibility(showH5Container ? View.VISIBLE : View.GONE);
        // The device label text and the family device area depend on the role.
        binding.tvDevices.setText(mIsMainAccount ? R.string.family_devices : R.string.my_devices);
        binding.layoutFamilyDevice.setVisibility(mIsMainAccount ? View.VISIBLE : View.GONE);
        binding.btnInviteMember.setVisibility(hideInviteMemberBtn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViewObservable() {
        // For the main account, the bottom button opens the add screen for a result; for others it
        // opens a confirmation to leave the family group.
        binding.btnBottomAction.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mIsMainAccount) {
                    BuriedPointTracker.buriedPoint("manage_sub_account", "click", new Function1<Map<String, String>, Unit>() {
                        @Override
                        public Unit invoke(Map<String, String> stringStringMap) {
                            stringStringMap.put("element_name", "add_sub_account_button");
                            stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size()));
                            return null;
                        }
                    });
                    Intent intent = new Intent(MemberChildAccountManagerActivity.this, MemberAddAccountActivity.class);
                    startActivityForResult(intent, ADD_MEMBER_REQUEST);
                } else {
                    CommonDialog.CommonDialogBuilder mNoPayFailDialog = new CommonDialog.CommonDialogBuilder(MemberChildAccountManagerActivity.this)
                            .setTitle(R.string.request_family_member)
                            .setContent(R.string.request_family_member_tips)
                            .setPositiveButton(R.string.exit_family, (dialog) -> {
                                // This event is logged under the my_membership page name, not this
                                // screen's, before the view model is asked to withdraw.
                                BuriedPointTracker.buriedPoint("my_membership", "click", stringStringMap -> {
                                    stringStringMap.put("element_name", "disconnect_sub_account_button");
                                    return null;
                                });
                                viewModel.withdrawMemberGroup();
                            });
                    mNoPayFailDialog.show();
                }
            }
        });

        // The retry view repeats the initial load; the callback returns null to satisfy the
        // interface.
        binding.errorRetryView.reLoadData(() -> {
            viewModel.loadSubAccount(true);
            return null;
        });

        binding.tvAccountRule.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Opens the account rule page from the environment config, with a title from
                // resources.
                H5Utils.startUrl(MemberChildAccountManagerActivity.this,
                        AppConfigHolder.Instance.getInstance().getEnv().getAccountRuleH5(),
                        getString(R.string.blue_belt_sub_account_tip_ask),
                        null, null);
            }
        });

        // Every snapshot, null included, is rendered; null brings up the error view.
        viewModel.getMemberChildAccountLiveData().observe(this, new Observer<MemberChildAccountInfo>() {
            @Override
            public void onChanged(MemberChildAccountInfo memberChildAccountInfo) {
                handleMemberChildAccountInfo(memberChildAccountInfo);
            }
        });
        // Each emitted account opens the delete choice sheet.
        viewModel.getDeleteChildAccountLiveData().observe(this, new Observer<MemberChildAccountInfo.AccountInfo>() {
            @Override
            public void onChanged(MemberChildAccountInfo.AccountInfo memberChildAccountInfo) {
                handDeleteChildAccountDialog(memberChildAccountInfo);
            }
        });

        // Only the main account navigates to the family device list; for others the click does
        // nothing.
        binding.tvDevices.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mIsMainAccount) {
                    Intent activityIntent = new Intent(MemberChildAccountManagerActivity.this, DeviceFamliyListActivity.class);
                    startActivity(activityIntent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_MEMBER_REQUEST) {
            if (requestCode == ADD_MEMBER_REQUEST) {
                BuriedPointTracker.buriedPoint("manage_sub_account", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> stringStringMap) {
                        stringStringMap.put("element_name", "add_sub_account_success");
                        // +1 because viewModel.items still holds the list from before the add
                        // until the reload below completes.
                        stringStringMap.put("current_sub_account_num", String.valueOf(viewModel.items.size() + 1));
                        return null;
                    }
                });
                // The result is read under the key "KeyExtras", which must match the key the add
                // screen puts it under.
                AddMemberSubRes addMemberSubRes = (AddMemberSubRes) data.getSerializableExtra("KeyExtras");
                if (addMemberSubRes != null) {
                    // Only the first sub-account triggers the family device check.
                    if (addMemberSubRes.firstAddSubAccount) {
                        requestMainDeviceList();
                    }
                }
                // The reload runs whether or not the result extra was present.
                viewModel.loadSubAccount(true);
            }
        }
    }
}
