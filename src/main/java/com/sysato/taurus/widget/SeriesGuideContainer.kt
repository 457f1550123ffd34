/*
 * Shows a card that slides in from the right and fades in on its first draw, stays for a while,
 * then slides back out and fades, and lets the user swipe it away early. dispatchDraw starts the
 * enter set once, and the end of that set starts the delayed exit set. setData, a swipe in
 * onTouchEvent or a direct forceExistAnim call can cut this short with a quicker exit. mForceExit
 * is the shared end state: once it is set, the enter set is never started, touches are ignored and
 * forceExistAnim does nothing.
 */
package com.sysato.taurus.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.cardview.widget.CardView
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.SeriesGuide
import unnamed.CubicBezierInterpolator

class SeriesGuideContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
        CardView(context, attrs, defStyleAttr) {
    // 滑动的速度跟踪
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * X position taken at ACTION_DOWN and compared with the ACTION_UP position to get the swipe
     * distance.
     */
    private var mLastXLocation: Float = 0f
    private var mEnterAnim: AnimatorSet? = null
    private var mExistAnim: AnimatorSet? = null
    private var mAnimStart = false
    /**
     * Swipe distance that dismisses the card, set to a third of the width on the first draw that
     * has a width.
     */
    private var mMaxXDistance = 0F
    private var mForceExitAnim :AnimatorSet?=null
    /**
     * Set once the card has left by either exit path, and never cleared.
     */
    private var mForceExit=false
    override fun dispatchDraw(canvas: Canvas?) {
        // While measuredWidth is still 0 the result stays 0 and is computed again on the next
        // draw; a 900 px wide card gives a 300 px threshold.
        if (mMaxXDistance ==0F){
            mMaxXDistance = measuredWidth/3F
        }
        // If setData already forced an exit before the first draw, the enter animation is skipped.
        if (!mAnimStart && !mForceExit){
            mAnimStart =true
            enterAnim()
        }
        super.dispatchDraw(canvas)
    }

    private fun addVelocityTracker(event: MotionEvent) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    private fun getYScrollVelocity(): Float? {
        // Units of 1000 make xVelocity pixels per second, negative for movement to the left.
        mVelocityTracker?.computeCurrentVelocity(1000)
        return mVelocityTracker?.xVelocity
    }

    private fun enterAnim() {
       // Starts one full width to the right of the resting position, so the card slides in from
       // beyond its right edge; the fade takes half as long as the slide.
       val transitionX =ObjectAnimator.ofFloat(this,View.TRANSLATION_X, measuredWidth.toFloat(), 0F).apply {
            duration =400
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)
        }
        val alphaHide =ObjectAnimator.ofFloat(this,View.ALPHA,0f,1f).apply {
            duration = 200
            interpolator =  CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)

        }
        mEnterAnim =  AnimatorSet().apply {
            playTogether(transitionX, alphaHide)
        }
        mEnterAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Chains the delayed exit. This also runs when the enter set is cancelled, because
            // cancelling an Animator fires onAnimationEnd after onAnimationCancel.
            override fun onAnimationEnd(animation: Animator) {
                existAnim()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        mEnterAnim?.start()


    }
    private fun existAnim() {
        val transitionX =ObjectAnimator.ofFloat(this,View.TRANSLATION_X, 0F, measuredWidth.toFloat()).apply {
            duration =300
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)
        }
        val alphaHide =ObjectAnimator.ofFloat(this,View.ALPHA,1f,0f).apply {
            duration = 300
            interpolator =  CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)

        }
        mExistAnim = AnimatorSet().apply {
            // The card stays fully shown for 5 seconds before sliding out.
            startDelay =5000
            playTogether(transitionX, alphaHide)
        }
        mExistAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mForceExit =true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        mExistAnim?.start()
    }
    /**
     * Ties the card to its series. resetSubscribe marks the series unsubscribed again; the card
     * leaves at once when the series is already subscribed, or when isRequestGuide is set and
     * the series asks for no guide.
     */
    fun setData(guide: SeriesGuide, series: NewCourseDetailInfo.Series?, subscribed: Boolean,
                resetSubscribe: Boolean = false, isRequestGuide: Boolean = false) {
        if (resetSubscribe) {
            series?.subscribeInfo?.subscribed = false
        }
        // With isRequestGuide set, a null series also forces the exit, because the safe call
        // yields null and null is not true.
        if (!guide.showGuide || subscribed || (isRequestGuide && series?.isRequestGuide() != true)) {
            forceExistAnim()
        }
    }

    fun forceExistAnim() {
        // Setting the flag first makes repeated calls do nothing and stops dispatchDraw from
        // starting the enter set afterwards.
        if (!mForceExit){
            mForceExit =true
            stopEnterExistAnim()
            // Always animates from 0, so a card still sliding in jumps to its resting position
            // before leaving; before layout the width is 0 and only the fade shows.
            val transitionX =ObjectAnimator.ofFloat(this,View.TRANSLATION_X, 0F, measuredWidth.toFloat()).apply {
                duration =300
                interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)

            }
            val alphaHide =ObjectAnimator.ofFloat(this,View.ALPHA,1f,0f).apply {
                duration = 300
                interpolator =  CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)

            }
             mForceExitAnim = AnimatorSet().apply {
                playTogether(transitionX, alphaHide)
            }
            mForceExitAnim?.start()
        }
    }
    private fun stopEnterExistAnim(){
        // Cancelling the enter set fires its end listener, which creates and starts a new exit
        // set; the next line then cancels that new set, so these two calls must stay in this
        // order.
        mEnterAnim?.cancel()
        mExistAnim?.cancel()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopEnterExistAnim()
        mForceExitAnim?.cancel()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
      if (!mForceExit){
          when (event?.action) {
              MotionEvent.ACTION_DOWN -> {
                  addVelocityTracker(event)
                  mLastXLocation = event.x
              }

              MotionEvent.ACTION_MOVE -> addVelocityTracker(event)

              MotionEvent.ACTION_CANCEL -> recycleVelocityTracker()

              MotionEvent.ACTION_UP -> {
                  addVelocityTracker(event)
                  // Horizontal distance from the down point, negative for a leftward swipe.
                  val deltaY = event.x - mLastXLocation
                  val velocity = getYScrollVelocity()
                  recycleVelocityTracker()
                  // A long enough drag in either direction, or any leftward release speed,
                  // dismisses the card. With a 300 px threshold, dragging from x=600 to x=250
                  // gives 350 and dismisses, while a slow 100 px drag to the right does not.
                  if (Math.abs(deltaY) >= mMaxXDistance || (velocity != null && velocity <= -0.3f)) {
                      // isRunning does not count the start delay, so swipes during the 5 second
                      // wait still dismiss; only the sliding phases block them.
                      if (mEnterAnim?.isRunning == true){
                          return true
                      }
                      if (mExistAnim?.isRunning == true){
                          return true
                      }
                      forceExistAnim()
                  }

              }
          }
      }
        // 自己接管处理，防止事件层级传递之后其他界面也使用该事件做一些处理
        return true
    }
}
