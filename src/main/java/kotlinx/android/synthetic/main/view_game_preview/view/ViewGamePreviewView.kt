// Synthetic view properties for layout view_game_preview, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_game_preview.view

import android.view.View
import com.sysato.virgo.R

val View.v_course_top: com.sysato.virgo.widgets.CourseTopInfoView get() = findViewById<com.sysato.virgo.widgets.CourseTopInfoView>(R.id.v_course_top)!!
