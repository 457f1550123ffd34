/*
 * Provides an abstract bubble popup, built on XPopup's BubbleAttachPopupView, that inflates its
 * content through data binding and places it next to either a touch point or an anchor view.
 * initPopupContent adds the content once, checks that an anchor exists, applies the offsets and
 * size limits, then calls doAttach. doAttach picks a side: above or below, and which half of the
 * window. It shrinks the content's layout params to the space left on that side. In a posted block
 * it then computes mTranslationX, mTranslationY, the arrow direction and the arrow position before
 * starting the animation.
 */
package com.sysato.taurus_common.widget.pop

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.widget.BubbleLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.XPopupUtils

/**
 * V is the binding type generated for the subclass's implLayoutId.
 */
abstract class BasePopup<V : ViewDataBinding>(context: Context) : BubbleAttachPopupView(context) {

    /**
     * Assigned in addInnerContent; reading it before the content is inflated throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: V

    /**
     * Vertical center of the touch point or anchor view, recorded by doAttach.
     */
    var centerY = 0f
    /**
     * Starts as the full app height; doAttach lowers it by overflow, and a popup whose bottom
     * would pass it is flipped above the target.
     */
    var maxY: Float = XPopupUtils.getAppHeight(context).toFloat()
    /**
     * Safety margin in pixels, taken from the available width and height so the popup keeps clear
     * of the screen edges.
     */
    var overflow = XPopupUtils.dp2px(context, 10f)
    /**
     * Final offsets applied to popupContentView at the end of each doAttach branch.
     */
    var mTranslationX = 0f
    var mTranslationY = 0f

    override fun initPopupContent() {
        bubbleContainer.setBubblePadding(0)
        // The empty check keeps a repeated call from adding a second binding root.
        if (bubbleContainer.childCount == 0) addInnerContent()
        // Throws IllegalArgumentException when neither anchor kind was set before show().
        require(popupInfo.atView != null || popupInfo.touchPoint != null) {
            "atView() or watchView() must be called for BubbleAttachPopupView before show()！"
        }
        defaultOffsetY = popupInfo.offsetY
        defaultOffsetX = popupInfo.offsetX
        bubbleContainer.translationX = defaultOffsetX.toFloat()
        bubbleContainer.translationY = popupInfo.offsetY.toFloat()
        // doAttach runs from the completion callback, once the max and fixed popup sizes have been
        // applied.
        XPopupUtils.applyPopupSize(
            popupContentView as ViewGroup,
            getMaxWidth(),
            getMaxHeight(),
            popupWidth,
            popupHeight
        ) {
            doAttach()
        }
    }

    protected override fun addInnerContent() {
        // attachToParent is false so the root is added exactly once by the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), implLayoutId, bubbleContainer, false)
        bubbleContainer.addView(binding.root)
    }

