// Synthetic view properties for layout view_challenge_preview, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_challenge_preview.view

import android.view.View
import com.sysato.virgo.R

val View.cl_rank_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_rank_layout)!!
val View.cl_score_layout: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_score_layout)!!
val View.tv_empty_rank_score: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_empty_rank_score)!!
val View.tv_rank_value: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_rank_value)!!
val View.tv_score_value: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_score_value)!!
val View.tv_total_challenge: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_total_challenge)!!
val View.v_course_top: com.sysato.virgo.widgets.CourseTopInfoView get() = findViewById<com.sysato.virgo.widgets.CourseTopInfoView>(R.id.v_course_top)!!
val View.v_users: com.sysato.virgo.widgets.PreviewChallengeUsersView get() = findViewById<com.sysato.virgo.widgets.PreviewChallengeUsersView>(R.id.v_users)!!
