/*
 * Shows a bubble popup anchored to a touch point or to a view, replacing the base class's
 * placement with its own. initPopupContent applies the configured offsets and sizes the content,
 * and doAttach runs once that is done. doAttach picks above or below and left or right of the
 * anchor, then shrinks the content to fit the space left. After a layout pass it computes the
 * translations, optionally centring the bubble when that stays on screen. It then points the
 * bubble's arrow at the anchor and starts the animation. setBubbleGradientBgColor can paint the
 * bubble with a two-colour gradient, and returns the popup for chaining.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.ViewGroup
import com.sysato.taurus.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.widget.BubbleLayout
import unnamed.DimensionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils as ScreenUtils

/**
 * 课程标签提示气泡弹窗
 */
class CourseTagTipsWindow(context: Context) : BubbleAttachPopupView(context) {
    /**
     * Final translation of the popup content view, recomputed on every doAttach.
     */
    var mTranslationX = 0F
    var mTranslationY = 0F

    fun setBubbleGradientBgColor(start: Int, end: Int): CourseTagTipsWindow {
        // The gradient runs diagonally from the bubble's origin to (164dp, 41dp). MIRROR reflects
        // the colours past that point, so larger bubbles repeat the gradient back and forth
        // instead of holding the end colour.
        val shader = LinearGradient(
            0F,
            0F,
            DimensionUtils.getDpF(164),
            DimensionUtils.getDpF(41),
            start,
            end,
            Shader.TileMode.MIRROR
        )
        bubbleContainer.paint.shader = shader
        bubbleContainer.invalidate()
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.course_tab
    }

    /**
     * Lowest y the popup may reach. doAttach resets it to the app height minus overflow, a 10dp
     * margin that also trims the available width and height.
     */
    var maxY = ScreenUtils.getAppHeight(context).toFloat()
    var overflow = ScreenUtils.dp2px(context, 10f)
    /**
     * Vertical centre of the anchor, set in doAttach.
     */
    var centerY = 0f

