/*
 * An error panel with a title bar, an error image, a title, a subtitle and a retry button, which
 * starts hidden and appears when show is called. The retry button runs the callback stored by
 * reLoadData, and the title bar's left button finishes the host Activity. Once hide has been
 * called the view latches hidden, and every later show call returns without doing anything. All
 * three constructors inflate the same layout into this view and then call init, which needs
 * binding to be set first.
 */
package com.sysato.taurus_common.widget

import unnamed.SafeClickListener2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.R
import unnamed.ErrorRetryViewBinding

class ErrorRetryView : FrameLayout {

    /**
     * Assigned in every constructor before init runs, because init and every setter read the
     * inflated views through it.
     */
    val binding: ErrorRetryViewBinding

    constructor(context: Context) : super(context) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.error_retry_view,
                this,
                true
            )
        init()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.error_retry_view,
                this,
                true
            )
        init()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.error_retry_view,
                this,
                true
            )
        init()
    }

    /**
     * Property initializers run before the secondary constructor bodies, so this is already false
     * when init runs. No member resets it, so after hide it stays true for the life of the view.
     */
    private var hidden = false

    private fun init() {
        visibility = View.GONE
        binding.titleBar.mLeftBtn.setOnClickListener(SafeClickListener2 {
            // If the view was built with a wrapped context that is not itself an Activity, tapping
            // the left button does nothing.
            if (context is Activity) {
                (context as Activity).finish()
            }
        })
        binding.retryButton.setOnClickListener(SafeClickListener2 {
            // Read at tap time, so a callback set after init is still used; with no callback the
            // tap does nothing.
            reloadCallback?.invoke()
        })
    }

    fun hide() {
        hidden = true
        visibility = View.GONE
    }

    private var reloadCallback: (() -> Unit)? = null

    fun reLoadData(reload: () -> Unit) {
        // Only one callback is kept; each call replaces the previous one.
        reloadCallback = reload
    }

    fun setBgColor(@ColorRes color: Int) {
        // Takes a color resource id, not a color value, and only tints the content area, not the
        // title bar.
        binding.contentLayout.setBackgroundColor(ResourcesUtil.getColor(color))
    }

    //设置深色模式
    fun setDarkModel() {
        // No member restores the light colors or image, so dark mode stays until the view is
        // rebuilt.
        setBgColor(R.color.color_191A21)
        binding.errorTitle.setTextColor(ResourcesUtil.getColor(R.color.color_9EA2B2))
        binding.errorImage.setImageResource(R.mipmap.ic_bg_wifi_disconnect_dark)
    }

    /**
     * 是否显示titleBar上的关闭按钮
     */
    fun setShowCloseBtn(showClose: Boolean) {
        binding.titleBar.mLeftBtn.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    fun setTitle(@StringRes title: Int) {
        binding.titleBar.mTitleTxt.text = context.getString(title)
    }

    fun setTitle(title: String) {
        binding.titleBar.mTitleTxt.text = title
    }

    fun show() {
        show(null)
    }

    /**
     * 控制标题栏的显示与隐藏
     */
    fun showTitleBar(show: Boolean) {
        binding.titleBar.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Empty or null text falls back to the default title, and the subtitle is cleared so an
     * earlier call's text does not linger. For example, show(null) shows the default title and a
     * blank subtitle, and show("", "x") shows the default title with "x".
     */
    fun show(txt: String?, subTitle: String? = null) {
        if (hidden) {
            return
        }
        visibility = View.VISIBLE
        if (!txt.isNullOrEmpty()) {
            binding.errorTitle.text = txt
        } else {
            binding.errorTitle.setText(R.string.network_connect_error)
        }
        if (!subTitle.isNullOrEmpty()) {
            binding.errorMessage.text = subTitle
        } else {
            binding.errorMessage.text = ""
        }
    }
}
