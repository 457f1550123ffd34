// Synthetic view properties for layout view_continuous_rank, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_continuous_rank

import android.view.View
import com.sysato.virgo.R

val View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
val View.tv_course_tips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_course_tips)!!
val View.tv_person_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_person_count)!!
val View.tv_person_count_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_person_count_label)!!
