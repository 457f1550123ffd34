// Synthetic view properties for layout view_accompany, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_accompany

import android.view.View
import com.sysato.virgo.R

val View.lottie_matching: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_matching)!!
val View.position: android.view.View get() = findViewById<android.view.View>(R.id.position)!!
val View.rv_shrink: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_shrink)!!
val View.tv_sub_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_sub_title)!!
val View.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
