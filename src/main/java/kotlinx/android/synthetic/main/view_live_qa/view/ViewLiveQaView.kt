// Synthetic view properties for layout view_live_qa, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_live_qa.view

import android.view.View
import com.sysato.virgo.R

val View.fl_container: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_container)!!
val View.tv_qa_sub_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_qa_sub_title)!!
val View.tv_qa_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_qa_title)!!
