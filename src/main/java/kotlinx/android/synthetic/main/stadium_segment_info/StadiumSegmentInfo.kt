// Synthetic view properties for layout stadium_segment_info, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.stadium_segment_info

import android.view.View
import com.sysato.virgo.R

val View.ll_music_info: android.view.View get() = findViewById<android.view.View>(R.id.ll_music_info)!!
val View.progress_bar: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)!!
val View.tv_music_info: com.sysato.virgo.widgets.CustomFontTextView get() = findViewById<com.sysato.virgo.widgets.CustomFontTextView>(R.id.tv_music_info)!!
