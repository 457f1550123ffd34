/*
 * Plays an intro in which, once the main animation passes 24 percent, a coach image squashes,
 * overshoots and settles, and the content layout then fades and scales into place. Without
 * animation, every view is set straight to its end state.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.DynamicPubInfo
import unnamed.CubicBezierInterpolator
import unnamed.SummaryPushClassBinding
import unnamed.gone
import unnamed.visible

class SummaryPushClassView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?= null,
                                                     defStyleAttr: Int=-1) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SummaryPushClassBinding=
        DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.summary_push_class_view, this, true)
    /**
     * Lets the coach sequence run only once; it is never reset, so a later animated call replays
     * only the main animation.
     */
    private var isAnimate=false
    init {
        orientation= VERTICAL
        gravity= Gravity.CENTER
    }
    fun initPushClass(dynamicPubInfo: DynamicPubInfo?,isAnimation:Boolean=true){
       binding.dynamicPubInfo=dynamicPubInfo
        val animationView=binding.animationView
       if (isAnimation){
           binding.ivCoach.gone()
           // Each call registers one more listener on the same animation view.
           animationView.addAnimatorUpdateListener { animator ->
               if (animator.animatedFraction>=0.24f&&!isAnimate){
                   isAnimate=true
                   binding.ivCoach.visible()
                   // Only X is squeezed to 0.6 at first; the next steps scale both axes to 1.1 and
                   // then to 1.0. From the trigger, the content starts after 100+300+200+500 =
                   // 1100 ms and finishes at 1400 ms.
                   binding.ivCoach.animate().scaleX(0.6f).setDuration(100)
                       .setInterpolator(CubicBezierInterpolator(0.00f, 0.00f, 0.54f, 1.00f))
                       .withEndAction {
                           binding.ivCoach.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300)
                               .setInterpolator(CubicBezierInterpolator(0.24f, -0.01f, 0.58f, 1.00f))
                               .withEndAction {
                                   binding.ivCoach.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200)
                                       .setInterpolator(CubicBezierInterpolator(0.44f, -0.02f, 0.52f, 1.03f))
                                       .withEndAction {
                                        animationView.postDelayed({

                                            binding.contentLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(CubicBezierInterpolator(0.33f, 0.00f, 0.25f, 1.00f)).start()
                                    },500)
                               }.start()
                       }.start()
                   }.start()
               }
           }
           animationView.playAnimation()
       }else{
           // Jumps the main animation to its last frame and gives the coach and content the values
           // the animated path ends with.
           animationView.progress = 1f
           binding.ivCoach.scaleX=1F
           binding.ivCoach.scaleY=1F
            binding.contentLayout.alpha = 1F
            binding.contentLayout.scaleX =1F
            binding.contentLayout.scaleY =1F
       }
    }
}
