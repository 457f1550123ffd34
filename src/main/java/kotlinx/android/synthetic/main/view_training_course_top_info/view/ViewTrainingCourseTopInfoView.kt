// Synthetic view properties for layout view_training_course_top_info, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_course_top_info.view

import android.view.View
import com.sysato.virgo.R

val View.ic_course_person_name_label: android.view.View get() = findViewById<android.view.View>(R.id.ic_course_person_name_label)!!
val View.name_layout: android.view.View get() = findViewById<android.view.View>(R.id.name_layout)!!
val View.rv_course_tag: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_course_tag)!!
val View.time_layout: android.view.View get() = findViewById<android.view.View>(R.id.time_layout)!!
val View.tv_course_person_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_person_name)!!
val View.tv_course_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_time)!!
val View.tv_course_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_title)!!
