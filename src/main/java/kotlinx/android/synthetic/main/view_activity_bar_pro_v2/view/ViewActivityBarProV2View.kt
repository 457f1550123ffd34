// Synthetic view properties for layout view_activity_bar_pro_v2, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_activity_bar_pro_v2.view

import android.view.View
import com.sysato.virgo.R

val View.iv_dance_man: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_dance_man)!!
val View.lottie_coach_progress_bar: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_coach_progress_bar)!!
val View.lottie_energy_bar: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_energy_bar)!!
val View.lottie_open_fire: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_open_fire)!!
val View.lottie_open_fire_border: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_open_fire_border)!!
val View.lottie_perfect: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_perfect)!!
val View.lottie_running_man_border: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_running_man_border)!!
val View.lottie_user_progress_bar: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_user_progress_bar)!!
