// Synthetic view properties for layout view_training_couple_dance_head, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_couple_dance_head

import android.view.View
import com.sysato.virgo.R

val View.lottie_complete_flower: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_complete_flower)!!
val View.lottie_team_work_bad: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_team_work_bad)!!
val View.lottie_team_work_good: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_team_work_good)!!
val View.lv_left_head: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.lv_left_head)!!
val View.lv_left_head_animation: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_left_head_animation)!!
val View.lv_left_head_feedback_animation: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_left_head_feedback_animation)!!
val View.lv_right_head: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.lv_right_head)!!
val View.lv_right_head_animation: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_right_head_animation)!!
val View.lv_right_head_feedback_animation: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_right_head_feedback_animation)!!
val View.progress: android.view.View get() = findViewById<android.view.View>(R.id.progress)!!
val View.tv_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score)!!
