// Synthetic view properties for layout view_live_question_option, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_live_question_option.view

import android.view.View
import com.sysato.virgo.R

val View.iv_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_icon)!!
val View.lv_progress: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_progress)!!
val View.tv_sub_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_sub_title)!!
val View.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
