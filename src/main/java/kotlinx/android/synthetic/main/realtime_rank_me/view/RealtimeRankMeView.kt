// Synthetic view properties for layout realtime_rank_me, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.realtime_rank_me.view

import android.view.View
import com.sysato.virgo.R

val View.lottie_me: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_me)!!
val View.ll_score: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_score)!!
val View.tv_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score)!!
val View.tv_score_plus: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score_plus)!!
val View.tv_score_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score_unit)!!
