// Synthetic view properties for layout view_live_room, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_live_room.view

import android.view.View
import com.sysato.virgo.R

val View.iv_more_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_more_avatar)!!
val View.recycler_content: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_content)!!
val View.rl_more: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_more)!!
val View.tv_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_count)!!
val View.view_cue: com.sysato.virgo.training.liveroom.LiveUserCueView get() = findViewById<com.sysato.virgo.training.liveroom.LiveUserCueView>(R.id.view_cue)!!
