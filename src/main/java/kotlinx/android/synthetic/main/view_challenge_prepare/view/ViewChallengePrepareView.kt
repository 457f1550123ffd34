// Synthetic view properties for layout view_challenge_prepare, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_challenge_prepare.view

import android.view.View
import com.sysato.virgo.R

val View.clContent: android.view.View get() = findViewById<android.view.View>(R.id.clContent)!!
val View.tvGuide: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvGuide)!!
