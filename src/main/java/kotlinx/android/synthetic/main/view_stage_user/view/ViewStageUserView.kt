// Synthetic view properties for layout view_stage_user, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_stage_user.view

import android.view.View
import com.sysato.virgo.R

val View.iv_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_avatar)!!
val View.iv_coach: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_coach)!!
val View.tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_name)!!
