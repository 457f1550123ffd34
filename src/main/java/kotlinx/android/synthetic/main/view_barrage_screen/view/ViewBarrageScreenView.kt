// Synthetic view properties for layout view_barrage_screen, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_barrage_screen.view

import android.view.View
import com.sysato.virgo.R

val View.rv_barrage: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_barrage)!!
