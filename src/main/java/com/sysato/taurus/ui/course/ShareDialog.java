/*
 * A bottom dialog that offers four ways to share content: publish it inside the app through a
 * router deep link, send it to the WECHAT or WECHAT_MOMENTS platform, or copy a short URL.
 * showShareDialog checks the arguments and shows the dialog. onCreate sets up the window and
 * layout, and initView then wires the four buttons. The three external options go through
 * requestShareInfo, which fetches share data from TaurusRepository. On success it dismisses the
 * dialog, copies the link or hands off to ShareManager, then logs an analytics click. Every
 * dismiss unregisters the ShareManager listener.
 */
package com.sysato.taurus.ui.course;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.ShareResInfo;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.BaseDialog;
import com.sysato.taurus_common.router.TaurusRouter;
import com.jalderen.taurus_share.ShareManager;
import com.jalderen.taurus_share.SharePlatform;

import unnamed.ApiCallback;
import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.AppManager;
import unnamed.ClipboardUtil;
import unnamed.CollectionUtils;
import unnamed.DialogParam;
import com.jalderen.taurus_share.ShareCallback;
import unnamed.StringUtils;
import unnamed.TaurusRepository;
import unnamed.UserInfoManager;

public class ShareDialog extends BaseDialog {

    private Context mContext;
    private LinearLayout mLlFriend;
    private LinearLayout mLlWechat;
    private LinearLayout mLlCopy;
    private LinearLayout mLlSysato;
    /**
     * showShareDialog guarantees that mType and mId are non-empty. They are sent to getShareInfo
     * together with mTitle and mOverview.
     */
    private String mType;
    private String mId;
    private BaseViewModel mViewModel;
    private String mTitle;
    /**
     * Goes into the in-app publish deep link and into click analytics as content_id.
     * showShareDialog does not check it, so it may be null or empty.
     */
    private final String mContentId;
    private String mOverview;

    public ShareDialog(@NonNull Context context, BaseViewModel mViewModel, String type, String id, String title, String overview, String contentId) {
        super(context);
        this.mContext = context;
        this.mType = type;
        this.mId = id;
        this.mViewModel = mViewModel;
        this.mTitle = title;
        this.mOverview = overview;
        mContentId = contentId;
    }

    private boolean canShare() {
        PersonalInfo info = UserInfoManager.getInstance().getPersonalInfo();
        return info.isUserMember();
    }

