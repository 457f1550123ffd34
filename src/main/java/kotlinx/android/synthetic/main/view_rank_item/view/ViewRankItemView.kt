// Synthetic view properties for layout view_rank_item, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_rank_item.view

import android.view.View
import com.sysato.virgo.R

val View.iv_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_avatar)!!
val View.iv_item_champion_bg: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_item_champion_bg)!!
val View.lottie_tag: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_tag)!!
val View.tv_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score)!!
val View.tv_score_unit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score_unit)!!
