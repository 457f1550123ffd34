/*
 * Builds circular 30dp member avatars for a FlowLayout tag list of group users and opens the group
 * course record route when any avatar is selected. getView gives each position a plain ImageView,
 * except position visibleCount - 1, which gets a FrameLayout stacking the avatar under a mask
 * background and an icon foreground. onSelected ignores which avatar was picked. It builds the
 * same route as GroupRecordCardClick from the view model's diaryId, the diary's groupId and
 * createTime, and joinCount.
 */
package com.sysato.taurus.ui.diary

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.DiaryGroupRecordInfo
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.DimensionUtils
import unnamed.ImageLoader
import unnamed.TagBindingBase

internal class GroupAvatarAdapter(
    private val visibleCount: Int,
    private val cardBinding: TagBindingBase,
    private val model: DiaryDetailViewModel,
    private val info: DiaryDetailInfo,
    private val joinCount: String,
    entities: List<DiaryGroupRecordInfo.GroupUser>): TagAdapter<DiaryGroupRecordInfo.GroupUser>(entities) {
    /**
     * Both sizes are converted from dp once per adapter. Every avatar and overlay is a square
     * avatarSize on each side.
     */
    private val avatarSize = DimensionUtils.getDp(30)
    private val avatarMargin = DimensionUtils.getDp(8)
    /**
     * With visibleCount 5, positions 0 to 3 and any after 4 get plain avatars, and position 4 gets
     * the overlay. If the list holds fewer than visibleCount users, or visibleCount is 0, no
     * overlay is built.
     */
    override fun getView(parent: FlowLayout, position: Int, t: DiaryGroupRecordInfo.GroupUser): View {
        // the last visible slot shows the avatar with an overlay on top
        if (position == visibleCount - 1) {
            val fl = FrameLayout(parent.context)
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.MarginLayoutParams(avatarSize, avatarSize)
            ImageLoader.loadCircle(imageView, NetImageUrlUtil.getAvatarThumbUrl(t.avatar), R.mipmap.ic_user_default)
            fl.addView(imageView)
            // This overlay layer is added after the image and matches its size, so its mask
            // background and icon foreground are drawn over the avatar.
            val ivFrame = FrameLayout(fl.context)
            ivFrame.background = ContextCompat.getDrawable(ivFrame.context, R.drawable.shape_circle_mask)
            ivFrame.foreground = ContextCompat.getDrawable(ivFrame.context, R.mipmap.icon_nav_more_white)
            val layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            fl.addView(ivFrame, layoutParams)
            // The flow margins go on the outer FrameLayout, not the inner image. This keeps the
            // overlay slot aligned with the plain avatars.
            val lpFlow = ViewGroup.MarginLayoutParams(avatarSize, avatarSize)
            lpFlow.setMargins(0, avatarMargin, avatarMargin, 0)
            fl.layoutParams = lpFlow
            return fl
        }else {
            val ivAvatar = ImageView(parent.context)
            val lp = ViewGroup.MarginLayoutParams(avatarSize, avatarSize)
            // Only top and right margins are set, so avatars are spaced to their right and below
            // the row above.
            lp.setMargins(0, avatarMargin, avatarMargin, 0)
            ivAvatar.layoutParams = lp
            ImageLoader.loadCircle(ivAvatar, NetImageUrlUtil.getAvatarThumbUrl(t.avatar), R.mipmap.ic_user_default)
            return ivAvatar
        }
    }

    /**
     * Position and view are passed only to super. Every avatar leads to the same route.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        TaurusRouter.open(cardBinding.tvTitle.context,
            "sysato://flutter/group_course_record_diary?source=diary_detail" +
                    "&diaryId=${model.diaryId}&groupId=${info.groupId}" +
                    "&dateTime=${info.createTime}&joinCount=$joinCount")
    }
}
