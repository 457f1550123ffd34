// Synthetic view properties for layout view_training_course_preview, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.view_training_course_preview.view

import android.view.View
import com.sysato.virgo.R

val View.v_body_part_view: com.sysato.virgo.widgets.CourseTrainingBodyPartView get() = findViewById<com.sysato.virgo.widgets.CourseTrainingBodyPartView>(R.id.v_body_part_view)!!
val View.v_course_training_info: com.sysato.virgo.widgets.CourseTrainingInfoView get() = findViewById<com.sysato.virgo.widgets.CourseTrainingInfoView>(R.id.v_course_training_info)!!
val View.v_equip_view: com.sysato.virgo.widgets.CourseTrainingEquipmentView get() = findViewById<com.sysato.virgo.widgets.CourseTrainingEquipmentView>(R.id.v_equip_view)!!
val View.v_line_one: android.view.View get() = findViewById<android.view.View>(R.id.v_line_one)!!
val View.v_line_two: android.view.View get() = findViewById<android.view.View>(R.id.v_line_two)!!
val View.v_live_users: com.sysato.virgo.widgets.PreviewLiveUsersView get() = findViewById<com.sysato.virgo.widgets.PreviewLiveUsersView>(R.id.v_live_users)!!
val View.v_plan_info: com.sysato.virgo.widgets.CoursePlanInfoView get() = findViewById<com.sysato.virgo.widgets.CoursePlanInfoView>(R.id.v_plan_info)!!
