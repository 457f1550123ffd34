// Synthetic view properties for layout view_training_course_body_part_info, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_course_body_part_info.view

import android.view.View
import com.sysato.virgo.R

val View.rv_body_part_container: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_body_part_container)!!
