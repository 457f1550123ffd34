/*
 * A performance test screen that piles looping Lottie animations into one container. Each press of
 * the first two buttons builds a new animation view, adds it to the container frame and starts it,
 * so repeated presses stack up animations that play at the same time. The stop button pauses every
 * child that is still running. The handlers look up views through requireView, so they only work
 * after the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.airbnb.lottie.LottieDrawable
import com.sysato.virgo.R
import com.sysato.virgo.test.perf.BaseTestFragment
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

/**
 * 动画性能测试页面
 */
class AnimationFragment : BaseTestFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_test_anim_performance, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTestDisplayView(requireView().findViewById(R.id.fl_parent))
        requireView().findViewById<Button>(R.id.btn_anim1).setOnClickListener {
            testAnim()
        }
        requireView().findViewById<Button>(R.id.btn_anim2).setOnClickListener {
            testAnim2()
        }
        requireView().findViewById<Button>(R.id.btn_stop).setOnClickListener {
            stop()
        }
    }

    fun stop() {
        requireView().findViewById<FrameLayout>(R.id.container).let {
            val childCount = it.childCount
            for (index in 0 until childCount) {
                // The cast holds only while testAnim and testAnim2 are the only code adding to the
                // container. A child of any other type would throw ClassCastException here.
                val childAt = it.getChildAt(index) as FontDelegateLottieAnimationView
                childAt.apply {
                    if (isAnimating) {
                        // Pausing leaves the views in the container at their current frame;
                        // nothing is removed, so later presses add to the same pile.
                        pauseAnimation()
                    }
                }
            }
        }
    }

    fun testAnim() {
        val animationView1 = FontDelegateLottieAnimationView(requireContext())
        requireView().findViewById<FrameLayout>(R.id.container).addView(animationView1)
        animationView1.setAnimation(R.raw.lottie_key_frame_score_l1_1)
        // INFINITE keeps the view looping until stop pauses it.
        animationView1.repeatCount = LottieDrawable.INFINITE
        animationView1.playAnimation()
    }

    fun testAnim2() {
        val animationView2 = FontDelegateLottieAnimationView(requireContext())
        requireView().findViewById<FrameLayout>(R.id.container).addView(animationView2)
        animationView2.setAnimation(R.raw.stage_light_loop1)
        animationView2.repeatCount = LottieDrawable.INFINITE
        animationView2.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
