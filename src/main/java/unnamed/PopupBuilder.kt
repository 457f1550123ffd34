package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.tencent.mmkv.MMKV

/**
 * Builds the bubble tip that points at a view. Type 1 shows the title only; type 2 can add a left
 * icon, a second line and a right button. A popup key makes the tip show once: it is stored when
 * the tip shows, and later builds with the same key show nothing.
 */
class PopupBuilder(private val context: Context) {

    private var popupType = 1
    private var direction: PopupPosition? = null
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var leftIcon = 0
    private var rightText: CharSequence? = null
    private var rightBtnBg = 0
    private var clickListener: View.OnClickListener? = null
    private var popupKey: String? = null
    private var offsetX = 0
    private var offsetY = 0
    private var centerHorizontal = false
    private var viewMode = false
    private var delayDismissTime = 0L
    private var callback: XPopupCallback? = null

    fun setPopupType(type: Int) = apply { popupType = type }

    fun setDirection(position: PopupPosition) = apply { direction = position }

    fun setTitle(text: CharSequence?) = apply { title = text }

    fun setTitle(@StringRes resId: Int) = apply { title = context.getString(resId) }

    fun setContent(text: CharSequence?) = apply { content = text }

    fun setLeftIcon(@DrawableRes resId: Int) = apply { leftIcon = resId }

    fun setRightText(text: CharSequence?) = apply { rightText = text }

    fun setRightBtnBg(@DrawableRes resId: Int) = apply { rightBtnBg = resId }

    /** Runs on a click on the right button, or on the tip itself when it has none. */
    fun setOnClickListener(listener: View.OnClickListener?) = apply { clickListener = listener }

    fun setPopupKey(key: String?) = apply { popupKey = key }

    fun setOffsetX(x: Int) = apply { offsetX = x }

    fun setOffsetY(y: Int) = apply { offsetY = y }

    fun isCenterHorizontal(center: Boolean) = apply { centerHorizontal = center }

    /** In view mode the tip neither dims the screen nor closes on a touch elsewhere. */
    fun setViewMode(enable: Boolean) = apply { viewMode = enable }

    /** Closes the tip by itself after this many milliseconds; 0 keeps it open. */
    fun setDelayDismissTime(time: Long) = apply { delayDismissTime = time }

    fun setPopupCallback(popupCallback: XPopupCallback?) = apply { callback = popupCallback }

    fun show(atView: View?) {
        if (atView == null) {
            return
        }
        val key = popupKey
        if (key != null) {
            if (MMKV.defaultMMKV().decodeBool(key, false)) {
                return
            }
            MMKV.defaultMMKV().encode(key, true)
        }
        val builder = XPopup.Builder(context)
            .atView(atView)
            .offsetX(offsetX)
            .offsetY(offsetY)
            .isCenterHorizontal(centerHorizontal)
            .hasShadowBg(false)
            .dismissOnTouchOutside(!viewMode)
            .setPopupCallback(callback)
        direction?.let { builder.popupPosition(it) }
        val popup = builder.asCustom(TipBubble(context))
        popup.show()
        if (delayDismissTime > 0) {
            popup.delayDismiss(delayDismissTime)
        }
    }

    private inner class TipBubble(context: Context) : BubbleAttachPopupView(context) {
        init {
            val density = context.resources.displayMetrics.density
            val pad = (10 * density).toInt()
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(pad, pad / 2, pad, pad / 2)
            }
            if (popupType == 2 && leftIcon != 0) {
                row.addView(ImageView(context).apply { setImageResource(leftIcon) },
                    LinearLayout.LayoutParams((20 * density).toInt(), (20 * density).toInt()))
            }
            val texts = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad / 2, 0, pad / 2, 0)
            }
            texts.addView(label(title, 13f))
            if (popupType == 2 && content != null) {
                texts.addView(label(content, 11f))
            }
            row.addView(texts)
            if (popupType == 2 && rightText != null) {
                row.addView(label(rightText, 12f).apply {
                    setPadding(pad, pad / 3, pad, pad / 3)
                    if (rightBtnBg != 0) setBackgroundResource(rightBtnBg)
                    setOnClickListener {
                        clickListener?.onClick(it)
                        dismiss()
                    }
                })
            } else if (clickListener != null) {
                row.setOnClickListener {
                    clickListener?.onClick(it)
                    dismiss()
                }
            }
            bubbleContainer.setBubbleColor(Color.parseColor("#E6000000"))
            bubbleContainer.addView(row)
        }

        private fun label(text: CharSequence?, size: Float) = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }
}
