// Synthetic view properties for layout view_training_weekly_clock_mini, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_weekly_clock_mini.view

import android.view.View
import com.sysato.virgo.R

val View.recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
val View.tv_encourage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_encourage)!!
