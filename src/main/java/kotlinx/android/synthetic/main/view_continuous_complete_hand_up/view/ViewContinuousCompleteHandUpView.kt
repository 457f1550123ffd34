// Synthetic view properties for layout view_continuous_complete_hand_up, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_continuous_complete_hand_up.view

import android.view.View
import com.sysato.virgo.R

val View.iv_hand_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_hand_icon)!!
val View.iv_hand_up_stage: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_hand_up_stage)!!
val View.iv_hand_up_stage_bg: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_hand_up_stage_bg)!!
val View.ll_music_red: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_music_red)!!
val View.lv_progress: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lv_progress)!!
val View.tv_hand_hint: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_hand_hint)!!
val View.tv_music_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_music_name)!!
val View.tv_music_new: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_music_new)!!
val View.tv_selected_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_selected_count)!!
val View.tv_singer: com.sysato.virgo.widgets.CustomFontTextView get() = findViewById<com.sysato.virgo.widgets.CustomFontTextView>(R.id.tv_singer)!!
