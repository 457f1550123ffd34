// Synthetic view properties for layout view_training_countdown_course_v2, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_countdown_course_v2.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_course: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_course)!!
