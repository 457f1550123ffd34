// Synthetic view properties for layout view_ranking_list_component, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_ranking_list_component.view

import android.view.View
import com.sysato.virgo.R

val View.iv_surpass_avatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_surpass_avatar)!!
val View.ll_surpass: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_surpass)!!
val View.lottie_effect: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_effect)!!
val View.lottie_effect_splash: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_effect_splash)!!
val View.rank_mine: com.sysato.virgo.training2.rankview.v2.RankCellView get() = findViewById<com.sysato.virgo.training2.rankview.v2.RankCellView>(R.id.rank_mine)!!
val View.rank_switch_left: com.sysato.virgo.training2.rankview.v2.RankSwitchView get() = findViewById<com.sysato.virgo.training2.rankview.v2.RankSwitchView>(R.id.rank_switch_left)!!
val View.rank_switch_right: com.sysato.virgo.training2.rankview.v2.RankSwitchView get() = findViewById<com.sysato.virgo.training2.rankview.v2.RankSwitchView>(R.id.rank_switch_right)!!
val View.tv_surpass_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_surpass_name)!!
val View.tv_surpass_prefix: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_surpass_prefix)!!
val View.tv_surpass_suffix: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_surpass_suffix)!!
