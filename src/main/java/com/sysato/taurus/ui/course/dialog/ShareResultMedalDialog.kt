/*
 * Shows a medal the user earned for a training record and lets them share a picture of it. The
 * caller uses show(recordId, data), which stores the record and medal ids and fills in the title,
 * subtitle and image before the dialog appears. onCreate then sets the content view and wires the
 * close and share buttons. A share click screenshots the card, merges it with the user header via
 * combineBitmap and hands the bitmap to ShareUtils. Each page view, close click and share click is
 * logged under "record_sharing_medal" with the same two ids.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingResultPopup
import com.sysato.taurus_base.base.data.LoginManager
import com.jalderen.taurus_share.SharePlatform
import com.jalderen.taurus_share.TaurusShareView
import unnamed.BuriedPointTracker
import unnamed.GlideImageLoader
import unnamed.ParamDialog
import unnamed.SafeClickListener2
import unnamed.ShareUtils
import unnamed.TaurusShareBinding
import unnamed.UserManager
import unnamed.ViewScreenshot

class ShareResultMedalDialog(context: Context) : ParamDialog(context) {
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_course_result_medal, null, false
    ) as TaurusShareBinding

    /**
     * Kept as strings for the tracking calls; both stay null until show(recordId, data) runs, so
     * events sent before that carry no ids.
     */
    var mRecordId: String? = null
    var mMedalId: String? = null

    /**
     * Returns null when the card screenshot fails. Otherwise it returns a bitmap the size of the
     * card with the header screenshot drawn over it, 40 px from the top-left corner. If the header
     * screenshot fails, the card is returned alone.
     */
    private fun combineBitmap(): Bitmap? {
        val mBoard = binding.rlShareContent
        val mMedalPic = ViewScreenshot.shotView(mBoard)
        val mPersonalPic = ViewScreenshot.shotView(binding.llShareTop)
        return mMedalPic?.let { medalPic ->
            Bitmap.createBitmap(medalPic.width, medalPic.height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                canvas.drawBitmap(medalPic, 0f, 0f, null)
                mPersonalPic?.let { canvas.drawBitmap(it, 40f, 40f, null) }
                canvas.save()
                canvas.restore()
            }
        }
    }

    private fun initData() {
        //头像
        GlideImageLoader.loadCircle(
            binding.shareIconFirst,
            UserManager.getInstance().personalInfo.avatarUrl,
            R.drawable.iconfont_placeholder_avatar,
            R.drawable.iconfont_placeholder_avatar
        )
        //用户名
        binding.hintText.text = LoginManager.getInstance().userName
        // 关闭
        binding.shareIconThird.setOnClickListener(SafeClickListener2 {
            BuriedPointTracker.buriedPointV2(
                "record_sharing_medal",
                "click"
            ) {
                it.put("element_name", "close_button")
                it.put("record_id", mRecordId)
                it.put("medal_id", mMedalId)
            }
            dismiss()
        })
        // 勋章分享
        binding.shareView.setTaurusShareListener(object : TaurusShareView.TaurusShareListener {
            override fun onClick(data: SharePlatform) {
                ShareUtils.shareBitmap(data, combineBitmap())
                shareBuried(data)
            }
        })
    }

    private fun shareBuried(shareType: SharePlatform) {
        BuriedPointTracker.buriedPointV2(
            "record_sharing_medal", "click"
        ) {
            // This when has no else branch, so it must cover every SharePlatform value; adding a
            // value means adding a branch here.
            it.put("element_name", when (shareType) {
                SharePlatform.WECHAT -> { "share_via_wechat_button"}
                SharePlatform.WEIBO -> { "share_via_weibo_button"}
                SharePlatform.ALBUM -> { "share_via_album_button"}
                SharePlatform.WECHAT_MOMENTS -> {"share_via_moments_button"}
            })
            it.put("record_id", mRecordId)
            it.put("medal_id", mMedalId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
    }

    fun show(recordId: Long?, data: TrainingResultPopup.AchieveMedal) {
        // A null record id becomes an empty string rather than the text "null".
        this.mRecordId = recordId?.toString() ?: ""
        mMedalId = data.code
        data.imageUrl?.let { GlideImageLoader.loadDefault(binding.shareIconSecond, it) }
        data.name?.let {
            binding.titleText.text = it
        }
        // The assignment makes the let block yield Unit, not null, so encourageWord is used only
        // when description is null. If both are null, the layout's own text stays.
        data.description?.let {
            binding.subtitleText.text = it
        } ?: run {
            data.encourageWord?.let {
                binding.subtitleText.text = it
            }
        }
        // Calls the overridden show() below, so the page_view event carries the ids just set.
        show()
    }

    override fun show() {
        super.show()
        BuriedPointTracker.buriedPointV2(
            "record_sharing_medal", "page_view"
        ) {
            it.put("record_id", mRecordId)
            it.put("medal_id", mMedalId)
        }
    }
}
