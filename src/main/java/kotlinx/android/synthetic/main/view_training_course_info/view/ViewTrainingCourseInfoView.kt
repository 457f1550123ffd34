// Synthetic view properties for layout view_training_course_info, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_course_info.view

import android.view.View
import com.sysato.virgo.R

val View.cl_course_energy_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_energy_layout)!!
val View.cl_course_level_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_level_layout)!!
val View.cl_course_time_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_course_time_layout)!!
val View.tv_course_energy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_energy)!!
val View.tv_course_level: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_level)!!
val View.tv_course_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_time)!!
