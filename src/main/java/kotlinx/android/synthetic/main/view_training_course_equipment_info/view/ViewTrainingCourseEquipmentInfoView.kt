// Synthetic view properties for layout view_training_course_equipment_info, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_course_equipment_info.view

import android.view.View
import com.sysato.virgo.R

val View.rv_equip: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_equip)!!
val View.tv_equip_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_equip_label)!!
