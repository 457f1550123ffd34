// Synthetic view properties for layout view_enter_learning, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_enter_learning

import android.view.View
import com.sysato.virgo.R

val View.lottie_hands_up: com.sysato.virgo.widgets.complete.HandsUpLottieView get() = findViewById<com.sysato.virgo.widgets.complete.HandsUpLottieView>(R.id.lottie_hands_up)!!
val View.tv_action_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_action_name)!!
val View.tv_hands_up_feedback: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_hands_up_feedback)!!
val View.tv_suggestion: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_suggestion)!!
