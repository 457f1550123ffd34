// Synthetic view properties for layout view_training_complete_plan, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_complete_plan.view

import android.view.View
import com.sysato.virgo.R

val View.iv_node_line: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_node_line)!!
val View.ll_complete_info: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_complete_info)!!
val View.ll_node: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.ll_node)!!
val View.lottie_champion: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_champion)!!
val View.rl_plan_node: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_plan_node)!!
val View.tv_complete_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_count)!!
val View.tv_complete_gold: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_gold)!!
val View.tv_complete_total: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_complete_total)!!
val View.tv_encourage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_encourage)!!
val View.tv_plan_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_plan_name)!!
