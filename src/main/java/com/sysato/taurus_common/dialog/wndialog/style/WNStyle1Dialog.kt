/*
 * Builds a fixed-width dialog from a DialogData with a title, an optional remote picture, a
 * member-renewal countdown with tip text, sub content and two buttons, each part filled only when
 * its data is present. show() first fetches the picture through GlideImageLoader into imgDrawable
 * and only then calls the base show(), so the content built in onCreate can find the loaded
 * drawable. An absent or failed picture still shows the dialog, just without the image. The right
 * button fills the confirm button and the left one becomes the close icon, with listeners supplied
 * by setTwoButtonData.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WNDialog
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.DensityUtils
import unnamed.DialogBaseBinding
import unnamed.GlideImageLoader
import unnamed.SafeClickListener2
import unnamed.appManager
import unnamed.isNotNull
import unnamed.visible

/**
 * 新的弹窗组件: 具有标题 + 图片 + 子标题内容 + 按钮
 */
class WNStyle1Dialog : WNDialog {

    /**
     * Picture handed from show() to onCreate; it stays null when there is no URL or the load
     * fails, so onCreate skips the picture block.
     */
    var imgDrawable: Drawable? = null

    constructor(context: Context, dialogData: DialogData) : super(context, dialogData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = LayoutInflater.from(context)
        val dialogBinding = DataBindingUtil.inflate<DialogBaseBinding>(
            layoutInflater,
            R.layout.dialog_wn_style1,
            null,
            false
        )
        setContentView(dialogBinding.root)

        // 设置变量
        dialogBinding.dialog = this

        // 设置通用参数
        dialogParam.width = DensityUtils.dp2px(context, 315)

        ///////////////////////////////////////////////////////////////////////////
        // 设置标题
        ///////////////////////////////////////////////////////////////////////////
        if (!dialogData.title.isNullOrEmpty()) {
            dialogBinding.tvWnDialogTitle.visible()
            dialogBinding.tvWnDialogTitle.text = dialogData.title
        }

        ///////////////////////////////////////////////////////////////////////////
        // 设置图片
        ///////////////////////////////////////////////////////////////////////////
        imgDrawable?.let { drawable ->
            dialogBinding.ivWnDialogPic.visible()
            dialogBinding.ivWnDialogPic.setImageDrawable(drawable)
            // 绑定跳转事件
            if (dialogData.image.isNotNull() && !dialogData.image?.link.isNullOrEmpty()) {
                // The picture gets a click only when DialogData.image exists and its link is
                // non-empty; without a link it is display-only.
                dialogBinding.ivWnDialogPic.setOnClickListener(SafeClickListener2 {
                    // With a current activity the click is tracked and the link routed; dismiss()
                    // runs afterwards either way, even when no activity is found.
                    appManager.currentActivity()?.let { activity ->
                        dialogData.image?.link?.let { link ->
                            trackClickPicture(dialog = this, link = link)
                        }
                        TaurusRouter.open(activity, dialogData.image?.link)
                    }
                    dismiss()
                })
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        // 会员续费倒计时，结束后自动关闭
        ///////////////////////////////////////////////////////////////////////////
        dialogData.extraData?.let { extraData ->
            extraData.memberRenewActivityTime?.toLong()?.let { activityTime ->
                dialogBinding.llWnDialogCountDown.visible()
                dialogBinding.tvWnDialogCountDown.visible()
                // The callback dismisses the dialog; the countdown view decides when to call it.
                dialogBinding.tvWnDialogCountDown.initData(activityTime, {
                    dismiss()
                })
            }
            // The shared countdown row is shown if either the time or the suffix is present, so
            // each can appear alone.
            if (!extraData.memberRenewTextSuffix.isNullOrEmpty()) {
                dialogBinding.llWnDialogCountDown.visible()
                dialogBinding.tvWnDialogCountDownTip.visible()
                dialogBinding.tvWnDialogCountDownTip.text = extraData.memberRenewTextSuffix
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        // 子标题
        ///////////////////////////////////////////////////////////////////////////
        if (!dialogData.content.isNullOrEmpty()) {
            dialogBinding.tvWnDialogSubContent.visible()
            // The right-button setter also shows viewBottomGap, so the gap appears with sub
            // content, a right button, or both.
            dialogBinding.viewBottomGap.visible()
            dialogBinding.tvWnDialogSubContent.text = dialogData.content
        }

        // 设置按钮
        setTwoButtonData(
            rightBtnSetter = { dialogButton, clickListener ->
                dialogBinding.rlBtnContainer.visible() // 按钮的根容器
                dialogBinding.viewBottomGap.visible()
                dialogBinding.btnWnDialogConfirm.text = dialogButton.text ?: ""
                dialogBinding.btnWnDialogConfirm.setOnClickListener(clickListener)
            },
            leftBtnSetter = { _, clickListener ->
                dialogBinding.ivWnDialogClose.visible() // 关闭按钮
                dialogBinding.ivWnDialogClose.setOnClickListener(clickListener)
            }
        )
    }

    /**
     * Dialog.show() runs onCreate on first display, and onCreate reads imgDrawable, so the
     * drawable must be stored before the base show is reached.
     */
    override fun show() {
        val pictureInfo = dialogData.image
        if (pictureInfo == null || pictureInfo.url.isNullOrBlank()) {
            super.show()
        } else {
            GlideImageLoader.loadIntoCustomTarget(context, pictureInfo.url, object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // A failed load still shows the dialog, just without the picture.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    imgDrawable = null
                    // The qualified call reaches WNDialog.show(); a plain show() here would
                    // re-enter this override and start another load.
                    super@WNStyle1Dialog.show()
                }

                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    imgDrawable = drawable
                    super@WNStyle1Dialog.show()
                }
            })
        }
    }
}
