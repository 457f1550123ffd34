/*
 * Shows a bottom popup that lists who the signed-in user can invite as a duet dance partner, using
 * account data fetched from CommonRepository. The companion's create dismisses any tracked dialog,
 * fetches the member account info, builds a new dialog, records it in dialogRef and shows it. When
 * the popup is set up, initData logs a display event, wires the title bar and calls handleData to
 * fill itemList, which the adapter binds row by row. Tapping a row runs startDance, which calls
 * the caller's listener, logs the click and dismisses. refresh re-fetches the data and rebuilds
 * the list of the tracked dialog while it is still showing.
 */
package com.sysato.taurus_common.dialog.duetdance

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.lxj.xpopup.core.BasePopupView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.lang.ref.WeakReference
import unnamed.Analytics
import unnamed.ApiCallback
import unnamed.BR
import unnamed.ButtonAnimUtils
import unnamed.DensityUtils
import unnamed.DialogDuetDanceCourseBinding
import unnamed.DividerItem
import unnamed.DuetDanceCourseItem
import unnamed.FamilyEmptyItem
import unnamed.GlideImageLoader
import unnamed.GuestItem
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import com.lxj.xpopup.core.PopupInfo
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

/**
 * The constructor is private, so a dialog is only built through create, after accountInfo has been
 * fetched and just before it is stored in dialogRef.
 */
