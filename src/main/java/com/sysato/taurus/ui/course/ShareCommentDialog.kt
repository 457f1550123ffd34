/*
 * Bottom popup that shares a course comment to WeChat friends or moments. initData checks the
 * course and lesson ids and trims the header down to a title, and initViewObservable wires each
 * button to requestShareInfo with a platform and a server channel name. requestShareInfo brackets
 * a TaurusRepository call with showDialog and dismissDialog, and it passes any non-null result to
 * shareToWechat. That step records a tracking event and hands the server's title, description and
 * link, plus the constructor's shareImage, to ShareManager; the popup closes only after a share
 * completes.
 */
package com.sysato.taurus.ui.course

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus.entity.ShareResInfo
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.jalderen.taurus_share.ShareManager
import com.jalderen.taurus_share.SharePlatform
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.ApiCallback
import unnamed.ClipboardUtil
import unnamed.LambdaClickListener
import com.jalderen.taurus_share.ShareCallback
import unnamed.ShareCommentBinding
import unnamed.StringUtils
import unnamed.TaurusRepository
import unnamed.gone

class ShareCommentDialog(
        private val mContext: Context,
        private val courseId: String? = null,
        private val lessonId: String? = null,
        private val commentId: String? = null,
        private val taskId: String? = null,
        private val userId: String? = null,
        private val pageName: String? = null,
        private val shareImage: ByteArray? = null
) : BaseBottomPopupDialog<ShareCommentBinding>(mContext) {

    override fun getImplLayoutId(): Int = R.layout.taurus_dialog_share_comment

    override fun initData() {
        // When either id is empty the popup shows a toast and closes at once, and no header setup
        // runs.
        if (StringUtils.isEmpty(courseId) || StringUtils.isEmpty(lessonId)) {
            ToastUtils.showToast(R.string.taurus_share_illegal_param)
            dismiss()
        } else {
            binding.header.mTopView.gone()
            binding.header.mCloseBtn.gone()
            binding.header.mTopDividerView.gone()
            binding.header.mTitleView.text = mContext.getString(R.string.taurus_share_to)
        }
    }

    override fun initViewObservable() {
        // The platform chooses the ShareManager target, while the channel string is what the
        // server receives in getShareInfo.
        binding.wechatFriends.setOnClickListener(LambdaClickListener {
            requestShareInfo(SharePlatform.WECHAT, "WECHAT_FRIENDS")
        })
        binding.wechatMoments.setOnClickListener(LambdaClickListener {
            requestShareInfo(SharePlatform.WECHAT_MOMENTS, "WECHAT_MOMENTS")
        })
    }

    private fun requestShareInfo(platform: SharePlatform, channel: String) {
        showDialog()
        TaurusRepository.getInstance().getShareInfo(channel,
                courseId,
                lessonId,
                commentId,
                taskId,
                userId,
                object : ApiCallback<ShareResInfo>() {
                    // Only the pending indicator closes on failure; the popup stays open so
                    // another button can be tried.
                    override fun onError(code: String?, message: String?) {
                        super.onError(code, message)
                        dismissDialog()
                    }

                    override fun onSuccess(info: ShareResInfo?) {
                        dismissDialog()
                        // A null result ends the request quietly once the indicator has closed.
                        info?.run {
                            if (SharePlatform.ALBUM == platform) {
                                ClipboardUtil.copyText(mContext, shortUrl)
                            } else {
                                shareToWechat(platform, this)
                            }
                        }
                    }
                })
    }

    private fun shareToWechat(platform: SharePlatform, info: ShareResInfo) {
        logShareType(platform)
        // The current activity from AppManager, not mContext, hosts the share, and shareImage may
        // be null.
        ShareManager
                .shareWebUrl(AppManager.getAppManager().currentActivity(),
                        info.overview,
                        shareImage,
                        platform,
                        info.title,
                        info.description,
                        info.linkUrl,
                        object : ShareCallback() {
                            override fun onComplete() {
                                super.onComplete()
                                dismiss()
                                ToastUtils.showToast(R.string.taurus_share_success)
                            }

                            override fun onError(errorMsg: String?) {
                                super.onError(errorMsg)
                                // Errors leave the popup open and show the library's message.
                                ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, errorMsg)
                            }
                        })
    }

    private fun logShareType(platform: SharePlatform) {
        BuriedPointTracker.buriedPointV2(pageName, "click") { map ->
            map["element_name"] = "share_button"
            // Every platform other than WECHAT is logged as "moments"; for example, WECHAT_MOMENTS
            // from the second button records share_type "moments".
            map["share_type"] = if (SharePlatform.WECHAT == platform) "wechat" else "moments"
        }
    }
}