    // 支持 touchPoint 和 atView 两位置类型
    override fun doAttach() {
        // 更新可用最大高度
        maxY = (XPopupUtils.getAppHeight(context) - overflow).toFloat()
        // RTL layouts mirror the X math below, measuring from the window's right edge and negating
        // the result.
        val isRtl = XPopupUtils.isLayoutRtl(context)
        var decorX = 0
        var decorY = 0

        if (popupInfo.touchPoint != null) {
            // 只监听 touchPoint
            popupInfo.touchPoint = XPopup.longClickPoint ?: popupInfo.touchPoint
            centerY = popupInfo.touchPoint.y
            // The popup flips above only if its bottom would pass maxY and the touch lies in the
            // lower half of the screen.
            isShowUp = popupInfo.touchPoint.y + popupContentView.measuredHeight > maxY &&
                    popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(context) / 2
            // A touch in the left half opens the popup toward the right. For example, with a 1080
            // px window, x = 300 gives true.
            isShowLeft = popupInfo.touchPoint.x < XPopupUtils.getWindowWidth(context) / 2
            val contentLayoutParams = popupContentView.layoutParams
            // Space left toward the open side. For example, with x = 300, a 1080 px window and a
            // 30 px overflow, it is 1080 - 300 - 30 = 750.
            decorX = ((if (isShowLeft) XPopupUtils.getWindowWidth(context) - popupInfo.touchPoint.x
            else popupInfo.touchPoint.x) - overflow).toInt()
            decorY =
                ((if (isShowUpToTarget()) popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight() else XPopupUtils.getScreenHeight(
                    context
                ) - popupInfo.touchPoint.y) - overflow).toInt()
            // Clamping the layout params shrinks oversized content to the room on its side; the
            // posted block then reads the re-laid-out measured size.
            if (popupContentView.measuredHeight > decorY) contentLayoutParams.height = decorY
            if (popupContentView.measuredWidth > decorX) contentLayoutParams.width = decorX
            popupContentView.layoutParams = contentLayoutParams
            popupContentView.post {
                // popupInfo 为空时补一个并直接关闭
                popupInfo ?: (PopupInfo().apply { hasShadowBg = false }
                    .also { popupInfo = it; dismiss() }
                    .also { return@post })
                // 精准定位X
                if (isRtl) {
                    if (!isShowLeft) mTranslationX =
                        -(XPopupUtils.getWindowWidth(context) - popupInfo.touchPoint.x + defaultOffsetX).toFloat()
                    else mTranslationX =
                        -(XPopupUtils.getWindowWidth(context) - popupInfo.touchPoint.x - popupContentView.measuredWidth - defaultOffsetX).toFloat()
                } else {
                    // In LTR the popup's left edge sits at the touch x when it opens to the right;
                    // otherwise its right edge sits there. For example, x = 800 and width 400 give
                    // 400.
                    if (isShowLeft) mTranslationX = (popupInfo.touchPoint.x + defaultOffsetX).toFloat()
                    else mTranslationX =
                        (popupInfo.touchPoint.x - popupContentView.measuredWidth - defaultOffsetX).toFloat()
                }
                // The X the popup would take if it were centered on the touch point. For example,
                // x = 300 and width 400 give 100.
                val decorViewCenterX: Float = if (isShowLeft) {
                    if (isRtl) mTranslationX + popupContentView.measuredWidth / 2f
                    else mTranslationX - popupContentView.measuredWidth / 2f
                } else {
                    if (isRtl) mTranslationX - popupContentView.measuredWidth / 2f
                    else mTranslationX + popupContentView.measuredWidth / 2f
                }
                // Centering is dropped when the centered popup would cross either window edge.
                val outSide =
                    decorViewCenterX + popupContentView.measuredWidth > XPopupUtils.getWindowWidth(
                        context
                    ) || decorViewCenterX < 0f
                // For example, 100 + 400 = 500 fits in 1080, so mTranslationX shifts from 300 to
                // 100 and the popup spans 100..500 around x = 300.
                if (popupInfo.isCenterHorizontal && !outSide) {
                    // 水平居中时的X偏移
                    if (isShowLeft) {
                        if (isRtl) mTranslationX =
                            mTranslationX + popupContentView.measuredWidth / 2f
                        else mTranslationX = mTranslationX - popupContentView.measuredWidth / 2f
                    } else {
                        if (isRtl) mTranslationX =
                            mTranslationX - popupContentView.measuredWidth / 2f
                        else mTranslationX = mTranslationX + popupContentView.measuredWidth / 2f
                    }
                }
                // 精准定位Y
                mTranslationY =
                    if (isShowUpToTarget()) (popupInfo.touchPoint.y - popupContentView.measuredHeight - defaultOffsetY) else popupInfo.touchPoint.y + defaultOffsetY
                // The arrow points down when the popup sits above the target, and up otherwise.
                if (isShowUpToTarget()) bubbleContainer.look = BubbleLayout.Look.BOTTOM
                else bubbleContainer.look = BubbleLayout.Look.TOP
                // 箭头位置
                if (popupInfo.isCenterHorizontal && !outSide) bubbleContainer.setLookPositionCenter(true)
                else if (isShowLeft) bubbleContainer.lookPosition = XPopupUtils.dp2px(context, 1f)
                else bubbleContainer.lookPosition = bubbleContainer.measuredWidth - XPopupUtils.dp2px(
                    context,
                    1f
                )
                bubbleContainer.invalidate()
                popupContentView.translationX = mTranslationX
                popupContentView.translationY = mTranslationY
                // The animation starts only after the final translations are set.
                initAndStartAnimation()
            }
            // Returning here keeps the atView branch from running when a touch point exists.
            return
        }
        // 只监听 atView
        val atView = popupInfo.atView
        val atViewRect = Rect()
        val location = IntArray(2)
        // Screen coordinates match the touch-point branch, so both branches share the same window
        // math.
        atView.getLocationOnScreen(location)
        atViewRect.set(
            location[0],
            location[1],
            location[0] + atView.measuredWidth,
            location[1] + atView.measuredHeight
        )
        val atViewCenterX = (atViewRect.left + atViewRect.right) / 2
        centerY = ((atViewRect.top + atViewRect.bottom) / 2).toFloat()
        // Unlike the touch branch, only the bottom overflow decides flipping above the anchor.
        val isOverflowBottom = atViewRect.bottom + popupContentView.measuredHeight > maxY
        this.isShowUp = isOverflowBottom
        this.isShowLeft = atViewCenterX < XPopupUtils.getWindowWidth(context) / 2
        val contentLayoutParams = popupContentView.layoutParams
        // Room above means below the status bar; room below means down to the screen bottom, both
        // minus overflow.
        val maxHeight =
            if (isShowUpToTarget()) atViewRect.top - XPopupUtils.getStatusBarHeight() - overflow
            else XPopupUtils.getScreenHeight(context) - atViewRect.bottom - overflow
        val maxWidth =
            (if (isShowLeft) XPopupUtils.getWindowWidth(context) - atViewRect.left
            else atViewRect.right) - overflow
        if (popupContentView.measuredHeight > maxHeight) contentLayoutParams.height = maxHeight
        if (popupContentView.measuredWidth > maxWidth) contentLayoutParams.width = maxWidth
        popupContentView.layoutParams = contentLayoutParams
        popupContentView.post {
            // popupInfo 为空时补一个并直接关闭
            popupInfo ?: (PopupInfo().apply { hasShadowBg = false }
                .also { popupInfo = it; dismiss() }
                .also { return@post })
            // 精准定位X
            if (isRtl) {
                if (!isShowLeft) mTranslationX =
                    -(XPopupUtils.getWindowWidth(context) - atViewRect.right + defaultOffsetX).toFloat()
                else mTranslationX =
                    -(XPopupUtils.getWindowWidth(context) - atViewRect.left - popupContentView.measuredWidth - defaultOffsetX).toFloat()
            } else {
                // In LTR the popup aligns with the anchor's left edge when it opens right, and
                // with its right edge otherwise.
                mTranslationX =
                    (if (isShowLeft) atViewRect.left + defaultOffsetX else atViewRect.right - popupContentView.measuredWidth - defaultOffsetX).toFloat()
            }
            // Shifting by half the width difference puts the popup's center on the anchor's
            // center. For example, left 100, anchor width 200 and popup width 400 give 100 - 100 =
            // 0.
            val decorViewCenterX: Float = if (isShowLeft) {
                if (isRtl) mTranslationX - (atViewRect.width() - popupContentView.measuredWidth) / 2f
                else mTranslationX + (atViewRect.width() - popupContentView.measuredWidth) / 2f
            } else {
                if (isRtl) mTranslationX + (atViewRect.width() - popupContentView.measuredWidth) / 2f
                else mTranslationX - (atViewRect.width() - popupContentView.measuredWidth) / 2f
            }
            val outSide =
                decorViewCenterX + popupContentView.measuredWidth > XPopupUtils.getWindowWidth(
                    context
                ) || decorViewCenterX < 0f
            // For example, 0 + 400 fits and 0 is not negative, so the popup moves to 0..400,
            // centered on the anchor center at 200.
            if (popupInfo.isCenterHorizontal && !outSide) {
                // 水平居中时的X偏移
                if (isShowLeft) {
                    if (isRtl) mTranslationX =
                        mTranslationX - (atViewRect.width() - popupContentView.measuredWidth) / 2f
                    else mTranslationX =
                        mTranslationX + (atViewRect.width() - popupContentView.measuredWidth) / 2f
                } else {
                    if (isRtl) mTranslationX =
                        mTranslationX + (atViewRect.width() - popupContentView.measuredWidth) / 2f
                    else mTranslationX =
                        mTranslationX - (atViewRect.width() - popupContentView.measuredWidth) / 2f
                }
            }
            // 精准定位Y
            mTranslationY =
                (if (isShowUpToTarget()) (atViewRect.top - popupContentView.measuredHeight - defaultOffsetY) else atViewRect.bottom + defaultOffsetY).toFloat()
            if (isShowUpToTarget()) bubbleContainer.look = BubbleLayout.Look.BOTTOM
            else bubbleContainer.look = BubbleLayout.Look.TOP
            // 箭头位置
            if (popupInfo.isCenterHorizontal && !outSide) bubbleContainer.setLookPositionCenter(true)
            else bubbleContainer.lookPosition =
                atViewRect.left + atViewRect.width() / 2 - mTranslationX.toInt()
            bubbleContainer.invalidate()
            popupContentView.translationX = mTranslationX
            popupContentView.translationY = mTranslationY
            initAndStartAnimation()
        }
    }
}
