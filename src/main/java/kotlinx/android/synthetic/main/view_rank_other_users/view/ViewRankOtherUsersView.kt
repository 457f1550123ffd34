// Synthetic view properties for layout view_rank_other_users, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_rank_other_users.view

import android.view.View
import com.sysato.virgo.R

val View.fl_users_container: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_users_container)!!
val View.ll_ruler: android.view.View get() = findViewById<android.view.View>(R.id.ll_ruler)!!
val View.tv_rank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank)!!
val View.tv_rank_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank_unit)!!
