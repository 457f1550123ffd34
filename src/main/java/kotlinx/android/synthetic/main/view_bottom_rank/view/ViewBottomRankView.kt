// Synthetic view properties for layout view_bottom_rank, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_bottom_rank.view

import android.view.View
import com.sysato.virgo.R

val View.centerView: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.centerView)!!
val View.ivAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAvatar)!!
val View.llCenter: android.view.View get() = findViewById<android.view.View>(R.id.llCenter)!!
val View.lottieView: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieView)!!
val View.pathView: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.pathView)!!
val View.simpleStarView: com.sysato.virgo.widgets.SimpleStarView get() = findViewById<com.sysato.virgo.widgets.SimpleStarView>(R.id.simpleStarView)!!
val View.tvRank: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRank)!!
val View.tvRankUnit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvRankUnit)!!
val View.tvScore: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvScore)!!
val View.tvValueUnit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvValueUnit)!!
