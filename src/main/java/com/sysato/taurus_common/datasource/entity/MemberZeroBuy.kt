/*
 * Shows a countdown banner for a limited-time member offer, inflated from a view stub, based on
 * the current user's personal info. checkState shows the banner when the user needs notice to sign
 * an agreement and no dismissal flag is stored for this account; otherwise it hides it through
 * reset. The running timer lives in mCountDownTimer, and destroy cancels it, so at most one timer
 * ticks. When the countdown finishes, the banner is hidden and user info is fetched again.
 */
package com.sysato.taurus_common.datasource.entity

import android.os.CountDownTimer
import android.widget.TextView
import androidx.databinding.ViewStubProxy
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.widget.TaurusTextView
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import unnamed.ApiCallback
import unnamed.DateFormatter
import unnamed.MemberNavigation
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.TitleBarBaseBinding
import unnamed.UserManager
import unnamed.ViewStubBinder

class MemberZeroBuy(private val zeroBuyProxy: ViewStubProxy) {
    /**
     * The account id is prefixed to the constant, so each account has its own dismissal flag; the
     * key is built once, when the object is created.
     */
    private val zeroBuyKey = LoginManager.getInstance().accountId + MEMBER_ZERO_BUY
    internal var mCountDownTimer: CountDownTimer? = null
    fun checkState(currentTime: Long? = null) {
        val personalInfo = UserManager.getInstance().personalInfo
        when {
            personalInfo.needNoticeSignAgreement -> {
                // MMKV returns false for a missing key; only the close button's reset(true) stores
                // true here.
                if (MMKV.defaultMMKV().decodeBool(zeroBuyKey)) {
                    return
                } else {
                    ViewStubBinder.bindingViewStub(zeroBuyProxy) {
                        if (it is TitleBarBaseBinding) {
                            WeakReference<TaurusTextView>(it.countDownView).get()?.let { view ->
                                val time = currentTime ?: personalInfo.serverTime
                                val limitTime = personalInfo.zeroDollarsBuyLimitTime(time)
                                // Cancels any earlier timer first, so calling checkState again
                                // does not leave two timers updating the same view.
                                destroy()
                                mCountDownTimer = countDownTimer(view, limitTime)
                            }
                            it.closeView.setOnClickListener(SafeClickListener2 {
                                // Stores true, so later checkState calls for this account return
                                // early and the banner stays hidden.
                                reset(true)
                            })
                            it.root.setOnClickListener(SafeClickListener2 {
                                MemberNavigation.jumpToBuMember()
                            })
                        }
                    }
                }
            }
            else -> reset()
        }
    }

    fun destroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    internal fun countDownTimer(view: TextView, limitTime: Long) =
        object : CountDownTimer(limitTime, 1000) {
            override fun onFinish() {
                // Passes done = false, so the banner can appear again if the user is still
                // eligible, then refreshes the user info.
                reset()
                refreshMine()
            }

            override fun onTick(millisUntilFinished: Long) {
                view.text = when {
                    // Above one day the whole days are shown, using integer division, so
                    // 90,000,000 ms gives 1.
                    millisUntilFinished > 24 * 60 * 60 * 1000 -> {
                        String.format(
                            view.context.getString(R.string.limited_time_preferential_day),
                            millisUntilFinished / (24 * 60 * 60 * 1000)
                        )
                    }
                    else -> {
                        // The remaining milliseconds are formatted as a GMT time of day, so
                        // 3,661,000 ms becomes 01:01:01.
                        String.format(
                            view.context.getString(R.string.limited_time_preferential_time),
                            DateFormatter.format(millisUntilFinished, "HH:mm:ss", "GMT+00:00")
                        )
                    }
                }
            }

        }.start()

    internal fun refreshMine() {
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo>() {
            override fun onSuccess(info: PersonalInfo?) {
                super.onSuccess(info)
                // A null response is ignored and the stored personal info is kept.
                info ?: return
                UserManager.getInstance().personalInfo = info
                RouterFacade.get("update_member_frozen_status").post(true)
            }
        })
    }

    internal fun reset(done: Boolean = false) {
        ViewStubBinder.hideViewStub(zeroBuyProxy)
        MMKV.defaultMMKV().encode(zeroBuyKey, done)
        destroy()
    }

    companion object {
        const val MEMBER_ZERO_BUY = "member.zero.buy"
    }
}
