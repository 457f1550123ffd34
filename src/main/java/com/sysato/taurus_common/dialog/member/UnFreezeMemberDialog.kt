/*
 * A bottom popup that lets the user unfreeze a frozen membership, with two states in one layout:
 * the action view shown first and a success view. Pressing unfreeze shows a loading indicator and
 * calls unFreezeMember. On success it refreshes the user's personal info, and only when that also
 * succeeds does it store the result, notify the callback and an event channel, and switch to the
 * success view with a one-time animation. The loading indicator stays up across both requests and
 * is closed by either request's error or by the final success.
 */
package com.sysato.taurus_common.dialog.member

import android.content.Context
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import unnamed.ApiCallback
import unnamed.ButtonAnimUtils
import unnamed.DensityUtils
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.DialogUnFreezeMemberBinding
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * 解冻会员
 * unFrozenTime 解冻时间
 */
class UnFreezeMemberDialog(
    private val mContext: Context,
    private val unFrozenTime: String? = null,
    private val mCallback: UnFreezeCallback? = null,
) : BaseBottomPopupDialog<DialogUnFreezeMemberBinding>(mContext) {


    /**
     * Called with true only after both the unfreeze and the refresh succeed; this code never
     * passes false.
     */
    interface UnFreezeCallback {
        fun unFreezeH5Callback(unFreeze: Boolean)
    }

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_un_freeze_member
    }

    /**
     * For example, a 2000 px tall screen caps the popup at 1120 px.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtils.getScreenHeight(mContext) * 0.56f).toInt()
    }

    override fun initData() {
        binding.titleBar.mTitleView.text =
            mContext.getString(R.string.un_freeze_member_title)
        // A null or empty time hides the tip. Otherwise the time is put into
        // frozen_member_time_tip through String.format, so that string needs a format placeholder.
        if (unFrozenTime.isNullOrEmpty()) {
            binding.unFreezeMemberTip.gone()
        } else {
            binding.unFreezeMemberTip.text =
                mContext.getString(R.string.frozen_member_time_tip)
                    .format(unFrozenTime)
            binding.unFreezeMemberTip.visible()
        }
        ButtonAnimUtils.commonBtnStateListAnim(binding.unFreezeMember)
        ButtonAnimUtils.commonBtnStateListAnim(binding.confirm)
        // Initial state: the action view is visible and the success view is hidden.
        binding.unFreezeLayout.visible()
        binding.unFreezeLayoutConfirm.gone()
    }

    override fun initViewObservable() {
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
        binding.confirm.setOnClickListener(SafeClickListener2 {
            dismiss()
        })
        binding.unFreezeMember.setOnClickListener(SafeClickListener2 {
            // This loading indicator is the only one, since both callbacks turn theirs off through
            // isShowDialog.
            showDialog()
            CommonRepository.unFreezeMember(object : ApiCallback<Void>() {
               override fun onSuccess (data: Void?) {
                    // The indicator is left open here because updateUserMemberInfo closes it when
                    // the refresh ends.
                    updateUserMemberInfo()
                }
                    override fun isShowDialog(): Boolean {
                        return false
                    }


                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    // After the default error handling the indicator is closed, and the popup
                    // stays in the action view so the user can try again.
                    dismissDialog()
                }

            })

        })
    }

    /**
     * 解冻成功后，更新用户信息
     */
    private fun updateUserMemberInfo() {
        // Toasts are also suppressed, so if this refresh fails the popup silently stays in the
        // action view, even though the unfreeze itself succeeded.
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo>() {
            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                dismissDialog()
            }

            override fun onSuccess(datas: PersonalInfo?) {
                dismissDialog()
                // datas may be null and is stored unchanged.
                UserManager.getInstance().personalInfo = datas
                mCallback?.unFreezeH5Callback(true)
                // Posts true on the update_member_frozen_status channel so other observers can
                // update.
                RouterFacade.get("update_member_frozen_status").post(true)

                binding.unFreezeLayout.gone()
                binding.unFreezeLayoutConfirm.visible()
                // A repeat count of 0 plays the animation once, and resetting progress to 0 makes
                // it start from the beginning.
                binding.imgUnFreezeSucc.setRepeatCount(0)
                binding.imgUnFreezeSucc.setProgress(0f)
                binding.imgUnFreezeSucc.playAnimation()
            }

        })

    }

    /**
     * Builds the popup with no unfreeze time, which hides the tip, and with no callback.
     */
    constructor(context: Context):this(context, null, null)
}
