// Synthetic view properties for layout view_live_room_cue, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_live_room_cue.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_cue: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_cue)!!