    protected override fun initPopupContent() {
        // Zero padding lets the inner content fill the bubble.
        bubbleContainer.setBubblePadding(0)
        // The content is added only when the bubble is empty, so showing the popup again does not
        // add a second copy.
        if (bubbleContainer.childCount == 0) {
            addInnerContent()
        }
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) throw IllegalArgumentException("atView() or watchView() must be called for BubbleAttachPopupView before show()！")
        defaultOffsetY = popupInfo.offsetY
        defaultOffsetX = popupInfo.offsetX
        bubbleContainer.setTranslationX(defaultOffsetX.toFloat())
        bubbleContainer.setTranslationY(popupInfo.offsetY.toFloat())
        // The content is constrained to the max and fixed sizes first, and doAttach runs in the
        // callback, once it has been measured.
        ScreenUtils.applyPopupSize((getPopupContentView() as ViewGroup), maxWidth, maxHeight, popupWidth, popupHeight
        ) { doAttach() }
    }

    override fun doAttach() {
        // For example, with an app height of 2000px and overflow of 30px (10dp at 3x density),
        // maxY is 1970.
        maxY = ScreenUtils.getAppHeight(context) - overflow.toFloat()
        val isRtl: Boolean = ScreenUtils.isLayoutRtl(context)
        if (popupInfo.touchPoint != null) {
            // show by touch point
            var point = popupInfo.touchPoint
            // A recorded long-click point takes precedence over the given touch point and is
            // written back into popupInfo.
            if (XPopup.longClickPoint != null) point = XPopup.longClickPoint
            popupInfo.touchPoint = point
            centerY = point!!.y
            // Shows above only when the popup would cross maxY and the point is in the lower half.
            // With a height of 400, point.y of 1700 and a screen height of 2000, 2100 > 1970 and
            // 1700 > 1000, so it shows above.
            isShowUp = point.y + getPopupContentView().measuredHeight > maxY && point.y > ScreenUtils.getScreenHeight(context) / 2
            // True when the point is in the left half; the popup then starts at the point and
            // extends rightwards.
            isShowLeft = point.x < ScreenUtils.getWindowWidth(context) / 2
            val params = getPopupContentView().layoutParams
            // Space above runs from the status bar down to the point; space below runs from the
            // point to the screen bottom. Both lose the overflow margin.
            val height: Int = if (isShowUpToTarget()) {
                (point.y - ScreenUtils.getStatusBarHeight() - overflow).toInt()
            } else {
                (ScreenUtils.getScreenHeight(context) - point.y - overflow).toInt()
            }
            val width: Int = (if (isShowLeft) ScreenUtils.getWindowWidth(context) - point.x - overflow else point.x - overflow).toInt()
            // Size is only reduced, never enlarged, and takes effect with the next layout pass.
            if (getPopupContentView().measuredHeight > height) {
                params.height = height
            }
            if (getPopupContentView().measuredWidth > width) {
                params.width = width
            }
            getPopupContentView().layoutParams = params
            // Posted so that measuredWidth and measuredHeight reflect the new layout params.
            getPopupContentView().post {
                // Under RTL the translation is negative and measured from the right edge. In LTR
                // with isShowLeft, point.x of 200 and offsetX of 0, the result is 200.
                mTranslationX = if (isRtl) {
                    if (isShowLeft) {
                        -(ScreenUtils.getWindowWidth(context) - point.x - getPopupContentView().measuredWidth - defaultOffsetX)
                    } else {
                        -(ScreenUtils.getWindowWidth(context) - point.x + defaultOffsetX)
                    }
                } else {
                    if (isShowLeft) point.x + defaultOffsetX else point.x - getPopupContentView().measuredWidth - defaultOffsetX
                }

                // [1] 计算居中对齐后的位置，判断是否超出屏幕宽度
                val newWidth = getPopupContentView().measuredWidth
                // This is the half-width shift used for centring. In LTR on the right half,
                // point.x of 900 and a width of 300 give a translation of 600 and newPointX of
                // 750.
                val newPointX = if (isShowLeft) {
                    if (isRtl) mTranslationX + newWidth / 2f else mTranslationX - newWidth / 2f
                } else {
                    if (isRtl) mTranslationX - newWidth / 2f else mTranslationX + newWidth / 2f
                }
                // If the shifted position would cross either screen edge, the edge-aligned
                // translation is kept and centring is skipped.
                val isOverRight = newPointX + getPopupContentView().measuredWidth > ScreenUtils.getWindowWidth(context)
                val isOverLeft = newPointX < 0
                val isOverWidth = isOverRight || isOverLeft

                // [2] 水平居中且未超出屏幕时，按居中位置偏移
                if (popupInfo.isCenterHorizontal && !isOverWidth) {
                    if (isShowLeft) {
                        mTranslationX = if (isRtl) {
                            mTranslationX + getPopupContentView().measuredWidth / 2f
                        } else {
                            mTranslationX - getPopupContentView().measuredWidth / 2f
                        }
                    } else {
                        mTranslationX = if (isRtl) {
                            mTranslationX - getPopupContentView().measuredWidth / 2f
                        } else {
                            mTranslationX + getPopupContentView().measuredWidth / 2f
                        }
                    }
                }

                // 处理y轴的偏移位置
                mTranslationY = if (isShowUpToTarget()) {
                    point.y - getPopupContentView().measuredHeight - defaultOffsetY
                } else {
                    point.y + defaultOffsetY
                }
                // The arrow sits on the side facing the anchor: at the bottom when the popup is
                // above, and at the top when below.
                if (isShowUpToTarget()){
                    bubbleContainer.setLook(BubbleLayout.Look.BOTTOM)
                }else{
                    bubbleContainer.setLook(BubbleLayout.Look.TOP)
                }
                if (popupInfo.isCenterHorizontal && !isOverWidth) {
                    bubbleContainer.setLookPositionCenter(true)
                } else {
                    // When not centred, the arrow sits 1dp from the edge nearest the point: the
                    // left edge when the popup extends right, the right edge otherwise.
                    if (isShowLeft) {
                        bubbleContainer.setLookPosition(
                            ScreenUtils.dp2px(context, 1f))
                    } else {
                        bubbleContainer.setLookPosition(
                            bubbleContainer.measuredWidth - ScreenUtils.dp2px(context, 1f))
                    }

                }
                bubbleContainer.invalidate()
                getPopupContentView().translationX = mTranslationX
                getPopupContentView().translationY = mTranslationY
                initAndStartAnimation()
            }

        } else {
            // 根据 atView 在屏幕上的位置显示
            val locations = IntArray(2)
            // Builds the anchor's rectangle in screen coordinates from its location and measured
            // size.
            popupInfo.getAtView().getLocationOnScreen(locations)
            val rect = Rect(locations[0], locations[1], locations[0] + popupInfo.getAtView().measuredWidth, locations[1] + popupInfo.getAtView()
                .measuredHeight)
            val centerX = (rect.left + rect.right) / 2
            // Unlike the touch branch, this shows above whenever below would cross maxY, with no
            // screen-half check.
            isShowUp = rect.bottom + getPopupContentView().measuredHeight > maxY
            centerY = ((rect.bottom + rect.top) / 2).toFloat()
            isShowLeft = centerX < ScreenUtils.getWindowWidth(context) / 2
            val params = getPopupContentView().layoutParams
            // For example, with rect.top of 800, a status bar of 60 and overflow of 30, the space
            // above is 710.
            val height = (if (isShowUpToTarget()) rect.top - ScreenUtils.getStatusBarHeight() else ScreenUtils.getScreenHeight(context) - rect.bottom) - overflow
            val width = (if (isShowLeft) ScreenUtils.getWindowWidth(context) - rect.left else rect.right) - overflow
            if (getPopupContentView().measuredHeight > height) {
                params.height = height
            }
            if (getPopupContentView().measuredWidth > width) {
                params.width = width
            }
            getPopupContentView().layoutParams = params
            getPopupContentView().post {
                mTranslationX = if (isRtl) {
                    if (isShowLeft) {
                        -(ScreenUtils.getWindowWidth(context) - rect.left - getPopupContentView()
                            .measuredWidth - defaultOffsetX).toFloat()
                    } else {
                        -(ScreenUtils.getWindowWidth(context) - rect.right + defaultOffsetX).toFloat()
                    }
                } else {
                    (if (isShowLeft) rect.left + defaultOffsetX else rect.right - getPopupContentView().measuredWidth - defaultOffsetX).toFloat()
                }

                // [1] 计算居中对齐后的位置，判断是否超出屏幕宽度
                val newWidth = getPopupContentView().measuredWidth
                // Shifts by half the width difference to centre the popup on the view. In LTR with
                // isShowLeft, rect.left of 100, a view width of 200 and a popup width of 300, this
                // gives 100 + (200 - 300) / 2 = 50, putting the popup's centre at 200, the view's
                // centre.
                val newPointX = if (isShowLeft) {
                    if (isRtl) mTranslationX - (rect.width() - newWidth) / 2f else mTranslationX + (rect.width() - newWidth) / 2f
                } else {
                    if (isRtl) mTranslationX + (rect.width() - newWidth) / 2f else mTranslationX - (rect.width() - newWidth) / 2f
                }
                // Under RTL the translation counts from the right, so it is converted to a
                // left-edge x before the edge checks.
                val popupLeft = if (isRtl) ScreenUtils.getWindowWidth(context) - getPopupContentView().measuredWidth + newPointX else newPointX
                val isOverRight = popupLeft + getPopupContentView().measuredWidth > ScreenUtils.getWindowWidth(context)
                val isOverLeft = popupLeft < 0
                val isOverWidth = isOverRight || isOverLeft

                // [2] 水平居中且未超出屏幕时，使用居中位置
                if (popupInfo.isCenterHorizontal && !isOverWidth) {
                    mTranslationX = newPointX
                }
                mTranslationY = if (isShowUpToTarget()) {
                    (rect.top - getPopupContentView().measuredHeight - defaultOffsetY).toFloat()
                } else {
                    (rect.bottom + defaultOffsetY).toFloat()
                }
                if (isShowUpToTarget()) {
                    bubbleContainer.setLook(BubbleLayout.Look.BOTTOM)
                } else {
                    bubbleContainer.setLook(BubbleLayout.Look.TOP)
                }
                if (popupInfo.isCenterHorizontal && !isOverWidth) {
                    bubbleContainer.setLookPositionCenter(true)
                } else {
                    // Points the arrow at the view's centre relative to the popup: a centre of 200
                    // and a translation of 100 put the arrow 100px from the left.
                    bubbleContainer.setLookPosition(rect.left + rect.width() / 2 - mTranslationX.toInt())
                }
                bubbleContainer.invalidate()
                getPopupContentView().translationX = mTranslationX
                getPopupContentView().translationY = mTranslationY
                initAndStartAnimation()
            }
        }
    }

}
