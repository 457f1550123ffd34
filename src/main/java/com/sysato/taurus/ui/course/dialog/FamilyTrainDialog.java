/*
 * Shows a bottom popup that lists family accounts the signed-in user can invite to a joint
 * training session for one course. initData builds the list: a main account sees its sub-accounts,
 * while anyone else sees the main account plus every other sub-account. An empty list swaps in an
 * empty view and an add-account button that opens MemberAddAccountActivity for a result, after
 * which updateSubAccount can refetch and rebuild the list. Tapping invite logs analytics, rejects
 * accounts with incomplete profiles, and otherwise checks the device's current training before
 * starting a FAMILY_TRAINING course play. On dismiss the popup may send an idle command, then
 * notifies an optional external dismiss listener.
 */
package com.sysato.taurus.ui.course.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.log.CourseDetailLog;
import com.sysato.taurus.ui.member.MemberAddAccountActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseBottomPopupDialog;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.CourseParam;
import com.sysato.taurus_common.datasource.entity.TrainingInfo;
import com.sysato.taurus_common.dialog.duetdance.MemberChildAccountInfo;
import com.sysato.taurus_common.listen.CoursePlayManager;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import unnamed.DataSender;
import unnamed.DeviceConnectHelper;
import unnamed.DialogFamilyTrainBinding;
import unnamed.EmptyPopupListener;
import unnamed.GlideImageLoader;
import unnamed.KeepTrainingHelper;
import unnamed.LogReportBridge;
import unnamed.ObjectUtils;
import com.lxj.xpopup.XPopup;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import unnamed.TaurusRepository;
import unnamed.TrainingActionListener;

/**
 * 家人一起练练
 */
public class FamilyTrainDialog extends BaseBottomPopupDialog<DialogFamilyTrainBinding> {

    /**
     * Recreated on each initData call that finds a non-empty list; stays null while only the empty
     * state has been shown.
     */
    private CommonAdapter<MemberChildAccountInfo.AccountInfo> adapter;
    private Activity activity;
    private BaseViewModel viewModel;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Source of the invite list; updateSubAccount replaces it before initData runs again.
     */
    private MemberChildAccountInfo accountInfo;
    /**
     * Request code used when starting MemberAddAccountActivity, so the host activity can recognise
     * that result.
     */
    private int requestCode;
    private NewCourseDetailInfo courseDetailInfo;
    private String specialTopicId;
    private final boolean idleEnabled;

    /*
     * 为true时关闭弹窗不发送idle，每次关闭后重置为false
     */
    private boolean skipIdleOnDismiss = false;


    public FamilyTrainDialog(Context context, BaseViewModel viewModel, MemberChildAccountInfo accountInfo, NewCourseDetailInfo courseDetailInfo, int requestCode, String specialTopicId, boolean idleEnabled) {
        super(context);
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.viewModel = viewModel;
        this.accountInfo = accountInfo;
        this.requestCode = requestCode;
        this.courseDetailInfo = courseDetailInfo;
        this.specialTopicId = specialTopicId;
        this.idleEnabled = idleEnabled;
    }

