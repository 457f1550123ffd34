// Synthetic view properties for layout view_training_complete_activity, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_complete_activity.view

import android.view.View
import com.sysato.virgo.R

val View.iv_qr_code: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_qr_code)!!
val View.tv_desc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_desc)!!
val View.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
