// Synthetic view properties for layout view_training_sub_section_limit_count, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_sub_section_limit_count.view

import android.view.View
import com.sysato.virgo.R

val View.cl_count: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_count)!!
val View.cl_goal_count: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_goal_count)!!
val View.lottie_count: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_count)!!
val View.lottie_count_double_hit: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_count_double_hit)!!
val View.lottie_count_down_time: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_count_down_time)!!
val View.lottie_encourage: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_encourage)!!
val View.lottie_going_course_time: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_going_course_time)!!
val View.lottie_going_user_time: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_going_user_time)!!
val View.rl_time: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_time)!!
val View.tv_goal_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_goal_count)!!
val View.tv_goal_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_goal_label)!!
val View.tv_goal_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_goal_time)!!
val View.tv_hint_type_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_hint_type_count)!!
val View.tv_hint_type_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_hint_type_time)!!
val View.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)!!
val View.tv_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_unit)!!
