// Synthetic view properties for layout view_heart_rate_seek, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_heart_rate_seek

import android.view.View
import com.sysato.virgo.R

val View.lottie_heart: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_heart)!!
val View.v_heart_rate_gradient: com.sysato.virgo.widgets.HeartRateGradientView get() = findViewById<com.sysato.virgo.widgets.HeartRateGradientView>(R.id.v_heart_rate_gradient)!!
