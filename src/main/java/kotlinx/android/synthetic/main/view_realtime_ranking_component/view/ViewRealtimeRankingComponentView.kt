// Synthetic view properties for layout view_realtime_ranking_component, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_realtime_ranking_component.view

import android.view.View
import com.sysato.virgo.R

val View.iv_champion: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_champion)!!
val View.lottie_effect_left: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_effect_left)!!
val View.lottie_effect_right: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_effect_right)!!
val View.lottie_mask: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_mask)!!
val View.lottie_mine: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_mine)!!
val View.lottie_surpass: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_surpass)!!
val View.rank_mine: com.sysato.virgo.training2.rankview.v3.RankCellMeView get() = findViewById<com.sysato.virgo.training2.rankview.v3.RankCellMeView>(R.id.rank_mine)!!
val View.rank_switch_users: com.sysato.virgo.training2.rankview.v3.RankOtherUsersView get() = findViewById<com.sysato.virgo.training2.rankview.v3.RankOtherUsersView>(R.id.rank_switch_users)!!
val View.tv_enter_hint: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_enter_hint)!!
val View.tv_surpass: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_surpass)!!
