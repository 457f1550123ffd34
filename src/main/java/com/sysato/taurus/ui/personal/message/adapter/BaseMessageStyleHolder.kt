/*
 * A RecyclerView view holder base for message rows: it looks up the avatar, four text lines,
 * course block, send time and operator button from the row view. bindData loads the avatar and
 * time, wires click, long-click and avatar handlers that open routes through TaurusRouter and
 * report events through the optional view model, and renders the first content item as a bold line
 * with a role badge. Subclasses set up extra views in initView, extend bindData while calling
 * super, and use setTvData and addCourseClickListener for their own lines. The caller supplies the
 * role bitmap map used to pick the badge.
 */
package com.sysato.taurus.ui.personal.message.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.MsgItem
import com.sysato.taurus.ui.personal.message.fragment.MessageViewModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.CustomSpannableTextView
import com.sysato.taurus_common.widget.TaurusButton

import unnamed.CollectionUtils
import unnamed.loadCircle
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.StringUtils

open class BaseMessageStyleHolder(
     var mContext: Context,
     var mRoleBitmapMap: MutableMap<String, Bitmap>,
     var viewModel : MessageViewModel? = null,
     var itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 用户头像
     */
    var userImg : ImageView = itemView.findViewById(R.id.ic_user)
    var tvLine1 : CustomSpannableTextView = itemView.findViewById(R.id.tv_line1)
    var tvLine2 : TextView = itemView.findViewById(R.id.tv_line2)
    var tvLine3 : TextView = itemView.findViewById(R.id.tv_line3)
    var tvLine4 : TextView = itemView.findViewById(R.id.tv_line4)

    var courseLayoutBg: RelativeLayout = itemView.findViewById(R.id.course_layout_bg)
    var courseLine1: TextView = itemView.findViewById(R.id.course_line1)
    var courseLine2: TextView = itemView.findViewById(R.id.course_line2)

    var timeTxt : TextView = itemView.findViewById(R.id.send_time)

    var btnOperator: TaurusButton = itemView.findViewById(R.id.btn_operator)


    /**
     * Kotlin runs property initializers in declaration order, so every findViewById above has
     * finished before initView runs; a subclass's own property initializers have not run yet at
     * this point.
     */
    init {
        initView(itemView)
    }

    open fun initView(view: View){
    }

    @CallSuper
    open fun bindData(info: MessageInfo) {
        userImg.loadCircle(info.avatar, R.mipmap.livingroom_avatar)
        timeTxt.text = info.displaySendTime
        // adapterPosition is read when the long press happens, not at bind time, so it reflects
        // moves made since binding; returning true consumes the press so the click listener does
        // not also fire.
        itemView.setOnLongClickListener {
            viewModel?.logMessageEvent("click" , "delete_message_item",
                info.id,info.businessType,info.contentJump)
            viewModel?.notifyDeleteItem(this.adapterPosition,info)
            true
        }
        itemView.setOnClickListener(SafeClickListener2(fun (view: View){
            // Navigation happens only for a non-empty contentJump, while the click event is logged
            // either way.
            if(!StringUtils.isEmpty(info.contentJump)){
                TaurusRouter.open(mContext,info.contentJump)
            }
            viewModel?.logMessageEvent("click" , "message_content",
                info.id,info.businessType,info.contentJump)
        }))
        btnOperator.setOnClickListener(SafeClickListener2(fun (view: View){
            TaurusRouter.open(mContext,info.contentJump)
        }))
        val contentItems = info.contentItems
        if(contentItems != null && contentItems.isNotEmpty()){
            val itemData = contentItems[0]
            setLine1Data(tvLine1, itemData)
        }
        userImg.setOnClickListener(SafeClickListener2(fun(view: View){
            clickAvatar(info)
        }))


    }

    private fun clickAvatar(info:MessageInfo){
        val contentItems = info.contentItems
        if(!CollectionUtils.isEmpty(contentItems)){
            // Coach and official senders go to the matching page with their accountId appended,
            // e.g. accountId 42 gives "...?accountId=42"; other senders use the item's own jump.
            // The event is logged even when the list is empty.
            val route = if(RoleUtils.isCoachRole(contentItems[0].roles)){
                "sysato://flutter/coach_user" + "?accountId=" + contentItems[0].accountId
            } else if (RoleUtils.isOfficialRole(contentItems[0].roles)){
                "sysato://flutter/official_user" + "?accountId=" + contentItems[0].accountId
            } else {
                contentItems[0].jump
            }
            TaurusRouter.open(mContext, route)
        }
        viewModel?.logMessageEvent("click" , "msg_sender_picture",info.id,info.businessType)
    }

    fun setTvData(tvContent: TextView, itemData: MsgItem) {
        tvContent.text = itemData.content
    }

    private fun setLine1Data(
        tvContent: CustomSpannableTextView,
        itemData: MsgItem,
    ) {
        // content must be non-null, since the !! below throws otherwise. For "Ann" (length 3),
        // bold and color cover 0..3, the appended space sits at index 3, and the badge drawable
        // replaces the range 3..4.
        val sb = SpannableStringBuilder()
        val suggestContent = itemData.content
        sb.append(suggestContent)

        sb.setSpan(StyleSpan(Typeface.BOLD), 0, suggestContent!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.addSpannableText(sb,
            0, suggestContent.length, R.color.color_323333,
        null,true, Typeface.NORMAL)

        sb.append(" ")

        // With no bitmap for the roles, the trailing space stays as plain text.
        val roleBitmap =  RoleUtils.getRoleBitmap(itemData.roles,mRoleBitmapMap)
        roleBitmap?.let { itBitmap ->
            tvContent.addSpannableDrawable(sb, suggestContent.length, suggestContent.length + 1, itBitmap, 44, 16, 4, 2)
        }
        tvContent.setText(sb)

    }

    /**
     * The listener captures this item's jump, so each bind must call this again for the current
     * item.
     */
    fun addCourseClickListener(item: MsgItem){
        courseLayoutBg.setOnClickListener(SafeClickListener2(fun(view: View){
            TaurusRouter.open(mContext,item.jump)
        }))
    }

    companion object


}
