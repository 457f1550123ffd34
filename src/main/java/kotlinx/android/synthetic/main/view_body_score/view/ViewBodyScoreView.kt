// Synthetic view properties for layout view_body_score, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_body_score.view

import android.view.View
import com.sysato.virgo.R

val View.bodyView: com.sysato.emptyailibrary.ui.widget.avatar.BodyView get() = findViewById<com.sysato.emptyailibrary.ui.widget.avatar.BodyView>(R.id.bodyView)!!
val View.lvBottomLine: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvBottomLine)!!
val View.lvBottomPart: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lvBottomPart)!!
val View.lvScoreIncreased: com.sysato.virgo.widgets.FontDelegateLottieAnimationView get() = findViewById<com.sysato.virgo.widgets.FontDelegateLottieAnimationView>(R.id.lvScoreIncreased)!!