@SuppressLint("ViewConstructor")
class DuetDanceCourseDialog private constructor(
    context: Context,
    private var accountInfo: MemberChildAccountInfo,
    private val pageName: String,
    private val contentId: Long,
    private val onSelectListener: (MemberChildAccountInfo.AccountInfo?) -> Unit
) : BaseBottomPopupDialog<DialogDuetDanceCourseBinding>(context) {

    /**
     * Family, empty-family and guest rows share the item_duet_dance layout and are told apart only
     * in onBindViewHolder; DividerItem rows use their own layout and match no branch there.
     */
    val itemBinding = OnItemBindClass<Any>().run {
        map(DuetDanceCourseItem::class.java, BR.item, R.layout.item_duet_dance)
        map(FamilyEmptyItem::class.java, BR.item, R.layout.item_duet_dance)
        map(GuestItem::class.java, BR.item, R.layout.item_duet_dance)
        map(DividerItem::class.java, BR.item, R.layout.item_duet_dance_divide)
        this
    }
    /**
     * Owned by handleData, which clears and refills it; the adapter reads rows from it by
     * position.
     */
    val itemList by lazy { ObservableArrayList<Any>() }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        // Views are filled directly by type. Recycled holders can move between the three row
        // types, so each branch sets avatar, name, tag, button style and click listener again,
        // leaving nothing from the previous row.
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            when(val item = itemList[position]) {
                is DuetDanceCourseItem -> {
                    val ivAvatars = holder.itemView.findViewById<ImageView>(R.id.iv_avatars)
                    val tvUsername = holder.itemView.findViewById<TextView>(R.id.tv_username)
                    val tvTag = holder.itemView.findViewById<TextView>(R.id.tv_tag)
                    val tvBtn = holder.itemView.findViewById<TextView>(R.id.tv_btn)
                    item.accountInfo.let {
                        // Loads the avatar as a circle, with ic_user_default as the placeholder
                        // image.
                        GlideImageLoader.loadCircle(ivAvatars, it.avatarUrl, R.mipmap.ic_user_default, 0)
                        tvUsername.text = it.username
                        tvTag.text = ResourceHelper.getString(R.string.course_family_account)
                        tvBtn.setBackgroundResource(R.drawable.common_btn_main_r6)
                        tvBtn.setText(R.string.course_invite_it)
                        tvBtn.setTextColor(ResourceHelper.getColor(R.color.c_text_on_primary))

                        (tvBtn.parent as View).apply view@ {
                            ButtonAnimUtils.commonBtnStateListAnim(this)
                            setOnClickListener(SafeClickListener2 {
                                // Passes this row's account, so the listener and the analytics
                                // event both get its accountId.
                                startDance(item.accountInfo)
                            })
                        }
                    }
                }
                is FamilyEmptyItem -> {
                    val ivAvatars = holder.itemView.findViewById<ImageView>(R.id.iv_avatars)
                    val tvUsername = holder.itemView.findViewById<TextView>(R.id.tv_username)
                    val tvTag = holder.itemView.findViewById<TextView>(R.id.tv_tag)
                    val tvBtn = holder.itemView.findViewById<TextView>(R.id.tv_btn)
                    ivAvatars.setImageResource(R.mipmap.ic_duet_dance_family)
                    tvUsername.text = ResourceHelper.getString(R.string.course_no_family)
                    tvTag.text = ResourceHelper.getString(R.string.course_family_account)
                    tvBtn.setBackgroundResource(R.drawable.common_rect_r6_374d9d)
                    tvBtn.setText(R.string.course_add_it)
                    tvBtn.setTextColor(ResourceHelper.getColor(R.color.c_text_on_secondary))

                    (tvBtn.parent as View).apply view@ {
                        ButtonAnimUtils.commonBtnStateListAnim(this)
                        setOnClickListener(SafeClickListener2 {
                            // Opens the add-account screen and leaves this dialog open.
                            gotoAddFamily()
                        })
                    }
                }
                is GuestItem -> {
                    val ivAvatars = holder.itemView.findViewById<ImageView>(R.id.iv_avatars)
                    val tvUsername = holder.itemView.findViewById<TextView>(R.id.tv_username)
                    val tvTag = holder.itemView.findViewById<TextView>(R.id.tv_tag)
                    val tvBtn = holder.itemView.findViewById<TextView>(R.id.tv_btn)
                    ivAvatars.setImageResource(R.mipmap.ic_duet_dance_guest)
                    tvUsername.text = ResourceHelper.getString(R.string.course_around_partner)
                    tvTag.text = ResourceHelper.getString(R.string.course_non_family_account)
                    tvBtn.setBackgroundResource(R.drawable.common_btn_main_r6)
                    tvBtn.setText(R.string.course_invite_it)
                    tvBtn.setTextColor(ResourceHelper.getColor(R.color.c_text_on_primary))

                    (tvBtn.parent as View).apply view@ {
                        ButtonAnimUtils.commonBtnStateListAnim(this)
                        setOnClickListener(SafeClickListener2 {
                            // Null marks the guest choice; clickDuetDanceInvite then logs the
                            // visitor button with no invitee id.
                            startDance(null)
                        })
                    }
                }
            }
        }
    }

    private fun gotoAddFamily() {
        Router.getInstance().build("/taurus/MemberAddAccountActivity")
            .navigation(context)
    }

    /**
     * Rebuilds the rows from accountInfo. Example: the user owns the main account and has two sub
     * accounts, giving two family rows plus a guest row (3 rows) and a visible title action. If
     * the user owns it with no sub accounts, the rows are FamilyEmptyItem plus GuestItem. If the
     * user does not own it, the rows are the main account, every other sub account, then the guest
     * row. The guest row is always last.
     */
    private fun handleData() {
        itemList.clear()
        binding.commonBottomTitle.mRightTxt.apply {
            // Hidden first because refresh reruns this method, and the action shown for an earlier
            // account state must not stay visible.
            gone()
        }
        val accountId = LoginManager.getInstance().accountId
        // Ownership is judged by a case-insensitive match of the logged-in id against the main
        // account's id.
        val isOwn = accountId.equals(accountInfo.mainAccount.accountId, ignoreCase = true)
        if (isOwn) {
            if (accountInfo.subAccounts.isEmpty()) {
                binding.contentLayout.tvHint.text = ResourceHelper.getString(R.string.course_no_family_hint)
                itemList.add(FamilyEmptyItem())
            } else {
                binding.commonBottomTitle.mRightTxt.apply {
                    visible()
                    text = ResourceHelper.getString(R.string.course_add_family)
                    setOnClickListener(SafeClickListener2 {
                        gotoAddFamily()
                    })
                }
                binding.contentLayout.tvHint.text = ResourceHelper.getString(R.string.course_invite_family_hint)
                accountInfo.subAccounts.forEach {
                    itemList.add(DuetDanceCourseItem(it))
                }
            }
        } else {
            binding.contentLayout.tvHint.text = ResourceHelper.getString(R.string.course_invite_family_hint)
            accountInfo.mainAccount.let {
                itemList.add(DuetDanceCourseItem(it))
            }
            // The current user's own sub account is not offered as a partner
            accountInfo.subAccounts.forEach {
                if (!it.accountId.equals(accountId, true)) {
                    itemList.add(DuetDanceCourseItem(it))
                }
            }
        }
        itemList.add(GuestItem())
    }

    /**
     * The caller's listener runs before the analytics event and the dismiss. Dismissing then fires
     * onDismiss, which drops this dialog from dialogRef.
     */
    private fun startDance(accountInfo: MemberChildAccountInfo.AccountInfo?) {
        onSelectListener(accountInfo)
        clickDuetDanceInvite(accountInfo?.accountId)
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_duet_dance_course
    }

    /**
     * The popup is capped at 65% of screen height, for example 1300 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtils.getScreenHeight(context) * 0.65f).toInt()
    }

    /**
     * The display event is logged before any data is bound. handleData runs last, after
     * binding.dialog and the title bar are set.
     */
    override fun initData() {
        displayDuetDance()
        binding.dialog = this@DuetDanceCourseDialog
        binding.commonBottomTitle.apply {
            mTitleView.text = ResourceHelper.getString(R.string.course_invite_dance_partner)
            mCloseBtn.setOnClickListener(SafeClickListener2 {
                dismiss()
            })
        }
        handleData()
    }

    /**
     * Logs one click event. A null accountId is recorded as the visitor button, and a non-null one
     * as the family button together with the invitee id.
     */
    fun clickDuetDanceInvite(accountId: String?) {
        Analytics.buriedPointV2(pageName, "click") { map ->
            map["content_id"] = contentId.toString()
            map["module_name"] = "deux_invite_popover"
            if (accountId == null) {
                map["element_name"] = "deux_invite_visitor_button"
            } else {
                map["element_name"] = "deux_invite_family_button"
                map["invitee_account_id"] = accountId
            }
        }
    }

    fun displayDuetDance() {
        Analytics.buriedPointV2(pageName, "display") { map ->
            map["element_name"] = "popover"
            map["content_id"] = contentId.toString()
            map["module_name"] = "deux_invite_popover"
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This clears the tracked reference when this dialog closes while still tracked. After
        // that, refresh does nothing until create runs again.
        if (dialogRef?.get() === this) {
            // The identity check keeps the dismiss of an older dialog from clearing a reference
            // that now points to a newer one.
            dialogRef?.clear()
        }
    }

    override fun show(): BasePopupView {
        // A new PopupInfo replaces any earlier one before showing. Only outside-touch dismissal is
        // set, and every other option keeps the PopupInfo default.
        popupInfo = PopupInfo().apply {
            dismissOnTouchOutside = true
        }
        return super.show()
    }

    companion object {

        // Only the most recently created dialog is tracked
        private var dialogRef: WeakReference<DuetDanceCourseDialog>? = null

        /**
         * When info or its mainAccount is null, the user sees a toast and the callback never runs,
         * so create shows no dialog and refresh changes nothing. Only onSuccess is overridden
         * here.
         */
        private fun getMemberSubAccount(callback: (result: MemberChildAccountInfo) -> Unit) {
            CommonRepository.getMemberSubAccount(object : ApiCallback<MemberChildAccountInfo>() {
                override fun onSuccess(info: MemberChildAccountInfo?) {
                    super.onSuccess(info)
                    if (info?.mainAccount == null) {
                        ToastUtils.showToast(R.string.family_member_fail)
                        return
                    }
                    callback(info)
                }
            })
        }

        /**
         * Any tracked dialog is dismissed and forgotten before the request starts. The new dialog
         * exists and is tracked only once the fetch succeeds, so nothing is shown until then.
         */
        fun create(context: Context, pageName: String, contentId: Long, onSelectListener: (accountInfo: MemberChildAccountInfo.AccountInfo?) -> Unit) {
            dialogRef?.run {
                get()?.dismiss()
                clear()
            }
            getMemberSubAccount {
                DuetDanceCourseDialog(context, it, pageName, contentId, onSelectListener).apply {
                    dialogRef = WeakReference(this)
                    show()
                }
            }
        }

        /**
         * isDismiss is checked both before and after the fetch, because the dialog can close while
         * the request is in flight. Only a dialog still showing gets the new accountInfo and a
         * rebuilt list.
         */
        fun refresh() {
            dialogRef?.get()?.run {
                if (this.isDismiss()) {
                    return
                }
                getMemberSubAccount {
                    if (this.isDismiss()) {
                        return@getMemberSubAccount
                    }
                    this.accountInfo = it
                    this.handleData()
                }
            }
        }

    }

}
