// Synthetic view properties for layout view_live_training_in_course_schedule, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_live_training_in_course_schedule.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_hands_up: com.sysato.virgo.widgets.complete.HandsUpLottieView get() = findViewById<com.sysato.virgo.widgets.complete.HandsUpLottieView>(R.id.lottie_hands_up)!!
val View.tv_hands_up_notice: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_hands_up_notice)!!
val View.tv_schedule_user_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_schedule_user_count)!!
