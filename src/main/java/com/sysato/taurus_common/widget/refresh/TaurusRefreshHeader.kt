/*
 * Shows one Lottie animation, picked at random from four asset paths, as the pull-to-refresh
 * header of a SmartRefreshLayout. Each constructor fills the path list and then calls initView,
 * which inflates the layout and loads a first pick. onStateChanged rewinds and re-picks when the
 * layout returns to None, and holds the animation paused at progress 0 while the user pulls.
 * onStartAnimator plays it and onFinish cancels it. The drag, color and init callbacks are empty,
 * so the animation does not follow the drag distance.
 */
package com.sysato.taurus_common.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.math.floor
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

@SuppressLint("RestrictedApi")
class TaurusRefreshHeader:FrameLayout,RefreshHeader{

    private var lottieView: SafeLottieAnimationView? = null

    private val aniPaths : MutableList<String> = mutableListOf()

    private fun getHeaderAni():String{
        // Math.random() is in [0, 1), so floor(random * size) stays within 0..size-1; with four
        // paths, 0.99 gives floor(3.96) = 3. An empty list would throw, so the paths must be added
        // before initView calls this.
        val index : Int = floor(Math.random() * aniPaths.size).toInt()
        return aniPaths[index]
    }

    constructor(context: Context) : super(context) {
        aniPaths.add("ani/header/header_jump.json")
        aniPaths.add("ani/header/header_sit_ups.json")
        aniPaths.add("ani/header/header_scissors_legs.json")
        aniPaths.add("ani/header/header_dumbbell.json")
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        aniPaths.add("ani/header/header_jump.json")
        aniPaths.add("ani/header/header_sit_ups.json")
        aniPaths.add("ani/header/header_scissors_legs.json")
        aniPaths.add("ani/header/header_dumbbell.json")
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        aniPaths.add("ani/header/header_jump.json")
        aniPaths.add("ani/header/header_sit_ups.json")
        aniPaths.add("ani/header/header_scissors_legs.json")
        aniPaths.add("ani/header/header_dumbbell.json")
        initView(context)
    }

    private fun initView(context: Context){
        // Inflated with no parent and then added as this header's child, so the layout's own
        // params are not applied from a parent here.
        val view = View.inflate(context, R.layout.common_refresh_header_layout,null)
        lottieView = view.findViewById(R.id.anni_top)
        lottieView?.setAnimation(getHeaderAni())
        addView(view)
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.None){ // 切换状态的时候重置动画
            // Frame and progress are reset before the new file is set, so the next pull starts
            // from the first frame of a freshly chosen animation.
            lottieView?.frame = 0
            lottieView?.progress = 0f
            lottieView?.setAnimation(getHeaderAni())

        } else if (newState == RefreshState.PullDownToRefresh) {
            // While pulling, the view is fully opaque and held paused at its first frame; playback
            // starts only in onStartAnimator.
            lottieView?.alpha = 1f
            lottieView?.progress = 0f
            lottieView?.pauseAnimation()
        }
    }

    override fun getView() = this

    /**
     * Translate makes the header move with the content as it is pulled, instead of staying fixed
     * behind it.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottieView?.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        // The returned 0 tells the layout this header needs no extra time for a finishing
        // animation.
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    // The served kernel asks each component first; false leaves opening to the layout itself.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false
}
