// Synthetic view properties for layout fragment_test_video_performance, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.fragment_test_video_performance

import androidx.fragment.app.Fragment
import com.sysato.virgo.R

val Fragment.btn_play: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_play)!!
val Fragment.btn_play_release: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_play_release)!!
val Fragment.container: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.container)!!
val Fragment.fl_container: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_container)!!
