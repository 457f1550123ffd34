// Synthetic view properties for layout view_activity_bar_pro, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_activity_bar_pro

import android.view.View
import com.sysato.virgo.R

val View.iv_dance_man: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_dance_man)!!
val View.lottie_coach_pointer: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_coach_pointer)!!
val View.lottie_energy_bar_gray: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_energy_bar_gray)!!
val View.lottie_energy_bar_yellow: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_energy_bar_yellow)!!
val View.lottie_perfect: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_perfect)!!
val View.lottie_running_man_explode: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_running_man_explode)!!
val View.lottie_user_explode: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_user_explode)!!
val View.lottie_user_progress_bar: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_user_progress_bar)!!
