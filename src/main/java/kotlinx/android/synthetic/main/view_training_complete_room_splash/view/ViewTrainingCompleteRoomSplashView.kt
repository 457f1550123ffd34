// Synthetic view properties for layout view_training_complete_room_splash, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_complete_room_splash.view

import android.view.View
import com.sysato.virgo.R

val View.cl_parent: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_parent)!!
val View.ic_complete_label: android.view.View get() = findViewById<android.view.View>(R.id.ic_complete_label)!!
val View.lottie_atom: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_atom)!!
val View.lottie_lv: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_lv)!!
val View.rv_rank: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_rank)!!
val View.text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text)!!
val View.tv_complete_course_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_course_name)!!
val View.tv_complete_username: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_username)!!
