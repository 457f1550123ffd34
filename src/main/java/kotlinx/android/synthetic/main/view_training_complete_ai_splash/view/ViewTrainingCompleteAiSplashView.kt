// Synthetic view properties for layout view_training_complete_ai_splash, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_complete_ai_splash.view

import android.view.View
import com.sysato.virgo.R

val View.cl_parent: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_parent)!!
val View.ic_complete_label: android.view.View get() = findViewById<android.view.View>(R.id.ic_complete_label)!!
val View.iv_me_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_me_avatar)!!
val View.iv_other_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_other_avatar)!!
val View.lottie_lv: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_lv)!!
val View.lottie_new_record: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_new_record)!!
val View.rl_double_dance: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_double_dance)!!
val View.tv_complete_course_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_course_name)!!
val View.tv_complete_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_score)!!
val View.tv_complete_username: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_username)!!
val View.tv_me_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_me_score)!!
val View.tv_other_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_other_score)!!
val View.tv_overstep: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_overstep)!!
val View.tv_overstep_begin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_overstep_begin)!!
val View.tv_overstep_end: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_overstep_end)!!
val View.tv_rank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank)!!
val View.tv_rank_begin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank_begin)!!
val View.tv_rank_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank_unit)!!
val View.tv_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_unit)!!
