/*
 * Shows the membership page: it loads the member detail from TaurusRepository and fills the
 * data-bound layout. Current members get renew and adviser actions; other users get a type and
 * duration picker with a price. requestMemberDetail runs from initData and again on every
 * onResume, and each success calls initUIData, which rebuilds the rights grid and picker rows from
 * the latest mMemberDetail. Redeeming a code goes exchangeMember, then the edit dialog, then
 * checkMemberCode, whose success reloads the detail, refreshes cached personal info and fetches
 * the adviser poster. A null detail, a missing memberInfo or an experience membership closes the
 * page.
 */
package com.sysato.taurus.ui.member;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.MemberAdviser;
import com.sysato.taurus.entity.MemberDetail;
import com.sysato.taurus.entity.MemberSku;
import com.sysato.taurus.entity.MemberSpu;
import com.sysato.taurus.entity.VipRightItem;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.CommonEditDialog;
import com.sysato.taurus.widget.selectgroup.MemberRangeView;
import com.sysato.taurus.widget.selectgroup.MemberTypeView;
import com.sysato.taurus.widget.selectgroup.SelectorGroup;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.Map;

import unnamed.ActivityMemberDetailBinding;
import unnamed.MemberNavigation;
import unnamed.CollectionUtils;
import unnamed.NumberFormatUtils;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function1;
import unnamed.LogUtils;
import unnamed.MemberDetailViewModel;
import unnamed.MemberRightItemViewModel;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TaurusRepository;
import unnamed.DateFormatter;
import unnamed.ApiCallback;
import kotlin.Unit;
import unnamed.AnalyticsTracker;
import unnamed.UserInfoManager;

/**
 * Registers the activity with ARouter under this path, so it can be opened by the path string
 * without a class reference.
 */
@Route(path = "/taurus/MemberDetailActivity")
public class MemberDetailActivity extends BaseActivity<ActivityMemberDetailBinding, MemberDetailViewModel> {
    /**
     * Latest detail from requestMemberDetail; it is null until the first successful response,
     * which is why click handlers check it before use.
     */
    private MemberDetail mMemberDetail;
    /**
     * Sku chosen in the picker; it is set when a preselected sku is built and again on every
     * selector change.
     */
    private MemberSku mChoiceSku;

    /**
     * Created on the first adviser response and reused afterwards, so later taps swap the poster
     * URL instead of stacking dialogs; onDestroy dismisses it and drops the reference.
     */
    private MemberAdviserDialog mAdviserDialog;

    @Override
    public String pageName() {
        // Same page key that every AnalyticsTracker.buriedPoint call in this class passes.
        return "my_membership";
    }

    @Override
    public Map<String, String> pageLogParams() {
        return super.pageLogParams();
    }

