// Synthetic view properties for layout view_key_frame_light, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_key_frame_light

import android.view.View
import com.sysato.virgo.R

val View.bodyView: com.sysato.emptyailibrary.ui.widget.avatar.BodyView get() = findViewById<com.sysato.emptyailibrary.ui.widget.avatar.BodyView>(R.id.bodyView)!!
val View.fl_bottom: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.fl_bottom)!!
val View.lottie_combo: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lottie_combo)!!
val View.lvBottomLine: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvBottomLine)!!
val View.lvBottomLine2: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvBottomLine2)!!
val View.lvComeOn: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvComeOn)!!
val View.lvEncourage: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvEncourage)!!
val View.lvScoreTip: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lvScoreTip)!!
val View.lvSegmentForecast: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvSegmentForecast)!!
