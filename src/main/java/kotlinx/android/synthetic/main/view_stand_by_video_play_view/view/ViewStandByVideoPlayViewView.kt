// Synthetic view properties for layout view_stand_by_video_play_view, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_stand_by_video_play_view.view

import android.view.View
import com.sysato.virgo.R

val View.play_view_container: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.play_view_container)!!
