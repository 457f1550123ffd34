/*
 * Bottom popup that lifts a member's frozen status. initData shows an optional freeze-time tip and
 * the unfreeze panel. Tapping the unfreeze button calls the repository's unfreeze request. On
 * success it refetches the user's page info, stores it, notifies an optional H5 callback and a
 * LiveEventBus channel, then swaps to the confirmation panel and plays a one-shot animation. An
 * error at either step only calls dismissDialog and leaves the unfreeze panel showing.
 */
package com.sysato.taurus.ui.member.frozen

import android.content.Context
import com.sysato.taurus.data.DataRepository
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.DisplayUtils
import com.sysato.taurus_common.datasource.data.PersonalDataManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.utils.AnimUtils
import com.sysato.taurus_common.utils.ApiCallback
import com.sysato.taurus_common.utils.ViewUtils
import com.sysato.taurus_common.widget.ClickListenerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.DialogUnFreezeMemberBinding

class UnFreezeMemberDialog(private val mContext: Context, private val time: String? = null, private val h5Callback: Any? = null) :
    BaseBottomPopupDialog<DialogUnFreezeMemberBinding>(mContext) {

    override fun initData() {
        binding.titleBar.getMTitleView().setText(mContext.getString(com.sysato.taurus.R.string.un_freeze_member_title))

        // A null or empty time hides the tip; otherwise time is formatted into the
        // frozen_member_time_tip string resource.
        if (time == null || time.isEmpty()) {
            ViewUtils.gone(binding.unFreezeMemberTip)
        }else {
            binding.unFreezeMemberTip.text = java.lang.String.format(mContext.getString(com.sysato.taurus.R.string.frozen_member_time_tip), time)
            ViewUtils.visible(binding.unFreezeMemberTip)
        }

        AnimUtils.commonBtnStateListAnim(binding.unFreezeMember)
        AnimUtils.commonBtnStateListAnim(binding.confirm)

        // Each initData starts on the unfreeze panel; only a successful profile refresh swaps to
        // the confirmation panel.
        ViewUtils.visible(binding.unFreezeLayout)
        ViewUtils.gone(binding.unFreezeLayoutConfirm)
    }

    override fun initViewObservable() {
        binding.titleBar.getMCloseBtn().setOnClickListener(ClickListenerAdapter {
            dismiss()
        })

        binding.confirm.setOnClickListener(ClickListenerAdapter {
            dismiss()
        })

        binding.unFreezeMember.setOnClickListener(ClickListenerAdapter {
            showDialog()
            // isShowDialog returns false, so the dialog opened by showDialog above stays up
            // through the follow-up profile fetch and is closed only in that fetch's callbacks or
            // in onError here.
            DataRepository.getInstance().unFreezeMember(object : ApiCallback<Void> () {
                override fun onSuccess(result: Void?) {
                    updateUserMemberInfo()
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    dismissDialog()
                }

                override fun isShowDialog(): Boolean {
                    return false
                }
            })
        })
    }

    private fun updateUserMemberInfo() {
        DataRepository.getInstance().getMyUserPageInfo(object : ApiCallback<PersonalInfo>() {
            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }

            override fun onSuccess(result: PersonalInfo) {
                dismissDialog()
                PersonalDataManager.getInstance().updatePersonalInfo(result)
                if (h5Callback != null) {
                    // A non-null callback that does not implement UnFreezeMemberH5Callback fails
                    // the cast; the exception is printed and the rest of onSuccess still runs.
                    try {
                        (h5Callback as UnFreezeMemberH5Callback).unFreezeH5Callback(true)
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Listeners on this key receive true only after the refreshed profile has been
                // stored.
                LiveEventBus.get<Boolean>("update_member_frozen_status").post(true)

                ViewUtils.gone(binding.unFreezeLayout)
                ViewUtils.visible(binding.unFreezeLayoutConfirm)

                // A repeat count of 0 and progress reset to 0 make the success animation play once
                // from its start.
                binding.imgUnFreezeSucc.repeatCount = 0
                binding.imgUnFreezeSucc.progress = 0f
                binding.imgUnFreezeSucc.playAnimation()
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                dismissDialog()
            }
        })
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 56% of screen height, e.g. 2000 px gives 1120 px after truncation.
        return (DisplayUtils.getScreenHeight(mContext) * 0.56f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.sysato.taurus.R.layout.dialog_un_freeze_member
    }

    /**
     * h5回调
     */
    interface UnFreezeMemberH5Callback {
        fun unFreezeH5Callback(isSuccess: Boolean)
    }
}
