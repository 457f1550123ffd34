// Synthetic view properties for layout view_time_and_calories_component, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_time_and_calories_component.view

import android.view.View
import com.sysato.virgo.R

val View.cl_calories: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_calories)!!
val View.tv_cal: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_cal)!!
val View.tv_effective_duration: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_effective_duration)!!
