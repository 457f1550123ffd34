// Synthetic view properties for layout view_combination_training_rest_prepare, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_combination_training_rest_prepare.view

import android.view.View
import com.sysato.virgo.R

val View.layout_prepare: android.view.View get() = findViewById<android.view.View>(R.id.layout_prepare)!!
val View.layout_rest: android.view.View get() = findViewById<android.view.View>(R.id.layout_rest)!!
val View.lottie_prepare_countdown_number: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_prepare_countdown_number)!!
val View.lottie_prepare_countdown_time: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_prepare_countdown_time)!!
val View.lottie_rest_time: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_rest_time)!!
val View.player_view: com.sysato.digital.player.PlayerView2 get() = findViewById<com.sysato.digital.player.PlayerView2>(R.id.player_view)!!
val View.tv_rest_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rest_time)!!
val View.tv_sub_section_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_sub_section_name)!!
val View.v_fg: android.view.View get() = findViewById<android.view.View>(R.id.v_fg)!!
