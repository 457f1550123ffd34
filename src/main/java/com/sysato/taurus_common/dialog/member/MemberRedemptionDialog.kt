/*
 * A dialog that offers a gifted membership and redeems it through a WeChat mini-program. Pressing
 * the get button builds a query string from the signed-in phone number, host environment, session
 * fields, the redemption code and the exchange URL. It asks CommonRepository for a mini-app URL
 * for page pages/web-view/index with that query. If one comes back and WeChat is installed, it
 * opens the app's mini_app route from the current activity and closes. The title shows
 * member.quantity in months or days, depending on member.unit, and opening and clicks are logged
 * as tracking events.
 */
package com.sysato.taurus_common.dialog.member

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.WechatMineAppInfo
import com.sysato.taurus_common.datasource.entity.MemberPopup
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApiCallback
import unnamed.AppConfigHolder
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.WNStyle1DialogBinding
import unnamed.ParamDialog
import unnamed.SafeClickListener2
import unnamed.SessionManager
import unnamed.WechatAuthHelper

/**
 * member supplies redemptionCode for the query string and unit and quantity for the title.
 */
class MemberRedemptionDialog(private val mContext: Context,private val member:MemberPopup) :
    ParamDialog(mContext) {
    val binding: WNStyle1DialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_member_redemption,null,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val screenSize = DensityUtils.getScreenSize(mContext)
        dialogParam.width = (screenSize.x * 0.84f).toInt()
        dialogParam.height = WindowManager.LayoutParams.WRAP_CONTENT //-2
        dialogParam.gravity = Gravity.CENTER
        dialogParam.bgTransparent = 0.6f
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnGet.setOnClickListener(SafeClickListener2 {
            BuriedPointTracker.buriedPoint("onboarding_lifetime_user_membership_dialog", "click") {
                it.put("element_name", "goto_get")
            }
            val url=AppConfigHolder.instance.env.memberExchange()
            val phoneNumber = LoginManager.getInstance().accountInfo.userInfo.phoneNumber
            val hostEnv = AppConfigHolder.instance.hostEnv
            val sessionId = SessionManager.session.sessionId
            // The pairs are joined with & in a fixed order, and url is the last pair. Each value
            // is inserted directly, with no encoding step in this method.
            val params = "type=memberShip&" +
                    "phoneNumber=" + phoneNumber + "&" +
                    "env=" + hostEnv + "&" +
                    "miniAction=" + "getUserBaseInfoByKey" + "&" +
                    "userInfoKeys=unionId,mobile&" +
                    "sessionToken=" + SessionManager.session.sessionToken + "&" +
                    "sessionId=" + sessionId + "&" +
                    "accountId=" + SessionManager.session.accountId+ "&" +
                    "redemptionCode=" + member.redemptionCode+ "&" +
                    "url="+url

            // Only onSuccess is overridden, so on failure the callback's default handling applies
            // and the dialog stays open, letting the user press again.
            CommonRepository.getWechatMineAppUrl("pages/web-view/index",params,object :
                ApiCallback<WechatMineAppInfo>() {
                override fun onSuccess(data: WechatMineAppInfo?) {
                    // With null data nothing happens and the dialog stays open.
                    if (data!=null) {
                        // Without WeChat only a toast is shown and the dialog is not dismissed, so
                        // the user can retry after installing it.
                        if (WechatAuthHelper.getInstance().isInstalledWechat) {
                            // The returned wechatOriginUrl becomes the address parameter of the
                            // app's mini_app route, opened from whichever activity is currently in
                            // front.
                            val targetUrl="sysato://page/mini_app?address="+data.wechatOriginUrl
                            TaurusRouter.open(AppManager.getAppManager().currentActivity(),targetUrl)
                            dismiss()
                        } else {
                            ToastUtils.showToast(R.string.wechat_not_install)
                        }
                    }
                }
            })

        })
        binding.ivClose.setOnClickListener(SafeClickListener2 {
            // Here the dialog is dismissed before the close click is logged; the event carries
            // only element_name.
            dismiss()
            BuriedPointTracker.buriedPoint("onboarding_lifetime_user_membership_dialog", "click") {
                it.put("element_name", "close")
            }
        })
        // Only MONTH and DAY set the title, and any other unit keeps the layout's own text. For
        // example, unit MONTH with quantity 3 puts 3 into the months wording.
        if ("MONTH"==member.unit){
            binding.tvTitle.text="免费赠送${member.quantity}个月FITURE会员"
        }else if ("DAY"==member.unit){
            binding.tvTitle.text="免费赠送${member.quantity}天FITURE会员"
        }

        // Logged once per onCreate, with no extra properties.
        BuriedPointTracker.buriedPoint("onboarding_lifetime_user_membership_dialog", "page_view")
    }
}
