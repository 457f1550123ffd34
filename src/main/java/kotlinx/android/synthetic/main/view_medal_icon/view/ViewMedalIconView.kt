// Synthetic view properties for layout view_medal_icon, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_medal_icon.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_medal: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_medal)!!
val View.lottie_medal_bg: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_medal_bg)!!
val View.lottie_medal_star: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_medal_star)!!
val View.tv_medal_congratulations: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_medal_congratulations)!!
val View.tv_medal_desc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_medal_desc)!!
val View.tv_medal_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_medal_name)!!