    @Override
    public void initViewObservable() {
        // Both redeem buttons share exchangeMember; initUIData shows tvExchange to non-members and
        // tvMemberExchange to current members.
        binding.tvExchange.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                exchangeMember();
            }
        });
        binding.tvMemberExchange.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                exchangeMember();
            }
        });
        binding.tvRightsDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // Before the detail has loaded there is nothing to hand to the rights page, so the
                // tap is ignored and no event is sent.
                if (mMemberDetail == null)
                    return;
                AnalyticsTracker.buriedPoint("my_membership", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> args) {
                        if (mMemberDetail != null){
                            // The flag is "0" when isNotMember() is true and "1" otherwise.
                            args.put("is_current_member", mMemberDetail.isNotMember()?"0":"1");
                        }else {
                            args.put("is_current_member", "0");
                        }
                        args.put("element_name", "membership_benefit_detail_button");
                        return null;
                    }
                });
                Intent intent = new Intent(MemberDetailActivity.this, MemberRightActivity.class);
                // The whole detail travels as an extra under "KeyExtras", which requires
                // MemberDetail to be Serializable or Parcelable for this putExtra overload.
                intent.putExtra("KeyExtras", mMemberDetail);
                startActivity(intent);
            }
        });
        binding.tvRenew.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                AnalyticsTracker.buriedPoint("my_membership", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> args) {
                        args.put("element_name", "renew_membership_button");
                        if (mMemberDetail != null && mMemberDetail.memberInfo != null) {
                            // The expiry date is added only when memberInfo exists, so the event
                            // is still sent without it before the data loads.
                            args.put("membership_expire_date", DateFormatter.format(mMemberDetail.memberInfo.expireTime, "yyyy/MM/dd"));
                        }
                        return null;
                    }
                });

                // Renewal opens the purchase navigation directly, without checking that the detail
                // has loaded.
                MemberNavigation.jumpToBuMember();
            }
        });
        binding.tvAdviser.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                getAdviser();
            }
        });
        binding.tvAddChildAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                AnalyticsTracker.buriedPoint("my_membership", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> args) {
                        args.put("element_name", "add_sub_account_button");
                        return null;
                    }
                });

                startActivity(MemberChildAccountManagerActivity.class);
            }
        });
        binding.tvManageSubscription.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                AnalyticsTracker.buriedPoint("my_membership", "click", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> args) {
                        args.put("element_name", "manage_subscription_button");
                        if (mMemberDetail != null && mMemberDetail.memberInfo != null) {
                            args.put("membership_expire_date", DateFormatter.format(mMemberDetail.memberInfo.expireTime, "yyyy/MM/dd"));
                        }
                        return null;
                    }
                });
                startActivity(MemberAutoRenewActivity.class);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request or result code, queries the adviser again, so the
        // poster dialog reappears after returning from a screen started for result.
        getAdviser();
    }

    private void exchangeMember() {
        AnalyticsTracker.buriedPoint("my_membership", "click", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> args) {
                args.put("element_name", "redeem_membership_button");
                if (mMemberDetail != null){
                    args.put("is_current_member", mMemberDetail.isNotMember()?"0":"1");
                }else {
                    args.put("is_current_member", "0");
                }
                return null;
            }
        });
        // The dialog collects the code and passes the raw text to checkMemberCode on confirm; the
        // simple class name is used as the fragment tag.
        new CommonEditDialog()
                .setHint(getString(R.string.member_exchange_vip_hint))
                .setTitle(getString(R.string.member_volume_no))
                .setClickCallBack(new CommonEditDialog.ClickCallBack() {
                    @Override
                    public void onConfirm(String content) {
                        checkMemberCode(content);
                    }
                })
                .show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void initData() {
        // Binds the cached personal info first, so the header has data before the member detail
        // request returns.
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        binding.setPersonalInfo(personalInfo);
        requestMemberDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the page, so initUIData must tolerate running repeatedly on
        // the same views.
        requestMemberDetail();
    }


    /**
     * A null adviser or an empty posterUrl shows the generic error toast instead of a dialog.
     */
    private void getAdviser() {
        TaurusRepository.getInstance().getMemberAdviser(new ApiCallback<MemberAdviser>(viewModel) {
            @Override
            public void onSuccess(MemberAdviser adviser) {
                if (adviser == null || StringUtils.isEmpty(adviser.posterUrl)){
                    ToastUtils.showToast(R.string.status_error);
                    return;
                }
                if (mAdviserDialog == null){
                    mAdviserDialog = new MemberAdviserDialog(MemberDetailActivity.this, adviser.posterUrl);
                }else {
                    mAdviserDialog.setPosterUrl(adviser.posterUrl);
                }

                // Skips show() when the dialog is already visible, as when a redemption and an
                // activity result both trigger a fetch.
                if (!mAdviserDialog.isShowing()) {
                    mAdviserDialog.show();
                }
            }
        });
    }

    /**
     * 兑换会员
     */
    private void checkMemberCode(String code) {
        TaurusRepository.getInstance().consumeRedemptionCode(code, new ApiCallback<Object>(viewModel) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                // After the callback's default error handling, the server message is also shown as
                // a STRONG toast.
                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG,message);
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.showToast(R.string.member_exchange_success);
                // Reloading the detail rebuilds the whole UI; the personal info refresh runs
                // silently and the adviser poster is fetched last.
                requestMemberDetail();
                updateUserInfo();
                getAdviser();
            }
        });
    }

    private void requestMemberDetail() {
        TaurusRepository.getInstance().getMemberDetail(new ApiCallback<MemberDetail>(viewModel) {
            @Override
            public void onSuccess(MemberDetail memberDetail) {
                // With no detail returned there is nothing to show, so the page closes.
                if (memberDetail == null){
                    finish();
                    return;
                }
                mMemberDetail = memberDetail;
                // Only members with a non-experience memberInfo stay on this page; everyone else
                // is sent to MemberNavigation.jumpToBuMember and this activity finishes.
                if (mMemberDetail.memberInfo == null || mMemberDetail.memberInfo.isExperience()) {
                    MemberNavigation.jumpToBuMember();
                    MemberDetailActivity.this.finish();
                    return;
                }
                initUIData();
            }
        });
    }

    private void initUIData() {
        // Sets the data-binding variable before adjusting visibility, so layout expressions
        // reflect the new detail.
        binding.setMember(mMemberDetail);
        if (CollectionUtils.isEmpty(mMemberDetail.simpleMemberRights)) {
            binding.layoutRights.setVisibility(View.GONE);
        } else {
            // 44dp is converted to pixels once, and the decoration below captures the value.
            final int itemTopMargin = DensityUtils.dp2px(this, 44);
            binding.layoutRights.setVisibility(View.VISIBLE);

            // Cleared before refilling, because this method runs on every successful reload and
            // would otherwise append duplicate items.
            viewModel.rightItemList.clear();
            for (VipRightItem item : mMemberDetail.simpleMemberRights) {
                viewModel.rightItemList.add(new MemberRightItemViewModel(viewModel, item));
            }
            // Nested scrolling is disabled so the grid moves with the surrounding page rather than
            // scrolling on its own.
            binding.rvRights.setNestedScrollingEnabled(false);
            GridLayoutManager layoutManager = new GridLayoutManager(this,4);
            binding.rvRights.setLayoutManager(layoutManager);
            // Added only once, because RecyclerView sums the offsets of all decorations and each
            // reload would otherwise increase the row gap.
            if (binding.rvRights.getItemDecorationCount() == 0) {
                binding.rvRights.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // With 4 columns, positions 0–3 form the first row; from position 4 on,
                        // every item gets the 44dp top gap, so position 5 (second row) is offset
                        // and position 2 is not.
                        if (parent.getChildLayoutPosition(view) >= 4) {
                            outRect.top = itemTopMargin;
                        }
                    }
                });
            }
        }

        // Sub-accounts of a family membership lose the picker, purchase, redeem, renew and adviser
        // controls, and the method returns before the member branches.
        if (mMemberDetail.memberInfo != null && !mMemberDetail.memberInfo.mainAccount && mMemberDetail.memberInfo.isFamily()) {
            binding.layoutMemberSelect.setVisibility(View.GONE);
            // INVISIBLE hides the purchase bar while keeping its space in the layout, unlike GONE.
            binding.layoutBuy.setVisibility(View.INVISIBLE);
            binding.tvExchange.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.GONE);
            binding.tvAdviser.setVisibility(View.GONE);
            return;
        }

        // A current non-experience member: the picker is hidden, and renewal, adviser and the
        // member redeem button are shown.
        if (mMemberDetail.memberInfo != null && !mMemberDetail.memberInfo.isExperience()){
            binding.layoutMemberSelect.setVisibility(View.GONE);
            binding.layoutBuy.setVisibility(View.INVISIBLE);
            binding.tvExchange.setVisibility(View.GONE);
            binding.tvMemberExchange.setVisibility(View.VISIBLE);

            binding.tvRenew.setVisibility(View.VISIBLE);
            binding.tvAdviser.setVisibility(View.VISIBLE);
        }else {
            binding.tvRenew.setVisibility(View.GONE);
            binding.tvAdviser.setVisibility(View.GONE);

            binding.tvExchange.setVisibility(View.VISIBLE);
            binding.layoutMemberSelect.setVisibility(View.VISIBLE);
            binding.layoutBuy.setVisibility(View.VISIBLE);

            // A single group is shared by the "type" and "range" rows, so the listener can read
            // the last choice in either row.
            SelectorGroup selectorGroup = new SelectorGroup();
            selectorGroup.setChoiceMode(1);
            int margin7 = DensityUtils.dp2px(this, 7);

            // With no SPUs there is nothing to pick, so no rows are built and no listener is
            // attached.
            if (CollectionUtils.isEmpty(mMemberDetail.memberSpuList)) {
                return;
            }
            // Old rows are removed first because this method runs again on every reload.
            binding.layoutMemberType.removeAllViews();
            binding.layoutMemberRange.removeAllViews();
            for (int i = 0; i < mMemberDetail.memberSpuList.size(); i++) {
                MemberSpu memberSpu = mMemberDetail.memberSpuList.get(i);
                MemberTypeView memberView = new MemberTypeView(this, memberSpu);

                memberView.setGroup("type", selectorGroup);
                // The tag is the list index as text, which the state listener parses back to look
                // up the SPU.
                memberView.setSelectorTag(String.valueOf(i));
                // Width 0 with weight 1 splits the row into equal cells, with a 7dp gap before
                // every cell except the first.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1f;
                if (i != 0) {
                    params.leftMargin = margin7;
                }
                binding.layoutMemberType.addView(memberView, params);

                // Only the preselected SPU has its duration row built; performClick marks it in
                // the group, and the listener is attached only after this loop.
                if (memberSpu.selected) {
                    memberView.performClick();
                    for (int j = 0; j < memberSpu.skuList.size(); j++) {
                        MemberSku sku = memberSpu.skuList.get(j);

                        MemberRangeView rangeView = new MemberRangeView(this, sku);
                        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.weight = 1f;
                        if (j != 0) {
                            params.leftMargin = margin7;
                        }
                        rangeView.setGroup("range", selectorGroup);
                        rangeView.setSelectorTag(String.valueOf(j));
                        binding.layoutMemberRange.addView(rangeView, params);
                        // Because the listener does not exist yet, a preselected sku sets the
                        // price and mChoiceSku directly.
                        if (sku.selected) {
                            rangeView.performClick();
                            setPrice(sku.salePrice);
                            mChoiceSku = sku;
                        }
                    }
                }
            }
            // Combines the index from the row that changed with the last choice in the other row;
            // tapping type "1" while range "2" is chosen selects memberSpuList[1].skuList[2].
            selectorGroup.setStateListener(new SelectorGroup.StateListener() {
                @Override
                public void onStateChange(String type, String selector, boolean isChoice) {
                    int index = 0;
                    int sIndex = 0;
                    if ("type".equalsIgnoreCase(type)) {
                        index = Integer.parseInt(selector);
                        sIndex = Integer.parseInt(selectorGroup.getPreSelector("range").getSelectorTag());
                    } else if ("range".equalsIgnoreCase(type)) {
                        index = Integer.parseInt(selectorGroup.getPreSelector("type").getSelectorTag());
                        sIndex = Integer.parseInt(selector);
                    }
                    mChoiceSku = mMemberDetail.memberSpuList.get(index).skuList.get(sIndex);
                    setPrice(mChoiceSku.salePrice);

                    LogUtils.i("changeSku", "index=" + index + ", skuIndex=" + sIndex);
                }
            });
        }

    }

    private void setPrice(double price) {
        // The same formatted price goes to both the card and the bottom bar.
        binding.tvPrice.setText(NumberFormatUtils.numToThousand00(price));
        binding.tvBottomPrice.setText(NumberFormatUtils.numToThousand00(price));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_member_detail;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_6B4E00));
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onDestroy() {
        // A dialog left showing after its activity is destroyed leaks its window, so it is
        // dismissed here and the reference is dropped.
        super.onDestroy();
        if (mAdviserDialog != null && mAdviserDialog.isShowing()){
            mAdviserDialog.dismiss();
        }
        mAdviserDialog = null;
    }

    private  void updateUserInfo(){
        // Refreshes the cached personal info after a redemption without showing the loading
        // dialog, since isShowDialog returns false.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                UserInfoManager.getInstance().setPersonalInfo(personalInfo);
            }
        });
    }
}
