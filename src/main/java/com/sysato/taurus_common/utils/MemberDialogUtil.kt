/*
 * Decides when to warn a member about expiry and shows the warning either as a modal dialog or as
 * an inline banner inflated from a ViewStub. Both paths read the current member from UserManager
 * and skip cycle members. The dialog appears once the given time is past expireTime. The banner
 * appears while expiry lies within a configured number of days after serverTime. An MMKV flag,
 * kept per account and type, records that the banner was closed and is cleared once the member
 * leaves the reminder window.
 */
package com.sysato.taurus_common.utils

import androidx.databinding.ViewStubProxy
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.R
import com.tencent.mmkv.MMKV
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CommonConfigManager
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.MemberNavigation
import unnamed.OverdueBinding
import unnamed.SafeClickListener2
import unnamed.UserManager
import unnamed.ViewStubBinder

class MemberDialogUtil {

    companion object {

        /**
         * True only when member info exists, time is strictly later than expireTime, and the
         * member is not a cycle member.
         */
        private fun isOverdue(time: Long): Boolean {
            val memberInfo = UserManager.getInstance().personalInfo.userMember
            return memberInfo != null && time > memberInfo.expireTime && !UserManager.getInstance().personalInfo.isCycleMember
        }

        private fun isOverdueInterval(serverTime: Long, threshold: Long): Boolean {
            val memberInfo = UserManager.getInstance().personalInfo.userMember
            if (memberInfo == null || UserManager.getInstance().personalInfo.isCycleMember)
                return false
            // diff is the time left before expiry. The range 0..threshold includes both ends, so
            // expiry exactly at serverTime counts, while an already expired member (negative diff)
            // does not. With threshold 0, only diff 0 qualifies.
            val diff = memberInfo.expireTime - serverTime
            return diff in 0..threshold
        }

        private fun overdueThreshold(type: String): Long {
            val days = when (type) {
                "member.index.expire" -> CommonConfigManager.getInstance()
                    .getCommonConfigValue("member.index.expire.reminder.days")
                "member.workout.result" -> CommonConfigManager.getInstance()
                    .getCommonConfigValue("member.workout.result.expire.reminder.days")
                else -> null
            }
            // Converts days to milliseconds. For example, a config value of 3 gives 3 × 86,400,000
            // = 259,200,000. An unknown type or a null config value gives 0.
            return days?.toLong()?.times(24 * 60 * 60 * 1000) ?: 0
        }

        fun overdueMsg(type: String): String? {
            return when (type) {
                "member.index.expire" ->
                    CommonConfigManager.getInstance()
                        .getCommonConfigValue("member.index.expire.reminder.msg")
                "member.workout.result" ->
                    CommonConfigManager.getInstance()
                        .getCommonConfigValue("member.workout.result.expire.reminder.msg")
                else -> {
                    // Unknown types fall back to a bundled string resource. Known types return the
                    // config value, which may be null.
                    AppContext.getContext().getString(R.string.member_overdue_tip)
                }
            }
        }

        fun showOverdueDialog(time: Long, pageName: String) {
            if (isOverdue(time)) {
                val currentActivity = AppManager.getAppManager().currentActivity()
                // The dialog is built on whatever activity AppManager reports as current.
                val dialog = CommonDialog.CommonDialogBuilder(currentActivity)
                    .setTitle(R.string.title_book_overdue)
                    .setContent(R.string.content_book_overdue)
                    .setPositiveButton(R.string.btn_renew,
                        object : DialogMenuProvider.OnMenuClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                MemberNavigation.jumpToBuMember()
                                dialog.dismiss()
                                // All events for this dialog share the modal_name
                                // member_about_to_expire and differ only in event type and
                                // element_name.
                                BuriedPointTracker.Analytics.buriedPoint(pageName, "click") {
                                    it.put("element_name", "renew")
                                    it.put("modal_name", "member_about_to_expire")
                                }
                            }
                        }).setNegativeButton(R.string.btn_renew_no,
                        object : DialogMenuProvider.OnMenuClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                BuriedPointTracker.Analytics.buriedPoint(pageName, "click") {
                                    it.put("element_name", "not_renew")
                                    it.put("modal_name", "member_about_to_expire")
                                }
                                dialog.dismiss()
                            }
                        })
                    .create()
                dialog.show()
                // The display event is recorded right after show, once per dialog shown.
                BuriedPointTracker.Analytics.buriedPoint(pageName, "display") {
                    it.put("element_name", "popover")
                    it.put("modal_name", "member_about_to_expire")
                }
            }
        }

        fun showOverdueView(overdueProxy: ViewStubProxy, type: String, serverTime: Long) {
            // Per account and type: whether the user has closed the overdue tip
            val key = LoginManager.getInstance().accountId + type
            val isIn = isOverdueInterval(serverTime, overdueThreshold(type))
            // decodeBool yields false for an absent key, so the banner shows until the user closes
            // it.
            if (isIn && !MMKV.defaultMMKV().decodeBool(key)) {
                ViewStubBinder.bindingViewStub(overdueProxy) { binding ->
                    if (binding is OverdueBinding) {
                        binding.tipText.text = overdueMsg(type)
                        binding.closeButton.setOnClickListener(
                            SafeClickListener2 {
                                ViewStubBinder.hideViewStub(overdueProxy)
                                // Storing true keeps the banner hidden on later calls while still
                                // inside the window.
                                MMKV.defaultMMKV().encode(key, true)
                        })
                        binding.renewButton.setOnClickListener(
                            SafeClickListener2 {
                                MemberNavigation.jumpToBuMember()
                            })
                    }
                }
            } else if (!isIn) {
                ViewStubBinder.hideViewStub(overdueProxy)
                MMKV.defaultMMKV().encode(key, false)
            }
        }

    }
}
