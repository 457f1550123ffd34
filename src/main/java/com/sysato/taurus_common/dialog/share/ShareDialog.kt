/*
 * Shows a bottom sheet for sharing one piece of content to the in-app community, WeChat friends,
 * WeChat moments, or a copied short URL. Callers go through the companion create, which checks the
 * business type and key, fills a ShareParam and shows the sheet with XPopup. A display event is
 * logged once data initialises. The three external buttons write a channel into the shared
 * ShareParam and fetch share info from CommonRepository behind a loading dialog. They then copy
 * the short URL or pass the link to ShareManager, and log a click event. The community button
 * makes no request and routes by membership state.
 */
package com.sysato.taurus_common.dialog.share

import android.content.Context
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.ShareParam
import com.sysato.taurus_common.datasource.entity.ShareResInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.jalderen.taurus_share.ShareManager
import com.jalderen.taurus_share.SharePlatform
import org.json.JSONObject
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.ClipboardUtil
import unnamed.CollectionUtils
import unnamed.DialogShareBinding
import unnamed.ApiCallback
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener
import unnamed.ShareListener
import unnamed.StringUtils2
import unnamed.UserManager

class ShareDialog(context: Context) : BaseBottomPopupDialog<DialogShareBinding>(context) {
    /**
     * Both fields are set only by create. shareTitle keeps the caller's title so requestShareInfo
     * can restore it after a moments request has overwritten shareParam.title.
     */
    private var shareParam: ShareParam? = null
    private var shareTitle: String? = null

    /**
     * Optional hooks that run before each button's own handling, ahead of any request or
     * dismissal.
     */
    var onSysatoClick: (() -> Unit)? = null
    var onWeChatClick: (() -> Unit)? = null
    var onMomentClick: (() -> Unit)? = null
    var onCopyUrlClick: (() -> Unit)? = null

