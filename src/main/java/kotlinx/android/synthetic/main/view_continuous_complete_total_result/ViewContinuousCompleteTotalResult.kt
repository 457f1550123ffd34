// Synthetic view properties for layout view_continuous_complete_total_result, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_continuous_complete_total_result

import android.view.View
import com.sysato.virgo.R

val View.cl_course_energy_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_energy_layout)!!
val View.cl_course_like_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_like_layout)!!
val View.cl_course_time_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_time_layout)!!
val View.lottie_capture: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_capture)!!
val View.lottie_title: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_title)!!
val View.tv_course_energy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_energy)!!
val View.tv_course_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_time)!!
val View.tv_like_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_like_count)!!
val View.tv_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score)!!
