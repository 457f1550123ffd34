// Synthetic view properties for layout view_combination_score_wrapper, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_combination_score_wrapper.view

import android.view.View
import com.sysato.virgo.R

val View.layout_count_for_count: android.view.View get() = findViewById<android.view.View>(R.id.layout_count_for_count)!!
val View.layout_time_for_count: android.view.View get() = findViewById<android.view.View>(R.id.layout_time_for_count)!!
val View.lottie_timing_2: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_timing_2)!!
val View.tv_time_for_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time_for_time)!!
val View.tv_time_for_time_2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time_for_time_2)!!
val View.v_time_for_time_2_bg_green: android.view.View get() = findViewById<android.view.View>(R.id.v_time_for_time_2_bg_green)!!
val View.v_time_for_time_2_bg_grey: android.view.View get() = findViewById<android.view.View>(R.id.v_time_for_time_2_bg_grey)!!