    /**
     * Stored by getBinding and invoked once in initViewObservable, so it has an effect only if it
     * is set before that setup runs.
     */
    private var bindingCall: ((DialogShareBinding) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun initData() {
        super.initData()
        logShareToSysato("display")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        bindingCall?.invoke(binding)
        // Mapping: shareView2 is the community, shareView3 is WeChat friends, shareView4 is
        // moments, and shareView1 copies the link. Only the community button dismisses straight
        // away, because it waits on no request.
        binding.shareView2.setOnClickListener(SafeClickListener {
            onSysatoClick?.invoke()
            doShareToSysato()
            dismiss()
        })
        binding.shareView3.setOnClickListener(SafeClickListener {
            onWeChatClick?.invoke()
            // The channel is written into the shared param before the request, so the last button
            // pressed decides the channel of any later request.
            shareParam?.shareChannelEnum = "WECHAT_FRIENDS"
            requestShareInfo(SharePlatform.WECHAT)
        })
        binding.shareView4.setOnClickListener(SafeClickListener {
            onMomentClick?.invoke()
            shareParam?.shareChannelEnum = "WECHAT_MOMENTS"
            requestShareInfo(SharePlatform.WECHAT_MOMENTS)
        })
        binding.shareView1.setOnClickListener(SafeClickListener {
            onCopyUrlClick?.invoke()
            shareParam?.shareChannelEnum = "SHORT_URL"
            // ALBUM serves only as a marker here: onSuccess checks for it to copy shortUrl instead
            // of calling shareToWechat, and the click log falls into its else branch.
            requestShareInfo(SharePlatform.ALBUM)
        })
    }

    private fun requestShareInfo(shareType: SharePlatform) {
        shareParam?.let {
            // The moments channel sends momentsDes as its title; every other request sends the
            // original title.
            if (shareType == SharePlatform.WECHAT_MOMENTS && it.momentsDes != null) {
                //朋友圈title的入参设置
                it.title = it.momentsDes
            } else {
                it.title = shareTitle
            }
            // The loading dialog is closed in both callbacks. On error the sheet stays open so
            // another button can be tried; on success the sheet closes too.
            showDialog()
            CommonRepository.getShareInfo(it, object : ApiCallback<ShareResInfo>() {
                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    dismissDialog()
                }

                override fun onSuccess(shareResInfo: ShareResInfo?) {
                    super.onSuccess(shareResInfo)
                    dismiss()
                    dismissDialog()
                    shareResInfo?.let { info ->
                        if (SharePlatform.ALBUM == shareType) {
                            ClipboardUtil.copyText(context, info.shortUrl)
                        } else {
                            shareToWechat(shareType, info)
                        }
                        // The click is logged after the share or copy has started. type_name and
                        // plan_id come from extraData parsed as a JSON object, and optString gives
                        // an empty string for a missing key.
                        BuriedPointTracker.buriedPoint(pageName(), "click") { dataMap ->
                            shareParam?.let {
                                if (it.extraData != null) {
                                    val jsonObject = JSONObject(it.extraData!!)
                                    dataMap["type_name"] = jsonObject.optString("planType")
                                    dataMap["plan_id"] = jsonObject.optString("planId")
                                }
                            }
                            dataMap["content_id"] = shareParam?.externalKey
                            // Friends and moments log the full linkUrl, while the copy button logs
                            // the shortUrl it put on the clipboard, with element_name
                            // share_via_text_button.
                            when (shareType) {
                                SharePlatform.WECHAT -> {
                                    dataMap["element_name"] = "share_via_wechat_button"
                                    dataMap["share_link"] = info.linkUrl
                                }
                                SharePlatform.WECHAT_MOMENTS -> {
                                    dataMap["element_name"] = "share_via_moments_button"
                                    dataMap["share_link"] = info.linkUrl
                                }
                                else -> {
                                    dataMap["element_name"] = "share_via_text_button"
                                    dataMap["share_link"] = info.shortUrl
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Members open the publish page. For a business type of "PLAN" with key "42", the path ends
     * "community_publish?planId=42"; any other type gives "?contentId=42". Frozen members and
     * non-members only get a toast, though the sheet has already been dismissed by the click
     * handler.
     */
    private fun doShareToSysato() {
        logShareToSysato("click")
        val personalInfo = UserManager.getInstance().personalInfo
        if (personalInfo.isUserMember) {
            TaurusRouter.open(
                AppContext.getContext(),
                "sysato://flutter/community_publish${if (shareParam?.shareBusinessTypeEnum == "PLAN") "?planId=" else "?contentId="}${shareParam?.externalKey}"
            )
        } else if (personalInfo.isFrozenMember) {
            ToastUtils.showToast(R.string.un_freeze_member_to_do)
        } else {
            ToastUtils.showToast(R.string.tip_not_member_share)
        }
    }

    /**
     * Called with "display" from initData and "click" from doShareToSysato. Only the first role is
     * recorded, and only when the roles list is non-empty.
     */
    private fun logShareToSysato(eventName: String) {
        BuriedPointTracker.buriedPointV2(pageName(), eventName) { dataMap ->
            dataMap["element_name"] = "share_via_sysato_button"
            val personalInfo = UserManager.getInstance().personalInfo
            if (!CollectionUtils.isEmpty(UserManager.getInstance().personalInfo.roles)) {
                dataMap["user_role"] = personalInfo.roles[0]
            }
            dataMap["account_id"] = personalInfo.accountId
            dataMap["nickname"] = personalInfo.username
            shareParam?.let {
                if (it.extraData != null) {
                    val jsonObject = JSONObject(it.extraData!!)
                    dataMap["type_name"] = jsonObject.optString("planType")
                    dataMap["plan_id"] = jsonObject.optString("planId")
                }
            }
        }
    }

    /**
     * Gives null when the dialog's context is not a BaseActivity, so analytics events then carry
     * no page name.
     */
    private fun pageName(): String? {
        val pageName = if (context is BaseActivity<*, *>) {
            (context as BaseActivity<*, *>).pageName()
        } else {
            null
        }
        return pageName
    }

    /**
     * ShareManager receives the overview, platform, title, description and linkUrl returned by the
     * server, not the values the caller passed to create. On completion the sheet is dismissed
     * again and a success toast is shown; on error the platform's message is shown as a toast.
     */
    private fun shareToWechat(shareType: SharePlatform, shareResInfo: ShareResInfo) {
        ShareManager.shareWebUrl(
            context,
            shareResInfo.overview,
            shareType,
            shareResInfo.title,
            shareResInfo.description,
            shareResInfo.linkUrl,
            object : ShareListener() {
                override fun onComplete() {
                    super.onComplete()
                    dismiss()
                    ToastUtils.showToast(R.string.share_succ)
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, errorMsg)
                }
            })
    }

    companion object {
        fun create(
            context: Context,
            shareBusinessTypeEnum: String?,
            externalKey: String?,
            title: String?,
            overview: String?,
            description: String? = null,
            momentsDes: String? = null,
            extraData: String? = null
        ): ShareDialog? {
            // Either key field being empty aborts with a toast and a null result, so callers must
            // handle null.
            if (StringUtils2.isEmpty(shareBusinessTypeEnum) || StringUtils2.isEmpty(externalKey)) {
                ToastUtils.showToast("参数不能为空")
                return null
            }

            val dialog =
                ShareDialog(context)
            val builder = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
            val shareParam = ShareParam()
            shareParam.shareBusinessTypeEnum = shareBusinessTypeEnum
            shareParam.externalKey = externalKey
            shareParam.extraData = extraData
            shareParam.title = title
            shareParam.overview = overview
            shareParam.description = description
            shareParam.momentsDes = momentsDes
            dialog.shareParam = shareParam
            // The title is stored twice: shareParam.title is rewritten per channel, while
            // shareTitle keeps the original.
            dialog.shareTitle = title
            builder.asCustom(dialog).show()
            return dialog
        }
    }

    /**
     * Lets a caller adjust the inflated views. Because create has already called show, this takes
     * effect only if it runs before initViewObservable.
     */
    fun getBinding(bindingCall: ((binding: DialogShareBinding) -> Unit)) {
        this.bindingCall = bindingCall
    }
}
