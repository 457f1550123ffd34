// Synthetic view properties for layout view_training_evaluate, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_evaluate.view

import android.view.View
import com.sysato.virgo.R

val View.cl_loading: com.sysato.virgo.widgets.complete.TrainingCompleteLoadingView get() = findViewById<com.sysato.virgo.widgets.complete.TrainingCompleteLoadingView>(R.id.cl_loading)!!
val View.ivAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAvatar)!!
val View.radarChart: com.sysato.virgo.training2.result.SysatoRadarChart get() = findViewById<com.sysato.virgo.training2.result.SysatoRadarChart>(R.id.radarChart)!!
val View.rl_complete: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_complete)!!
val View.tvDate: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDate)!!
val View.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)!!
val View.tvSummaryContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSummaryContent)!!