    /**
     * Returns null and shows nothing when the context is null or accountInfo or its mainAccount is
     * missing, because initData reads accountInfo.mainAccount.accountId.
     */
    public static FamilyTrainDialog showFamilyDialog(Activity context, BaseViewModel viewModel, NewCourseDetailInfo courseDetailInfo, MemberChildAccountInfo accountInfo, int requestCode, String specialTopicId, boolean sendIdleOnDismiss) {

        FamilyTrainDialog dialog = null;
        if (ObjectUtils.isNotNull(context) && accountInfo != null && accountInfo.mainAccount != null) {
            dialog = new FamilyTrainDialog(context, viewModel, accountInfo, courseDetailInfo, requestCode, specialTopicId, sendIdleOnDismiss);
            // isDestroyOnDismiss(true) tears the popup down after it closes, so a dismissed
            // instance is not reshown; call showFamilyDialog again for a new one.
            new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
        }
        return dialog;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_family_train_layout;
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleBar.getMTitleView().setText(2132018432);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Hidden until the list is known to be non-empty further down.
        binding.recyclerView.setVisibility(View.GONE);

        List<MemberChildAccountInfo.AccountInfo> dataList = new ArrayList<>();
        String accountId = LoginManager.getInstance().getAccountId();
        // Example: if the signed-in id matches the main account, ignoring case, dataList holds
        // only the sub-accounts; if the signed-in user is sub-account B of main A with subs B and
        // C, dataList is [A, C], so users never see themselves.
        if (accountId.equalsIgnoreCase(accountInfo.mainAccount.accountId)) {
            if (!CollectionUtils.isEmpty(accountInfo.subAccounts)) {
                dataList.addAll(accountInfo.subAccounts);
            }
        } else {
            dataList.add(accountInfo.mainAccount);
            for (MemberChildAccountInfo.AccountInfo info : accountInfo.subAccounts) {
                if (!info.accountId.equalsIgnoreCase(accountId)) {
                    dataList.add(info);
                }
            }
        }

        // Empty-state branch: the list and its container are hidden, and the add-account button is
        // the only action offered.
        if (CollectionUtils.isEmpty(dataList)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.addAccountButton.setVisibility(View.VISIBLE);
        } else {
            adapter = new CommonAdapter<MemberChildAccountInfo.AccountInfo>(activity, R.layout.item_family_train, dataList) {
                @Override
                protected void convert(ViewHolder holder, MemberChildAccountInfo.AccountInfo account, int position) {
                    holder.setText(R.id.item_gender, account.username);
                    GlideImageLoader.loadCircle((ImageView) holder.getView(R.id.item_avatar), account.avatarUrl, R.mipmap.ic_user_default, -1);
                    holder.getView(R.id.item_invite).setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick() {
                            // Analytics and the coop-invite log run only when course details
                            // exist; the profile check below runs either way.
                            if (courseDetailInfo != null) {
                                BuriedPointTracker.INSTANCE.buriedPoint("content_detail", "click", map -> {
                                    map.put("element_name", "invite_coop_button");
                                    map.put("content_id", String.valueOf(courseDetailInfo.getContentInfo().getContentId()));
                                    map.put("invitee_uid", account.accountId);
                                    return null;
                                });

                                CourseDetailLog.Companion.inviteCoop(courseDetailInfo.getContentInfo().getContentType(), String.valueOf(courseDetailInfo.getContentInfo().getContentId()), account.accountId);
                            }
                            // An account with an incomplete profile cannot be invited: the case is
                            // logged, a toast is shown, and no course is started.
                            if (!account.profileIntact) {
                                CourseDetailLog.Companion.notCompleteProfile(account.accountId);
                                ToastUtils.showToast(2132018430);
                                return;
                            }

                            checkVirgoTrain(account.accountId);
                        }
                    });
                    // The divider under the last row is hidden and every other row shows it; both
                    // cases are set explicitly because ViewHolders are recycled.
                    if (position == getDatas().size() - 1) {
                        holder.getView(R.id.item_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_line).setVisibility(View.VISIBLE);
                    }
                }
            };
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.addAccountButton.setVisibility(View.GONE);

        }

    }


    /**
     * Starts the invite only after consulting the device's training state. The listener sends
     * keepTraining to KeepTrainingHelper and startNewCourse to sendToVirgo; when isVirgoTraining
     * returns false, the course is started directly here.
     */
    private void checkVirgoTrain(String inviteId) {
        boolean virgoTraining = DeviceConnectHelper.getInstance().isVirgoTraining(new TrainingActionListener() {
            @Override
            public void keepTraining(TrainingInfo trainingInfo) {
                KeepTrainingHelper.INSTANCE.keepTraining(trainingInfo);
            }

            @Override
            public void startNewCourse() {
                sendToVirgo(inviteId);
            }
        });
        if (!virgoTraining) {
            sendToVirgo(inviteId);
        }

    }


    /**
     * 如果已连接，发送idle结束命令
     */
    private void sendIdle() {
        // When idleEnabled is true nothing is sent, even if a device is connected.
        if (idleEnabled) {
            return;
        }

        // The idle command goes out only while a device connection is reported.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            LogReportBridge.log("send idle from FamilyTrainDialog");
            DataSender.startSendData("idle", "", null);
        }

    }

    /**
     * Builds the course request from the current course id, tags it as FAMILY_TRAINING with the
     * topic and the invited account id, and hands it to CoursePlayManager; courseDetailInfo must
     * be non-null here.
     */
    private void sendToVirgo(String accountId) {

        CourseParam courseParam = new CourseParam(courseDetailInfo.getContentInfo().getContentId());
        courseParam.setBizType("FAMILY_TRAINING");
        courseParam.setSpecialTopicId(specialTopicId);
        courseParam.setInviteId(accountId);
        CoursePlayManager.Companion.getInstance().intoCoursePlay(courseParam);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The close button only dismisses; idle handling happens in the dismiss callback set
        // below.
        binding.titleBar.getMCloseBtn().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismiss();
            }
        });
        binding.addAccountButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BuriedPointTracker.INSTANCE.buriedPoint("content_detail", "add_subaccount", map -> {
                    map.put("element_name", "add_subaccount_button");
                    map.put("content_id", String.valueOf(courseDetailInfo.getContentInfo().getContentId()));
                    return null;
                });

                CourseDetailLog.Companion.addSubAccount();
                Intent intent = new Intent(activity, MemberAddAccountActivity.class);
                // The result comes back to the host activity under requestCode, not to this popup.
                activity.startActivityForResult(intent, requestCode);
            }
        });

        // Assigning xPopupCallback replaces any callback set earlier on this popup's info, so all
        // dismiss handling lives here.
        popupInfo.xPopupCallback = new EmptyPopupListener() {

            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // Idle is sent before the external listener is notified.
                if (!skipIdleOnDismiss) {
                    sendIdle();
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss(popupView.dialog);
                }
                skipIdleOnDismiss = false;
            }

        };

    }


    /**
     * Only one external listener is kept; a later call replaces the earlier one.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    /**
     * Refetches the account tree. A non-null result replaces accountInfo and reruns initData,
     * which rebuilds either the list or the empty state. A null result leaves the current view
     * unchanged.
     */
    public void updateSubAccount() {
        TaurusRepository.getInstance().getMemberSubAccount(new ApiCallback<MemberChildAccountInfo>(this.viewModel) {
            @Override
            public void onSuccess(MemberChildAccountInfo memberChildAccountInfo) {
                if (memberChildAccountInfo != null) {
                    accountInfo = memberChildAccountInfo;
                    initData();
                }
            }
        });
    }


}
