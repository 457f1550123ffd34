/*
 * A centered tip dialog with either a cancel/confirm pair or a single confirm button. Callers
 * chain the setters before show. onCreate copies the stored texts, resource ids and image into the
 * layout and wires the buttons to ClickCallBack. onStart sizes the window, sets the content
 * margins from whether a title and image exist, and applies the cancel flags. After the first
 * layout pass, the scroll area is capped at a share of screen height.
 */
package com.sysato.taurus.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.sysato.taurus.R
import unnamed.DensityUtils
import unnamed.DialogManager
import unnamed.SafeClickListener2
import unnamed.StringUtils2

/**
 * 基于普通 Dialog 的通用提示弹窗
 */
class CommonWithNonFragmentDialog(private val ctx: Context) :
    Dialog(ctx, R.style.CommonTipsDialogNoBg) {
    /**
     * When true, the cancel/confirm row is hidden and the single confirm button is shown; when
     * false, the reverse.
     */
    private var mHideSelect = false
    private var mCanCancel: Boolean = false
    private var mCanTouchDismiss: Boolean = false
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mCancelTips: String? = null
    private var mConfirmTips: String? = null
    private var mSingleConfirmTips: String? = null
    /**
     * Resource ids where 0 means unset; onCreate applies a non-zero id after the matching string,
     * so the id wins when both are given.
     */
    private var mTitleRes = 0
    private var mContentRes = 0
    private var mCancelTipsRes = 0
    private var mConfirmTipsRes = 0
    private var mSingleConfirmTipsRes = 0
    /**
     * This is fixed, so the content text is always centered.
     */
    private val mContentGravity = Gravity.CENTER

    /**
     * The share of screen height the scroll area may take; for a 2400 px screen the cap is 2400 *
     * 0.41379312 ≈ 993 px.
     */
    private val mMaxHeightPercent = 0.41379312f
    /**
     * A drawable id used as the picture's background; 0 leaves the picture untouched.
     */
    private var mImageBitmap: Int = 0
    private var mClickCallBack: ClickCallBack? = null

    /**
     * Stored by setDefaultDismiss; when false the button handlers below leave the dialog showing.
     */
    private var mDefaultDismiss = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window ?: return
        setContentView(R.layout.dialog_common_with_non_margin)
        val selectCancelConfirm = findViewById<LinearLayout>(R.id.select_cancel_confirm)
        selectCancelConfirm.visibility = if (mHideSelect) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.single_confirm)?.visibility =
            if (mHideSelect) View.VISIBLE else View.GONE
        // The plain strings are set unconditionally, so a null title clears the layout text;
        // non-zero ids below then overwrite it.
        findViewById<TextView>(R.id.title)?.text = mTitle
        findViewById<TextView>(R.id.content)?.text = mContent

        if (!StringUtils2.isEmpty(mTitle)) {
            findViewById<TextView>(R.id.title)?.text = mTitle
        }
        if (!StringUtils2.isEmpty(mContent)) {
            findViewById<TextView>(R.id.content)?.text = mContent
        }
        if (mTitleRes != 0) {
            findViewById<TextView>(R.id.title)?.setText(mTitleRes)
        }
        if (mContentRes != 0) {
            findViewById<TextView>(R.id.content)?.setText(mContentRes)
        }
        findViewById<TextView>(R.id.content)?.gravity = mContentGravity
        // Button labels keep the layout's default text unless a non-empty string or a non-zero id
        // is given; the id is applied last.
        if (!StringUtils2.isEmpty(mCancelTips)) {
            findViewById<TextView>(R.id.cancel)?.text = mCancelTips
        }
        if (!StringUtils2.isEmpty(mConfirmTips)) {
            findViewById<TextView>(R.id.confirm)?.text = mConfirmTips
        }
        if (!StringUtils2.isEmpty(mSingleConfirmTips)) {
            findViewById<TextView>(R.id.single_confirm)?.text = mSingleConfirmTips
        }
        if (mConfirmTipsRes != 0) {
            findViewById<TextView>(R.id.confirm)?.setText(mConfirmTipsRes)
        }
        if (mCancelTipsRes != 0) {
            findViewById<TextView>(R.id.cancel).setText(mCancelTipsRes)
        }
        if (mSingleConfirmTipsRes != 0) {
            findViewById<TextView>(R.id.single_confirm)?.setText(mSingleConfirmTipsRes)
        }
        if (mImageBitmap != 0) {
            findViewById<ImageView>(R.id.dialog_common_pic)?.setBackgroundResource(
                mImageBitmap
            )
        }

        // The callback runs before dismiss, while the dialog is still showing; with
        // mDefaultDismiss false the dialog stays open until the caller dismisses it.
        findViewById<TextView>(R.id.confirm)?.setOnClickListener(SafeClickListener2 {
            mClickCallBack?.onConfirm()
            if (mDefaultDismiss) dismiss()
        })
        findViewById<TextView>(R.id.cancel)?.setOnClickListener(SafeClickListener2 {
            mClickCallBack?.onCancel()
            if (mDefaultDismiss) dismiss()
        })
        findViewById<TextView>(R.id.single_confirm)?.setOnClickListener(SafeClickListener2 {
            mClickCallBack?.onSingleConfirm()
            if (mDefaultDismiss) dismiss() //先消失再重置引用
            // This runs for the single button whatever mDefaultDismiss is; the two-button handlers
            // do not call it.
            DialogManager.getInstance().resetDialog()
        })

        // This waits for the first layout so the ScrollView has a measured height, then
        // unregisters so the cap is checked once.
        findViewById<ScrollView>(R.id.scroll_content)
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The observer is fetched again because the one captured at registration may
                    // no longer be alive.
                    val viewTreeObserver = findViewById<ScrollView>(R.id.scroll_content)?.viewTreeObserver
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    setMaxHeightDialog()
                }
            })

    }

    /**
     * onStart runs on every show, so window size, margins and cancel flags are reapplied each
     * time, unlike the texts set once in onCreate.
     */
    override fun onStart() {
        super.onStart()
        val window = window ?: return
        setTitleAndImage(ctx)
        val params = window.attributes
        // The width is fixed at 307 dp converted to pixels; the height wraps the content.
        params.width = DensityUtils.dp2px(ctx, 307)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
        // 无背景
        window.setBackgroundDrawableResource(R.drawable.dialog_common_empty_drawable)

        // These flags are applied here, so setCanCancel and setCanTouchDismiss take effect at the
        // next show.
        setCancelable(mCanCancel)
        setCanceledOnTouchOutside(mCanTouchDismiss)
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeightDialog() {
        val screenPoint =
            DensityUtils.getScreenSize(context)
        val dialogMaxHeight = screenPoint.y * mMaxHeightPercent
        // The height is changed only when the measured height reaches the cap; shorter content
        // keeps its layout params.
        if (findViewById<ScrollView>(R.id.scroll_content)?.measuredHeight!! >= dialogMaxHeight) {
            // The cast requires the ScrollView's parent to be a RelativeLayout.
            val layoutParams =
                findViewById<ScrollView>(R.id.scroll_content)?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = dialogMaxHeight.toInt()
            findViewById<ScrollView>(R.id.scroll_content)?.layoutParams = layoutParams
        }
    }


    /**
     * 根据是否有标题和图片调整内容区域的边距
     */
    private fun setTitleAndImage(context: Context) {
        // Side margins are 6 dp and the bottom margin is 30 dp. The top margin is 40 dp with an
        // image and no title, 10 dp with both, and 30 dp without an image.
        val mr: RelativeLayout.LayoutParams =
            findViewById<ScrollView>(R.id.scroll_content)?.layoutParams as RelativeLayout.LayoutParams
        // A title counts as present if either a non-empty string or a non-zero id was set. Without
        // an image, the picture's visibility is left as the layout defines it.
        if (StringUtils2.isEmpty(mTitle) && mTitleRes == 0) {
            findViewById<TextView>(R.id.title)?.visibility = View.GONE
            if (mImageBitmap != 0) {
                findViewById<ImageView>(R.id.dialog_common_pic)?.visibility = View.VISIBLE
                mr.setMargins(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(
                        context,
                        40
                    ), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30)
                )
            } else {
                mr.setMargins(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(
                        context,
                        30
                    ), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30)
                )
            }
        } else {
            findViewById<TextView>(R.id.title)?.visibility = View.VISIBLE
            if (mImageBitmap != 0) {
                findViewById<ImageView>(R.id.dialog_common_pic)?.visibility = View.VISIBLE
                mr.setMargins(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(
                        context,
                        10
                    ), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30)
                )
            } else {
                mr.setMargins(
                    DensityUtils.dp2px(context, 6), DensityUtils.dp2px(
                        context,
                        30
                    ), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 30)
                )
            }
        }
        // The params are set again so the new margins trigger a relayout.
        findViewById<ScrollView>(R.id.scroll_content)?.layoutParams = mr
    }

    interface ClickCallBack {
        fun onConfirm()

        fun onCancel()

        fun onSingleConfirm()
    }

    /**
     * Each setter only stores a value and returns this for chaining; the dialog reads these values
     * in onCreate or onStart.
     */
    fun setClickCallBack(clickCallBack: ClickCallBack?): CommonWithNonFragmentDialog {
        mClickCallBack = clickCallBack
        return this
    }

    fun setHideSelect(hideSelect: Boolean): CommonWithNonFragmentDialog {
        mHideSelect = hideSelect
        return this
    }

    /**
     * This affects all three button handlers; pass false to keep the dialog open after a click.
     */
    fun setDefaultDismiss(defaultDismiss: Boolean): CommonWithNonFragmentDialog {
        mDefaultDismiss = defaultDismiss
        return this
    }

    fun setCanCancel(canCancel: Boolean): CommonWithNonFragmentDialog {
        mCanCancel = canCancel
        return this
    }

    fun setCanTouchDismiss(canTouchDismiss: Boolean): CommonWithNonFragmentDialog {
        mCanTouchDismiss = canTouchDismiss
        return this
    }


    fun setTitle(title: String?): CommonWithNonFragmentDialog {
        mTitle = title
        return this
    }

    fun setTitleRes(titleRes: Int): CommonWithNonFragmentDialog {
        mTitleRes = titleRes
        return this
    }

    fun setContent(content: String?): CommonWithNonFragmentDialog {
        mContent = content
        return this
    }

    fun setContentRes(contentRes: Int): CommonWithNonFragmentDialog {
        mContentRes = contentRes
        return this
    }

    fun setCancelTipsRes(cancelTipsRes: Int): CommonWithNonFragmentDialog {
        mCancelTipsRes = cancelTipsRes
        return this
    }

    fun setConfirmTipsRes(confirmTipsRes: Int): CommonWithNonFragmentDialog {
        mConfirmTipsRes = confirmTipsRes
        return this
    }

    fun setSingleConfirmTipsRes(singleConfirmTipsRes: Int): CommonWithNonFragmentDialog {
        mSingleConfirmTipsRes = singleConfirmTipsRes
        return this
    }

    fun setImageBitmap(imageBitmap: Int): CommonWithNonFragmentDialog {
        mImageBitmap = imageBitmap
        return this
    }


}
