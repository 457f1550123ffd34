// Synthetic view properties for layout view_medal_hands_up, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_medal_hands_up.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_medal_hands_up: com.sysato.virgo.widgets.complete.HandsUpLottieView get() = findViewById<com.sysato.virgo.widgets.complete.HandsUpLottieView>(R.id.lottie_medal_hands_up)!!
val View.tv_medal_countdown: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_medal_countdown)!!
val View.tv_medal_reason: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_medal_reason)!!
val View.tv_total_medal: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_total_medal)!!