    /**
     * Must run after setContentView, because findViewById reads the inflated layout, which is why
     * onCreate calls it last. Every button uses SafeClickListener.
     */
    private void initView() {
        mLlFriend = findViewById(R.id.ll_friend);
        mLlWechat = findViewById(R.id.ll_wechat);
        mLlCopy = findViewById(R.id.ll_copy);
        mLlSysato = findViewById(R.id.ll_sysato);
        mLlSysato.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                doShareToSysato();
                dismiss();
            }
        });
        // The display event is logged each time the views are wired, whatever the user's
        // membership.
        logShareToSysato("display");
        mLlFriend.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                requestShareInfo(SharePlatform.WECHAT_MOMENTS, "WECHAT_MOMENTS", "click_share_wechat_content_detail", "share_moments");
            }
        });
        mLlWechat.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                requestShareInfo(SharePlatform.WECHAT, "WECHAT_FRIENDS", "click_share_wechat_content_detail", "share_wechat");
            }
        });
        mLlCopy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // The second argument is the channel code sent to the server. SharePlatform.ALBUM
                // is the value that requestShareInfo turns into a clipboard copy instead of a
                // ShareManager call.
                requestShareInfo(SharePlatform.ALBUM, "SHORT_URL", "click_share_text_content_detail", "share_text");
            }
        });
    }

    /**
     * @param event {@code display or click}
     */
    private void logShareToSysato(String event) {
        // Every event records the button name, account id and nickname. It adds the first entry of
        // roles as user_role only when that list is non-empty.
        Analytics.buriedPointV2("content_detail", event, map -> {
                    map.put("element_name", "share_via_sysato_button");
                    final PersonalInfo info = UserInfoManager.getInstance().getPersonalInfo();
                    if (!CollectionUtils.isEmpty(UserInfoManager.getInstance().getPersonalInfo().roles)) {
                        map.put("user_role",
                                (String) info.roles.get(0));
                    }
                    map.put("account_id", info.accountId);
                    map.put("nickname", info.username);
                    return null;
                }
        );
    }

    /**
     * Logs the click, then branches on membership. Members open the publish page with mContentId
     * appended to the deep link; frozen members get the share-to-sysato permission toast; anyone
     * else gets the generic no-permission toast. The click handler dismisses the dialog whichever
     * branch runs.
     */
    private void doShareToSysato() {
        logShareToSysato("click");
        PersonalInfo info = UserInfoManager.getInstance().getPersonalInfo();
        if(info.isUserMember()) {
            TaurusRouter.Companion.open(AppContext.getContext(),
                    "sysato://flutter/community_publish?contentId=" + mContentId);
        } else if (info.isFrozenMember()) {
            ToastUtils.showToast(R.string.no_permission_share_to_sysato);
        } else {
            ToastUtils.showToast(R.string.no_permission_share);
        }
    }

    /**
     * Nothing happens locally until the server answers. This class dismisses the dialog only in
     * onSuccess; any other outcome is left to ApiCallback, which is bound to mViewModel.
     */
    private void requestShareInfo(SharePlatform sharePlatform, String shareChannelCode, String eventName, String sharePlatformStr) {
        TaurusRepository.getInstance().getShareInfo(shareChannelCode, mType, mId, mTitle, mOverview, null, new ApiCallback<ShareResInfo>(mViewModel) {
            @Override
            public void onSuccess(ShareResInfo shareResInfo) {
                // Dismissing first means ShareManager.unRegisterListener runs before shareWebUrl
                // receives its new callback.
                ShareDialog.this.dismiss();
                if (sharePlatform == SharePlatform.ALBUM) {
                    ClipboardUtil.INSTANCE.copyText(mContext, shareResInfo.shortUrl);
                } else {
                    shareToWechat(sharePlatform, shareResInfo);
                }
                // Logged right after the share is started, so it records the attempt, not its
                // outcome. share_link is linkUrl for WECHAT_MOMENTS and WECHAT, and shortUrl for
                // anything else, matching what was shared or copied.
                Analytics.buriedPoint("content_detail", "click", map -> {
                            map.put("content_id", mContentId);
                            switch (sharePlatform) {
                                case WECHAT_MOMENTS:
                                    map.put("element_name", "share_via_moments_button");
                                    map.put("share_link", shareResInfo.linkUrl);
                                    break;
                                case WECHAT:
                                    map.put("element_name", "share_via_wechat_button");
                                    map.put("share_link", shareResInfo.linkUrl);
                                    break;
                                default:
                                    map.put("element_name", "share_via_text_button");
                                    map.put("share_link", shareResInfo.shortUrl);
                                    break;
                            }
                            return null;
                        }
                );
            }
        });
    }

    /**
     * Shares from the current activity reported by AppManager, not from mContext. Arguments go in
     * the order overview, platform, title, description, then linkUrl.
     */
    private void shareToWechat(SharePlatform sharePlatform, ShareResInfo shareResInfo) {
        ShareManager.INSTANCE.shareWebUrl(AppManager.getAppManager().currentActivity(),
                shareResInfo.overview, sharePlatform, shareResInfo.title, shareResInfo.description,
                shareResInfo.linkUrl, new ShareCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ShareDialog.this.dismiss();
                        // onComplete dismisses again, which runs unRegisterListener a second time,
                        // then shows the coin notice.
                        ToastUtils.showToast(R.string.share_coin_notice);
                    }


                    @Override
                    public void onError(@Nullable String errMessage) {
                        super.onError(errMessage);
                        // Errors with a null or empty message are silent; only a non-empty message
                        // is shown as a toast.
                        if (!StringUtils.isEmpty(errMessage)) {
                            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, errMessage);
                        }
                    }
                });
    }

    /**
     * Shows a share_failed toast and returns when context or viewModel is null, or when type or id
     * is empty, so the constructor always receives a non-empty type and id.
     */
    public static void showShareDialog(@NonNull Context context, BaseViewModel viewModel, String type, String id, String title, String overview, String contentId) {
        if (context == null || viewModel == null) {
            ToastUtils.showToast(R.string.share_failed);
            return;
        }
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(id)) {
            // 参数错误
            ToastUtils.showToast(R.string.share_failed);
            return;
        }

        BaseDialog dialog = new ShareDialog(context, viewModel, type, id, title, overview, contentId);
        // create runs onCreate before show, so the layout and listeners are in place first. Any
        // exception from show becomes the same share_failed toast.
        dialog.create();
        try {
            dialog.show();
        } catch (Exception e) {
            ToastUtils.showToast(R.string.share_failed);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogParam dialogParam = getDialogParam();

        Window window = getWindow();
        // Without a window the method returns before setContentView and initView, so no content is
        // set and no button gets a listener.
        if (window == null)
            return;
        dialogParam.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_share_dialog);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows. Full
        // width, wrapped height and bottom gravity place the content as a full-width sheet along
        // the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogParam.setCancelable(true);
        dialogParam.setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Every call to dismiss, from the click handlers, onSuccess and onComplete alike, also
     * releases the ShareManager listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ShareManager.INSTANCE.unRegisterListener();
    }
}
