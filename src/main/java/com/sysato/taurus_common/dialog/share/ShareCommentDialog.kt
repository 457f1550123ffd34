/*
 * Bottom popup that shares a content item, identified by mType and mId, to WeChat friends or
 * Moments. Each button calls requestShareInfo, which sends the item's fields and a channel name to
 * CommonRepository.getShareInfo. The title, description, link and overview from the server
 * response then go to ShareManager.shareWebUrl with mDefaultThumb, after a click event is logged.
 * initData shows a toast and closes the popup when the type or id is empty.
 */
package com.sysato.taurus_common.dialog.share

import android.content.Context
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.ShareParam
import com.sysato.taurus_common.datasource.entity.ShareResInfo
import com.jalderen.taurus_share.ShareManager
import com.jalderen.taurus_share.SharePlatform
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.ClipboardUtil
import unnamed.SafeClickListener2
import unnamed.ShareDialogBindingBase
import unnamed.ShareListener
import unnamed.StringUtils2
import unnamed.gone

class ShareCommentDialog(
    private val mContext: Context,
    private val mType: String? = null,
    private val mId: String? = null,
    private val mTitle: String? = null,
    private val mOverview: String? = null,
    private val mShareContent: String? = null,
    private val mPageName: String? = null,
    private val mDefaultThumb: ByteArray? = null,
) : BaseBottomPopupDialog<ShareDialogBindingBase>(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_share_comment

    /**
     * Records a share_button click under mPageName; any platform other than WECHAT is reported as
     * "moments".
     */
    private fun logShareType(sharePlatform: SharePlatform) {
        BuriedPointTracker.buriedPointV2(mPageName, "click") { map ->
            map.put("element_name", "share_button")
            map.put("share_type", if (SharePlatform.WECHAT == sharePlatform) "wechat" else "moments")
        }
    }

    /**
     * sharePlatform decides what happens locally, while channel is the string sent in ShareParam.
     * A null response only hides the loading indicator.
     */
    private fun requestShareInfo(sharePlatform: SharePlatform, channel: String) {
        showDialog()
        val param = ShareParam()
        param.shareChannelEnum = channel
        param.shareBusinessTypeEnum = mType
        param.externalKey = mId
        param.title = mTitle
        param.overview = mOverview
        param.description = mShareContent
        CommonRepository.getShareInfo(param, object: ApiCallback<ShareResInfo>() {
            override fun onSuccess(info: ShareResInfo?) {
                dismissDialog()
                info?.let {
                    // the album entry only copies the short link
                    if (SharePlatform.ALBUM == sharePlatform) {
                        ClipboardUtil.copyText(mContext, it.shortUrl)
                    } else {
                        shareToWechat(sharePlatform, it)
                    }
                }
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                dismissDialog()
            }
        })
    }

    private fun shareToWechat(sharePlatform: SharePlatform, info: ShareResInfo) {
        logShareType(sharePlatform)
        // Shares from the app's current activity rather than from mContext.
        ShareManager.shareWebUrl(
            AppManager.getAppManager().currentActivity(),
            info.overview,
            mDefaultThumb,
            sharePlatform,
            info.title,
            info.description,
            info.linkUrl,
            object : ShareListener() {
                override fun onComplete() {
                    super.onComplete()
                    // Closes only after the share completes. On error the popup stays open and the
                    // error text is shown.
                    dismiss()
                    ToastUtils.showToast(R.string.share_succ)
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, errorMsg)
                }
            })
    }

    override fun initData() {
        // Both type and id must be non-empty; without them no request is possible and the popup
        // closes at once.
        if (StringUtils2.isEmpty(mType) || StringUtils2.isEmpty(mId)) {
            ToastUtils.showToast("分享失败")
            dismiss()
            return
        }
        // The close button and top divider of the shared title bar are hidden here.
        binding.titleBar.mCloseBtn.gone()
        binding.titleBar.mTopDividerView.gone()
        binding.titleBar.mTitleView.text = mContext.getString(R.string.share_to)
    }

    override fun initViewObservable() {
        // Each button pairs a SharePlatform with the channel string that requestShareInfo sends to
        // the server.
        binding.wechatButton.setOnClickListener(SafeClickListener2 {
            requestShareInfo(SharePlatform.WECHAT, "WECHAT_FRIENDS")
        })
        binding.momentsButton.setOnClickListener(SafeClickListener2 {
            requestShareInfo(SharePlatform.WECHAT_MOMENTS, "WECHAT_MOMENTS")
        })
    }
}
